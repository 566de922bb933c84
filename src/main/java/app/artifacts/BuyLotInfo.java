/*
 * Immutable record of what is needed to buy one lot: the lot id, mId, mSign, gId, marker and a
 * BuyLotCommonInfo. The constructor null-checks all six arguments and asks BuyUrlBuilder for the
 * buy URL, built from the common info's buyNumRaw and the lot id. It then caches four more values
 * copied out of the common info. Equality, hashing and toString use only the six constructor
 * arguments. The URL and the copies are left out, and the copies come from the common info, which
 * is compared.
 */
package app.artifacts;

import app.parsing.BuyUrlBuilder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds all necessary info required to build a buy lot url.
 */
public final class BuyLotInfo {

    private final String lotId;
    private final String mId;
    private final String mSign;
    private final String gId;
    private final String marker;
    private final BuyLotCommonInfo commonInfo;
    private final String buyUrl;
    private final String buyNumX;
    private final String buyNumY;
    private final String down;
    private final String up;

    public final String getLotId() {
        return this.lotId;
    }

    public final String getMId() {
        return this.mId;
    }


    public final String getMSign() {
        return this.mSign;
    }


    public final String getGId() {
        return this.gId;
    }


    public final String getMarker() {
        return this.marker;
    }

    public final String getBuyUrl() {
        return this.buyUrl;
    }

    /**
     * Read through commonInfo on each call rather than from a cached field. It returns the same
     * string that was used to build buyUrl.
     */
    public final String getBuyNum() {
        return this.commonInfo.getBuyNumRaw();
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

    public BuyLotInfo(String lotId, String mId, String mSign, String gId, String marker,
            BuyLotCommonInfo commonInfo) {
        super();
        Intrinsics.checkNotNullParameter(lotId, "lotId");
        Intrinsics.checkNotNullParameter(mId, "mId");
        Intrinsics.checkNotNullParameter(mSign, "mSign");
        Intrinsics.checkNotNullParameter(gId, "gId");
        Intrinsics.checkNotNullParameter(marker, "marker");
        Intrinsics.checkNotNullParameter(commonInfo, "commonInfo");
        this.lotId = lotId;
        this.mId = mId;
        this.mSign = mSign;
        this.gId = gId;
        this.marker = marker;
        this.commonInfo = commonInfo;
        // The URL is computed once, here, after commonInfo is assigned. getBuyUrl returns this
        // stored string and never rebuilds it.
        String url = BuyUrlBuilder.instance.buildBuyUrl(this.commonInfo.getBuyNumRaw(),
                this.lotId);

        this.buyUrl = url;
        // These copies hold the very values commonInfo returns, so the four getters above need not
        // reach through it.
        this.buyNumX = this.commonInfo.getBuyNumX();
        this.buyNumY = this.commonInfo.getBuyNumY();
        this.down = this.commonInfo.getDown();
        this.up = this.commonInfo.getUp();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BuyLotInfo)) {
            return false;
        } else {
            BuyLotInfo that = (BuyLotInfo) other;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (!Intrinsics.areEqual(this.lotId, that.lotId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mId, that.mId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mSign, that.mSign)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gId, that.gId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.marker, that.marker)) {
                return false;
            } else {
                // Delegates to BuyLotCommonInfo.equals, which compares all five of its fields.
                // buyUrl itself is never compared.
                return Intrinsics.areEqual(this.commonInfo, that.commonInfo);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.lotId.hashCode();
        result = result * 31 + this.mId.hashCode();
        result = result * 31 + this.mSign.hashCode();
        result = result * 31 + this.gId.hashCode();
        result = result * 31 + this.marker.hashCode();
        // Hashes exactly the six fields that equals compares, which keeps the equals and hashCode
        // contract.
        result = result * 31 + this.commonInfo.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BuyLotInfo(lotId=" + lotId +
                ", mId=" + mId +
                ", mSign=" + mSign +
                ", gId=" + gId +
                ", marker=" + marker +
                ", commonInfo=" + commonInfo + ')';
    }
}
