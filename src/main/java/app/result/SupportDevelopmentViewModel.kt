/*
 * Runs a support screen. On creation it opens a billing connection and keeps the subscription
 * state in sync. It also runs donation and subscription purchase flows, loads interstitial ads on
 * request and logs analytics for each action. The UI learns progress and errors through the events
 * stream, which moves between Completed, Idle, Cancellable and failure results. Purchase updates
 * from the billing client go to onPurchasesUpdated, which refreshes the subscription handler and
 * acknowledges purchased items. Billing work runs in IO coroutines inside viewModelScope, so it is
 * cancelled when the view model is cleared, and onCleared also ends the billing connection.
 */
package app.result

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.ads3.AdPointsStore
import analytics3.AnalyticsLogger
import app.navigation.NavigationActionsKt.navigateToDevelopmentVoting
import app.ui.PlainLiveData
import app.ui.SingleUseValue
import billing.BillingClientFactory
import billing.SubscriptionHandler
import billing.UnknownPurchaseException
import billing.acknowledgeIfNeededOrThrow
import billing.consumeOrThrow
import billing.findPurchaseByProductId
import billing.launchBillingFlow as launchBillingFlow2
import billing.queryPurchases
import billing.querySkuDetails
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.nordenor.`as`.heroeswm.R
import navigation.NavigationDispatcher
import utils.ParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SupportDevelopmentViewModel(
    private val analytics: AnalyticsLogger,
    private val appNavigator: NavigationDispatcher,
    private val subscriptionHandler: SubscriptionHandler,
    private val fullscreenAdPoints: AdPointsStore,
    billingClientFactory: BillingClientFactory
) : ViewModel() {

    /**
     * Every purchase update from the client goes to onPurchasesUpdated. The client is built during
     * construction, before init starts its connection.
     */
    private val billingClient: BillingClient = billingClientFactory
        .createBillingClient { billingResult, purchases ->
            onPurchasesUpdated(billingResult, purchases)
        }

    /**
     * Used both by init and by refreshSubscriptions. Once setup finishes, subscriptions are
     * refreshed whatever the billing result code is. A disconnect posts a plain Failure instead of
     * reconnecting.
     */
    private val billingListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            runRetrieveAndUpdateSubscriptionState()
        }

        override fun onBillingServiceDisconnected() {
            events
                .postValue(OperationResult.Failure(UnknownPurchaseException.INSTANCE))
        }
    }

    /**
     * Written with postValue from background coroutines and the billing listener, and assigned
     * directly in the UI entry points and ad callbacks.
     */
    val events: PlainLiveData<OperationResult> = PlainLiveData()

    /**
     * Follows the handler's state flow, so changes made through updateSubscriptionState reach
     * observers without any extra posting here.
     */
    val isSubscribed: LiveData<Boolean> =
        subscriptionHandler.getSubscriptionState()
            .asLiveData()

    /**
     * Receives each successfully loaded interstitial ad, wrapped in SingleUseValue.
     */
    val interstitialAdEvents: PlainLiveData<SingleUseValue<InterstitialAd>> =
        PlainLiveData()

    init {
        analytics.logScreenView(SCREEN_NAME_SUPPORT_DEVELOPMENT)
        // Starts as Completed until the setup callback replaces it with Idle or Failure.
        events.value = OperationResult.Completed.instance
        billingClient.startConnection(billingListener)
    }

    /**
     * Only the second element of the queryPurchases pair is used. Any exception becomes a plain
     * Failure, which has no cancel action, unlike the purchase flows.
     */
    private fun runRetrieveAndUpdateSubscriptionState() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val subscriptions = billingClient.queryPurchases(SkuType.SUBS).second
                subscriptionHandler.updateSubscriptionState(subscriptions)
                events.postValue(OperationResult.Idle.instance)
            } catch (e: Exception) {
                events.postValue(OperationResult.Failure(e))
            }
        }
    }

    private fun postRetryableError(e: Exception) {
        // The cancel action of this failure resets events to Idle.
        events.postValue(OperationResult.FailureWithCancel(e, ::postIdle))
    }

    /**
     * Only PURCHASED items are acknowledged, so pending ones are skipped. Each item gets its own
     * coroutine, so one failed acknowledgement does not stop the others, and each failure posts
     * its own retryable error.
     */
    private fun acknowledgeAllIfNeeded(purchases: List<Purchase>) {
        purchases.forEach { purchase ->
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        billingClient.acknowledgeIfNeededOrThrow(purchase)
                    } catch (e: Exception) {
                        postRetryableError(e)
                    }
                }
            }
        }
    }

    private fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Runs even when purchases is null. The billingResult code is not checked here.
        subscriptionHandler.updateSubscriptionState(purchases)
        if (purchases != null) {
            acknowledgeAllIfNeeded(purchases)
        }
    }

    private fun launchDonateFlow(activity: Activity, productSku: String) {
        analytics.logViewItem(productSku)
        // The job is kept so that the Cancellable state set below can cancel the query, consume
        // and details steps.
        val job = viewModelScope.launch(Dispatchers.IO) {
            try {
                val purchases = billingClient.queryPurchases(SkuType.INAPP).second
                val purchase = purchases.findPurchaseByProductId(productSku)
                // A previous donation of the same product has to be consumed before it can be bought again
                if (purchase != null) {
                    billingClient.consumeOrThrow(purchase)
                }
                val skuDetails = billingClient.querySkuDetails(productSku, SkuType.INAPP)
                // Idle is posted once product details are available and before the billing UI
                // opens. The outcome of the purchase arrives later through onPurchasesUpdated.
                events.postValue(OperationResult.Idle.instance)
                // When no details are found, requireNotNull throws, and the catch turns that into
                // a retryable error.
                billingClient.launchBillingFlow2(activity, requireNotNull(skuDetails))
            } catch (e: Exception) {
                postRetryableError(e)
            }
        }
        // Set after launch so the cancel action can refer to the job.
        events.value = OperationResult.Cancellable { job.cancel() }
    }

    /**
     * Unlike donations, this path does not check for or consume an existing purchase, and it sets
     * no Cancellable state, so events keeps its previous value while details load.
     */
    private fun launchSubscriptionFlow(activity: Activity, subscriptionSku: String) {
        analytics.logViewItem(subscriptionSku)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val skuDetails = billingClient
                    .querySkuDetails(
                        subscriptionSku,
                        SkuType.SUBS
                    )
                billingClient.launchBillingFlow2(activity, requireNotNull(skuDetails))
            } catch (e: Exception) {
                postRetryableError(e)
            }
        }
    }

    private fun postIdle() {
        events.value = OperationResult.Idle.instance
    }

    fun setIncreaseAdsAmount(value: Boolean) {
        analytics.logSettingClick(
            SETTING_INCREASE_ADS_AMOUNT,
            value,
            SCREEN_NAME_SUPPORT_DEVELOPMENT
        )
        fullscreenAdPoints.setPointsIncreased(value)
    }

    fun onJoinTelegramClick() {
        analytics.logClickEvent(
            EVENT_CLICK_JOIN_TELEGRAM_GROUP,
            SCREEN_NAME_SUPPORT_DEVELOPMENT
        )
    }

    fun onRateAppClick() {
        analytics.logClickEvent(
            EVENT_CLICK_RATE_APP,
            SCREEN_NAME_SUPPORT_DEVELOPMENT
        )
    }

    fun refreshSubscriptions() {
        // When already connected, the refresh runs at once. Otherwise the refresh follows from
        // onBillingSetupFinished once the reconnection completes.
        if (billingClient.connectionState == BillingClient.ConnectionState.CONNECTED) {
            runRetrieveAndUpdateSubscriptionState()
        } else {
            billingClient.startConnection(billingListener)
        }
    }

    fun onShareAppClick() {
        analytics.logClickEvent(
            EVENT_CLICK_SHARE_APP_SUPPORT,
            SCREEN_NAME_SUPPORT_DEVELOPMENT
        )
    }

    fun showInterstitialAd(context: Context) {
        analytics.logClickEvent(
            EVENT_CLICK_SHOW_AD,
            SCREEN_NAME_SUPPORT_DEVELOPMENT
        )

        // The ad unit id comes from a string resource.
        InterstitialAd.load(
            context,
            context.getString(R.string.ad_unit_id_interstitial),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e("HeroesAds", "loadAdError = $loadAdError")
                    // The LoadAdError details go only to the log. The UI gets a retryable error
                    // carrying ParseException.
                    postRetryableError(ParseException)
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    interstitialAdEvents.value = SingleUseValue(interstitialAd)
                    events.value = OperationResult.Idle.instance
                }
            }
        )
        val noOpAction = {}
        // Loading the ad cannot be stopped from here, so the cancel action does nothing. This
        // state is replaced by Idle when the ad loads, or by a retryable error when it fails.
        events.value = OperationResult.Cancellable(noOpAction)
    }

    override fun onCleared() {
        super.onCleared()
        // Closes the connection started in init or in refreshSubscriptions.
        billingClient.endConnection()
    }

    fun donateBig(activity: Activity) {
        // Product ids are passed as they stand, both to analytics and to billing.
        launchDonateFlow(activity, "donate_big")
    }

    fun donate(activity: Activity) {
        launchDonateFlow(activity, "donate")
    }

    fun donateSmall(activity: Activity) {
        launchDonateFlow(activity, "donate_small")
    }

    fun subscribeMonthly(activity: Activity) {
        // Subscription ids follow the same path as donations, but without the consume step.
        launchSubscriptionFlow(activity, "subscription_monthly")
    }

    fun subscribeSupportDevelopment(activity: Activity) {
        launchSubscriptionFlow(activity, "subscription_support_development")
    }

    fun onDevVoting() {
        analytics.logClickEvent(
            EVENT_CLICK_DEV_VOTING,
            SCREEN_NAME_SUPPORT_DEVELOPMENT
        )
        // The click is logged before navigation happens.
        navigateToDevelopmentVoting(appNavigator)
    }

    companion object {
        /**
         * Every analytics call in this class uses this screen name.
         */
        private const val SCREEN_NAME_SUPPORT_DEVELOPMENT = "screen_support_development"
        private const val SETTING_INCREASE_ADS_AMOUNT = "setting_increase_ads_amount"
        private const val EVENT_CLICK_JOIN_TELEGRAM_GROUP = "click_join_telegram_group"
        private const val EVENT_CLICK_RATE_APP = "click_rate_app"
        private const val EVENT_CLICK_SHARE_APP_SUPPORT = "click_share_app_support"
        private const val EVENT_CLICK_SHOW_AD = "click_show_ad"
        private const val EVENT_CLICK_DEV_VOTING = "click_dev_voting"
    }
}
