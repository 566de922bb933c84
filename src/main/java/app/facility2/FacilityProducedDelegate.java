/*
 * Singleton ItemDelegate that claims FacilityProduced rows, inflates item_facility_produced into a
 * FacilityProducedViewHolder, and forwards binding to that holder's bind5 method together with the
 * listener.
 */
package app.facility2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

public final class FacilityProducedDelegate extends ItemDelegate<ListItem> {

    /**
     * Shared stateless instance; the private constructor makes it the only one.
     */
    public static final FacilityProducedDelegate instance = new FacilityProducedDelegate();

    private FacilityProducedDelegate() {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(final ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        return new FacilityProducedViewHolder(inflate(parent, getLayoutRes()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_facility_produced;
    }

    @Override
    public boolean matches(final ListItem item) {
        return item instanceof FacilityProduced;
    }

    @Override
    public void bindViewHolder(final RecyclerView.ViewHolder holder, final ListItem item, final ItemListener action) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Any other holder type, any other item type, or a null listener throws
        // IllegalArgumentException instead of leaving the row unbound. The listener is required
        // because the buy button reports purchases through it.
        if (
            (holder instanceof FacilityProducedViewHolder) &&
                (item instanceof FacilityProduced) &&
                (action != null)
        ) {
            ((FacilityProducedViewHolder) holder).bind5((FacilityProduced) item, action);
        } else {
            throw new IllegalArgumentException();
        }
    }

}
