/*
 * Sets up the castle screen as a WebView page on AbstractWebFragment. The layout is bound through
 * a web view binding that has a refresh layout. The fragment supplies the start page, a two-entry
 * allowed list and the WebView, and gives the toolbar a title, back handling and the
 * embedded-screen menu. The binding and both stub wrappers come from fragmentViewProperty and
 * requireView(), so reading them needs a live fragment view.
 */
package com.nordenor.`as`.heroeswm.app.main.castle

import android.view.MenuItem
import android.view.View
import app.castle.web.CastleScreenPresenter
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.RefreshWebViewBinding as FragmentCastleBinding
import app.ui.binding.FullscreenErrorBinding
import app.ui.binding.LoadingBinding
import com.nordenor.`as`.heroeswm.ui.custom.views.ObservableWebView
import app.ui.LazyViewStub as StubBinding
import app.ui.fragmentViewProperty
import org.koin.androidx.viewmodel.ext.android.viewModel
import web.AbstractWebFragment

class CastleFragment: AbstractWebFragment(R.layout.fragment_castle) {

    override val binding: FragmentCastleBinding by fragmentViewProperty { FragmentCastleBinding.bind(requireView()) }

    override val viewModel: CastleScreenPresenter by viewModel()

    /**
     * The list has two entries: the castle page itself and build.php.
     */
    override val allowedUrls: List<String>
        get() = listOf(pageUrl, "build.php")

    /**
     * Pull-to-refresh is reported as off, even though refreshLayout is still supplied to the base
     * class.
     */
    override val isRefreshEnabled: Boolean
        get() = false

    override val refreshLayout get() = binding.refresh

    override val pageUrl: String
        get() = "castle.php"

    override val webView: ObservableWebView
        get() = binding.webView

    override fun setupToolbar() {
        binding.toolbarCustomBack.title.text = getString(R.string.title_castle)
        binding.toolbarCustomBack.root.setNavigationOnClickListener(::onNavigationClick)
        binding.toolbarCustomBack.root.inflateMenu(R.menu.menu_embedded_screen)
        binding.toolbarCustomBack.root.setOnMenuItemClickListener(::onMenuItemClick)
    }

    /**
     * The view argument is not used. Back goes through the activity's onBackPressed.
     */
    private fun onNavigationClick(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * Any item other than the info item is ignored, and the method returns false in every case.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_embedded_info -> showEmbeddedInfo()
        }
        return false
    }

    //region VIEWS

    override val stubFullscreenLoading: StubBinding<LoadingBinding> by fragmentViewProperty {
        StubBinding(binding.stubFullscreenLoading, LoadingBinding::bind)
    }

    /**
     * Pairs the error ViewStub with the matching bind function, created lazily per view like the
     * loading stub.
     */
    override val stubFullscreenError: StubBinding<FullscreenErrorBinding> by fragmentViewProperty {
        StubBinding(binding.stubFullscreenError, FullscreenErrorBinding::bind)
    }

    //endregion VIEWS
}
