/*
 * Shows the game's inventory page inside a web view that the shared web-fragment base class
 * drives, with this class supplying the layout bindings, the page address, the extra pages allowed
 * to load and the toolbar setup. The view model comes from Koin, and links to the lease page are
 * passed to it rather than loaded. Loading and error overlays come from view stubs that are
 * inflated only when first used.
 */
package com.nordenor.`as`.heroeswm.app.main.inventory

import android.view.MenuItem
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.nordenor.`as`.heroeswm.R
import com.nordenor.`as`.heroeswm.ui.custom.views.ObservableWebView
import app.ui.binding.FullscreenErrorBinding
import app.ui.binding.LoadingBinding
import app.ui.binding.WebViewScreenBinding
import app.inventory.InventoryScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.LazyViewStub
import app.ui.fragmentViewProperty
import web.AbstractWebFragment

class InventoryFragment : AbstractWebFragment(R.layout.fragment_inventory) {
    /**
     * The binding is built from requireView(), so it can only be read while the fragment has a
     * view.
     */
    override val binding by fragmentViewProperty { WebViewScreenBinding.bind(requireView()) }
    override val refreshLayout: SwipeRefreshLayout get() = binding.refresh
    override val webView: ObservableWebView get() = binding.webView
    override val viewModel: InventoryScreen by viewModel()
    /**
     * Besides the inventory page itself, the pages that accept or cancel a trade are allowed, so
     * trade actions started from the inventory stay in this screen.
     */
    override val allowedUrls: List<String>
        get() = listOf(
            pageUrl,
            "trade_accept.php",
            "trade_cancel.php"
        )
    override val pageUrl: String get() = "inventory.php"
    override val isRefreshEnabled: Boolean get() = true
    override fun setupToolbar() {
        binding.toolbar.title.setText(getString(R.string.title_inventory))
        binding.toolbar.root.setNavigationOnClickListener(::onNavigationClick)
        binding.toolbar.root.inflateMenu(R.menu.menu_embedded_screen)
        binding.toolbar.root.setOnMenuItemClickListener(::onMenuItemSelected)
    }

    // Links to the lease page are handled by the view model instead of the web view
    override fun createUrlHandler(): (String) -> Boolean = { url ->
        when {
            // A substring match, so a full address with a host or query string still counts as the
            // lease page; any other address returns false and is left to the default handling.
            url.contains("arts_arenda.php") -> {
                viewModel.openLots()
                true
            }
            else -> false
        }
    }

    private fun onNavigationClick(v: View) {
        // Back navigation goes through the activity, which gives the same result as the system
        // back button.
        requireActivity().onBackPressed()
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.item_embedded_info) showEmbeddedInfo()
        // Returns false for every item, including after the info screen has been shown.
        return false
    }

    /**
     * The overlay is inflated only when first accessed.
     */
    override val stubFullscreenLoading
            by fragmentViewProperty { LazyViewStub(binding.loadingStub) { LoadingBinding.bind(it) } }
    override val stubFullscreenError
            by fragmentViewProperty { LazyViewStub(binding.errorStub) { FullscreenErrorBinding.bind(it) } }
}
