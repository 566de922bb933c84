/*
 * Provides one shared DiffUtil.ItemCallback that decides, type by type, whether two list entries
 * are the same item and whether their contents changed. RoundedDecoration pairs are compared only
 * by their top flag, for both identity and contents. Ambush pairs, and HuntItem pairs whose new
 * item has a non-null getEnemyOnTheRun, are reported as changed. All other pairs fall back to
 * equals for contents and to getId for identity.
 */
package adapters2;

import app.ambush.Ambush;

import androidx.recyclerview.widget.DiffUtil;

import app.decoration.RoundedDecoration;

import hunt.item.HuntItem;

import adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

import app.jalvitia.JalviTia;

public final class DiffCallbacks {

    private static final DiffUtil.ItemCallback<ListItem> diffCallback = new DiffUtil.ItemCallback<ListItem>() {
        @Override
        public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");

            if ((oldItem instanceof RoundedDecoration) && (newItem instanceof RoundedDecoration)) {
                RoundedDecoration roundedDecoration = (RoundedDecoration) oldItem;
                RoundedDecoration newDecoration = (RoundedDecoration) newItem;

                // Only isTop is compared, so two top decorations count as the same item with the
                // same contents, and any other difference between them is never rebound.
                return roundedDecoration.isTop() == newDecoration.isTop();
            } else if ((oldItem instanceof JalviTia) && (newItem instanceof JalviTia)) {
                // JalviTia pairs always match, whatever they hold.
                return true;
            } else if (((oldItem instanceof Ambush) && (newItem instanceof Ambush)) ||
                    ((oldItem instanceof HuntItem) && (newItem instanceof HuntItem)
                            && ((HuntItem) newItem).getEnemyOnTheRun() != null)) {
                // Returning false makes DiffUtil rebind these rows on every submitted list, even
                // when the objects are equal. For HuntItem this happens only while the new item's
                // enemyOnTheRun is non-null.
                return false;
            }
            // Intrinsics.areEqual is a null-safe equals, so every other type relies on its own
            // equals to detect changed contents.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");

            if ((oldItem instanceof RoundedDecoration) && (newItem instanceof RoundedDecoration)) {
                RoundedDecoration roundedDecoration = (RoundedDecoration) oldItem;
                RoundedDecoration newDecoration = (RoundedDecoration) newItem;

                return roundedDecoration.isTop() == newDecoration.isTop();
            }
            // Items whose id is unchanged are kept in place and then rebound only if
            // areContentsTheSame reports a change.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    };

    public static DiffUtil.ItemCallback<ListItem> getDiffCallback() {
        return diffCallback;
    }
}
