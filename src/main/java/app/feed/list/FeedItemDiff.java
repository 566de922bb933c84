package app.feed.list;

import androidx.recyclerview.widget.h_2;

import jd.l_2;

import app.battle.WarEntry;
import app.model.ItemPlayerBattle;
import adapter.ListItem;
import xc.o_2;

/**
 * Holds one diff callback that is shared by every FeedAdapter.
 */
public final class FeedItemDiff {
    private static final h_2.f_2<ListItem> DIFF_CALLBACK = new h_2.f_2<ListItem>() {
        @Override
        public boolean a(ListItem oldItem, ListItem newItem) {
            l_2.e(oldItem, "oldItem");
            l_2.e(newItem, "newItem");
            boolean oldIsWarEntry = oldItem instanceof WarEntry;
            if (oldIsWarEntry) {
                boolean newIsWarEntry = newItem instanceof WarEntry;
            }
            // The result depends only on l_2.a applied to the two whole items.
            return l_2.a(oldItem, newItem);
        }

        @Override
        public boolean b(ListItem oldItem, ListItem newItem) {
            boolean areContentsTheSame;
            l_2.e(oldItem, "oldItem");
            l_2.e(newItem, "newItem");
            boolean oldIsWarEntry = oldItem instanceof WarEntry;
            // Two war entries count as the same content only when all six listed values match.
            if (oldIsWarEntry && (newItem instanceof WarEntry)) {
                // Compares the first player of the first team on both sides.
                ItemPlayerBattle itemPlayerBattle = (ItemPlayerBattle) o_2.R(o_2.R(((WarEntry) oldItem).getTeams()).getPlayers());
                ItemPlayerBattle itemPlayerBattle2 = (ItemPlayerBattle) o_2.R(o_2.R(((WarEntry) newItem).getTeams()).getPlayers());
                WarEntry warEntry = (WarEntry) oldItem;
                WarEntry warEntry2 = (WarEntry) newItem;
                areContentsTheSame = l_2.a(warEntry.getTitle(), warEntry2.getTitle()) && l_2.a(warEntry.getDate(), warEntry2.getDate()) && l_2.a(warEntry.getStatus(), warEntry2.getStatus()) && l_2.a(warEntry.getLocation(), warEntry2.getLocation()) && l_2.a(warEntry.getResult(), warEntry2.getResult()) && l_2.a(itemPlayerBattle.getName(), itemPlayerBattle2.getName());
            } else {
                // For all other item pairs, equal ids are treated as unchanged content.
                areContentsTheSame = l_2.a(oldItem.getId(), newItem.getId());
            }
            return areContentsTheSame;
        }
    };

    /**
     * Returns the same instance on every call.
     */
    public static final h_2.f_2<ListItem> getDiffCallback() {
        return DIFF_CALLBACK;
    }
}
