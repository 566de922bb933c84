/*
 * Click callback for the accept button of a card-game request. It passes an AcceptUrlAction
 * carrying the request's accept URL to the captured listener, and because AcceptUrlAction rejects
 * null, a null URL throws at click time.
 */
package app.gamerequest;

import android.view.View;

import adapter.ItemListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class AcceptClickAction extends Lambda implements Function1 {
    final ItemListener $listener;
    final AcceptRequest $item;

    AcceptClickAction(ItemListener itemListener, AcceptRequest acceptRequest) {
        super(1);
        this.$listener = itemListener;
        this.$item = acceptRequest;
    }

    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        this.$listener.onItemClick(new AcceptUrlAction(this.$item.getAcceptUrl()));
    }

    @Override
    public Object invoke(Object obj) {
        onClick((View) obj);
        return Unit.INSTANCE;
    }
}
