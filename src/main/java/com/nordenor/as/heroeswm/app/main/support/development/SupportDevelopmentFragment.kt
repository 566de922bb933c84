/*
 * Shows a support screen where the user can subscribe, donate, watch an interstitial ad, rate or
 * share the app, join a chat group or vote on development. Purchase and ad actions go to the view
 * model, while external links are opened directly. onViewCreated first wires the views, then
 * observes three view-model streams. events decides which of the content, loading overlay,
 * fullscreen error and cancel or error dialogs are visible. isSubscribed swaps the subscription
 * offers for the manage section, and interstitialAdEvents delivers ads that are shown at once with
 * analytics callbacks attached.
 */
package com.nordenor.`as`.heroeswm.app.main.support.development

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import analytics3.AnalyticsLogger
import app.dialogs.BaseDialogFragment
import binders.bindError
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.SupportDevelopmentBinding as FragmentSupportDevelopmentBinding
import app.ui.binding.FullscreenErrorBinding
import app.ui.binding.LoadingBinding
import app.ui.LazyViewStub as StubBinding
import app.ui.IntentLauncherKt.openUrl
import app.ui.setThrottledClickListener
import app.ui.IntentLauncherKt.shareText
import app.ui.fragmentViewProperty as viewBinding
import app.ui.extensions.getColor
import app.ui.extensions.LiveDataUtilsKt.observeNonNull
import app.ui.extensions.setVisible
import app.parsing.LocalizedText
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.result.OperationResult
import app.result.SupportDevelopmentViewModel

class SupportDevelopmentFragment : BaseDialogFragment(R.layout.fragment_support_development) {

    private val viewModel: SupportDevelopmentViewModel by viewModel()
    /**
     * Read lazily on first use in playAnimationOnce; requireArguments throws if the fragment was
     * created without an arguments bundle, so every caller must supply one, ideally containing
     * KEY_PLAY_SUBSCRIPTION_ANIMATION.
     */
    private val shouldPlayAnimation: Boolean by lazy {
        requireArguments().getBoolean(KEY_PLAY_SUBSCRIPTION_ANIMATION)
    }
    /**
     * Kept on the fragment instance rather than the view, so a recreated view of the same instance
     * does not flash the subscription block again.
     */
    private var animationPlayed = false
    private val analytics: AnalyticsLogger by inject()
    private val preferences: SharedPreferences by inject()
    /**
     * Binds requireView(), so it is usable only while the fragment has a view, that is from
     * onViewCreated on.
     */
    private val binding by viewBinding { FragmentSupportDevelopmentBinding.bind(requireView()) }

    /**
     * The loading and error overlays sit behind view stubs from the main binding and are wrapped
     * so they inflate only when first needed.
     */
    private val stubFullscreenLoading by viewBinding {
        StubBinding(binding.stubFullscreenLoading) { LoadingBinding.bind(it) }
    }

