/*
 * Declares a native ad's assets as abstract getters, all marked non-null: text, images, store,
 * rating, price, video controller and extras, plus a listener that receives a loaded ad.
 */
package ads.data;

import androidx.annotation.RecentlyNonNull;

import java.util.List;

/**
 * Assets of a native ad.
 */
@Deprecated
public abstract class NativeAdData {
    @RecentlyNonNull
    public abstract String getHeadline();

    @RecentlyNonNull
    public abstract String getBody();

    @RecentlyNonNull
    public abstract String getCallToAction();

    @RecentlyNonNull
    public abstract String getAdvertiser();

    @RecentlyNonNull
    public abstract NativeImage getIcon();

    @RecentlyNonNull
    public abstract List<NativeImage> getImages();

    @RecentlyNonNull
    public abstract String getStore();

    /**
     * The rating is a boxed Double but is declared non-null.
     */
    @RecentlyNonNull
    public abstract Double getStarRating();

    @RecentlyNonNull
    public abstract String getPrice();

    @Deprecated
    @RecentlyNonNull
    public abstract com.google.android.gms.ads.VideoController getVideoController();

    @RecentlyNonNull
    public abstract Object getExtras();

    /**
     * Callback that is given the NativeAdData once it has loaded.
     */
    @Deprecated
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@RecentlyNonNull NativeAdData ad);
    }
}
