package app.gamerequest;

import android.view.View;

import adapter.ItemListener;
import app.invite.PlayerRef;

import app.functional.l_2;

import jd.n_2;

import wc.y_2;

/**
 * Player row click handler. It sends the listener a PlayerRef for the requesting player's id.
 */
final class RootClickAction extends n_2 implements l_2 {
    final ItemListener $listener;
    final AcceptRequest $item;

    RootClickAction(ItemListener itemListener, AcceptRequest acceptRequest) {
        super(1);
        this.$listener = itemListener;
        this.$item = acceptRequest;
    }

    public final void onClick(View view) {
        jd.l_2.e(view, "it");
        this.$listener.onItemClick(new PlayerRef(this.$item.getPlayerId()));
    }

    @Override
    public Object r(Object obj) {
        onClick((View) obj);
        return y_2.a;
    }
}
