/*
 * Creates the auction list adapter by handing BaseItemList four delegate singletons, the caller's
 * listener and the shared item callback from AuctionDiffCallbacks; the listener's null check runs
 * only after the superclass constructor has already received it.
 */
package app.auction;

import app.artifacts.MarketLotAdapter;
import app.resources3.ResourcesDelegate;
import bannerad.BannerAdItemDelegate;
import items.BaseItemList;
import adapter.ItemDelegate;
import adapter.ItemListener;
import kotlin.jvm.internal.Intrinsics;
import mail.MailDelegate;

public final class AuctionAdapter extends BaseItemList {
    public AuctionAdapter(ItemListener listener) {
        super(new ItemDelegate[]{ResourcesDelegate.INSTANCE, MailDelegate.INSTANCE, MarketLotAdapter.instance, BannerAdItemDelegate.INSTANCE}, listener, AuctionDiffCallbacks.getItemCallback());
        Intrinsics.checkNotNullParameter(listener, "listener");
    }
}
