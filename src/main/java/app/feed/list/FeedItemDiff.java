/*
 * Supplies the one DiffUtil callback used to compare feed list items. Identity is decided in
 * areItemsTheSame: war entries are matched on their battle fields, and every other pairing is
 * matched on id. DiffUtil calls areContentsTheSame, which is plain equality, only for pairs
 * already found to be the same item.
 */
package app.feed.list;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import app.battle.WarEntry;
import app.model.BattleItem;
import adapter.ListItem;
import kotlin.collections.CollectionsKt;

public final class FeedItemDiff {
    /**
     * A single stateless callback, shared by every caller of getDiffCallback.
     */
    private static final DiffUtil.ItemCallback<ListItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<ListItem>() {
        @Override
        public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            boolean oldIsWarEntry = oldItem instanceof WarEntry;
            if (oldIsWarEntry) {
                boolean newIsWarEntry = newItem instanceof WarEntry;
            }
            // Whatever the item types, the result is the items' own equals, so any changed field
            // counts as a content change.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
            boolean areContentsTheSame;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            boolean oldIsWarEntry = oldItem instanceof WarEntry;
            // Two war entries count as the same item only when all four listed values match.
            if (oldIsWarEntry && (newItem instanceof WarEntry)) {
                // Compares the first member of the first team on both sides.
                BattleItem itemPlayerBattle = CollectionsKt.first(CollectionsKt.first(((WarEntry) oldItem).getTeams()).getMembers());
                // first throws NoSuchElementException when the teams list or the first team's
                // member list is empty. Both war entries must therefore carry at least one team
                // with at least one member.
                BattleItem itemPlayerBattle2 = CollectionsKt.first(CollectionsKt.first(((WarEntry) newItem).getTeams()).getMembers());
                WarEntry warEntry = (WarEntry) oldItem;
                WarEntry warEntry2 = (WarEntry) newItem;
                areContentsTheSame = Intrinsics.areEqual(warEntry.getType(), warEntry2.getType()) && Intrinsics.areEqual(warEntry.getLevels(), warEntry2.getLevels()) && Intrinsics.areEqual(warEntry.getTeamComposition(), warEntry2.getTeamComposition()) && Intrinsics.areEqual(itemPlayerBattle, itemPlayerBattle2);
            } else {
                // This branch is also taken when only one side is a war entry, so mixed pairs
                // match only when their ids are equal.
                areContentsTheSame = Intrinsics.areEqual(oldItem.getId(), newItem.getId());
            }
            return areContentsTheSame;
        }
    };

    public static final DiffUtil.ItemCallback<ListItem> getDiffCallback() {
        return DIFF_CALLBACK;
    }
}
