/*
 * Stateless singleton that plugs AdProgress items into the list adapter's delegate scheme. It
 * claims only AdProgress items, inflates item_ad_progress for them, and hands each matched item to
 * an AdProgressViewHolder for binding.
 */
package app.adprogress;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class AdProgressDelegate extends ItemDelegate<ListItem> {
    public static final AdProgressDelegate INSTANCE = new AdProgressDelegate();

    private AdProgressDelegate() {
    }

    @Override // app.adapter.ItemDelegate
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating through getLayoutRes keeps the inflated view and the declared layout the same
        // resource.
        View view = inflate(parent, getLayoutRes());
        return new AdProgressViewHolder(view);
    }

    @Override // app.adapter.ItemDelegate
    public int getLayoutRes() {
        return R.layout.item_ad_progress;
    }

    @Override // app.adapter.ItemDelegate
    public boolean matches(ListItem item) {
        return item instanceof AdProgress;
    }

    @Override // app.adapter.ItemDelegate
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Both type checks are tested together, so a holder from another delegate or a
        // non-AdProgress item raises IllegalArgumentException instead of binding the wrong data.
        if (!(holder instanceof AdProgressViewHolder) || !(item instanceof AdProgress)) {
            throw new IllegalArgumentException();
        }
        ((AdProgressViewHolder) holder).bind((AdProgress) item);
    }
}
