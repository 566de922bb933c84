/*
 * Plugs RoundedDecoration items into a delegating list adapter: matches picks them out,
 * createViewHolder inflates the rounded decoration layout, and bindViewHolder hands the item to
 * its view holder. A single shared instance serves every list, since the constructor is private.
 */
package app.decoration;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class RoundedDecorationAdapter extends ItemDelegate<ListItem> {
    public static final RoundedDecorationAdapter instance = new RoundedDecorationAdapter();

    private RoundedDecorationAdapter() {}

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new RoundedDecorationViewHolder(inflate(parent, getLayoutRes()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_rounded_decoration;
    }

    @Override
    public boolean matches(ListItem item) {
        return item instanceof RoundedDecoration;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holder and item must both be of the decoration types; any other pairing throws
        // IllegalArgumentException instead of binding.
        if (!(holder instanceof RoundedDecorationViewHolder) || !(item instanceof RoundedDecoration)) {
            throw new IllegalArgumentException();
        }
        ((RoundedDecorationViewHolder) holder).bind((RoundedDecoration) item);
    }
}
