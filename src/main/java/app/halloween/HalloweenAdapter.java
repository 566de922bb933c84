/*
 * A singleton list delegate that creates HalloweenViewHolder rows from R.layout.item_halloween and
 * binds HalloweenItem entries to them. matches() picks those entries out of a mixed ListItem list,
 * and bindViewHolder requires a matching holder type, item type and a non-null listener.
 */
package app.halloween;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class HalloweenAdapter extends ItemDelegate<ListItem> {
    /**
     * The only instance; the private constructor keeps others from being made.
     */
    public static final HalloweenAdapter INSTANCE = new HalloweenAdapter();

    private HalloweenAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new HalloweenViewHolder(inflate(parent, getLayoutRes()));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null listener also lands on the throw, because HalloweenViewHolder.bind rejects a null
        // listener through its own null check.
        if ((holder instanceof HalloweenViewHolder) && (item instanceof HalloweenItem) && listener != null) {
            ((HalloweenViewHolder) holder).bind((HalloweenItem) item, listener);
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_halloween;
    }

    @Override
    public boolean matches(ListItem item) {
        return item instanceof HalloweenItem;
    }
}
