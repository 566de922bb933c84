/*
 * Shared delegate that lets a list adapter render ResourcesNavigationHeader items. matches claims
 * those items, createViewHolder inflates the header layout into a ResourcesNavigationHeaderHolder,
 * and bindViewHolder hands the item and the listener to that holder.
 */
package app.resources;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class ResourcesNavigationHeaderDelegate extends ItemDelegate<ListItem> {
    /**
     * Set once in the static initializer, and the constructor is private, so INSTANCE is the only
     * instance.
     */
    public static final ResourcesNavigationHeaderDelegate INSTANCE;

    private ResourcesNavigationHeaderDelegate() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_resources_navigation_header;
    }

    @Override
    public boolean matches(ListItem item) {
        return item instanceof ResourcesNavigationHeader;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Inflates the header layout and wraps the view in a holder that binds it.
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ResourcesNavigationHeaderHolder(this.inflate(parent, this.getLayoutRes()));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // All three conditions must hold. A null listener throws IllegalArgumentException, and so
        // does a holder or item of another type, for example a header bound through a holder made
        // by another delegate.
        if (holder instanceof ResourcesNavigationHeaderHolder && item instanceof ResourcesNavigationHeader && listener != null) {
            ResourcesNavigationHeaderHolder headerHolder = (ResourcesNavigationHeaderHolder) holder;
            ResourcesNavigationHeader header = (ResourcesNavigationHeader) item;
            headerHolder.bind(header, listener);
        } else {
            throw new IllegalArgumentException();
        }
    }

    static {
        ResourcesNavigationHeaderDelegate delegate = new ResourcesNavigationHeaderDelegate();
        INSTANCE = delegate;
    }
}
