/*
 * Row view holder for resource navigation items. The root of its view binding is a TextView, which
 * gets shared default styling, the item name and a throttled click handler on each bind.
 */
package navigation2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.extensions.TextViewUtils;

import app.ui.ThrottledListenersKt;
import app.ui.binding.RootTextBinding;

import adapter.ItemListener;

/**
 * View holder showing a resource navigation item's name; a click passes the item to the listener.
 */
public final class ResourceNavigationViewHolder extends RecyclerView.ViewHolder {
    private final RootTextBinding binding;

    public ResourceNavigationViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // The view binding is looked up once per holder and reused by every later bind of a
        // recycled row.
        RootTextBinding viewBinding = RootTextBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(view)");
        this.binding = viewBinding;
    }

    public final void bind(ResourceNavigationItem item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");
        TextView $this$with = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue($this$with, "");
        TextViewUtils.applyDefaults($this$with);
        $this$with.setText(item.getName());
        // The handler captures this call's item and listener, and wraps the item in a
        // NavigationItemHolder when clicked.
        ThrottledListenersKt.setThrottledClickListener($this$with, new ResourceNavigationClickHandler(listener, item));
    }
}
