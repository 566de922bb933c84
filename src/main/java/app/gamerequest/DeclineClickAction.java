package app.gamerequest;

import android.view.View;

import adapter.ItemListener;

import app.functional.l_2;

import jd.n_2;

import wc.y_2;

/**
 * Decline button click handler. It sends the listener the request's decline URL wrapped in
 * DeclineUrlAction.
 */
final class DeclineClickAction extends n_2 implements l_2 {
    final ItemListener $listener;
    final AcceptRequest $item;

    DeclineClickAction(ItemListener itemListener, AcceptRequest acceptRequest) {
        super(1);
        this.$listener = itemListener;
        this.$item = acceptRequest;
    }

    public final void onClick(View view) {
        jd.l_2.e(view, "it");
        this.$listener.onItemClick(new DeclineUrlAction(this.$item.getDeclineUrl()));
    }

    @Override
    public Object r(Object obj) {
        onClick((View) obj);
        return y_2.a;
    }
}
