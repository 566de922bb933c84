/*
 * Supplies one shared DiffUtil.ItemCallback for ListItem lists. Card rows are matched by the
 * fields they show, and other items by id. Content changes are detected with plain equals.
 */
package app.cardgame;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import cardlist.CardInfo;

import adapter.ListItem;

public final class CardDiffCallback {
    private static final DiffUtil.ItemCallback<ListItem> diffCallback = new DiffUtil.ItemCallback<ListItem>() {
        @Override
        public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if (oldItem instanceof CardInfo) {
                boolean bothCards = newItem instanceof CardInfo;
            }
            // Content equality uses the items' own equals, so an item is redrawn whenever anything
            // that equals compares has changed.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if ((oldItem instanceof CardInfo) && (newItem instanceof CardInfo)) {
                // Two cards count as the same item only when location, player name, image URL,
                // count and bet all match. A change in any of them makes DiffUtil treat the row as
                // removed and re-inserted, not updated.
                return Intrinsics.areEqual(((CardInfo) oldItem).getLocation(), ((CardInfo) newItem).getLocation()) && Intrinsics.areEqual(((CardInfo) oldItem).getPlayer().getName(), ((CardInfo) newItem).getPlayer().getName()) && Intrinsics.areEqual(((CardInfo) oldItem).getImageUrl(), ((CardInfo) newItem).getImageUrl()) && ((CardInfo) oldItem).getCount() == ((CardInfo) newItem).getCount() && Intrinsics.areEqual(((CardInfo) oldItem).getBet(), ((CardInfo) newItem).getBet());
            }
            // A pair that is not two cards, including a card against another item type, falls back
            // to comparing ids.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    };

    /**
     * Returns the same callback object on every call.
     */
    public static final DiffUtil.ItemCallback<ListItem> getDiffCallback() {
        return diffCallback;
    }
}
