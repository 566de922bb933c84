package adapters;

import androidx.recyclerview.widget.RecyclerView;

import bannerad.BannerAdItemDelegate;
import app.decoration.RoundedDecorationAdapter;
import holder.RecyclableHolder;
import hunt.HuntAdapter;
import app.hunt.timer.HuntTimerDelegate;
import progress.ProgressDelegate;
import app.resources3.ResourcesDelegate;
import separator.SeparatorDelegate;
import game.stats.CharacteristicsViewType;
import app.warning.WarningDelegate;

import items.BaseItemList;
import adapter.ItemDelegate;
import adapter.ItemListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Main list adapter. The delegate array lists every item type this list can render.
 */
public final class MainAdapter extends BaseItemList {
    public MainAdapter(ItemListener listener) {
        // Mask 4 sets bit 2, so the third argument takes the base class default instead of the
        // null passed here.
        super(new ItemDelegate[]{ResourcesDelegate.INSTANCE, SeparatorDelegate.INSTANCE, RoundedDecorationAdapter.INSTANCE, CharacteristicsViewType.INSTANCE,
                WarningDelegate.INSTANCE, HuntAdapter.INSTANCE, HuntTimerDelegate.INSTANCE, ProgressDelegate.INSTANCE, BannerAdItemDelegate.INSTANCE},
                listener, null, 4, null);
        Intrinsics.checkNotNullParameter(listener, "listener");
    }

    @Override // itemlist.BaseItemList
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Base recycling runs first. Holders implementing RecyclableHolder then also get
        // onRecycled; other holders get nothing more.
        super.onViewRecycled(holder);
        if (holder instanceof RecyclableHolder) {
            ((RecyclableHolder) holder).onRecycled();
        }
    }
}
