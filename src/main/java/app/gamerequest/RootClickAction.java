/*
 * Click callback for the player block of a request row. It reports a PlayerRef built from the
 * requester's player id to the captured listener, and the listener can tell this tap apart from
 * accept and decline only by the argument's type.
 */
package app.gamerequest;

import android.view.View;

import adapter.ItemListener;
import app.invite.PlayerRef;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class RootClickAction extends Lambda implements Function1 {
    final ItemListener $listener;
    final AcceptRequest $item;

    RootClickAction(ItemListener itemListener, AcceptRequest acceptRequest) {
        super(1);
        this.$listener = itemListener;
        this.$item = acceptRequest;
    }

    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        this.$listener.onItemClick(new PlayerRef(this.$item.getPlayerId()));
    }

    @Override
    public Object invoke(Object obj) {
        onClick((View) obj);
        return Unit.INSTANCE;
    }
}
