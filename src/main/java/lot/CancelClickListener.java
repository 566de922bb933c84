/*
 * Click callback, shaped as a one-argument Kotlin function, that cancels the given dialog; invoke
 * casts its argument to View and returns Unit.
 */
package lot;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class CancelClickListener extends Lambda implements Function1 {
    final Dialog $dialog;

    CancelClickListener(Dialog dialog) {
        super(1);
        this.$dialog = dialog;
    }

    public final void onClick(View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // cancel rather than dismiss, so any cancel listener set on the dialog also runs before it
        // closes.
        this.$dialog.cancel();
    }

    @Override
    public Object invoke(Object view) {
        onClick((View) view);
        return Unit.INSTANCE;
    }
}
