/*
 * Adapts FacilityItemHeader list items into rows: a single shared delegate claims those items,
 * inflates item_map_facility_header and wraps it in MapFacilityHeaderViewHolder. Binding only
 * checks the types and writes no data, so the header row shows exactly what its layout defines.
 */
package ui.mapfacility;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import hunt.item.FacilityItemHeader;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class MapFacilityHeaderAdapter extends ItemDelegate<ListItem> {
    /**
     * The private constructor makes this the only instance, so every list shares one stateless
     * delegate.
     */
    public static final MapFacilityHeaderAdapter INSTANCE = new MapFacilityHeaderAdapter();

    private MapFacilityHeaderAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = inflate(parent, getLayoutRes());
        return new MapFacilityHeaderViewHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_map_facility_header;
    }

    @Override
    public boolean matches(ListItem item) {
        // The only test used to claim an item; any other ListItem type, or null, returns false.
        return item instanceof FacilityItemHeader;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The check throws IllegalArgumentException when it receives a holder or item that came
        // from a different delegate. Nothing is bound after it, because the header has no per-item
        // content.
        if (!(holder instanceof MapFacilityHeaderViewHolder) || !(item instanceof FacilityItemHeader)) {
            throw new IllegalArgumentException();
        }
    }
}
