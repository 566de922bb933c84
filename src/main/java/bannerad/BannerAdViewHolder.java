/*
 * Shows an adaptive banner ad inside a list row and logs its ad events to analytics. bind stores
 * the item, wires the hide-ads text to the listener, sizes the frame from the saved height and
 * registers a one-shot global layout listener. Once the frame has been laid out, that listener
 * does one of two things. If the sizes match, it moves the item's existing AdView into this frame.
 * Otherwise it builds a new AdView, saves a changed height to SharedPreferences and hands the view
 * back through the item's setter. Analytics and preferences are resolved lazily from Koin.
 */
package bannerad;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import org.koin.mp.KoinPlatformTools;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import analytics3.AnalyticsLogger;

import app.ui.ThrottledListenersKt;
import app.ui.binding.AdFrameBinding;
import app.ui.extensions.DpConverter;
import app.ui.extensions.ViewUtils;

import adapter.ItemListener;

public final class BannerAdViewHolder extends RecyclerView.ViewHolder implements KoinComponent {

    private final AdFrameBinding binding;
    private final Context context;
    /**
     * Null until bind. The ad callbacks and the layout listener read it when they fire, so they
     * see whichever item is bound at that moment.
     */
    private BannerAdItem bannerItem;
    private final Lazy analytics;
    private final Lazy sharedPreferences;
    private final AdListener adListener;
    /**
     * A single instance per holder, so the listener can remove itself by reference after it runs.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public static final Companion Companion = new Companion(null);

    private static final String KEY_BANNER_HEIGHT = "KEY_BANNER_HEIGHT";
    /**
     * Returned by getSavedBannerHeight when KEY_BANNER_HEIGHT has never been stored.
     */
    private static final int DEFAULT_BANNER_HEIGHT = 90;

