/*
 * Immutable value holding five purchase strings. The constructor rejects null for each one, which
 * lets equals, hashCode and toString use every field without null handling. Two instances are
 * equal exactly when all five strings are equal.
 */
package app.facility2;

import kotlin.jvm.internal.Intrinsics;

public final class BuyingInfo {

    private final String checkCode;
    private final String objectId;
    private final String buyPrice;
    private final String idr;
    private final String buyNumRaw;

    public BuyingInfo(
        final String checkCode,
        final String objectId,
        final String buyPrice,
        final String idr,
        final String buyNumRaw
    ) {
        // Each check throws at construction and names the offending parameter, so no instance can
        // ever hold a null field.
        Intrinsics.checkNotNullParameter(checkCode, "checkCode");
        Intrinsics.checkNotNullParameter(objectId, "objectId");
        Intrinsics.checkNotNullParameter(buyPrice, "buyPrice");
        Intrinsics.checkNotNullParameter(idr, "idr");
        Intrinsics.checkNotNullParameter(buyNumRaw, "buyNumRaw");

        this.checkCode = checkCode;
        this.objectId = objectId;
        this.buyPrice = buyPrice;
        this.idr = idr;
        this.buyNumRaw = buyNumRaw;
    }

    public final String getBuyNumRaw() {
        return buyNumRaw;
    }

    public final String getBuyPrice() {
        return buyPrice;
    }

    public final String getCheckCode() {
        return checkCode;
    }

    public final String getIdr() {
        return idr;
    }

    public final String getObjectId() {
        return objectId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof BuyingInfo)) {
            return false;
        }

        // Fields are compared in declaration order and the first mismatch returns false; the order
        // affects only speed, not the result.
        final BuyingInfo facilityPurchase = (BuyingInfo) other;

        if (!Intrinsics.areEqual(checkCode, facilityPurchase.checkCode)) {
            return false;
        }

        if (!Intrinsics.areEqual(objectId, facilityPurchase.objectId)) {
            return false;
        }

        if (!Intrinsics.areEqual(buyPrice, facilityPurchase.buyPrice)) {
            return false;
        }

        if (!Intrinsics.areEqual(idr, facilityPurchase.idr)) {
            return false;
        }

        if (!Intrinsics.areEqual(buyNumRaw, facilityPurchase.buyNumRaw)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // This is the usual fold with a multiplier of 31 over the same five fields that equals
        // compares, so equal objects always get equal hashes. The fields are dereferenced directly
        // because the constructor guarantees they are non-null. Any change to the field list must
        // be made in equals, hashCode and toString together.
        int code = checkCode.hashCode();

        code = (31 * code) + objectId.hashCode();
        code = (31 * code) + buyPrice.hashCode();
        code = (31 * code) + idr.hashCode();

        return (31 * code) + buyNumRaw.hashCode();
    }

    @Override
    public String toString() {
        // Every field is printed as-is, so the string includes the check code and every other
        // value held here.
        return (
            "BuyingInfo("
                + "checkCode=" + checkCode + ", "
                + "objectId=" + objectId + ", "
                + "buyPrice=" + buyPrice + ", "
                + "idr=" + idr + ", "
                + "buyNumRaw=" + buyNumRaw
                + ")"
        );
    }

}
