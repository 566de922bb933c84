/*
 * Builds the feed list adapter by giving BaseItemList three things: a fixed set of item delegate
 * singletons, the caller's click listener, and the shared diff callback from FeedItemDiff.
 */
package app.feed.list;

import kotlin.jvm.internal.Intrinsics;

import app.battle.WarEntryDelegate;
import app.resources3.ResourcesDelegate;
import app.createitem.CreateItemDelegate;
import app.feed.entry.FeedEntryDelegate;
import app.decoration.RoundedDecorationAdapter;
import app.misc.MiscDelegate;
import app.warning.WarningDelegate;
import bannerad.BannerAdItemDelegate;
import items.BaseItemList;
import adapter.ItemDelegate;
import adapter.ItemListener;

public final class FeedAdapter extends BaseItemList {
    public FeedAdapter(ItemListener itemListener) {
        // Each entry is a shared singleton, so every feed adapter reuses the same delegate
        // objects.
        super(new ItemDelegate[]{
                ResourcesDelegate.INSTANCE,
                CreateItemDelegate.INSTANCE,
                WarningDelegate.INSTANCE,
                WarEntryDelegate.INSTANCE,
                FeedEntryDelegate.INSTANCE,
                BannerAdItemDelegate.INSTANCE,
                MiscDelegate.INSTANCE,
                RoundedDecorationAdapter.instance
        }, itemListener, FeedItemDiff.getDiffCallback());
        Intrinsics.checkNotNullParameter(itemListener, "listener");
    }
}
