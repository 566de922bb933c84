package app.web.viewmodel

import org.jsoup.nodes.Document

/** What an embedded page's screen shows besides the page: its loading or its error. */
sealed class PageState {
    object Idle : PageState()
    object Loading : PageState()
    class Error(val exception: Exception) : PageState()
}

/** A page fetched with the session, its script already in its body, ready for the WebView. */
class PageResult(val url: String, val document: Document, val storeInHistory: Boolean)
