package app.mail2;

import android.view.View;

import app.functional.l_2;

import jd.n_2;

import wc.y_2;

import adapter.ItemListener;

// Reports a click on the whole row with the wrapped mail preview.
final class RowClickHandler extends n_2 implements l_2 {
    final ItemListener listener;
    final MailPreview mail;

    RowClickHandler(final ItemListener listener, final MailPreview mail) {
        super(1);
        this.listener = listener;
        this.mail = mail;
    }

    public final void invoke(final View it) {
        jd.l_2.e(it, "it");
        // A fresh wrapper is made per click, and the listener receives that rather than the
        // MailPreview.
        this.listener.onItemClick(new MailPreviewWrapper(this.mail));
    }

    @Override
    public Object r(Object o) {
        invoke((View) o);
        return y_2.a;
    }
}
