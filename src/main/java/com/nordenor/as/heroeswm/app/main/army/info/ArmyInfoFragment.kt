/*
 * Shows an army info page in a web view under a toolbar by filling in the hooks of
 * AbstractWebFragment. The address comes from the KEY_ARMY_INFO_URL argument. Pull to refresh is
 * off, no URLs are listed as allowed, the URL handler returns false for every URL, and no scroll
 * callback is set. Loading and error overlays come from view stubs.
 */
package com.nordenor.`as`.heroeswm.app.main.army.info

import android.view.MenuItem
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.armyinfo.ArmyInfoViewModel
import com.nordenor.`as`.heroeswm.R
import com.nordenor.`as`.heroeswm.ui.custom.views.ObservableWebView
import app.ui.binding.WebPageWithToolbarBinding as FragmentArmyInfoBinding
import app.ui.binding.FullscreenErrorBinding
import app.ui.binding.LoadingBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.LazyViewStub as StubBinding
import app.ui.fragmentViewProperty
import web.AbstractWebFragment

class ArmyInfoFragment : AbstractWebFragment(R.layout.fragment_army_info) {

    override val binding by fragmentViewProperty { FragmentArmyInfoBinding.bind(requireView()) }
    override val viewModel: ArmyInfoViewModel by viewModel()
    /**
     * Read lazily on first access; requireArguments and requireNotNull throw if the bundle or the
     * URL string is missing.
     */
    override val pageUrl: String by lazy {
        requireNotNull(requireArguments().getString("KEY_ARMY_INFO_URL"))
    }

    override val stubFullscreenLoading by fragmentViewProperty {
        // Pairs the stub with a binder that binds the fullscreen loading layout.
        StubBinding(binding.fullscreenLoadingStub) { LoadingBinding.bind(it) }
    }

    override val stubFullscreenError by fragmentViewProperty {
        StubBinding(binding.fullscreenErrorStub) { FullscreenErrorBinding.bind(it) }
    }

    override val allowedUrls: List<String> get() = emptyList()

    override val isRefreshEnabled: Boolean get() = false

    override fun createUrlHandler(): (String) -> Boolean = { false }

    override fun getWebViewCallback(): ObservableWebView.ScrollChangedCallback? = null

    override val refreshLayout: SwipeRefreshLayout get() = binding.refreshLayout

    override val webView: ObservableWebView get() = binding.webView

    override fun setupToolbar() {
        binding.toolbar.title.text = getString(R.string.title_army_info)
        binding.toolbar.root.setNavigationOnClickListener { onBackClicked() }
        binding.toolbar.root.inflateMenu(R.menu.menu_embedded_screen)
        binding.toolbar.root.setOnMenuItemClickListener { item -> onMenuItemSelected(item) }
    }

    private fun onBackClicked() {
        // Hands the toolbar's navigation click to the activity's back handling.
        requireActivity().onBackPressed()
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_embedded_info -> showEmbeddedInfo()
        }
        // Returns false even after showing the info, so the click is reported as unhandled.
        return false
    }
}
