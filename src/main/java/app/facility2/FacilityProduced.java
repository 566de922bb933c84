/*
 * Immutable list row describing one produced item of a facility. It holds display strings, two
 * flags that gate the buy button and the quantity picker, and an optional BuyingInfo. It
 * implements ListItem so the delegate can match it by type, and its value equality covers all nine
 * fields. The view holder reads it through the getters and wraps it in a FacilityPurchase when the
 * user buys.
 */
package app.facility2;

import adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class FacilityProduced implements ListItem {

    /**
     * imageUrl, availableToBuy and buyingInfo may be null, since the constructor leaves them
     * unchecked. The view holder hides the image and the available-to-buy line whenever the
     * matching value is null.
     */
    private final String imageUrl;
    private final String name;
    private final String output;
    private final String inStock;
    private final String price;
    private final String availableToBuy;
    private final boolean buyButtonEnabled;
    private final boolean quantityPickerEnabled;
    private final BuyingInfo buyingInfo;

    public FacilityProduced(
        final String imageUrl,
        final String name,
        final String output,
        final String inStock,
        final String price,
        final String availableToBuy,
        final boolean buyButtonEnabled,
        final boolean quantityPickerEnabled,
        final BuyingInfo buyingInfo
    ) {
        // Only these four strings are required, and passing null for any of them throws here.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(inStock, "inStock");
        Intrinsics.checkNotNullParameter(price, "price");

        this.imageUrl = imageUrl;
        this.name = name;
        this.output = output;
        this.inStock = inStock;
        this.price = price;
        this.availableToBuy = availableToBuy;
        this.buyButtonEnabled = buyButtonEnabled;
        this.quantityPickerEnabled = quantityPickerEnabled;
        this.buyingInfo = buyingInfo;
    }

    public final String getAvailableToBuy() {
        return availableToBuy;
    }

    public final boolean isBuyButtonEnabled() {
        return buyButtonEnabled;
    }

    public final BuyingInfo getBuyingInfo() {
        return buyingInfo;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getInStock() {
        return inStock;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof FacilityProduced)) {
            return false;
        }

        final FacilityProduced facilityProduced = (FacilityProduced) other;

        // Intrinsics.areEqual treats two nulls as equal, so rows without an image or buying info
        // can still compare equal. buyingInfo is compared by value through BuyingInfo.equals.
        if (!Intrinsics.areEqual(imageUrl, facilityProduced.imageUrl)) {
            return false;
        }

        if (!Intrinsics.areEqual(name, facilityProduced.name)) {
            return false;
        }

        if (!Intrinsics.areEqual(output, facilityProduced.output)) {
            return false;
        }

        if (!Intrinsics.areEqual(inStock, facilityProduced.inStock)) {
            return false;
        }

        if (!Intrinsics.areEqual(price, facilityProduced.price)) {
            return false;
        }

        if (!Intrinsics.areEqual(availableToBuy, facilityProduced.availableToBuy)) {
            return false;
        }

        if (buyButtonEnabled != facilityProduced.buyButtonEnabled) {
            return false;
        }

        if (quantityPickerEnabled != facilityProduced.quantityPickerEnabled) {
            return false;
        }

        if (!Intrinsics.areEqual(buyingInfo, facilityProduced.buyingInfo)) {
            return false;
        }

        return true;
    }

    public final String getName() {
        return name;
    }

    public final String getOutput() {
        return output;
    }

    /**
     * Every instance returns the same constant id, so the id alone can't tell two produced items
     * apart; only equals distinguishes them.
     */
    @Override
    public String getId() {
        return "id_facility_produced";
    }

    public final String getPrice() {
        return price;
    }

    @Override
    public int hashCode() {
        // This null-safe fold mirrors equals: a null imageUrl, availableToBuy or buyingInfo
        // contributes 0, and each boolean contributes 1 or 0, so equal rows always hash alike.
        // E.g. when buyButtonEnabled is true, that step multiplies the running result by 31 and
        // adds 1.
        int result;

        if (imageUrl == null) {
            result = 0;
        } else {
            result = imageUrl.hashCode();
        }

        result = (31 * result) + name.hashCode();
        result = (31 * result) + output.hashCode();
        result = (31 * result) + inStock.hashCode();
        result = (31 * result) + price.hashCode();
        result = (31 * result) + (availableToBuy == null ? 0 : availableToBuy.hashCode());
        result = (31 * result) + (buyButtonEnabled ? 1 : 0);
        result = (31 * result) + (quantityPickerEnabled ? 1 : 0);

        return (31 * result) + ((buyingInfo != null) ? buyingInfo.hashCode() : 0);
    }

    public final boolean isQuantityPickerEnabled() {
        return quantityPickerEnabled;
    }

    @Override
    public String toString() {
        // The output includes the nested BuyingInfo's own string form, or null when it is absent.
        return (
            "FacilityProduced("
                + "imageUrl=" + imageUrl + ", "
                + "name=" + name + ", "
                + "output=" + output + ", "
                + "inStock=" + inStock + ", "
                + "price=" + price + ", "
                + "availableToBuy=" + availableToBuy + ", "
                + "buyButtonEnabled=" + buyButtonEnabled + ", "
                + "quantityPickerEnabled=" + quantityPickerEnabled + ", "
                + "buyingInfo=" + buyingInfo
                + ")"
        );
    }

}
