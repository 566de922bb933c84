/*
 * A one-argument Kotlin function used as a click handler for one talent: when it is invoked with
 * the clicked view, it shows that talent's hint as a short toast, using the view's own context.
 */
package ui.talents;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

import app.ui.extensions.ContextExtensionsKt;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class TalentInfoClickListener extends Lambda implements Function1 {
    final Talent talent;

    TalentInfoClickListener(Talent talent) {
        super(1);
        this.talent = talent;
    }

    /**
     * Uses the clicked view's context rather than holding one of its own, so the listener keeps no
     * reference to an Activity.
     */
    public final void openInfo(View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        Context context = it.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "it.context");
        ContextExtensionsKt.showToast(context, this.talent.getHint(), android.widget.Toast.LENGTH_SHORT);
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the argument to View, so calling it with anything else throws ClassCastException
        // before a toast is shown.
        openInfo((View) obj);
        return Unit.INSTANCE;
    }
}
