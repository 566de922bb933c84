/*
 * Singleton adapter delegate that connects Ambush items to the item_ambush layout and
 * AmbushViewHolder. matches picks the items it handles, createViewHolder inflates the row, and
 * bindViewHolder passes the item and listener on to the holder.
 */
package app.ambush;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class AmbushAdapterDelegate extends ItemDelegate<ListItem> {
    /**
     * Stateless, so one shared instance serves every list.
     */
    public static final AmbushAdapterDelegate INSTANCE = new AmbushAdapterDelegate();

    private AmbushAdapterDelegate() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_ambush;
    }

    @Override
    public boolean matches(ListItem item) {
        return item instanceof Ambush;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates the layout that getLayoutRes reports, so the two always stay in step.
        return new AmbushViewHolder(inflate(parent, getLayoutRes()));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Binding goes ahead only when the holder is an AmbushViewHolder, the item is an Ambush
        // and a listener is present. Any other combination throws IllegalArgumentException.
        if ((holder instanceof AmbushViewHolder) && (item instanceof Ambush) && listener != null) {
            AmbushViewHolder ambushVH = (AmbushViewHolder) holder;
            ambushVH.bind((Ambush) item, listener);
            return;
        }
        throw new IllegalArgumentException();
    }
}
