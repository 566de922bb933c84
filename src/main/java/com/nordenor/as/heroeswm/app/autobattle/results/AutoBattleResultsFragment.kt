/*
 * Shows the battle results page in a web view whose allowed address list holds only that page,
 * with refresh disabled and lazily bound loading and error stubs. Toolbar setup sets the title,
 * back navigation and an info menu. It also switches the window to edge-to-edge, with system-bar
 * insets applied to the status background and the container.
 */
package com.nordenor.`as`.heroeswm.app.autobattle.results

import android.view.MenuItem
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.WebViewStatusBinding as FragmentAutoBattleResultsBinding
import app.ui.binding.FullscreenErrorBinding
import app.ui.binding.LoadingBinding
import com.nordenor.`as`.heroeswm.ui.custom.views.ObservableWebView
import app.ui.LazyViewStub as StubBinding
import app.ui.fragmentViewProperty
import extensions.applyTopInset
import app.ui.extensions.getColor as getColorCompat
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.battle2.AutoBattleResultsScript
import web.AbstractWebFragment

/**
 * Results of automatic battle view
 */
class AutoBattleResultsFragment : AbstractWebFragment(R.layout.fragment_auto_battle_results) {

    /**
     * Bound from requireView(), so it is valid only while the fragment view exists.
     */
    override val binding by fragmentViewProperty {
        FragmentAutoBattleResultsBinding.bind(requireView())
    }

    override val viewModel by viewModel<AutoBattleResultsScript>()

    override val stubFullscreenLoading by fragmentViewProperty {
        StubBinding(
            binding.stubFullscreenLoading
        ) { LoadingBinding.bind(it) }
    }

    override val stubFullscreenError by fragmentViewProperty {
        StubBinding(
            binding.stubFullscreenError
        ) { FullscreenErrorBinding.bind(it) }
    }

    /**
     * Ignores its string argument and triggers the activity's back press; exposed through
     * getBackPressHandler.
     */
    private val backPressHandler: (String) -> Unit = {
        requireActivity().onBackPressed()
    }

    /**
     * The allowed list holds just pageUrl.
     */
    override val allowedUrls: List<String> get() = listOf(pageUrl)

    override val isRefreshEnabled get() = false

    fun getBackPressHandler(): (String) -> Unit = backPressHandler

    override val refreshLayout: SwipeRefreshLayout get() = binding.refresh

    override val pageUrl get() = "waiting_for_results.php"

    override val webView: ObservableWebView get() = binding.webView

    override fun setupToolbar() {
        setupTitle()
        setupWindow()
    }

    private fun setupWindow() {
        requireActivity().window.let { window ->
            window.statusBarColor = requireContext().getColorCompat(android.R.color.transparent)
            window.navigationBarColor = requireContext().getColorCompat(R.color.beige)
        }
        // Drawing behind the system bars means insets must be applied by hand, which applyInsets
        // does.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.viewStatusBackground, ::applyInsets)
    }

    /**
     * Applies the top inset to the status background view and the left, right and bottom insets as
     * container padding, keeping the container's top padding. For example, bars of 24 top and 48
     * bottom give the view a 24 top inset and the container 48 bottom padding. Returns the insets
     * as given.
     */
    private fun applyInsets(view: View, insets: WindowInsetsCompat) = with(view) {
        val systemBars = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.navigationBars()
        )
        applyTopInset(systemBars.top)
        binding.container.setPadding(
            systemBars.left,
            binding.container.paddingTop,
            systemBars.right,
            systemBars.bottom
        )
        insets
    }

    private fun setupTitle() {
        binding.toolbarCustomBack.title.text = getString(R.string.title_battle_results)
        binding.toolbarCustomBack.root.setNavigationOnClickListener(::handleNavigationClick)
        binding.toolbarCustomBack.root.inflateMenu(R.menu.menu_embedded_screen)
        binding.toolbarCustomBack.root
            .setOnMenuItemClickListener(::handleMenuItemClick)
    }

    private fun handleNavigationClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun handleMenuItemClick(item: MenuItem): Boolean = with(item) {
        if (itemId == R.id.item_embedded_info) {
            showEmbeddedInfo()
        }
        // Returning false reports the click as not handled, for the info item too.
        false
    }
}
