/*
 * Shows the game's lease page in a web view run by the shared web-fragment base class, with this
 * class supplying the bindings, the page address, the toolbar and the Koin view model. It follows
 * the same pattern as the inventory screen, but it allows no extra pages and adds no custom link
 * handling.
 */
package com.nordenor.`as`.heroeswm.app.main.lease

import android.view.MenuItem
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.nordenor.`as`.heroeswm.R
import com.nordenor.`as`.heroeswm.ui.custom.views.ObservableWebView
import app.ui.binding.FullscreenErrorBinding
import app.ui.binding.LoadingBinding
import app.ui.binding.WebViewFragmentBinding
import lease.LeaseScreenScript
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.LazyViewStub
import app.ui.fragmentViewProperty
import web.AbstractWebFragment

class LeaseFragment : AbstractWebFragment(R.layout.fragment_lease) {
    override val binding by fragmentViewProperty { WebViewFragmentBinding.bind(requireView()) }
    override val refreshLayout: SwipeRefreshLayout get() = binding.refresh
    override val webView: ObservableWebView get() = binding.webView
    override val viewModel: LeaseScreenScript by viewModel()

    /**
     * Lets the swipe-refresh layout reload the page.
     */
    override val isRefreshEnabled: Boolean get() = true
    override fun setupToolbar() {
        binding.toolbar.title.setText(getString(R.string.title_lease))
        binding.toolbar.root.setNavigationOnClickListener(::onNavigationClick)
        binding.toolbar.root.inflateMenu(R.menu.menu_embedded_screen)
        binding.toolbar.root.setOnMenuItemClickListener(::onMenuItemSelected)
    }

    private fun onNavigationClick(v: View) {
        requireActivity().onBackPressed()
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.item_embedded_info) showEmbeddedInfo()
        // Always reports the menu item as not consumed, whether or not the info screen was shown.
        return false
    }
    /**
     * Loading and error overlays are inflated from their stubs only when first needed.
     */
    override val stubFullscreenLoading
            by fragmentViewProperty { LazyViewStub(binding.loadingStub) { LoadingBinding.bind(it) } }
    override val stubFullscreenError
            by fragmentViewProperty { LazyViewStub(binding.errorStub) { FullscreenErrorBinding.bind(it) } }
    override val pageUrl: String get() = "arts_arenda.php"
    /**
     * No other pages are allowed here, unlike the inventory screen, which also allows its trade
     * accept and cancel pages.
     */
    override val allowedUrls: List<String> get() = emptyList()

    companion object
}
