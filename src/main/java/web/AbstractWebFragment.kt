package web

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.dialogs2.InfoDialog
import app.network.RetrofitProvider
import app.ui.LazyViewStub
import app.ui.binding.FullscreenErrorBinding
import app.ui.binding.LoadingBinding
import app.ui.extensions.setVisible
import app.web.viewmodel.AbstractWebViewModel
import app.web.viewmodel.PageState
import binders.bindError
import com.nordenor.`as`.heroeswm.R
import com.nordenor.`as`.heroeswm.ui.custom.views.ObservableWebView

/**
 * A screen that shows one page of the site in a WebView: fetched with the session's cookies, with
 * its view model's script in it. Links to the screen's own pages load the same way; any other link
 * is left to the WebView, which has the session's cookies too.
 */
abstract class AbstractWebFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {
    abstract val binding: ViewBinding
    abstract val viewModel: AbstractWebViewModel
    abstract val webView: ObservableWebView
    abstract val refreshLayout: SwipeRefreshLayout
    abstract val stubFullscreenLoading: LazyViewStub<LoadingBinding>
    abstract val stubFullscreenError: LazyViewStub<FullscreenErrorBinding>

    /** The page the screen opens, relative to the site's base URL. */
    abstract val pageUrl: String

    /** Pages that stay on this screen when a link leads to them; by default its own page. */
    open val allowedUrls: List<String> get() = listOf(pageUrl)
    open val isRefreshEnabled: Boolean get() = true
    open val mimeType: String get() = "text/html"
    open val charset: String get() = "UTF-8"

    abstract fun setupToolbar()

    /** Answers true for a link the screen handles itself. */
    open fun createUrlHandler(): (String) -> Boolean = { false }

    open fun getWebViewCallback(): ObservableWebView.ScrollChangedCallback? = null

    private var pageRequested = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupWebView()
        refreshLayout.isEnabled = isRefreshEnabled
        refreshLayout.setOnRefreshListener {
            loadPage(pageUrl, false)
            refreshLayout.isRefreshing = false
        }
        viewModel.loading.observe(viewLifecycleOwner) { cookiesReady ->
            if (cookiesReady && !pageRequested) {
                pageRequested = true
                loadPage(pageUrl, false)
            }
        }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            stubFullscreenLoading.whenInflated(state is PageState.Loading) {
                stubFullscreenLoading.value.root.setVisible(state is PageState.Loading)
            }
            stubFullscreenError.bindError(state is PageState.Error, (state as? PageState.Error)?.exception)
        }
        viewModel.pageResult.observe(viewLifecycleOwner) { result ->
            val url = RetrofitProvider.getBaseUrl() + result.url
            webView.loadDataWithBaseURL(url, result.document.outerHtml(), mimeType, charset,
                if (result.storeInHistory) url else null)
            viewModel.reset()
        }
    }

    private fun setupWebView() {
        webView.settings.javaScriptEnabled = true
        webView.onScrollChangedCallback = getWebViewCallback()
        val urlHandler = createUrlHandler()
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                if (urlHandler(url)) return true
                val page = url.removePrefix(RetrofitProvider.getBaseUrl())
                if (allowedUrls.none { page.startsWith(it) }) return false
                loadPage(page, true)
                return true
            }
        }
    }

    private fun loadPage(url: String, storeInHistory: Boolean) {
        viewModel.loadPage(url, webView.settings.userAgentString, storeInHistory)
    }

    /** The info item of the toolbar: what this screen is. */
    fun showEmbeddedInfo() {
        InfoDialog(requireContext()).showInfoResource(R.string.text_embedded_screen_info) {}
    }
}
