/*
 * Pairs an AdView with the AdSize it was built for. This lets BannerAdViewHolder decide whether a
 * stored view fits a new frame by comparing that size's width and height with a freshly measured
 * one. Both fields are required, equality and hash use both, and toString labels the value
 * BannerAdView.
 */
package bannerad;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class SizedBannerAdView {
    private final AdSize adSize;
    private final AdView adView;

    public SizedBannerAdView(AdView adView, AdSize adSize) {
        Intrinsics.checkNotNullParameter(adView, "adView");
        Intrinsics.checkNotNullParameter(adSize, "adSize");
        this.adView = adView;
        this.adSize = adSize;
    }

    public final AdSize getAdSize() {
        return this.adSize;
    }

    public final AdView getAdView() {
        return this.adView;
    }

    public int hashCode() {
        return (this.adView.hashCode() * 31) + this.adSize.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizedBannerAdView)) {
            return false;
        }
        SizedBannerAdView sizedBannerAdView = (SizedBannerAdView) obj;
        return Intrinsics.areEqual(this.adView, sizedBannerAdView.adView) && Intrinsics.areEqual(this.adSize, sizedBannerAdView.adSize);
    }

    public String toString() {
        return "BannerAdView(adView=" + this.adView + ", adSize=" + this.adSize + ')';
    }
}
