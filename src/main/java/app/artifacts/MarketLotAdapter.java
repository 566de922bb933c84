/*
 * Singleton list delegate for MarketLot rows. matches claims any MarketLot, createViewHolder
 * inflates item_market_lot into an ArtifactViewHolder, and bindViewHolder passes the lot and
 * listener to that holder's bind.
 */
package app.artifacts;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class MarketLotAdapter extends ItemDelegate<ListItem> {

    public static final MarketLotAdapter instance = new MarketLotAdapter();


    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ArtifactViewHolder(this.inflate(parent, this.getLayoutRes()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_market_lot;
    }

    @Override
    public boolean matches(ListItem item) {

        // A null item is not an instance of MarketLot, so it yields false.
        return item instanceof MarketLot;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder,
            ListItem item,
            ItemListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Binding needs a holder from createViewHolder, a MarketLot and a non-null listener. Any
        // other combination throws IllegalArgumentException instead of binding.
        if (holder instanceof ArtifactViewHolder && item instanceof MarketLot
                && listener != null) {
            ((ArtifactViewHolder) holder).bind((MarketLot) item, listener);
        } else {
            throw new IllegalArgumentException();
        }
    }

    private MarketLotAdapter() {
        super();
    }
}
