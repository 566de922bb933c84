package app.artifacts;

import android.view.View;

import adapter.ItemListener;
import app.invite.PlayerRef;

import app.functional.l_2;

import jd.n_2;

import wc.y_2;

/**
 * Seller label click handler. It sends the listener a PlayerRef holding the lot's seller player
 * id, read at click time.
 */
final class SellerClickAction extends n_2 implements l_2 {
    final ItemListener $listener;
    final MarketLot $item;

    SellerClickAction(ItemListener itemListener, MarketLot marketLot) {
        super(1);
        this.$listener = itemListener;
        this.$item = marketLot;
    }

    public final void onClick(View view) {
        jd.l_2.e(view, "it");
        this.$listener.onItemClick(new PlayerRef(this.$item.getSellerPlayerId()));
    }

    /**
     * Casts its argument to View, so any other argument type throws ClassCastException.
     */
    @Override
    public Object r(Object obj) {
        onClick((View) obj);
        return y_2.a;
    }
}
