/*
 * Singleton delegate that claims MgAssignments items, inflates item_mg_assignments into an
 * MgAssignmentViewHolder and binds the item together with the listener.
 */
package assignments;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class AssignmentViewType extends ItemDelegate<ListItem> {
    public static final AssignmentViewType INSTANCE = new AssignmentViewType();

    private AssignmentViewType() {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates through getLayoutRes, so the layout id is defined in one place.
        return new MgAssignmentViewHolder(inflate(parent, getLayoutRes()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_mg_assignments;
    }

    @Override
    public boolean matches(ListItem item) {
        // Only MgAssignments instances are claimed; every other ListItem is left to other
        // delegates.
        return item instanceof MgAssignments;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Binding requires a matching holder, an MgAssignments item and a non-null listener. Any
        // mismatch throws IllegalArgumentException with no message instead of binding partially.
        if (!(holder instanceof MgAssignmentViewHolder) || !(item instanceof MgAssignments) || listener == null) {
            throw new IllegalArgumentException();
        }
        ((MgAssignmentViewHolder) holder).bindItem((MgAssignments) item, listener);
    }
}
