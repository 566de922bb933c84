/*
 * Shared DiffUtil callback for list items. Rows count as the same when their ids match. Contents
 * are compared field by field for FacilityProduced and by equals for every other item type.
 */
package app.list;

import androidx.recyclerview.widget.DiffUtil;

import app.facility2.FacilityProduced;

import kotlin.jvm.internal.Intrinsics;

import adapter.ListItem;

public final class ItemDiffCallbacks {
    /**
     * Stateless, so a single instance is reused by each adapter that asks for it.
     */
    private static final DiffUtil.ItemCallback<ListItem> ITEM_CALLBACK = new DiffUtil.ItemCallback<ListItem>() {
        @Override
        public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity rests on the id alone. Items of different types that share an id are
            // treated as the same row.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // If either item is not a FacilityProduced, the answer is full equality, which for
            // Ambush and MgNoTasks covers every field.
            if (!(oldItem instanceof FacilityProduced) || !(newItem instanceof FacilityProduced)) {
                return Intrinsics.areEqual(oldItem, newItem);
            }
            FacilityProduced oldFacility = (FacilityProduced) oldItem;
            FacilityProduced newFacility = (FacilityProduced) newItem;
            // Only the image URL, name, output, stock, price, availability and the two enabled
            // flags are compared. A FacilityProduced that differs only in another property counts
            // as unchanged and is not rebound.
            return Intrinsics.areEqual(oldFacility.getImageUrl(), newFacility.getImageUrl()) && Intrinsics.areEqual(oldFacility.getName(), newFacility.getName()) && Intrinsics.areEqual(oldFacility.getOutput(), newFacility.getOutput()) && Intrinsics.areEqual(oldFacility.getInStock(), newFacility.getInStock()) && Intrinsics.areEqual(oldFacility.getPrice(), newFacility.getPrice()) && Intrinsics.areEqual(oldFacility.getAvailableToBuy(), newFacility.getAvailableToBuy()) && oldFacility.isBuyButtonEnabled() == newFacility.isBuyButtonEnabled() && oldFacility.isQuantityPickerEnabled() == newFacility.isQuantityPickerEnabled();
        }
    };

    public static final DiffUtil.ItemCallback<ListItem> getItemCallback() {
        return ITEM_CALLBACK;
    }
}
