/*
 * Carries a possibly null SizedBannerAdView together with the required setter that stores a
 * replacement. toBannerAdItem copies both into a BannerAdItem, and BannerAdViewHolder calls the
 * setter after building a new AdView.
 */
package bannerad;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdPair {
    private final SizedBannerAdView adView;
    private final Function1<SizedBannerAdView, Unit> setBannerAdView;

    public BannerAdPair(SizedBannerAdView sizedBannerAdView, Function1<? super SizedBannerAdView, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "setBannerAdView");
        this.adView = sizedBannerAdView;
        this.setBannerAdView = (Function1<SizedBannerAdView, Unit>) function1;
    }

    public final SizedBannerAdView getAdView() {
        return this.adView;
    }

    public final Function1<SizedBannerAdView, Unit> getSetBannerAdView() {
        return this.setBannerAdView;
    }
}
