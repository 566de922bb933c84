package parsing

import org.jsoup.nodes.Document

/** The site serves two page layouts: the new one with its resources panel, and the old tables. */
enum class HtmlLayout { NEW_HTML, OLD_HTML }

object HtmlLayoutDetector {
    fun detectLayout(document: Document): HtmlLayout =
        if (document.getElementsByClass("sh_ResourcesPanel").isEmpty()) HtmlLayout.OLD_HTML else HtmlLayout.NEW_HTML
}
