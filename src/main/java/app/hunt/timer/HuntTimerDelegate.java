/*
 * Adapter delegate that claims HuntTimerItem entries in a mixed list, inflates the hunt-timer row
 * layout for them, and hands each bind to HuntTimerViewHolder together with the item listener.
 */
package app.hunt.timer;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class HuntTimerDelegate extends ItemDelegate<ListItem> {
    /**
     * Single shared instance; the private constructor keeps others from creating more.
     */
    public static final HuntTimerDelegate instance = new HuntTimerDelegate();

    private HuntTimerDelegate() {
    }

    @Override // qc.ItemDelegate
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new HuntTimerViewHolder(inflate(parent, getLayoutRes()));
    }

    @Override // qc.ItemDelegate
    public int getLayoutRes() {
        return R.layout.item_hunt_timer;
    }

    @Override // qc.ItemDelegate
    public boolean matches(ListItem item) {
        return item instanceof HuntTimerItem;
    }

    @Override // qc.ItemDelegate
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Rejects a holder or item of another type, or a missing listener, with
        // IllegalArgumentException; the holder's countdown needs the listener to report
        // completion.
        if (!(holder instanceof HuntTimerViewHolder) || !(item instanceof HuntTimerItem) || listener == null) {
            throw new IllegalArgumentException();
        }
        ((HuntTimerViewHolder) holder).bind((HuntTimerItem) item, listener);
    }
}
