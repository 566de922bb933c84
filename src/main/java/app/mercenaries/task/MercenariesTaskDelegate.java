/*
 * Renders mercenaries task rows for an item-delegate list. It claims every MercenariesTask item,
 * inflates item_mercenaries_task into a MercenariesTaskViewHolder, and forwards binding to that
 * holder together with the click listener.
 */
package app.mercenaries.task;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class MercenariesTaskDelegate extends ItemDelegate<ListItem> {
    /**
     * Single shared instance; the constructor is private.
     */
    public static final MercenariesTaskDelegate INSTANCE = new MercenariesTaskDelegate();

    private MercenariesTaskDelegate() {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new MercenariesTaskViewHolder(inflate(parent, getLayoutRes()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_mercenaries_task;
    }

    @Override
    public boolean matches(ListItem item) {
        return item instanceof MercenariesTask;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A mismatched holder, a non-task item or a null listener throws IllegalArgumentException
        // instead of binding, because the holder needs a listener for its buttons.
        if (!(holder instanceof MercenariesTaskViewHolder) || !(item instanceof MercenariesTask) || itemListener == null) {
            throw new IllegalArgumentException();
        }
        ((MercenariesTaskViewHolder) holder).bindItem((MercenariesTask) item, itemListener);
    }
}
