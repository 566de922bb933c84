/*
 * Function object of one argument that the row's click listener calls with the clicked view. Each
 * click wraps the captured preview in a new MailPreviewWrapper before calling onItemClick.
 */
package app.mail2;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import adapter.ItemListener;

// Reports a click on the whole row with the wrapped mail preview.
final class RowClickHandler extends Lambda implements Function1 {
    final ItemListener listener;
    final MailPreview mail;

    RowClickHandler(final ItemListener listener, final MailPreview mail) {
        super(1);
        this.listener = listener;
        this.mail = mail;
    }

    public final void invoke(final View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        this.listener.onItemClick(new MailPreviewWrapper(this.mail));
    }

    @Override
    public Object invoke(Object o) {
        // The generic entry point casts its argument to View, so any other argument fails with
        // ClassCastException. It returns Unit, as Function1 requires.
        invoke((View) o);
        return Unit.INSTANCE;
    }
}
