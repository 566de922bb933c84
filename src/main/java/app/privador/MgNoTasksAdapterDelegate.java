/*
 * Singleton adapter delegate that connects MgNoTasks items to the item_mg_no_tasks layout and
 * MgNoTasksViewHolder. matches picks the items, createViewHolder inflates the row, and
 * bindViewHolder passes the item and listener on to the holder.
 */
package app.privador;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class MgNoTasksAdapterDelegate extends ItemDelegate<ListItem> {
    /**
     * Stateless, so one shared instance serves every list.
     */
    public static final MgNoTasksAdapterDelegate INSTANCE = new MgNoTasksAdapterDelegate();

    private MgNoTasksAdapterDelegate() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_mg_no_tasks;
    }

    @Override
    public boolean matches(ListItem item) {
        return item instanceof MgNoTasks;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates the layout that getLayoutRes reports.
        return new MgNoTasksViewHolder(inflate(parent, getLayoutRes()));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A holder or item of another type, or a null listener, leads to IllegalArgumentException.
        if ((holder instanceof MgNoTasksViewHolder) && (item instanceof MgNoTasks) && listener != null) {
            ((MgNoTasksViewHolder) holder).bindItem((MgNoTasks) item, listener);
            return;
        }
        throw new IllegalArgumentException();
    }
}
