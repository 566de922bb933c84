/*
 * Robolectric tests of the settings and support-development screens and of the ad and billing code
 * behind them. The settings test taps every switch, checks the preference key each one writes, and
 * reopens the screen to see the switches restored. The support tests open support development from
 * the drawer, tap a subscription the store doesn't offer, and follow the voting link. The ad test
 * drives AdPointsStore through HeroesAds.showInterstitial, then passes a purchase to
 * SubscriptionHandler to turn ads off. The last test runs consumeOrThrow against ConsumingClient,
 * whose queue of response codes decides each consume attempt.
 */
package com.nordenor.`as`.heroeswm

import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import app.ads3.AdPointsStore
import app.ads3.HeroesAds
import billing.SubscriptionHandler
import billing.UnknownPurchaseException
import billing.consumeOrThrow
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SupportDevelopmentTest {
    @get:Rule
    val app = AppRule()

    /**
     * Runs every task posted to the main looper so the effects of the taps land before any
     * assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun settingsStoreEachSwitchUnderTheKeyTheAppReadsAndShowItAgain() {
        val activity = app.launchLoggedIn()
        app.pick(activity, R.id.settingsFragment)
        // switch -> stored key, and the value it holds after one tap
        val switches = mapOf(
            R.id.switch_notify_work_readiness to ("KEY_NOTIFY_WORK_READINESS" to false),
            R.id.switch_notify_workaholic to ("KEY_NOTIFY_WORKAHOLIC" to false),
            R.id.switch_notify_hunt_readiness to ("KEY_NOTIFY_HUNT_READINESS" to false),
            R.id.switch_notify_mg_readiness to ("KEY_NOTIFY_MG_READINESS" to false),
            R.id.switch_show_lg to ("KEY_SHOW_CHARACTER_LG" to false),
            R.id.switch_show_hg to ("KEY_SHOW_CHARACTER_HG" to false),
            R.id.switch_show_mg to ("KEY_SHOW_CHARACTER_MG" to false),
            R.id.switch_submit_turn_by_default to ("submit_turns_by_default" to false),
            R.id.switch_increase_ads_amount to ("KEY_AD_POINTS_INCREASED" to true),
            R.id.switch_show_ad_progress to ("key_show_ad_points" to true),
            R.id.switch_show_parsing_error to ("KEY_SHOW_PARSING_ERROR" to true))
        // Taps each switch once; the paired value is what its key holds afterwards, so the first
        // eight switches start on and the last three start off.
        switches.keys.forEach { app.tap(activity.findViewById<View>(it)) }
        idle()
        val preferences = app.get<SharedPreferences>()
        // Each key is read with the opposite of the expected value as default, so a key that was
        // never written fails the check; the key doubles as the failure message.
        switches.values.forEach { (key, value) -> assertEquals(key, value, preferences.getBoolean(key, !value)) }
        // "more ads" also lowers the ad-points threshold at once
        app.get<AdPointsStore>().addPoints(4)
        assertTrue(app.get<AdPointsStore>().isRewardReady)

        // Pops settings off the main graph and opens it again, so each switch is read from a fresh
        // screen and must show its stored value.
        Navigation.findNavController(activity, R.id.fragment_container_main).popBackStack()
        idle()
        app.pick(activity, R.id.settingsFragment)
        switches.forEach { (id, stored) -> assertEquals(stored.second, activity.findViewById<SwitchMaterial>(id).isChecked) }
    }

    /** Opens support development from the drawer and waits until its content shows. */
    private fun openSupportDevelopment(): AppActivity {
        val activity = app.launchLoggedIn()
        app.pick(activity, R.id.supportDevelopmentFragment)
        // The content stub must be shown before a test taps anything in it.
        app.idleUntil("the content") { activity.findViewById<View>(R.id.stub_support_development).isShown }
        return activity
    }

    @Test
    fun supportDevelopmentShowsItsContentAndASubscriptionTapBuysNothing() {
        val activity = openSupportDevelopment()
        // The safe call with == true makes a missing error view count as not shown.
        assertFalse(activity.findViewById<View>(R.id.text_fullscreen_error)?.isShown == true)

        app.tap(activity.findViewById<View>(R.id.monthly_subscription_text_button))
        // the store offers no product: the app's own error, and nothing is bought
        app.idleUntil("the error") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The error dialog shows the app's default error string.
        assertEquals(activity.getString(R.string.error_default),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.text_error).text.toString())
        assertFalse(app.get<SubscriptionHandler>().getSubscriptionState().value)
        // Neither the handler's state nor the KEY_IS_SUBSCRIBED preference reports a subscription;
        // the default of true makes a missing key fail this check.
        assertFalse(app.get<SharedPreferences>().getBoolean("KEY_IS_SUBSCRIBED", true))
    }

    @Test
    fun developmentVotingIsReachedByATapAndThanksForAVote() {
        val activity = openSupportDevelopment()
        // Tapping the voting text opens developmentVotingFragment in the main container, and a
        // vote is answered with a toast naming the option.
        app.tap(activity.findViewById<View>(R.id.text_development_voting))
        idle()
        assertEquals(R.id.developmentVotingFragment,
            Navigation.findNavController(activity, R.id.fragment_container_main).currentDestination?.id)
        app.tap(activity.findViewById<View>(R.id.text_vote_duels))
        assertEquals("Voted for: Duels", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun adPointsGateTheInterstitialAndASubscriberSeesNoAds() {
        val activity = app.launchLoggedIn()
        val ads = app.get<HeroesAds>()
        val points = app.get<AdPointsStore>()
        // Waits until HeroesAds has set a banner before points are checked.
        app.idleUntil("the banner") { ads.bannerState.value != null }
        // the store's own answer (no subscription) is in, its client closed, before the test subscribes
        app.idleUntil("the store's answer") { shadowOf(activity.application).unboundServiceConnections.isNotEmpty() }

        // The first call banks 8 points, not yet enough; one more point reaches the threshold.
        ads.showInterstitial(activity, 8, "test")
        assertEquals(8, points.points)
        assertFalse(points.isRewardReady)
        ads.showInterstitial(activity, 1, "test")
        assertTrue(points.isRewardReady)
        // Ready: no more points; the stand-in ad service had no ad, so the points wait for the next one
        ads.showInterstitial(activity, 1, "test")
        assertEquals(9, points.points)

        // A purchase built from its JSON form: the monthly subscription product with purchaseState
        // 0 and an empty signature argument.
        val subscription = Purchase("""{"productId":"subscription_monthly","purchaseState":0,"purchaseToken":"t"}""", "")
        app.get<SubscriptionHandler>().updateSubscriptionState(listOf(subscription))
        // no banner, and the banked points are cleared
        app.idleUntil("ads off") { ads.bannerState.value == null && points.points == 0 }
        // Once subscribed, an interstitial call banks no points.
        ads.showInterstitial(activity, 5, "test")
        assertEquals(0, points.points)
    }

    @Test
    fun consumingADonationTriesThreeTimesThenFailsWithTheStoreError() {
        // Codes are consumed in queue order: the first run reaches 0 on the third attempt after
        // two 6s.
        val answers = ArrayDeque(listOf(6, 6, 0))
        val client = ConsumingClient(answers)
        val donation = Purchase("""{"productId":"donate","purchaseToken":"token-1"}""", "")
        runBlocking { client.consumeOrThrow(donation) }
        // All three attempts sent the same purchase token.
        assertEquals(listOf("token-1", "token-1", "token-1"), client.consumed)

        // Three 6s then a 0: consumeOrThrow stops after the third 6, so the 0 stays queued and 3 +
        // 3 = 6 consumes are recorded.
        answers.addAll(listOf(6, 6, 6, 0))
        try {
            runBlocking { client.consumeOrThrow(donation) }
            fail("consumed")
        } catch (e: UnknownPurchaseException) {
            // The failure is the shared UnknownPurchaseException.INSTANCE, checked by identity.
            assertSame(UnknownPurchaseException.INSTANCE, e)
        }
        assertEquals(6, client.consumed.size)
        assertEquals(listOf(0), answers.toList())
    }

    /** A billing client that answers each consume with the next response code. */
    private class ConsumingClient(private val codes: ArrayDeque<Int>) : BillingClient() {
        /**
         * Tokens in the order consumeAsync received them.
         */
        val consumed = mutableListOf<String>()
        /**
         * Records the token, then answers at once on the calling thread with the next queued code;
         * removeFirst throws NoSuchElementException when the queue is empty.
         */
        override fun consumeAsync(p: com.android.billingclient.api.ConsumeParams, l: com.android.billingclient.api.ConsumeResponseListener) {
            consumed += p.purchaseToken
            l.onConsumeResponse(BillingResult.newBuilder().setResponseCode(codes.removeFirst()).build(), p.purchaseToken)
        }
        /**
         * Reports itself connected and ready, while startConnection and endConnection do nothing.
         */
        override fun getConnectionState() = ConnectionState.CONNECTED
        override fun isReady() = true
        override fun startConnection(l: BillingClientStateListener) = Unit
        override fun endConnection() = Unit
        override fun isFeatureSupported(f: String): BillingResult = TODO()
        override fun launchBillingFlow(a: android.app.Activity, p: com.android.billingclient.api.BillingFlowParams): BillingResult = TODO()
        override fun showInAppMessages(a: android.app.Activity, p: com.android.billingclient.api.InAppMessageParams, l: com.android.billingclient.api.InAppMessageResponseListener): BillingResult = TODO()
        override fun acknowledgePurchase(p: com.android.billingclient.api.AcknowledgePurchaseParams, l: com.android.billingclient.api.AcknowledgePurchaseResponseListener) = TODO()
        override fun launchPriceChangeConfirmationFlow(a: android.app.Activity, p: com.android.billingclient.api.PriceChangeFlowParams, l: com.android.billingclient.api.PriceChangeConfirmationListener) = TODO()
        override fun queryProductDetailsAsync(p: com.android.billingclient.api.QueryProductDetailsParams, l: com.android.billingclient.api.ProductDetailsResponseListener) = TODO()
        override fun queryPurchaseHistoryAsync(p: com.android.billingclient.api.QueryPurchaseHistoryParams, l: com.android.billingclient.api.PurchaseHistoryResponseListener) = TODO()
        override fun queryPurchaseHistoryAsync(t: String, l: com.android.billingclient.api.PurchaseHistoryResponseListener) = TODO()
        override fun queryPurchasesAsync(p: com.android.billingclient.api.QueryPurchasesParams, l: com.android.billingclient.api.PurchasesResponseListener) = TODO()
        override fun queryPurchasesAsync(t: String, l: com.android.billingclient.api.PurchasesResponseListener) = TODO()
        override fun querySkuDetailsAsync(p: com.android.billingclient.api.SkuDetailsParams, l: com.android.billingclient.api.SkuDetailsResponseListener) = TODO()
    }
}
