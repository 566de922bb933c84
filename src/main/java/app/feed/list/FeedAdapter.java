package app.feed.list;

import jd.l_2;

import app.battle.WarEntryDelegate;
import app.resources3.ResourcesDelegate;
import app.createitem.CreateItemDelegate;
import app.feed.entry.FeedEntryDelegate;
import app.feed.section.FeedSectionDelegate;
import app.warning.WarningDelegate;
import bannerad.BannerAdItemDelegate;
import items.BaseItemList;
import adapter.ItemDelegate;
import adapter.ItemListener;

/**
 * List adapter for the feed. Each feed item type shown needs its delegate in the array below.
 */
public final class FeedAdapter extends BaseItemList {
    public FeedAdapter(ItemListener itemListener) {
        // FeedItemDiff's shared callback decides item identity and content changes for every type
        // listed here.
        super(new ItemDelegate[]{
                ResourcesDelegate.INSTANCE,
                CreateItemDelegate.INSTANCE,
                WarningDelegate.INSTANCE,
                WarEntryDelegate.INSTANCE,
                FeedEntryDelegate.INSTANCE,
                BannerAdItemDelegate.INSTANCE,
                FeedSectionDelegate.INSTANCE
        }, itemListener, FeedItemDiff.getDiffCallback());
        l_2.e(itemListener, "listener");
    }
}
