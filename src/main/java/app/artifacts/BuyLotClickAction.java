/*
 * Click callback for a lot's buy button. When invoked with the tapped view, it wraps the captured
 * lot in a LotWrapper and hands it to the captured listener's onItemClick; invoke is the Function1
 * entry point and returns Unit.
 */
package app.artifacts;

import android.view.View;

import adapter.ItemListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class BuyLotClickAction extends Lambda implements Function1 {
    final ItemListener $listener;
    final MarketLot $item;

    BuyLotClickAction(ItemListener itemListener, MarketLot marketLot) {
        super(1);
        this.$listener = itemListener;
        this.$item = marketLot;
    }

    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        this.$listener.onItemClick(new LotWrapper(this.$item));
    }

    @Override
    public Object invoke(Object obj) {
        onClick((View) obj);
        return Unit.INSTANCE;
    }
}