    private val stubFullscreenError by viewBinding {
        StubBinding(binding.stubFullscreenError) { FullscreenErrorBinding.bind(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are wired before observing, so state callbacks act on widgets whose listeners and
        // initial values are already set.
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        setupWindow()
        setupToolbar()
        setupRefresh()
        setupClicks()
        playAnimationOnce()
    }

    private fun setupClicks() = with(binding.stubSupportDevelopment) {
        monthlySubscriptionTextButton.setThrottledClickListener {
            viewModel.subscribeMonthly(requireActivity())
        }
        yearlySubscriptionTextButton.setThrottledClickListener {
            viewModel.subscribeSupportDevelopment(requireActivity())
        }
        textButtonManageSubscriptions.setThrottledClickListener {
            openUrl(requireContext(), MANAGE_SUBSCRIPTION_URL)
        }

        textDonationSmall.setThrottledClickListener {
            viewModel.donateSmall(requireActivity())
        }
        textDonationMedium.setThrottledClickListener {
            viewModel.donate(requireActivity())
        }
        textDonationBig.setThrottledClickListener {
            viewModel.donateBig(requireActivity())
        }
        // The stored value is applied before the listener is attached, so restoring it does not
        // call setIncreaseAdsAmount; a missing key reads as false. This fragment only reads the
        // key and leaves saving to the view model.
        switchIncreaseAdsAmount.isChecked =
            preferences.getBoolean(KEY_AD_POINTS_INCREASED, false)
        switchIncreaseAdsAmount.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setIncreaseAdsAmount(isChecked)
        }
        textShowAnAd.setThrottledClickListener {
            viewModel.showInterstitialAd(requireContext())
        }
        textRateTheApp.setThrottledClickListener {
            // The view model is notified before the external app opens, and the same happens for
            // share and chat below.
            viewModel.onRateAppClick()
            openUrl(requireContext(), GOOGLE_PLAY_MARKET_APP_URL)
        }
        textShareTheApp.setThrottledClickListener {
            viewModel.onShareAppClick()
            val shareText = getString(R.string.text_share_app)
            shareText(requireContext(), GOOGLE_PLAY_MARKET_APP_URL, shareText)
        }
        textJoinTelegramGroup.setThrottledClickListener {
            viewModel.onJoinTelegramClick()
            // Both chat links are handed to LocalizedText, and whichever text it yields is opened.
            val telegramUrl = LocalizedText(TELEGRAM_CHAT_URL_RU, TELEGRAM_CHAT_URL_EN).text
            openUrl(requireContext(), telegramUrl)
        }
        textDevelopmentVoting.setThrottledClickListener {
            viewModel.onDevVoting()
        }
    }

    /**
     * Colours are set on the host activity's window, not on a dialog window.
     */
    private fun setupWindow() = requireActivity().window.run {
        statusBarColor = requireContext().getColor(android.R.color.transparent)
        navigationBarColor = requireContext().getColor(R.color.beige)
    }

    /**
     * The spinner is cleared at once; any progress comes through the events stream instead.
     */
    private fun setupRefresh() = binding.refreshLayout.setOnRefreshListener {
        viewModel.refreshSubscriptions()
        binding.refreshLayout.isRefreshing = false
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Fades the subscription block from 0.4 to full alpha over 400 ms; repeatCount 2 with REVERSE
     * gives three passes (up, down, up), about 1200 ms, ending fully opaque. Runs only when the
     * argument asks for it and only once per fragment instance.
     */
    private fun playAnimationOnce() {
        if (shouldPlayAnimation && !animationPlayed) {
            val anim: Animation = AlphaAnimation(0.4f, 1.0f)
            anim.duration = 400
            anim.repeatMode = Animation.REVERSE
            anim.repeatCount = 2
            binding.stubSupportDevelopment.subscriptionLayout.startAnimation(anim)
            animationPlayed = true
        }
    }

    private fun observeViewModel() {
        observeState()
        observeSubscribed()
        observeAds()
    }

    private fun observeAds() {
        // For each emitted ad, the paid listener and the shared callback are attached before
        // show(), so events raised during display are logged.
        observeNonNull(viewModel.interstitialAdEvents, viewLifecycleOwner) { interstitialAd ->
            interstitialAd.setOnPaidEventListener {
                Log.e(TAG, "OnPaidEvent")
                analytics.logInterstitialAdEvent(EVENT_AD_PAID_ESTIMATED, CONTEXT_SUPPORT_DEVELOPMENT)
            }
            interstitialAd.fullScreenContentCallback = adCallback
            interstitialAd.show(requireActivity())
        }
    }

    /**
     * One callback object is reused for every ad. Each override keeps the base behaviour and logs
     * a single event tagged with this screen's context.
     */
    private val adCallback = object : FullScreenContentCallback() {
        override fun onAdClicked() {
            super.onAdClicked()
            analytics.logInterstitialAdEvent(EVENT_AD_CLICKED, CONTEXT_SUPPORT_DEVELOPMENT)
        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            analytics.logInterstitialAdEvent(EVENT_AD_DISMISSED_FULLSCREEN, CONTEXT_SUPPORT_DEVELOPMENT)
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            analytics.logInterstitialAdEvent(EVENT_AD_FAILED_SHOW_FULLSCREEN, CONTEXT_SUPPORT_DEVELOPMENT)
            // The error is also written to the log, because analytics receives only the event
            // name.
            Log.e(TAG, "onAdFailedToShowFullScreenContent = $adError")
        }

        override fun onAdImpression() {
            super.onAdImpression()
            analytics.logInterstitialAdEvent(EVENT_AD_IMPRESSION, CONTEXT_SUPPORT_DEVELOPMENT)
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            analytics.logInterstitialAdEvent(EVENT_AD_SHOWED_FULLSCREEN, CONTEXT_SUPPORT_DEVELOPMENT)
        }
    }

    /**
     * Each branch sets all five surfaces (content, error dialog, cancel dialog, loading overlay,
     * fullscreen error) to a fixed state, so a transition never leaves an overlay from the
     * previous state showing.
     */
    private fun observeState() {
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is OperationResult.Idle -> showIdle()
                is OperationResult.Cancellable -> showCancellable(event.onCancel)
                is OperationResult.FailureWithCancel -> showFailureWithCancel(event.exception, event.onCancel)
                is OperationResult.Completed -> showCompleted()
                is OperationResult.Failure -> showFailure(event.exception)
            }
        }
    }

