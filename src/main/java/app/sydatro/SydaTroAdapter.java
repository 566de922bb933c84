/*
 * Supplies the list rows for SydaTroItem entries. One shared delegate picks out these items,
 * inflates item_empty_facilities into a SydaTroViewHolder, and passes each item to that holder to
 * set its text.
 */
package app.sydatro;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import hunt.item.SydaTroItem;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class SydaTroAdapter extends ItemDelegate<ListItem> {

    /**
     * The only instance, since the constructor is private.
     */
    public static final SydaTroAdapter INSTANCE = new SydaTroAdapter();

    private SydaTroAdapter() {
        super();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // inflate comes from ItemDelegate and is given the same layout id that getLayoutRes
        // returns.
        return new SydaTroViewHolder(inflate(viewGroup, getLayoutRes()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_empty_facilities;
    }

    /**
     * Only SydaTroItem rows are routed here, and bindViewHolder depends on this check.
     */
    @Override
    public boolean matches(ListItem listItem) {
        return listItem instanceof SydaTroItem;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem, ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        boolean isSydaTroHolder = viewHolder instanceof SydaTroViewHolder;

        // Both the holder and the item must be the SydaTro types; any other pairing throws
        // IllegalArgumentException instead of binding.
        if (isSydaTroHolder && (listItem instanceof SydaTroItem)) {
            ((SydaTroViewHolder) viewHolder).bindItem((SydaTroItem) listItem);
        } else {
            throw new IllegalArgumentException();
        }
    }
}