    public BannerAdViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        KoinPlatformTools platformTools = KoinPlatformTools.INSTANCE;
        // Neither Koin lookup runs until its value is first read, such as at the first ad event or
        // the first saved-height read.
        this.analytics = LazyKt.lazy(platformTools.defaultLazyMode(), new AnalyticsInitializer(this, null, null));
        this.sharedPreferences = LazyKt.lazy(platformTools.defaultLazyMode(), new PreferencesInitializer(this, null, null));
        AdFrameBinding bind = AdFrameBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        this.binding = bind;
        this.context = bind.getRoot().getContext();
        // One listener is attached to every AdView this holder builds. Each callback logs its
        // event with the tracking context current at that moment, and load failures also go to
        // Logcat.
        this.adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                super.onAdFailedToLoad(loadAdError);
                BannerAdViewHolder.this.getAnalyticsTracker().logBannerAdEvent("event_ad_load_failure", BannerAdViewHolder.this.getTrackingContext());
                Log.e("BannerAdViewHolder", Intrinsics.stringPlus("loadAdError = ", loadAdError));
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                BannerAdViewHolder.this.getAnalyticsTracker().logBannerAdEvent("event_ad_impression", BannerAdViewHolder.this.getTrackingContext());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                BannerAdViewHolder.this.getAnalyticsTracker().logBannerAdEvent("event_ad_loaded", BannerAdViewHolder.this.getTrackingContext());
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                BannerAdViewHolder.this.getAnalyticsTracker().logBannerAdEvent("event_ad_clicked", BannerAdViewHolder.this.getTrackingContext());
            }
        };
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                BannerAdViewHolder holder = BannerAdViewHolder.this;
                FrameLayout adFrame = holder.binding.adFrame;
                Intrinsics.checkNotNullExpressionValue(adFrame, "binding.adFrame");
                // Measured here rather than in bind because the frame's width is known only after
                // layout; the adaptive size is derived from that width.
                AdSize adSize = holder.currentAdSize(adFrame);

                BannerAdItem item = holder.bannerItem;
                // Reuse needs a stored view whose width and height both equal the new size. With
                // no stored view, the else branch builds one.
                if (holder.isSameAdSize(adSize, item == null ? null : item.getBannerAdView())) {
                    // Reuse the already loaded banner by moving it into this frame
                    BannerAdItem currentItem = holder.bannerItem;
                    SizedBannerAdView bannerAdView = currentItem == null ? null : currentItem.getBannerAdView();
                    if (bannerAdView != null) {
                        AdView adView = bannerAdView.getAdView();
                        // A view can have only one parent, and addView throws on a view that
                        // already has one, so the AdView is detached first. removeAllViews drops
                        // every child of that old parent.
                        ViewParent adViewParent = adView.getParent();
                        ViewGroup parentGroup = adViewParent instanceof ViewGroup ? (ViewGroup) adViewParent : null;
                        if (parentGroup != null) {
                            parentGroup.removeAllViews();
                        }
                        holder.binding.adFrame.removeAllViews();
                        holder.binding.adFrame.addView(adView);
                        // A moved view still requests a fresh ad.
                        adView.loadAd(holder.createAdRequest());
                    }
                } else {
                    AdView adView = new AdView(holder.context);
                    adView.setAdUnitId(holder.context.getString(R.string.ad_unit_id_banner));
                    // Both dimensions go through DpConverter.pxToDp before the AdSize given to the
                    // AdView is built.
                    adView.setAdSize(new AdSize(DpConverter.pxToDp(adSize.getWidth()), DpConverter.pxToDp(adSize.getHeight())));
                    adView.setAdListener(holder.adListener);
                    adView.setOnPaidEventListener(adValue -> {
                        Log.e("BannerAdViewHolder", "OnPaidEvent");
                        holder.getAnalyticsTracker().logBannerAdEvent("event_ad_paid_estimated", holder.getTrackingContext());
                    });
                    adView.loadAd(holder.createAdRequest());

                    // The height is written only when it changes: with the default 90 saved and a
                    // new height of 100, 100 is stored and the frame is resized to 101.
                    if (holder.getSavedBannerHeight() != adSize.getHeight()) {
                        SharedPreferences prefs = holder.getSharedPreferences();
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt(KEY_BANNER_HEIGHT, adSize.getHeight());
                        editor.apply();
                        holder.applyBannerHeight(adSize.getHeight());
                    }

                    holder.binding.adFrame.removeAllViews();
                    holder.binding.adFrame.addView(adView);
                    BannerAdItem currentItem = holder.bannerItem;
                    Function1<SizedBannerAdView, Unit> setter = currentItem == null ? null : currentItem.getSetBannerAdView();
                    if (setter != null) {
                        // Hands the new view and its size back to the item's owner, which is what
                        // lets a later bind take the reuse branch.
                        setter.invoke(new SizedBannerAdView(adView, adSize));
                    }
                }
                // Removing itself makes the listener run once per bind; the next bind registers it
                // again.
                holder.binding.adFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    private AdSize currentAdSize(View adFrame) {
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(adFrame.getContext(),
                adFrame.getWidth());
        Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026nerAdSize(context, width)");
        return adSize;
    }

    private AnalyticsLogger getAnalyticsTracker() {
        return (AnalyticsLogger) this.analytics.getValue();
    }

    private SharedPreferences getSharedPreferences() {
        return (SharedPreferences) this.sharedPreferences.getValue();
    }

    private int getSavedBannerHeight() {
        return getSharedPreferences().getInt(KEY_BANNER_HEIGHT, DEFAULT_BANNER_HEIGHT);
    }

    private String getTrackingContext() {
        String str;
        BannerAdItem bannerAdItem = this.bannerItem;
        if (bannerAdItem == null) {
            str = null;
        } else {
            str = bannerAdItem.getTrackingContext();
        }
        // Falls back to context_recycler_item when no item is bound or its context is null.
        return str != null ? str : "context_recycler_item";
    }

    private void registerLayoutListener() {
        this.binding.adFrame.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }

    private boolean isSameAdSize(AdSize adSize, SizedBannerAdView sizedBannerAdView) {
        // A null stored view never matches.
        if (sizedBannerAdView != null && adSize.getHeight() == sizedBannerAdView.getAdSize().getHeight()) {
            if (adSize.getWidth() == sizedBannerAdView.getAdSize().getWidth()) {
                return true;
            }
        }
        return false;
    }

    private void applyBannerHeight(int height) {
        FrameLayout adFrame = binding.adFrame;
        Intrinsics.checkNotNullExpressionValue(adFrame, "binding.adFrame");
        // The frame is set one larger than the given height; for example, 90 becomes 91.
        ViewUtils.setHeight(adFrame, height + 1);
    }

    public final void bind(BannerAdItem item, final ItemListener listener) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");
        AdFrameBinding binding = this.binding;
        this.bannerItem = item;
        TextView hideAdsText = binding.hideAdsText;
        Intrinsics.checkNotNullExpressionValue(hideAdsText, "hideAdsText");
        ThrottledListenersKt.setThrottledClickListener(hideAdsText, new HideAdsClickListener(listener));
        // Until the layout listener measures the real size, the frame uses the saved height, or 90
        // if none has been saved.
        applyBannerHeight(getSavedBannerHeight());
        registerLayoutListener();
    }

    @Override
    public Koin getKoin() {
        // Uses Koin's default global context for the lazy lookups above.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