    private fun observeSubscribed() {
        // True shows the subscribed header and manage button and hides the offer header, both plan
        // layouts and their separators; false does the reverse.
        viewModel.isSubscribed.observe(viewLifecycleOwner) { subscribed ->
            binding.stubSupportDevelopment.textSubscribedHeader.setVisible(subscribed)
            binding.stubSupportDevelopment.textButtonManageSubscriptions.setVisible(subscribed)
            binding.stubSupportDevelopment.textSubscriptionHeader.setVisible(!subscribed)
            binding.stubSupportDevelopment.monthlySubscriptionLayout.setVisible(!subscribed)
            binding.stubSupportDevelopment.monthlySubscriptionSeparator.root.setVisible(!subscribed)
            binding.stubSupportDevelopment.yearlySubscriptionLayout.setVisible(!subscribed)
            binding.stubSupportDevelopment.yearlySubscriptionSeparator.root.setVisible(!subscribed)
        }
    }

    private fun showIdle() {
        setContentVisible(true)
        dismissErrorDialog()
        dismissCancelDialog()
        setLoadingVisible(false)
        setErrorVisibility(false)
    }

    private fun showCancellable(onCancel: () -> Unit) {
        setContentVisible(true)
        showCancelDialog(onCancel)
        dismissErrorDialog()
        setLoadingVisible(false)
        setErrorVisibility(false)
    }

    private fun showFailureWithCancel(
        exception: Exception,
        onCancel: () -> Unit
    ) {
        setContentVisible(true)
        dismissErrorDialog()
        // The failure appears as a dialog with a cancel action over visible content, while the
        // fullscreen error stays hidden.
        showError(exception, onCancel)
        setLoadingVisible(false)
        setErrorVisibility(false)
    }

    private fun showCompleted() {
        // Completed hides the content and shows the loading overlay instead.
        setContentVisible(false)
        dismissErrorDialog()
        dismissCancelDialog()
        setLoadingVisible(true)
        setErrorVisibility(false)
    }

    private fun showFailure(exception: Exception) {
        // Only this state uses the fullscreen error, with content and loading hidden.
        setContentVisible(false)
        dismissErrorDialog()
        dismissCancelDialog()
        setLoadingVisible(false)
        setErrorVisibility(true, exception)
    }

    private fun setContentVisible(visible: Boolean) {
        binding.stubSupportDevelopment.root.setVisible(visible)
    }

    /**
     * The error defaults to null so hiding calls need not pass one.
     */
    private fun setErrorVisibility(
        visible: Boolean,
        error: Exception? = null
    ) = stubFullscreenError.bindError(visible, error)

    private fun setLoadingVisible(visible: Boolean) {
        // The wish to show or hide goes to the stub wrapper, and the overlay root is toggled in
        // its callback.
        stubFullscreenLoading.whenInflated(visible) {
            stubFullscreenLoading.value.root.setVisible(visible)
        }
    }

    companion object {
        /**
         * Public so callers can build the arguments bundle read by shouldPlayAnimation.
         */
        const val KEY_PLAY_SUBSCRIPTION_ANIMATION = "KEY_PLAY_SUBSCRIPTION_ANIMATION"
        private const val TAG = "SupportDevelopmentFrag"
        /**
         * Preference key that seeds the ad-amount switch.
         */
        private const val KEY_AD_POINTS_INCREASED = "KEY_AD_POINTS_INCREASED"
        private const val MANAGE_SUBSCRIPTION_URL = "http://play.google.com/store/account/subscriptions"
        private const val GOOGLE_PLAY_MARKET_APP_URL =
            "https://play.google.com/store/apps/details?id=com.nordenor.as.heroeswm"
        private const val TELEGRAM_CHAT_URL_RU = "https://t.me/example_channel_ru"
        private const val TELEGRAM_CHAT_URL_EN = "https://t.me/example_channel_en"
        /**
         * Event names below pair with CONTEXT_SUPPORT_DEVELOPMENT in every ad analytics call.
         */
        private const val EVENT_AD_CLICKED = "event_ad_clicked"
        private const val EVENT_AD_DISMISSED_FULLSCREEN = "event_ad_dismissed_fullscreen"
        private const val EVENT_AD_FAILED_SHOW_FULLSCREEN = "event_ad_failed_show_fullscreen"
        private const val EVENT_AD_IMPRESSION = "event_ad_impression"
        private const val EVENT_AD_SHOWED_FULLSCREEN = "event_ad_showed_fullscreen"
        private const val EVENT_AD_PAID_ESTIMATED = "event_ad_paid_estimated"
        private const val CONTEXT_SUPPORT_DEVELOPMENT = "context_support_development"
    }
}
