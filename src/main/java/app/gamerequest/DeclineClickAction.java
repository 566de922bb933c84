/*
 * Click callback for the decline button of a card-game request. It passes a DeclineUrlAction
 * carrying the request's decline URL to the captured listener, and a null URL throws at click
 * time.
 */
package app.gamerequest;

import android.view.View;

import adapter.ItemListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class DeclineClickAction extends Lambda implements Function1 {
    final ItemListener $listener;
    final AcceptRequest $item;

    DeclineClickAction(ItemListener itemListener, AcceptRequest acceptRequest) {
        super(1);
        this.$listener = itemListener;
        this.$item = acceptRequest;
    }

    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        this.$listener.onItemClick(new DeclineUrlAction(this.$item.getDeclineUrl()));
    }

    @Override
    public Object invoke(Object obj) {
        onClick((View) obj);
        return Unit.INSTANCE;
    }
}
