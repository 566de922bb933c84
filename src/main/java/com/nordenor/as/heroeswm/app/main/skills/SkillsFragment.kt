/*
 * Shows the skill-wheel page inside the shared web-screen base class by giving it the page
 * settings it needs: the relative page address, pull-to-refresh turned off, an HTML mime type with
 * the windows-1251 charset, and an empty list of allowed URLs. Views come from a binding that is
 * bound lazily to the fragment's view. The loading stub, the error stub and the web view are all
 * reached through that binding, so none of them may be touched before the view exists. The toolbar
 * hook adds a back button and the embedded-screen menu.
 */
package com.nordenor.`as`.heroeswm.app.main.skills

import android.view.MenuItem
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.WebViewBinding as FragmentSkillsBinding
import app.ui.binding.FullscreenErrorBinding
import app.ui.binding.LoadingBinding
import com.nordenor.`as`.heroeswm.ui.custom.views.ObservableWebView
import app.ui.LazyViewStub as StubBinding
import app.ui.fragmentViewProperty
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.skills.SkillsViewModel
import web.AbstractWebFragment

class SkillsFragment : AbstractWebFragment(R.layout.fragment_skills) {

    override val pageUrl: String get() = "skillwheel.php"

    override val isRefreshEnabled: Boolean get() = false

    override val mimeType: String get() = "text/html;"


    override val charset: String get() = "windows-1251"

    override val allowedUrls get() = listOf<String>()

    /**
     * Bound from requireView(), so the first access must come after the view is created; both stub
     * properties below read this binding too.
     */
    override val binding: FragmentSkillsBinding by fragmentViewProperty {
        FragmentSkillsBinding.bind(requireView())
    }

    override val stubFullscreenLoading: StubBinding<LoadingBinding> by fragmentViewProperty {
        StubBinding(binding.stubFullscreenLoading, LoadingBinding::bind)
    }

    override val stubFullscreenError: StubBinding<FullscreenErrorBinding> by fragmentViewProperty {
        StubBinding(binding.stubFullscreenError, FullscreenErrorBinding::bind)
    }

    override val viewModel: SkillsViewModel by viewModel<SkillsViewModel>()
    override val webView: ObservableWebView get() = binding.webView
    override val refreshLayout: SwipeRefreshLayout
        get() = binding.refresh

    /**
     * Настраивает вьюхи
     */
    override fun setupToolbar() {
        binding.toolbarCustomBack.title.setText(getString(R.string.title_skills))
        binding.toolbarCustomBack.root.setNavigationOnClickListener(this::onBackClick)
        binding.toolbarCustomBack.root.inflateMenu(R.menu.menu_embedded_screen)
        binding.toolbarCustomBack.root.setOnMenuItemClickListener(this::onMenuItemClick)
    }

    // region listeners
    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * Only the info item is acted on, by showing the embedded info; every branch returns false.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
        R.id.item_embedded_info -> {
            showEmbeddedInfo()
            false
        }
        else -> false
    }
    // endregion

}
