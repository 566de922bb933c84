/*
 * Single shared delegate that creates and fills resource-bar rows. matches accepts only
 * ResourcesItem, createViewHolder inflates item_resources into a ResourcesViewHolder, and
 * bindViewHolder passes the item to that holder.
 */
package app.resources3;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class ResourcesDelegate extends ItemDelegate<ListItem> {
    public static final ResourcesDelegate INSTANCE = new ResourcesDelegate();

    private ResourcesDelegate() {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ResourcesViewHolder(inflate(parent, getLayoutRes()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_resources;
    }

    @Override
    public boolean matches(ListItem item) {
        return item instanceof ResourcesItem;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Unlike the mail delegate, this one does not use the listener, and the listener may be
        // null; only a wrong holder type or a wrong item type throws IllegalArgumentException.
        if ((holder instanceof ResourcesViewHolder) && (item instanceof ResourcesItem)) {
            ((ResourcesViewHolder) holder).bindItem((ResourcesItem) item);
            return;
        }
        throw new IllegalArgumentException();
    }
}
