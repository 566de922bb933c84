/*
 * Adapter delegate for TransferLog rows, shared as one instance. matches claims TransferLog items,
 * and createViewHolder inflates item_transfer_log into a TransferLogViewHolder. bindViewHolder
 * checks its arguments before handing the item and listener to that holder.
 */
package app.transfer;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

public final class TransferLogAdapterDelegate extends ItemDelegate<ListItem> {
    public static final TransferLogAdapterDelegate instance = new TransferLogAdapterDelegate();

    private TransferLogAdapterDelegate() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_transfer_log;
    }

    @Override
    public boolean matches(ListItem listItem) {
        // A null item also yields false, since instanceof is false for null.
        return listItem instanceof TransferLog;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new TransferLogViewHolder(inflate(viewGroup, getLayoutRes()));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem, ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // A wrong holder type, a non-TransferLog item or a missing listener throws
        // IllegalArgumentException with no message instead of binding.
        if (!(viewHolder instanceof TransferLogViewHolder) || !(listItem instanceof TransferLog) || itemListener == null) {
            throw new IllegalArgumentException();
        }
        ((TransferLogViewHolder) viewHolder).bindItem((TransferLog) listItem, itemListener);
    }
}
