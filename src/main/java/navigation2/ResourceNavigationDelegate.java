/*
 * Adapter delegate that claims ResourceNavigationItem entries, inflates the resource navigation
 * layout into a ResourceNavigationViewHolder and binds each item together with its listener. The
 * constructor is private, so the single shared instance is the only one.
 */
package navigation2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class ResourceNavigationDelegate extends ItemDelegate<ListItem> {
    public static final ResourceNavigationDelegate instance = new ResourceNavigationDelegate();

    private ResourceNavigationDelegate() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_resource_navigation_item;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ResourceNavigationViewHolder(inflate(parent, getLayoutRes()));
    }

    @Override
    public boolean matches(ListItem idx) {
        return idx instanceof ResourceNavigationItem;
    }

    /**
     * Binding needs all three: a ResourceNavigationViewHolder, a ResourceNavigationItem and a
     * non-null listener. If any is missing, IllegalArgumentException is thrown instead of the row
     * being skipped.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ResourceNavigationViewHolder && (item instanceof ResourceNavigationItem) && listener != null) {
            ((ResourceNavigationViewHolder) holder).bind((ResourceNavigationItem) item, listener);
            return;
        }
        throw new IllegalArgumentException();
    }
}
