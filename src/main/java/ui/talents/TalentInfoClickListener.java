package ui.talents;

import android.content.Context;
import android.view.View;

import app.functional.l_2;

import app.ui.extensions.ContextExtensionsKt;

import jd.n_2;

import wc.y_2;

final class TalentInfoClickListener extends n_2 implements l_2 {
    final Talent talent;

    TalentInfoClickListener(Talent talent) {
        super(1);
        this.talent = talent;
    }

    /**
     * Shows the talent's hint as a message, using the clicked view's context.
     */
    public final void openInfo(View it) {
        jd.l_2.e(it, "it");
        Context context = it.getContext();
        jd.l_2.d(context, "it.context");
        ContextExtensionsKt.showMessage(context, this.talent.getHint(), 0, 2, null);
    }

    /**
     * The argument must be a View, or the cast throws ClassCastException.
     */
    @Override
    public Object r(Object obj) {
        openInfo((View) obj);
        return y_2.a;
    }
}
