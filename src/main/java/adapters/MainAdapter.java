/*
 * Builds the main list adapter by passing a fixed array of nine item delegates and the click
 * listener to BaseItemList. The only behaviour it adds is the recycle hook below.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import bannerad.BannerAdItemDelegate;
import app.decoration.RoundedDecorationAdapter;
import app.holder.BaseViewHolder;
import hunt.HuntAdapter;
import app.hunt.timer.HuntTimerDelegate;
import app.adprogress.AdProgressDelegate;
import app.resources3.ResourcesDelegate;
import app.misc.MiscDelegate;
import game.stats.CharacteristicsViewType;
import app.warning.WarningDelegate;

import items.BaseItemList;
import adapter.ItemDelegate;
import adapter.ItemListener;

import kotlin.jvm.internal.Intrinsics;

public final class MainAdapter extends BaseItemList {
    public MainAdapter(ItemListener listener) {
        // The listener null check runs only after super has already received the listener, so a
        // null listener reaches the base constructor before the check throws.
        super(new ItemDelegate[]{ResourcesDelegate.INSTANCE, MiscDelegate.INSTANCE, RoundedDecorationAdapter.instance, CharacteristicsViewType.INSTANCE,
                WarningDelegate.INSTANCE, HuntAdapter.INSTANCE, HuntTimerDelegate.instance, AdProgressDelegate.INSTANCE, BannerAdItemDelegate.INSTANCE},
                listener, null, 4, null);
        Intrinsics.checkNotNullParameter(listener, "listener");
    }

    @Override // itemlist.BaseItemList
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Base recycling runs first. Holders implementing BaseViewHolder then also get
        // onRecycled; other holders get nothing more.
        super.onViewRecycled(holder);
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).onRecycled();
        }
    }
}
