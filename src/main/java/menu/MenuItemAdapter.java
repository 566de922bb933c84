/*
 * Stateless singleton delegate that renders MenuItem values as rows from the item_service layout.
 * It creates MenuItemViewHolder instances and binds each one with the click listener.
 */
package menu;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class MenuItemAdapter extends ItemDelegate<ListItem> {

    public static final MenuItemAdapter INSTANCE = new MenuItemAdapter();

    private MenuItemAdapter() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_service;
    }

    @Override
    public boolean matches(ListItem item) {
        // Claims only MenuItem values, so other ListItem types in the same list are left to other
        // delegates.
        return item instanceof MenuItem;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        var viewHolder = new MenuItemViewHolder(inflate(parent, getLayoutRes()));
        return viewHolder;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {

        // Binding needs a MenuItemViewHolder, a MenuItem and a non-null listener. Any other
        // combination, including a null listener, throws IllegalArgumentException.
        if (holder instanceof MenuItemViewHolder && item instanceof MenuItem && listener != null) {
            ((MenuItemViewHolder)holder).bind((MenuItem) item, listener);
        } else {
            throw new IllegalArgumentException();
        }

    }
}
