package app.adprogress;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.R;

import app.adapter.ItemDelegate;
import app.adapter.ItemListener;
import app.adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton that renders AdProgress items with item_ad_progress.
 */
public final class AdProgressDelegate extends ItemDelegate<ListItem> {
    public static final AdProgressDelegate INSTANCE = new AdProgressDelegate();

    private AdProgressDelegate() {
    }

    @Override // app.adapter.ItemDelegate
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = inflate(parent, getLayoutRes());
        return new AdProgressViewHolder(view);
    }

    @Override // app.adapter.ItemDelegate
    public int getLayoutRes() {
        return R.layout.item_ad_progress;
    }

    @Override // app.adapter.ItemDelegate
    public boolean isForViewType(ListItem item) {
        // Only AdProgress items are claimed; every other ListItem goes to other delegates.
        return item instanceof AdProgress;
    }

    @Override // app.adapter.ItemDelegate
    public void onBindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A holder or item of the wrong type throws instead of being bound.
        if (!(holder instanceof AdProgressViewHolder) || !(item instanceof AdProgress)) {
            throw new IllegalArgumentException();
        }
        ((AdProgressViewHolder) holder).bind((AdProgress) item);
    }
}
