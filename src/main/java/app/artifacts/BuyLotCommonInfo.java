/*
 * Immutable value object of five non-null strings: buyNumRaw, buyNumX, buyNumY, down and up. The
 * constructor checks every argument before assigning it. equals compares all five fields in
 * declaration order, and hashCode folds the same five with a multiplier of 31, so equal instances
 * always hash alike. BuyLotInfo takes one of these, builds its buy URL from buyNumRaw and copies
 * the other four.
 */
package app.artifacts;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds common info extracted from a lot.
 */
public final class BuyLotCommonInfo {

    private final String buyNumRaw;
    private final String buyNumX;
    private final String buyNumY;
    private final String down;
    private final String up;


    public final String getBuyNumRaw() {
        return this.buyNumRaw;
    }


    public final String getBuyNumX() {
        return this.buyNumX;
    }


    public final String getBuyNumY() {
        return this.buyNumY;
    }


    public final String getDown() {
        return this.down;
    }


    public final String getUp() {
        return this.up;
    }

    public BuyLotCommonInfo(String buyNumRaw, String buyNumX, String buyNumY, String down,
            String up) {
        super();
        // Each check throws before any field is assigned, so no instance ever holds a null.
        // hashCode relies on that by calling hashCode on every field without a null test.
        Intrinsics.checkNotNullParameter(buyNumRaw, "buyNumRaw");
        Intrinsics.checkNotNullParameter(buyNumX, "buyNumX");
        Intrinsics.checkNotNullParameter(buyNumY, "buyNumY");
        Intrinsics.checkNotNullParameter(down, "down");
        Intrinsics.checkNotNullParameter(up, "up");
        this.buyNumRaw = buyNumRaw;
        this.buyNumX = buyNumX;
        this.buyNumY = buyNumY;
        this.down = down;
        this.up = up;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BuyLotCommonInfo)) {
            return false;
        } else {
            BuyLotCommonInfo that = (BuyLotCommonInfo) other;
            // Fields are compared in the same order hashCode folds them, and the first mismatch
            // returns false at once.
            if (!Intrinsics.areEqual(this.buyNumRaw, that.buyNumRaw)) {
                return false;
            } else if (!Intrinsics.areEqual(this.buyNumX, that.buyNumX)) {
                return false;
            } else if (!Intrinsics.areEqual(this.buyNumY, that.buyNumY)) {
                return false;
            } else if (!Intrinsics.areEqual(this.down, that.down)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.up, that.up);
            }
        }
    }

    @Override
    public int hashCode() {
        // Worked example: if the five fields hash to 97, 98, 99, 100 and 101, the running result
        // is 97, 3105, 96354, 2987074 and finally 92599395.
        int result = this.buyNumRaw.hashCode();
        result = result * 31 + this.buyNumX.hashCode();
        result = result * 31 + this.buyNumY.hashCode();
        result = result * 31 + this.down.hashCode();
        result = result * 31 + this.up.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BuyLotCommonInfo(buyNumRaw=" + buyNumRaw +
                ", buyNumX=" + buyNumX +
                ", buyNumY=" + buyNumY +
                ", down=" + down +
                ", up=" + up + ')';
    }
}
