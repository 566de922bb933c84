/*
 * Adapter delegate that claims JalviTia items and inflates item_map_tabs for them. It then hands
 * binding to TabViewHolder together with the item listener.
 */
package app.jalvitia;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

/**
 * Stateless singleton that renders JalviTia rows with the item_map_tabs layout.
 */
public final class JalviTiaDelegate extends ItemDelegate<ListItem> {
    public static final JalviTiaDelegate INSTANCE = new JalviTiaDelegate();

    private JalviTiaDelegate() {
    }

    @Override // app.ui.list.ItemDelegate
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The inflated view is wrapped in TabViewHolder, whose constructor binds a
        // TabLayoutBinding from it, so the layout must contain what that binding expects.
        return new TabViewHolder(inflate(parent, getLayoutRes()));
    }

    @Override // app.ui.list.ItemDelegate
    public int getLayoutRes() {
        return R.layout.item_map_tabs;
    }

    @Override // app.ui.list.ItemDelegate
    public boolean matches(ListItem listItem) {
        // Only JalviTia instances match; null and every other ListItem return false.
        return listItem instanceof JalviTia;
    }

    @Override // app.ui.list.ItemDelegate
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem listItem, ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Binding needs a TabViewHolder, a JalviTia item and a listener. Any other mix throws
        // IllegalArgumentException.
        if (!(holder instanceof TabViewHolder) || !(listItem instanceof JalviTia) || itemListener == null) {
            throw new IllegalArgumentException();
        }
        ((TabViewHolder) holder).bind((JalviTia) listItem, itemListener);
    }
}
