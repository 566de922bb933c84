/*
 * Click callback for a lot's seller button. When invoked with the tapped view, it builds a
 * PlayerRef from the captured lot's seller player id and passes it to the captured listener's
 * onItemClick; invoke returns Unit.
 */
package app.artifacts;

import android.view.View;

import adapter.ItemListener;
import app.invite.PlayerRef;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class SellerClickAction extends Lambda implements Function1 {
    final ItemListener $listener;
    final MarketLot $item;

    SellerClickAction(ItemListener itemListener, MarketLot marketLot) {
        super(1);
        this.$listener = itemListener;
        this.$item = marketLot;
    }

    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        this.$listener.onItemClick(new PlayerRef(this.$item.getSellerPlayerId()));
    }

    @Override
    public Object invoke(Object obj) {
        onClick((View) obj);
        return Unit.INSTANCE;
    }
}
