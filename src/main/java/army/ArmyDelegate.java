/*
 * Shared single delegate that lets a delegate-based list show Army items. It claims any item that
 * is an Army and inflates the army stub layout into an ArmyViewHolder. To bind, it hands the army
 * and the listener to that holder.
 */
package army;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class ArmyDelegate extends ItemDelegate<ListItem> {
    public static final ArmyDelegate INSTANCE = new ArmyDelegate();

    private ArmyDelegate() {
    }

    @Override // itemlist.ItemDelegate
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ArmyViewHolder(inflate(parent, getLayoutRes()));
    }

    @Override // itemlist.ItemDelegate
    public int getLayoutRes() {
        return R.layout.stub_army;
    }

    @Override // itemlist.ItemDelegate
    public boolean matches(ListItem item) {
        return item instanceof Army;
    }

    @Override // itemlist.ItemDelegate
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Binding needs an ArmyViewHolder, an Army item and a non-null listener; any mismatch
        // throws IllegalArgumentException before anything is bound.
        if (!(holder instanceof ArmyViewHolder) || !(item instanceof Army) || listener == null) {
            throw new IllegalArgumentException();
        }
        ((ArmyViewHolder) holder).bind((Army) item, listener);
    }
}
