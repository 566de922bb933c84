/*
 * Function object of one argument attached to the sender name view. On each click it reads the
 * player id from the captured preview's header and passes it to onItemClick wrapped in a
 * PlayerRef.
 */
package app.mail2;

import android.view.View;

import app.invite.PlayerRef;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import adapter.ItemListener;

// Reports a click on the sender with a reference to that player.
final class SubjectClickHandler extends Lambda implements Function1 {
    final ItemListener listener;
    final MailPreview mail;

    SubjectClickHandler(final ItemListener listener, final MailPreview mail) {
        super(1);
        this.listener = listener;
        this.mail = mail;
    }

    public final void invoke(View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        this.listener.onItemClick(new PlayerRef(this.mail.getPlayer().getPlayerId()));
    }

    @Override
    public Object invoke(Object o) {
        // Bridge method that casts its argument to View and returns Unit, which matches the
        // Function1 contract the click helper calls through.
        invoke((View) o);
        return Unit.INSTANCE;
    }
}
