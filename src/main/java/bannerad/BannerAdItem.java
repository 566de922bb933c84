/*
 * Immutable list row for a banner ad slot. It holds a list id, an optional SizedBannerAdView
 * already built for the slot, a setter through which BannerAdViewHolder hands back a newly built
 * view, and a tracking context attached to its analytics events. equals, hashCode and toString
 * cover all four fields in data-class style.
 */
package bannerad;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import adapter.ListItem;

public final class BannerAdItem implements ListItem {

    private final SizedBannerAdView bannerAdView;

    private final String id;

    private final Function1<SizedBannerAdView, Unit> setBannerAdView;

    private final String trackingContext;

    /**
     * Only bannerAdView may be null; a null view makes the holder build a fresh AdView.
     */
    public BannerAdItem(String id, SizedBannerAdView sizedBannerAdView, Function1<? super SizedBannerAdView, Unit> setBannerAdView, String trackingContext) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(setBannerAdView, "setBannerAdView");
        Intrinsics.checkNotNullParameter(trackingContext, "trackingContext");
        this.id = id;
        this.bannerAdView = sizedBannerAdView;
        this.setBannerAdView = (Function1<SizedBannerAdView, Unit>) setBannerAdView;
        this.trackingContext = trackingContext;
    }

    public final SizedBannerAdView getBannerAdView() {
        return this.bannerAdView;
    }

    @Override
    public String getId() {
        return id;
    }

    public final Function1<SizedBannerAdView, Unit> getSetBannerAdView() {
        return this.setBannerAdView;
    }

    public final String getTrackingContext() {
        return this.trackingContext;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BannerAdItem)) {
            return false;
        }
        BannerAdItem bannerAdItem = (BannerAdItem) obj;
        // The setter takes part in equality through its own equals, so two items holding the same
        // view but different setter objects may compare unequal.
        return Intrinsics.areEqual(getId(), bannerAdItem.getId()) && Intrinsics.areEqual(this.bannerAdView, bannerAdItem.bannerAdView) && Intrinsics.areEqual(this.setBannerAdView, bannerAdItem.setBannerAdView) && Intrinsics.areEqual(this.trackingContext, bannerAdItem.trackingContext);
    }

    public int hashCode() {
        int hashCode = getId().hashCode() * 31;
        SizedBannerAdView sizedBannerAdView = this.bannerAdView;
        // A null view contributes 0 before the next multiplication by 31.
        return ((((hashCode + (sizedBannerAdView == null ? 0 : sizedBannerAdView.hashCode())) * 31) + this.setBannerAdView.hashCode()) * 31) + this.trackingContext.hashCode();
    }

    public String toString() {
        return "BannerAdItem(id=" + getId() + ", bannerAdView=" + this.bannerAdView + ", setBannerAdView=" + this.setBannerAdView + ", trackingContext=" + this.trackingContext + ')';
    }

    /**
     * Bit 0 of the mask selects the default id. toBannerAdItem passes 1, so (1 & 1) != 0 and the
     * id becomes id_banner_ad whatever str holds.
     */
    public /* synthetic */ BannerAdItem(String str, SizedBannerAdView sizedBannerAdView, Function1<? super SizedBannerAdView, Unit> function1, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "id_banner_ad" : str, sizedBannerAdView, function1, str2);
    }
}
