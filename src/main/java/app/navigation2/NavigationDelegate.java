/*
 * Supplies the list adapter with the view type for NavigationUi items: matches picks them out,
 * createViewHolder inflates the navigation layout into a NavigationViewHolder, and bindViewHolder
 * hands the item to that holder's bind.
 */
package app.navigation2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class NavigationDelegate extends ItemDelegate<ListItem> {

    /**
     * Single shared delegate, built once in the static initializer because the constructor is
     * private.
     */
    public static final NavigationDelegate instance;

    

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new NavigationViewHolder(this.inflate(parent, this.getLayoutRes()));
    }

    @Override
    public boolean matches(ListItem item) {
        return item instanceof NavigationUi;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem item, ItemListener listener) {
        // Both casts must hold together; any other holder or item type throws
        // IllegalArgumentException.
        if (viewHolder instanceof NavigationViewHolder && item instanceof NavigationUi){
            NavigationViewHolder holder = (NavigationViewHolder)viewHolder;
            NavigationUi navigationUi = (NavigationUi)item;
            holder.bind(navigationUi);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_navigation;
    }


    private NavigationDelegate() {}

    static {
        NavigationDelegate delegate = new NavigationDelegate();
        instance = delegate;
    }
}
