/*
 * Turns a fetched jsoup HTML page into mail data: message list rows become MailPreview items, and
 * full mail tables become Mail objects. Each public getter locates the relevant table by
 * attribute, then hands each matching element to a private parser that reads fixed child-cell
 * positions. Any exception from a getter's lookup or from a parser is reported to
 * ParsingErrorHandler together with the whole document, then replaced by a DataException.
 */
package app.mail

import app.mail2.MailPreview
import app.parsing.DocumentChecks
import app.parsing.ParsingErrorHandler
import app.ui.extensions.StringUtils
import mail.Mail
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import utils.DataException

class MessageParser(private val document: Document) {

  /**
   * Reads one list row by cell position. Cell 0 gives the sender name and link, cell 2 the message
   * id link and date, and cell 4 the subject. The row counts as new when cell 4's HTML contains
   * the green font colour. A missing href in cell 0 or cell 2 makes requireNotNull throw, which
   * fails the whole list.
   */
  private fun parseMessage(messageElement: Element): MailPreview {
    val messageId = requireNotNull(StringUtils.extractHref(messageElement.child(2).toString()))
    val isNew = messageElement.child(4).toString().contains("color=\"#5ACE5A\"")
    val senderName = messageElement.child(0).text()
    val senderLink: String =
        requireNotNull(StringUtils.extractHref(messageElement.child(0).toString())).substringAfter("?")
    val sender = MailHeader(senderName, senderLink)
    val date = messageElement.child(2).text()
    val theme = messageElement.child(4).text()
    return MailPreview(messageId, isNew, sender, date, theme)
  }

  private fun parseMessageWithLink(messageElement: Element): MailPreview {
    // In this layout the id link keeps the escaped "&amp;", so it is unescaped here; subject and
    // new flag come from the fourth cell.
    val messageId =
        requireNotNull(StringUtils.extractHref(messageElement.child(2).toString())).replace("&amp;", "&")
    val isNew = messageElement.child(3).toString().contains("color=\"#5ACE5A\"")
    val senderName = messageElement.child(0).text()
    val senderLink: String =
        requireNotNull(StringUtils.extractHref(messageElement.child(0).toString())).substringAfter("?")
    val sender = MailHeader(senderName, senderLink)
    val date = messageElement.child(2).text()
    val theme = messageElement.child(3).text()
    return MailPreview(messageId, isNew, sender, date, theme)
  }

  /**
   * Reads one mail table by row index. Row 0 holds the date, rows 1 and 2 hold the sender and
   * recipient links, row 3 holds the subject, and the second td of row 5 holds the body HTML.
   * Fewer rows or cells than this throws an index error.
   */
  private fun parseMail(mailElement: Element, isTheOnlyMessage: Boolean, usernameKey: String): Mail {
    val rows = mailElement.child(0).children()
    // row 1
    val senderLink =
        requireNotNull(StringUtils.extractHref(rows[1].getElementsByTag("a").toString())).substringAfter("?")
    val sender = MailHeader(rows[1].getElementsByTag("a").text(), senderLink)
    // row 2
    val recipientLink =
        requireNotNull(StringUtils.extractHref(rows[2].getElementsByTag("a").toString())).substringAfter("?")
    val recipient = MailHeader(rows[2].getElementsByTag("a").text(), recipientLink)
    // row 0
    val date = rows[0].text().substringBefore(":").trim()
    // row 3
    val subject = rows[3].text()
    // row 5
    val html = rows[5].getElementsByTag("td")[1].html()
    // The mail is marked as the current user's own when the sender name matches usernameKey.
    val isMine: Boolean = DocumentChecks.isSameUser(sender.name, usernameKey)
    return Mail(date, sender, recipient, subject, html, isTheOnlyMessage, isMine, null, 128, null)
  }

  fun getMessages(): List<MailPreview> {
    return try {
      // Takes the first table with cellpadding 2 and its second child, then keeps the
      // wblight-class elements whose HTML links to sms.php?sms_id. If no such table exists, get(0)
      // throws, and that error goes through the catch below.
      document.getElementsByAttributeValue("cellpadding", "2")
          .get(0)
          .child(1)
          .getElementsByAttributeValueContaining("class", "wblight")
          .filter { it.toString().contains("sms.php?sms_id") }
          .map { parseMessage(it) }
    } catch (exc: Exception) {
      ParsingErrorHandler.handleParsingError(exc, document)
      // The original exception is not attached; callers only see DataException.
      throw DataException()
    }
  }

  fun getMail(usernameKey: String): List<Mail> {
    return try {
      val mailElements = document.getElementsByAttributeValue("cellspacing", "2")
      // Every cellspacing 2 element is parsed as one mail, and isTheOnlyMessage is true only when
      // exactly one was found. With no matches, the result is an empty list and no error is
      // raised.
      return mailElements.map { parseMail(it, mailElements.size == 1, usernameKey) }
    } catch (exc: Exception) {
      ParsingErrorHandler.handleParsingError(exc, document)
      throw DataException()
    }
  }

  /**
   * Uses the same row selection as getMessages, but parses each row with the alternate layout.
   */
  fun getLinkedMessages(): List<MailPreview> {
    return try {
      document.getElementsByAttributeValue("cellpadding", "2")
          .get(0)
          .child(1)
          .getElementsByAttributeValueContaining("class", "wblight")
          .filter { it.toString().contains("sms.php?sms_id") }
          .map { parseMessageWithLink(it) }
    } catch (exc: Exception) {
      ParsingErrorHandler.handleParsingError(exc, document)
      throw DataException()
    }
  }
}
