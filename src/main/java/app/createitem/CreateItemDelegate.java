/*
 * Singleton adapter delegate that claims CreateItem entries, inflates the item_create layout into
 * a CreateItemViewHolder and passes binding on to that holder.
 */
package app.createitem;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

public final class CreateItemDelegate extends ItemDelegate<ListItem> {
    public static final CreateItemDelegate INSTANCE = new CreateItemDelegate();

    private CreateItemDelegate() {
    }

    @Override // app.list.ItemDelegate
    public int getLayoutRes() {
        return R.layout.item_create;
    }

    @Override // app.list.ItemDelegate
    public boolean matches(ListItem item) {
        return item instanceof CreateItem;
    }

    @Override // app.list.ItemDelegate
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new CreateItemViewHolder(inflate(parent, getLayoutRes()));
    }

    @Override // app.list.ItemDelegate
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Binding requires the holder this delegate created, a CreateItem and a non-null listener.
        // Any other combination, including a null listener, throws IllegalArgumentException
        // instead of leaving an unbound row.
        if (!(holder instanceof CreateItemViewHolder) || !(item instanceof CreateItem) || itemListener == null) {
            throw new IllegalArgumentException();
        }
        ((CreateItemViewHolder) holder).bind((CreateItem) item, itemListener);
    }
}
