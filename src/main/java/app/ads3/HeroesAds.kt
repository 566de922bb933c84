/*
 * Shows AdMob interstitial and banner ads only to users who are not premium, based on the
 * subscription state from SubscriptionHandler. A collector started in init re-checks ads on every
 * non-null subscription value. It either publishes a BannerAdPair through bannerState, or clears
 * it and resets the fullscreen points. AdPointsStore gates interstitials: each showInterstitial
 * call either adds points or, once the store reports ready, shows the cached ad and resets the
 * points. Callers must run loadInterstitialAd first, because showInterstitial only displays an ad
 * that an earlier load has cached.
 */
package app.ads3

import analytics3.AnalyticsLogger
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import bannerad.BannerAdPair
import bannerad.SizedBannerAdView
import billing.SubscriptionHandler
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.nordenor.`as`.heroeswm.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class HeroesAds(
    private val analytics: AnalyticsLogger,
    private val context: Context,
    private val subscriptionHandler: SubscriptionHandler,
    sharedPreferences: SharedPreferences,
    private val fullscreenAdPoints: AdPointsStore
) {

    /**
     * Set only from the MobileAds.initialize completion callback; while it is false, each
     * updateAds call that allows ads starts initialization.
     */
    private var consentGathered = false
    /**
     * Last banner view handed back through the BannerAdPair callback; it is null until the banner
     * consumer reports one, and every later BannerAdPair reuses it.
     */
    private var bannerAdView: SizedBannerAdView? = null

    /**
     * Ad from the latest successful load; it is cleared right after showing, so one loaded ad is
     * displayed at most once.
     */
    private var interstitialAd: InterstitialAd? = null

    private val _bannerState: MutableStateFlow<BannerAdPair?> = MutableStateFlow(null)
    val bannerState: MutableStateFlow<BannerAdPair?>
        get() = _bannerState

    /**
     * Tag attached to full-screen analytics events; showInterstitial overwrites it before showing,
     * so the callbacks report the context of the most recent show.
     */
    private var trackingContext = "context_heroes_ads"

    private val fullScreenCallback = object : FullScreenContentCallback() {
        override fun onAdClicked() {
            super.onAdClicked()
            analytics.logInterstitialAdEvent("event_ad_clicked", trackingContext)
        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            analytics.logInterstitialAdEvent("event_ad_dismissed_fullscreen", trackingContext)
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            analytics.logInterstitialAdEvent("event_ad_failed_show_fullscreen", trackingContext)
            Log.e("HeroesAds", "onAdFailedToShowFullScreenContent = $adError")
        }

        override fun onAdImpression() {
            super.onAdImpression()
            analytics.logInterstitialAdEvent("event_ad_impression", trackingContext)
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            analytics.logInterstitialAdEvent("event_ad_showed_fullscreen", trackingContext)
        }
    }

    /**
     * Collecting here keeps ad state in step with subscription changes; null values are skipped,
     * so nothing happens until the state is known.
     */
    init {
        GlobalScope.launch(Dispatchers.IO) {
            subscriptionHandler.getSubscriptionState()
                .filterNotNull()
                .collect { updateAds(it) }
        }
    }

    fun showInterstitial(activity: Activity, points: Int = 1, trackingContext: String) {
        if (shouldSkipAds(subscriptionHandler.getSubscriptionState().value)) {
            return
        }

        // Example: when the store does not report ready, a call with points = 1 only adds one
        // point and returns without touching the cached ad.
        if (!fullscreenAdPoints.isRewardReady()) {
            fullscreenAdPoints.addPoints(points)
            return
        }

        this.trackingContext = trackingContext

        // If no ad is cached, nothing is shown and the points are kept for a later call.
        interstitialAd?.apply {
            // This listener reads the parameter trackingContext rather than the field, though both
            // hold the same value here.
            onPaidEventListener = OnPaidEventListener {
                Log.e("HeroesAds", "OnPaidEvent")
                analytics.logInterstitialAdEvent("event_ad_paid_estimated", trackingContext)
            }
            fullScreenContentCallback = fullScreenCallback
            show(activity)
            // Reset and clearing happen after show() returns, so the next interstitial needs a
            // fresh load once the points build up again.
            fullscreenAdPoints.reset()
            this@HeroesAds.interstitialAd = null
        }
    }

    fun loadInterstitialAd(onAdIsLoaded: () -> Unit) {
        if (shouldSkipAds(subscriptionHandler.getSubscriptionState().value)) {
            return
        }
        // Loading only when the store is ready means an ad is fetched only when the next
        // showInterstitial would display it.
        if (fullscreenAdPoints.isRewardReady()) {
            loadInterstitial(onAdIsLoaded)
        }
    }

    private fun loadInterstitial(onAdIsLoaded: () -> Unit) {
        InterstitialAd.load(
            context,
            context.getString(R.string.ad_unit_id_interstitial),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                // A failure is only logged; interstitialAd keeps its previous value and
                // onAdIsLoaded is not called.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e("HeroesAds", "loadAdError = $loadAdError")
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    onAdIsLoaded()
                }
            }
        )
    }

    /**
     * Passed as the BannerAdPair callback: storing the view and rerunning updateAds republishes a
     * pair that carries this view.
     */
    private fun updateBannerAd(bannerAdView: SizedBannerAdView) {
        this.bannerAdView = bannerAdView
        updateAds(subscriptionHandler.getSubscriptionState().value)
    }

    /**
     * For a user who is not premium, this publishes a fresh BannerAdPair on every call; for a
     * premium user, it clears the banner and drops any accumulated fullscreen points.
     */
    private fun updateAds(premium: Boolean) {
        if (shouldSkipAds(premium).not()) {
            if (consentGathered.not()) {
                MobileAds.initialize(context) {
                    consentGathered = true
                }
            }
            _bannerState.value = BannerAdPair(bannerAdView) {
                updateBannerAd(it)
            }
        } else {
            _bannerState.value = null
            if (fullscreenAdPoints.points > 0) {
                fullscreenAdPoints.reset()
            }
        }
    }

    /**
     * isAdsDisabled returns false, so in practice only premium status decides whether ads are
     * skipped.
     */
    private fun shouldSkipAds(premium: Boolean): Boolean {
        return premium || isAdsDisabled()
    }

    private fun isAdsDisabled(): Boolean {
        return false
    }

    companion object
}
