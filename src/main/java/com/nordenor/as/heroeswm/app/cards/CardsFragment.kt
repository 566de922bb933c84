/*
 * Shows a card game page in a full-screen WebView, loaded from the network base URL plus the game
 * link passed in the arguments. The full-screen flag is set in onCreate and cleared in onDestroy.
 * Back presses go through a confirmation dialog before the view model navigates back. After
 * onViewCreated sets edge-to-edge padding and starts observing, the page loads when the view model
 * reports readiness. Any navigation off the game page is cancelled and a rewarded ad is requested
 * instead.
 */
package com.nordenor.`as`.heroeswm.app.cards

import app.cards.CardsViewModel
import app.dialogs.showOverlay
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.AdOverlayBinding
import app.ui.binding.NextScreenAdBinding as FragmentCardsBinding
import app.dialogs2.ConfirmDialog
import app.ui.extensions.getColor as getColorCompat
import app.ui.extensions.LiveDataUtilsKt.observeNonNull
import app.network.RetrofitProvider
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.LazyViewStub as StubBinding
import app.ui.fragmentViewProperty

class CardsFragment : Fragment(R.layout.fragment_cards) {

    private val viewModel: CardsViewModel by viewModel()
    private val binding by fragmentViewProperty { FragmentCardsBinding.bind(requireView()) }
    private val stubOverlayNextScreenAd by fragmentViewProperty {
        StubBinding(binding.stubOverlayNextScreenAd) { AdOverlayBinding.bind(it) }
    }
    /**
     * Kept in one field so the flag cleared in onDestroy is the same one set in onCreate.
     */
    private val fullscreenFlag = WindowManager.LayoutParams.FLAG_FULLSCREEN

    private val cardGameUrl: String by lazy {
        // Resolved lazily on first access in loadWebView; a missing argument bundle or key makes
        // that call throw.
        requireNotNull(requireArguments().getString("KEY_CARD_GAME_URL"))
    }

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Leaving needs confirmation: navigateBack runs only from the dialog's confirm action.
            ConfirmDialog(requireContext()).showWarningResource(
                R.string.warning_leaving_card_game
            ) { viewModel.navigateBack() }
        }
    }

    // Part of the link after the "cgame.php?" prefix
    private val String.cdirect
        get() = substringAfter("cgame.php?")

    private fun setupWindow() {
        requireActivity().window.run {
            statusBarColor = requireContext().getColorCompat(android.R.color.transparent)
            navigationBarColor = requireContext().getColorCompat(R.color.black)
            // Drawing behind the status and navigation bars is why the root is padded by their
            // combined insets below.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
                val systemBars = insets.getInsets(
                    WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars()
                )
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                // The insets are passed on unconsumed so descendants can still react to them.
                insets
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView() {
        val baseUrl = RetrofitProvider.getBaseUrl()
        val fullUrl = baseUrl + cardGameUrl
        binding.cardGameWebView.apply {
            // No cache and hardware enabled
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            webChromeClient = WebChromeClient()

            webViewClient = object : WebViewClient() {
                // False lets the WebView follow links that contain the game's query part; true
                // blocks the navigation after asking the view model for a rewarded ad.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                    // Links that leave the card game page are handed to the view model instead of loading here
                    if (!url.contains(cardGameUrl.cdirect)) {
                        viewModel.showRewardedAd(requireActivity())
                        true
                    } else false
            }
            loadUrl(fullUrl)
        }
    }

    private fun setupObservers() {
        // loadWebView runs on each true emission, including the value LiveData replays to a new
        // view lifecycle, so a recreated view reloads the game.
        viewModel.cardsLoaded.observe(viewLifecycleOwner) { cookiesReady ->
            if (cookiesReady) loadWebView()
        }
        // Only non-null ad events reach the overlay, through observeNonNull.
        observeNonNull(viewModel.showAdEvent, viewLifecycleOwner) {
            stubOverlayNextScreenAd.showOverlay(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupWindow()
        setupObservers()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with the fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is dropped when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().window.addFlags(fullscreenFlag)
    }

    override fun onDestroy() {
        super.onDestroy()
        requireActivity().window.clearFlags(fullscreenFlag)
    }

    override fun onDetach() {
        super.onDetach()
    }
}
