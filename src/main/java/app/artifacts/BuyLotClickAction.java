package app.artifacts;

import android.view.View;

import adapter.ItemListener;

import app.functional.l_2;

import jd.n_2;

import wc.y_2;

/**
 * Buy button click handler. It sends the listener the whole lot wrapped in LotWrapper, not just an
 * id.
 */
final class BuyLotClickAction extends n_2 implements l_2 {
    final ItemListener $listener;
    final MarketLot $item;

    BuyLotClickAction(ItemListener itemListener, MarketLot marketLot) {
        super(1);
        this.$listener = itemListener;
        this.$item = marketLot;
    }

    public final void onClick(View view) {
        jd.l_2.e(view, "it");
        this.$listener.onItemClick(new LotWrapper(this.$item));
    }

    @Override
    public Object r(Object obj) {
        onClick((View) obj);
        return y_2.a;
    }
}
