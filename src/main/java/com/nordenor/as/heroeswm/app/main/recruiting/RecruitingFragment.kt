/*
 * Shows the army.php game page in an embedded web view by filling in the properties of the base
 * web fragment. The binding and the loading and error stubs are created lazily for each fragment
 * view, and each stub pairs a view stub from the binding with its binder object. Refresh is
 * switched off, and setupToolbar adds a title, back navigation and a menu whose info item calls
 * showEmbeddedInfo.
 */
package com.nordenor.`as`.heroeswm.app.main.recruiting

import android.view.MenuItem
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.WebPageBinding as FragmentRecruitingBinding
import com.nordenor.`as`.heroeswm.ui.custom.views.ObservableWebView
import app.ui.LazyViewStub as StubBinding
import app.ui.fragmentViewProperty
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.recruiting.RecruitingPageCleaner
import web.AbstractWebFragment as BaseWebFragment

class RecruitingFragment :
	BaseWebFragment(R.layout.fragment_recruiting) {
	override val pageUrl get() = "army.php"
	
	/**
	 * Builds a new list on each read, holding the page itself plus switch_buildings.php.
	 */
	override val allowedUrls: List<String> get() {
		return listOf(
			pageUrl,
			"switch_buildings.php"
		)
	}
	
	override val binding by fragmentViewProperty {
		FragmentRecruitingBinding.bind(
			requireView()
		)
	}
	
	/**
	 * Reads binding inside its initializer, so it relies on the binding of the same view.
	 */
	override val stubFullscreenLoading by fragmentViewProperty {
		StubBinding(
			binding.fullscreenLoadingStub,
			LoadingStubBinder
		)
	}
	
	override val stubFullscreenError by fragmentViewProperty {
		StubBinding(
			binding.fullscreenErrorStub,
			ErrorStubBinder
		)
	}
	
	override val viewModel: RecruitingPageCleaner by viewModel()
	
	override val refreshLayout: SwipeRefreshLayout get() {
		return binding.refreshLayout
	}
	
	override val isRefreshEnabled: Boolean get() {
		return false
	}
	
	override val webView: ObservableWebView get() =
		binding.webView
	
	override fun setupToolbar() {
		binding.toolbar.title.text = getString(
			R.string.title_recruiting
		)
		binding.toolbar.root.setNavigationOnClickListener { view ->
			onNavigationClicked(view)
		}
		
		binding.toolbar.root.inflateMenu(
			R.menu.menu_embedded_screen
		)
		binding.toolbar.root.setOnMenuItemClickListener { menuItem ->
			onMenuItemSelected(menuItem)
		}
	}
	
	private fun onNavigationClicked(view: View) {
		requireActivity().onBackPressed()
	}
	
	private fun onMenuItemSelected(menuItem: MenuItem): Boolean {
		when (menuItem.itemId) {
			R.id.item_embedded_info -> {
				showEmbeddedInfo()
			}
		}
		
		// Returns false for every item, even the handled info item, so the click is reported as
		// not consumed.
		return false
	}
}
