/*
 * Mixed-list adapter built on BaseItemList. It registers one delegate per supported row kind,
 * supplies the shared listener and diff callback, and calls the recycle hook on custom view
 * holders when their views are recycled.
 */
package app.list.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.adprogress.AdProgressDelegate;
import app.character2.CharacterMainInfoDelegate;
import app.decoration.RoundedDecorationAdapter;
import app.guild.GuildStateAdapter;
import app.holder.BaseViewHolder;
import app.misc.MiscDelegate;
import app.resources3.ResourcesDelegate;
import app.transfer.TransferLogAdapterDelegate;
import army.ArmyDelegate;
import bannerad.BannerAdItemDelegate;
import blockheader.BlockHeaderDelegate;
import game.stats.CharacteristicsViewType;
import kotlin.jvm.internal.Intrinsics;
import mastery.MasteryLevelDelegate;
import menu.MenuItemAdapter;
import news.NewsDelegate;
import items.BaseItemList;
import adapter.ItemDelegate;
import adapter.ItemListener;

public final class ItemAdapter extends BaseItemList {
    public ItemAdapter(ItemListener listener) {
        // Each entry is a shared singleton delegate object, so every adapter built here reuses the
        // same delegate instances.
        super(new ItemDelegate[]{
                ResourcesDelegate.INSTANCE,
                GuildStateAdapter.instance,
                CharacterMainInfoDelegate.instance,
                CharacteristicsViewType.INSTANCE,
                ArmyDelegate.INSTANCE,
                BlockHeaderDelegate.INSTANCE,
                MasteryLevelDelegate.INSTANCE,
                MenuItemAdapter.INSTANCE,
                TransferLogAdapterDelegate.instance,
                NewsDelegate.instance,
                BannerAdItemDelegate.INSTANCE,
                AdProgressDelegate.INSTANCE,
                MiscDelegate.INSTANCE,
                RoundedDecorationAdapter.instance
        }, listener, ItemDiffCallback.getDiffCallback());
        // Runs after super() because Java requires the superclass call to come first; by then a
        // null listener has already been passed on, and this check then throws.
        Intrinsics.checkNotNullParameter(listener, "listener");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewRecycled(holder);
        // Only BaseViewHolder subclasses get the onRecycled hook; other holders are recycled with
        // no extra step.
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).onRecycled();
        }
    }
}
