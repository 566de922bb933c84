/*
 * Supplies one shared DiffUtil item callback for ListItem rows. Two rows are the same item when
 * their ids match, and their contents match when equals holds.
 */
package app.list.adapter;

import androidx.recyclerview.widget.DiffUtil;

import bannerad.BannerAdItem;

import kotlin.jvm.internal.Intrinsics;

import adapter.ListItem;

public final class ItemDiffCallback {
    private static final DiffUtil.ItemCallback<ListItem> diffCallback = new DiffUtil.ItemCallback<ListItem>() {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // When one side or neither is a banner, full equals decides. Two banners with equal
            // ids count as unchanged even if other fields differ, so DiffUtil does not rebind
            // them.
            if (!(oldItem instanceof BannerAdItem) || !(newItem instanceof BannerAdItem)) {
                return Intrinsics.areEqual(oldItem, newItem);
            }
            // Banner ads are compared by id only.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    };

    public static final DiffUtil.ItemCallback<ListItem> getDiffCallback() {
        return diffCallback;
    }
}
