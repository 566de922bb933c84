/*
 * Converts a BannerAdPair into a list item.
 */
package bannerad;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdItemKt {
    public static final BannerAdItem toBannerAdItem(BannerAdPair bannerAdPair, String trackingContext) {
        Intrinsics.checkNotNullParameter(bannerAdPair, "<this>");
        Intrinsics.checkNotNullParameter(trackingContext, "trackingContext");
        // Mask 1 with a null id makes the synthetic constructor fill in id_banner_ad, so every
        // converted item shares that id.
        return new BannerAdItem(null, bannerAdPair.getAdView(), bannerAdPair.getSetBannerAdView(), trackingContext, 1, null);
    }
}
