/*
 * Turns a page document into transfer entries. The HTML of every element with class global_a_hover
 * is split on <br>, and each non-empty piece becomes one entry. Any exception along the way is
 * handed to ParsingErrorHandler and rethrown as DataException.
 */
package app.state

import app.parsing.ParsingErrorHandler
import app.transfers.TransferEntry
import app.ui.extensions.StringUtils
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import utils.DataException

class TransferLogParser(
    private val document: Document,
) {

    @Throws(DataException::class)
    fun parseTransfers(): List<TransferEntry> {
        return try {
            val div = document.getElementsByAttributeValue("class", "global_a_hover")
            val html = div.html()
            val lines = html.split("<br>")
            lines
                .filter { it.isNotEmpty() }
                .map { parseLine(it) }
        } catch (e: Exception) {
            ParsingErrorHandler.handleParsingError(e, document)
            throw DataException()
        }
    }

    private fun parseLine(line: String): TransferEntry {
        val date = StringUtils.substringBetween(line, "&nbsp;&nbsp;", ": ")
        // A line without the date markers throws here, which fails the whole parse.
        requireNotNull(date)
        val description = line.substringAfter(": ")
        val descriptionHtml = Jsoup.parse(description.trim())
        return TransferEntry(date, descriptionHtml.text())
    }

}
