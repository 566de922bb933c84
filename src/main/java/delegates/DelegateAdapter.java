/*
 * Assembles a list adapter from ten singleton item delegates, the caller's item listener and the
 * card diff callback, all passed straight to the base list constructor; the class adds no state or
 * methods of its own.
 */
package delegates;

import app.cardgame.CardDiffCallback;
import items.BaseItemList;
import adapter.ItemDelegate;
import adapter.ItemListener;
import app.createitem.CreateItemDelegate;
import app.gamerequest.AcceptRequestDelegate;
import app.resources3.ResourcesDelegate;
import bannerad.BannerAdItemDelegate;
import app.cancelcard.CancelCardDelegate;
import goldencards.GoldenCardsDelegate;
import kotlin.jvm.internal.Intrinsics;
import app.misc.MiscDelegate;
import cardlist.CardGameDelegate;
import app.decoration.RoundedDecorationAdapter;
import voting.VotingDelegate;

/**
 * Adapter built from ten item delegates, a listener and the card diff callback; the base list
 * receives the delegates in this array order.
 */
public final class DelegateAdapter extends BaseItemList {
    public DelegateAdapter(ItemListener listener) {
        super(new ItemDelegate[]{
                ResourcesDelegate.INSTANCE,
                VotingDelegate.instance,
                GoldenCardsDelegate.instance,
                CreateItemDelegate.INSTANCE,
                CancelCardDelegate.INSTANCE,
                AcceptRequestDelegate.INSTANCE,
                CardGameDelegate.INSTANCE,
                BannerAdItemDelegate.INSTANCE,
                MiscDelegate.INSTANCE,
                RoundedDecorationAdapter.instance
        }, listener, CardDiffCallback.getDiffCallback());
        // Java requires the super call to come first, so this null check of the listener runs only
        // after the base list has already received it.
        Intrinsics.checkNotNullParameter(listener, "listener");
    }
}
