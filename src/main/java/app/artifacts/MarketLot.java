/*
 * Immutable list item describing one market lot. It holds id, mainImageUrl, artifactUrl,
 * artifactName, lotUrl, an optional durability, quantity, bidType, price, endsIn, seller,
 * sellerPlayerId and the BuyLotInfo needed to buy it. Implementing ListItem through getId lets
 * list delegates such as MarketLotAdapter recognise and bind it. equals, hashCode and toString
 * cover all thirteen fields, and durability is the one field allowed to be null.
 */
package app.artifacts;

import adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class MarketLot implements ListItem {

    private final String id;
    private final String mainImageUrl;
    private final String artifactUrl;
    private final String artifactName;
    private final String lotUrl;
    /**
     * The only reference field that is not null-checked, so it may be null. equals and hashCode
     * both handle that case.
     */
    private final Durability durability;
    /**
     * Primitive int, so it needs no null check. Any value, including zero or a negative number, is
     * accepted.
     */
    private final int quantity;
    private final String bidType;
    private final String price;
    private final String endsIn;
    private final String seller;
    private final String sellerPlayerId;
    private final BuyLotInfo buyLotInfo;

    /**
     * Satisfies ListItem. The id is whatever string the caller supplied, and no uniqueness is
     * enforced here.
     */
    @Override
    public String getId() {
        return this.id;
    }


    public final String getMainImageUrl() {
        return this.mainImageUrl;
    }


    public final String getArtifactName() {
        return this.artifactName;
    }


    public final Durability getDurability() {
        return this.durability;
    }


    public final int getQuantity() {
        return this.quantity;
    }


    public final String getBidType() {
        return this.bidType;
    }


    public final String getPrice() {
        return this.price;
    }


    public final String getEndsIn() {
        return this.endsIn;
    }

    public final String getSeller() {
        return this.seller;
    }

    public final String getSellerPlayerId() {
        return this.sellerPlayerId;
    }

    public final BuyLotInfo getBuyLotInfo() {
        return this.buyLotInfo;
    }

    public MarketLot(String id, String mainImageUrl, String artifactUrl, String artifactName,
            String lotUrl, Durability durability, int quantity, String bidType,
            String price, String endsIn, String seller, String sellerPlayerId,
            BuyLotInfo buyLotInfo) {
        super();
        // Every string argument and buyLotInfo must be non-null, and a null throws before any
        // field is set. durability is not checked.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(mainImageUrl, "mainImageUrl");
        Intrinsics.checkNotNullParameter(artifactUrl, "artifactUrl");
        Intrinsics.checkNotNullParameter(artifactName, "artifactName");
        Intrinsics.checkNotNullParameter(lotUrl, "lotUrl");
        Intrinsics.checkNotNullParameter(bidType, "bidType");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(endsIn, "endsIn");
        Intrinsics.checkNotNullParameter(seller, "seller");
        Intrinsics.checkNotNullParameter(sellerPlayerId, "sellerPlayerId");
        Intrinsics.checkNotNullParameter(buyLotInfo, "buyLotInfo");
        this.id = id;
        this.mainImageUrl = mainImageUrl;
        this.artifactUrl = artifactUrl;
        this.artifactName = artifactName;
        this.lotUrl = lotUrl;
        this.durability = durability;
        this.quantity = quantity;
        this.bidType = bidType;
        this.price = price;
        this.endsIn = endsIn;
        this.seller = seller;
        this.sellerPlayerId = sellerPlayerId;
        this.buyLotInfo = buyLotInfo;
    }


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MarketLot) {
                MarketLot that = (MarketLot) other;
                // Intrinsics.areEqual treats two nulls as equal, so two lots whose durability is
                // null can still match. quantity is compared as a plain int.
                if (Intrinsics.areEqual(this.getId(), that.getId())
                        && Intrinsics.areEqual(this.mainImageUrl, that.mainImageUrl)
                        && Intrinsics.areEqual(this.artifactUrl, that.artifactUrl)
                        && Intrinsics.areEqual(this.artifactName, that.artifactName)
                        && Intrinsics.areEqual(this.lotUrl, that.lotUrl) &&
                        Intrinsics.areEqual(this.durability, that.durability)
                        && this.quantity == that.quantity && Intrinsics.areEqual(this.bidType,
                        that.bidType) && Intrinsics.areEqual(this.price, that.price)
                        && Intrinsics.areEqual(this.endsIn, that.endsIn) && Intrinsics.areEqual(this.seller,
                        that.seller) && Intrinsics.areEqual(this.sellerPlayerId,
                        that.sellerPlayerId) && Intrinsics.areEqual(this.buyLotInfo, that.buyLotInfo)) {
                    return true;
                } else {
                    return false;
                }
            } else {

                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Uses getId rather than the field, which yields the same string because getId just
        // returns id.
        int result = this.getId().hashCode();
        result = result * 31 + this.mainImageUrl.hashCode();
        result = result * 31 + this.artifactUrl.hashCode();
        result = result * 31 + this.artifactName.hashCode();
        result = result * 31 + this.lotUrl.hashCode();
        // A null durability contributes 0, so for such lots this step reduces to result*31.
        Durability durability = this.durability;
        int durabilityHash;
        if (durability == null) {
            durabilityHash = 0;
        } else {
            durabilityHash = durability.hashCode();
        }

        result = result * 31 + durabilityHash;
        // quantity is added as its own int value. For example, a quantity of 3 adds 3 at this step
        // before the next multiply by 31.
        result = (((result * 31 + this.quantity) * 31 + this.bidType.hashCode()) * 31
                + this.price.hashCode()) * 31 + this.endsIn.hashCode();
        result = (result * 31 + this.seller.hashCode()) * 31 + this.sellerPlayerId.hashCode();
        // The chain follows the same field order equals uses, so equal lots always hash alike.
        return result * 31 + this.buyLotInfo.hashCode();
    }

    @Override
    public String toString() {
        // Prints every field. Durability.toString is used when durability is present, and null is
        // printed otherwise.
        return "MarketLot(id=" + this.getId() + ", mainImageUrl=" + this.mainImageUrl +
                ", artifactUrl=" + this.artifactUrl + ", artifactName=" + this.artifactName +
                ", lotUrl=" + this.lotUrl + ", durability=" + this.durability + ", quantity=" +
                this.quantity + ", bidType=" + this.bidType + ", price=" + this.price +
                ", endsIn=" + this.endsIn + ", seller=" + this.seller + ", sellerPlayerId=" +
                this.sellerPlayerId + ", buyLotInfo=" + this.buyLotInfo + ')';
    }
}
