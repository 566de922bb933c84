/*
 * Shows a battle page in a full-screen WebView, loaded from the network base URL plus the link
 * passed in the arguments. onCreate and onDestroy add and clear the full-screen flag, and onAttach
 * registers a back handler that asks for confirmation first. onViewCreated lays the view out edge
 * to edge and observes the view model. The page loads only once the view model signals readiness,
 * and navigations away from the battle trigger an interstitial instead.
 */
package com.nordenor.`as`.heroeswm.app.battle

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
import app.battle3.BattleViewModel
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.AdOverlayBinding
import app.ui.binding.BattleWebViewBinding as FragmentBattleBinding
import app.dialogs2.ConfirmDialog
import app.ui.extensions.getColor as getColorCompat
import app.network.RetrofitProvider
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.LazyViewStub as StubBinding
import app.ui.fragmentViewProperty

class BattleFragment : Fragment(R.layout.fragment_battle) {

    private val viewModel: BattleViewModel by viewModel()
    private val binding by fragmentViewProperty { FragmentBattleBinding.bind(requireView()) }
    private val stubOverlayNextScreenAd by fragmentViewProperty {
        StubBinding(binding.stubOverlayNextScreenAd) { AdOverlayBinding.bind(it) }
    }
    /**
     * Added in onCreate and cleared in onDestroy, so full-screen mode lasts exactly as long as
     * this fragment.
     */
    private val fullscreenFlag = WindowManager.LayoutParams.FLAG_FULLSCREEN

    private val battleLink: String by lazy {
        // Read on first use, which is in loadWebView; it throws if there are no arguments or the
        // key holds no string.
        requireNotNull(requireArguments().getString("KEY_BATTLE_LINK"))
    }

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back does not leave at once; only confirming the warning dialog calls navigateBack.
            ConfirmDialog(requireContext()).showWarningResource(R.string.warning_leaving_battle) {
                viewModel.navigateBack()
            }
        }
    }

    /**
     * For example "war.php?id=7" gives "id=7"; with no such prefix substringAfter returns the
     * whole string, so the match then uses the full link.
     */
    private fun stripWarPrefix(url: String) = url.substringAfter("war.php?")

    private fun setupWindow() {
        requireActivity().window.run {
            statusBarColor = requireContext().getColorCompat(android.R.color.transparent)
            navigationBarColor = requireContext().getColorCompat(android.R.color.black)
            // Content now draws behind the system bars, so the listener below pads the root by
            // their insets to keep the page clear of them.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
                val systemBars = insets.getInsets(
                    WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars()
                )
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                // Returned unconsumed so child views still receive the same insets.
                insets
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView() {
        val baseUrl = RetrofitProvider.getBaseUrl()
        val fullUrl = baseUrl + battleLink
        binding.webViewBattle.apply {
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                // Returning false lets the WebView load a URL that still contains the battle
                // query; true cancels the load and shows the interstitial instead.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                    // Links that leave the battle page are handed to the view model instead of loading here
                    if (!url.contains(stripWarPrefix(battleLink))) {
                        viewModel.showInterstitial(activity)
                        true
                    } else false
            }

            loadUrl(fullUrl)
        }
    }

    private fun setupObservers() {
        // The WebView is set up and loaded only after the view model emits true; LiveData
        // redelivers its latest value to a new view lifecycle, so a recreated view loads the page
        // again.
        viewModel.loading.observe(viewLifecycleOwner) { cookiesReady ->
            if (cookiesReady) loadWebView()
        }
        viewModel.adEvent.observe(viewLifecycleOwner) { obj ->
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
        // Tied to this fragment's lifecycle, the callback handles back only while the fragment is
        // started and is removed when it is destroyed.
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
