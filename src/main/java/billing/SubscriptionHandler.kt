/*
 * Keeps a Boolean subscription flag in a state flow that starts from the value cached in shared
 * preferences, so the last known answer is ready before billing responds. On construction it
 * launches a background collector that writes each state value back to preferences, and then
 * connects the billing client. When setup finishes, it queries subscription purchases on the IO
 * dispatcher, recomputes the flag and ends the connection. Purchase updates from the client's
 * listener go through the same update method, so both paths use one rule for what counts as
 * subscribed.
 */
package billing

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** A utility class to handle current subscription status changes. */
@SuppressLint("ApplySharedPref")
class SubscriptionHandler(
        private val sharedPreferences: SharedPreferences,
        private val billingClientFactory: BillingClientFactory
) {

    // This is populated & cached from the last time you started the app
    private val subscriptionState = MutableStateFlow(loadCachedSubscription())

    /**
     * This property is declared after subscriptionState, so the flow already exists before any
     * purchase callback can write to it.
     */
    private val billingClient = billingClientFactory.createBillingClient { _, purchases ->
        updateSubscriptionState(purchases)
    }

    private val stateListener = object : BillingClientStateListener {
        override fun onBillingServiceDisconnected() {}

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // This runs whatever response code billingResult carries. If the query throws, the
            // state keeps its cached value and the coroutine returns before reaching
            // endConnection.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    retrieveAndUpdateSubscriptionState(billingClient)
                } catch (e: Exception) {
                    return@launch
                }

                try {
                    billingClient.endConnection()
                } catch (e: Exception) {
                    // We don't care.
                }
            }
        }
    }

    init {
        GlobalScope.launch(Dispatchers.IO) {
            // The collect first receives the current value, so the cached value is written back
            // once. After that, the StateFlow skips values equal to the previous one, so
            // preferences are written only when the flag actually flips.
            subscriptionState.asStateFlow().collect { isSubscribed ->
                sharedPreferences.edit().apply {
                    putBoolean(KEY_IS_SUBSCRIBED, isSubscribed)
                    // Commit synchronously, we will read it on the next app launch
                    commit()
                }
            }
        }

        // The connection is started only after the collector is launched, so every state change,
        // including one from the setup query, gets persisted.
        billingClient.startConnection(stateListener)
    }

    /**
     * This falls back to false when nothing has been cached yet, as on a first launch.
     */
    private fun loadCachedSubscription() = sharedPreferences.getBoolean(KEY_IS_SUBSCRIBED, false)

    private suspend fun retrieveAndUpdateSubscriptionState(billingClient: BillingClient) {
        // Only the purchase list, the second element of the returned pair, is used.
        val purchases = billingClient.queryPurchases(BillingClient.SkuType.SUBS).second

        updateSubscriptionState(purchases)
    }

    /**
     * Callers get the mutable flow itself, so they can also assign its value, and the collector
     * persists those writes too.
     */
    fun getSubscriptionState(): MutableStateFlow<Boolean> = subscriptionState

    fun updateSubscriptionState(purchases: List<Purchase>?) {
        // A null list makes both lookups null, which sets the state to false.
        val subscriptionMonthly = purchases?.let { it.findPurchaseByProductId("subscription_monthly") }
        val subscriptionSupportDev = purchases?.let { it.findPurchaseByProductId("subscription_support_development") }

        val hasSubscriptionMonthly = subscriptionMonthly != null && subscriptionMonthly.purchaseState == Purchase.PurchaseState.PURCHASED
        val hasSupportDev = subscriptionSupportDev != null && subscriptionSupportDev.purchaseState == Purchase.PurchaseState.PURCHASED

        // Either product is enough. For example, monthly PENDING with support_development
        // PURCHASED gives true, while both PENDING gives false.
        val hasSubscription = hasSubscriptionMonthly || hasSupportDev

        subscriptionState.value = hasSubscription
    }

    companion object {
        private const val KEY_IS_SUBSCRIBED = "KEY_IS_SUBSCRIBED"
    }

}
