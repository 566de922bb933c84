/*
 * Immutable pair of the tapped FacilityProduced row and the chosen quantity as a decimal string,
 * both required to be non-null; the view holder builds it on a buy tap and passes it to the item
 * listener.
 */
package app.facility2;

import kotlin.jvm.internal.Intrinsics;

public final class FacilityPurchase {

    private final FacilityProduced item;
    private final String quantity;

    public FacilityPurchase(final FacilityProduced item, final String quantity) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(quantity, "quantity");

        this.item = item;
        this.quantity = quantity;
    }

    public final FacilityProduced getItem() {
        return item;
    }

    public final String getQuantity() {
        return quantity;
    }

}
