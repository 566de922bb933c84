/*
 * Holds one DiffUtil.ItemCallback for ListItem lists, built once in the static initializer and
 * returned to every caller. Both checks branch on the runtime types of the pair: first
 * MailComparator pairs, then MarketLot pairs, then a generic fallback.
 */
package app.auction;

import androidx.recyclerview.widget.DiffUtil;

import app.artifacts.MarketLot;

import adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

import app.mail.MailComparator;

public final class AuctionDiffCallbacks {

    private static final DiffUtil.ItemCallback<ListItem> itemCallback;

    public static final DiffUtil.ItemCallback<ListItem> getItemCallback() {
        return itemCallback;
    }

    static {
        itemCallback = new DiffUtil.ItemCallback<ListItem>() {
            // DiffUtil calls this only for pairs that areItemsTheSame accepted; true lets the
            // existing row stay without a change notification.
            @Override
            public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");

                if (oldItem instanceof MailComparator && newItem instanceof MailComparator) {
                    return true;
                }
                // Two lots count as unchanged only when the id and all eight shown fields match;
                // quantity is compared as a primitive and the rest null-safely, so a change in
                // only getEndsIn still rebinds the row.
                if (oldItem instanceof MarketLot && newItem instanceof MarketLot) {
                    return Intrinsics.areEqual(oldItem.getId(), newItem.getId())
                            && Intrinsics.areEqual(((MarketLot) oldItem).getMainImageUrl(), ((MarketLot) newItem).getMainImageUrl())
                            && Intrinsics.areEqual(((MarketLot) oldItem).getArtifactName(), ((MarketLot) newItem).getArtifactName())
                            && Intrinsics.areEqual(((MarketLot) oldItem).getDurability(), ((MarketLot) newItem).getDurability())
                            && ((MarketLot) oldItem).getQuantity() == ((MarketLot) newItem).getQuantity()
                            && Intrinsics.areEqual(((MarketLot) oldItem).getBidType(), ((MarketLot) newItem).getBidType())
                            && Intrinsics.areEqual(((MarketLot) oldItem).getPrice(), ((MarketLot) newItem).getPrice())
                            && Intrinsics.areEqual(((MarketLot) oldItem).getEndsIn(), ((MarketLot) newItem).getEndsIn())
                            && Intrinsics.areEqual(((MarketLot) oldItem).getSeller(), ((MarketLot) newItem).getSeller());
                }
                // Any other pair falls back to the items' own equals.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");

                // Two MailComparator entries never match, so DiffUtil treats each as removed and
                // reinserted on every update and never asks for their contents.
                if (oldItem instanceof MailComparator && newItem instanceof MailComparator) {
                    return false;
                }
                if (oldItem instanceof MarketLot && newItem instanceof MarketLot) {
                    return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
                }
                // Lots and every other pair are matched by getId alone, compared null-safely.
                return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
            }
        };
    }
}
