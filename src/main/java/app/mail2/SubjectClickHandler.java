package app.mail2;

import android.view.View;

import app.invite.PlayerRef;

import app.functional.l_2;

import jd.n_2;

import wc.y_2;

import adapter.ItemListener;

// Reports a click on the sender with a reference to that player.
final class SubjectClickHandler extends n_2 implements l_2 {
    final ItemListener listener;
    final MailPreview mail;

    SubjectClickHandler(final ItemListener listener, final MailPreview mail) {
        super(1);
        this.listener = listener;
        this.mail = mail;
    }

    public final void invoke(View it) {
        jd.l_2.e(it, "it");
        // Only the sender id is passed on, not the mail itself.
        this.listener.onItemClick(new PlayerRef(this.mail.getPlayer().getId()));
    }

    @Override
    public Object r(Object o) {
        invoke((View) o);
        return y_2.a;
    }
}
