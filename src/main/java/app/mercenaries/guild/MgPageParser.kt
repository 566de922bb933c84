/*
 * Turns a mercenary guild HTML page into one of three list states: a waiting state with a
 * come-back timer, a message page, or a quest page with up to two offered assignments. parse takes
 * the first child of the min-width:550px block and picks a branch by looking for "map.php" and
 * localized labels in its HTML. It then hands that element to the matching parser. The parsers
 * read fixed child positions, split the description cell on <br>, and strip markup by plain string
 * replacement. Any exception is reported with the page and the raw style block, then rethrown as
 * DataException.
 */
package app.mercenaries.guild

import adapter.ListItem
import app.privador.MgNoTasks
import app.parsing.DocumentChecks
import app.parsing.LocalizedText
import app.parsing.ParsingErrorHandler
import app.ui.extensions.StringUtils
import assignments.MgAssignment
import assignments.MgAssignments
import dorlenor.DorleNor
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode
import utils.DataException

/**
 * @property document mercenary guild page.
 *
 */
class MgPageParser(private val document: Document) {

    /**
     * The localized labels are fixed when the parser is built and are shared by parse and the
     * parsers. They are matched against raw HTML fragments, so the page text must contain them
     * exactly.
     */
    private val comeBackLabel =
        LocalizedText("Приходи через", "Come back in").text

    private val reputationLabel =
        LocalizedText("Репутация", "Reputation").text

    private val awardLabel =
        LocalizedText("Награда", "Award").text

    /**
     * Gives the HTML of the matched block for error reporting only. It returns null if the lookup
     * throws.
     */
    private fun readStyle(): String? {
        return try {
            document.getElementsByAttributeValue(
                "style",
                "min-width:550px;"
            ).toString()
        } catch (_: Exception) {
            null
        }
    }

    /**
     * index selects the n-th fragment that contains a map.php link. The same index is then used on
     * the fragments containing the award label, so the award fragments must appear in the same
     * order. A missing award throws, and parse turns that into DataException. When there are fewer
     * map links than index + 1, the result is null.
     */
    private fun parseOptions(
        element: Element,
        options: List<String>,
        action: String,
        index: Int
    ): MgAssignment? {
        val assignmentOptions = options.filter { it.contains("map.php") }
        val assignment = assignmentOptions.getOrNull(index) ?: return null

        val cutString1 = assignment.replace("<b>", "")
        val cutString2 = cutString1.replace("</b>", "")
        val cutString3 = cutString2.replace("</a>", "")
        // drops the link markup, keeping the text before the link and its caption
        val description = cutString3.substringBefore("<a href=\"") + cutString3.substringAfter("\">")

        // When a move_sector.php link remains, the text before it is joined with what follows the
        // second "\">". substringAfter returns its input unchanged when the delimiter is absent.
        val cutString4 = if (description.contains("move_sector.php")) {
            val first = description.substringBefore("<a href=\"")
            val second = description.substringAfter("\">").substringAfter("\">")
            first + second
        } else {
            description
        }

        // The fragments are raw HTML, so entities are still present.
        val cutString5 = cutString4.replace("&nbsp;", " ")

        val awardExtracts = options.filter { it.contains(awardLabel) }
        val acceptanceSignature = "mercenary_guild.php?action=$action"

        val assignmentToString = element.toString()
        // The accept link is taken from the description cell only when the page offers this
        // action; toString escapes & as &amp;, which is undone here.
        val acceptanceUrl = if (assignmentToString.contains(acceptanceSignature)) {
            // The accept links are looked up in the description cell, the second child of the
            // first child. The first anchor whose HTML contains the action text is used.
            val acceptanceButtons = element.child(0)
                .child(1)
                .getElementsByTag("a")

            requireNotNull(
                acceptanceButtons.firstOrNull { it.toString().contains(action) }
                    .toString().let(StringUtils::extractHref)
            ).replace("&amp;", "&")
        } else {
            null
        }

        return MgAssignment(
            cutString5,
            requireNotNull(awardExtracts[index].substringBefore("<p>"))
                .replace("<b>", "")
                .replace("</b>", "")
                .replace("</td>", ""),
            acceptanceUrl
        )
    }

    private fun parseQuestPage(element: Element): MgAssignments {
        // The image comes from the first cell. The reputation fragment must exist, otherwise
        // requireNotNull throws.
        val img = requireNotNull(
            element.child(0).child(0).getElementsByTag("img").toString().let(StringUtils::extractSrc)
        )

        val descriptionEntry = element.child(0)
            .child(1)
            .toString()

        val allExtracts = descriptionEntry.split("<br>")
        val reputation = requireNotNull(allExtracts.firstOrNull { it.contains(reputationLabel) })
            .replace("<b>", "")
            .replace("</b>", "")

        val statusPattern = LocalizedText("Статус", "status").text
        // When the status label appears, status is the text of the first red font element.
        val status = if (element.toString().contains(statusPattern)) {
            element.getElementsByAttributeValue("color", "red")[0].text()
        } else {
            null
        }
        val elementExtracts = element.toString()

        val notAcceptedStatus =
            LocalizedText("Вы еще не приняли это задание", "You have not accepted this quest yet")
                .text
        // An unaccepted quest shows its state in the first centered element of the description
        // cell.
        val acceptanceStatus = if (elementExtracts.contains(notAcceptedStatus)) {
            element.child(0).child(1).getElementsByTag("center")[0].text()
        } else {
            null
        }

        // Otherwise the first node of the description cell is used, but only if it is bare text
        // not mentioning gold. For example, leading text "Defeat the raiders" is kept, while
        // leading text with the gold label gives null.
        val currentTaskStatus = if (acceptanceStatus != null) {
            acceptanceStatus
        } else {
            val firstChild = element.child(0)
                .child(1)
                .childNodes()
                .getOrNull(0)

            @Suppress("Unnecessary braces around expression")
            if (firstChild is TextNode) {
                val text = firstChild.wholeText
                val text1 = LocalizedText("золота", "gold").text

                if (text.contains(text1)) {
                    null
                } else {
                    text
                }
            } else {
                null
            }
        }

        val skipTaskSignature = "mercenary_guild.php?action=skip"
        // The skip link is the first anchor whose HTML contains "skip". The &amp; entity is
        // unescaped as for the accept link.
        val skipTaskAction = if (elementExtracts.contains(skipTaskSignature)) {
            val skipExtracts = element.getElementsByTag("a")
            requireNotNull(
                skipExtracts
                    .firstOrNull { it.toString().contains("skip") }
                    .toString()
                    .let(StringUtils::extractHref)
            ).replace("&amp;", "&")

        } else {
            null
        }

        // Both offers come from the same <br> fragments, with indices 0 and 1. The second is null
        // when only one map link exists.
        return MgAssignments(
            null, img,
            reputation,
            status,
            parseOptions(element, allExtracts, "accept", 0),
            parseOptions(element, allExtracts, "accept2", 1),
            currentTaskStatus,
            skipTaskAction, 1, null
        )
    }

    /**
     * parse page with the time left until the next task.
     *
     * @param element document element.
     * @return waiting state with the time the next task is ready.
     */
    private fun parseCombatTask(element: Element): MgNoTasks {
        val img = requireNotNull(
            element.child(0)
                .child(0)
                .getElementsByTag("img")
                .toString()
                .let(StringUtils::extractSrc)
        )

        val allTaskExtracts = element.child(0)
            .child(1)
            .toString()
            .split("<br>")

        val reputation = requireNotNull(allTaskExtracts.firstOrNull { it.contains(reputationLabel) })
            .replace("<b>", "")
            .replace("</b>", "")

        // The blue font holds both values. For "<b>Done<br><b>120</b>", status is "Done" and award
        // is "120".
        val statusAndAward = element.getElementsByAttributeValue("color", "blue")
        val hasStatusAndAward = statusAndAward.isNotEmpty()

        val status = if (hasStatusAndAward) {
            requireNotNull(statusAndAward[0].toString().let { StringUtils.substringBetween(it, "<b>", "<br>") }).trim()
        } else {
            null
        }
        val award = if (hasStatusAndAward) {
            requireNotNull(statusAndAward[0].toString().let { StringUtils.substringBetween(it, "<br><b>", "</b>") }).trim()
        } else {
            null
        }

        // This joins the text of every red font element, or is null when there is none.
        val failMessage = element.getElementsByAttributeValue("color", "red")
            .let {
                if (it.isNotEmpty()) {
                    it.text()
                } else {
                    null
                }
            }

        // The come-back time is the <td> content of the fragment that holds the come-back label.
        val comeBackTime = requireNotNull(
            allTaskExtracts.firstOrNull { it.contains(comeBackLabel) }
                .toString()
                .let { StringUtils.substringBetween(it, "<td>", "</td>") }
        )

        // This concatenates every digit in the text. If there are no digits, toInt throws, and
        // parse reports the failure.
        val minutes = comeBackTime.filter { it.isDigit() }.toInt()

        // For example, 15 minutes gives now + 900000 + 60000 ms, and 0 minutes gives now + 60000
        // ms.
        val readyAbsoluteMills = if (minutes != 0) {
            System.currentTimeMillis() + minutes * 60000L
        } else {
            System.currentTimeMillis()
        } + 60000

        // The skip-waiting option is parsed twice, once with true and once with false.
        return MgNoTasks(
            null, img,
            reputation,
            status,
            award,
            failMessage,
            comeBackTime,
            readyAbsoluteMills,
            DocumentChecks.parseSkipWaiting(element, document, true),
            DocumentChecks.parseSkipWaiting(element, document, false), 1, null
        )
    }

    private fun parseMessage(element: Element): DorleNor {
        val img = requireNotNull(
            element.child(0)
                .child(0)
                .getElementsByTag("img")
                .toString()
                .let(StringUtils::extractSrc)
        )

        // The message is the text of the first font element in the description cell. It throws if
        // none exists.
        val warning = element.child(0)
            .child(1)
            .getElementsByTag("font")[0]
            .text()

        return DorleNor(
            null, img,
            warning, 1, null
        )
    }

    /**
     * parse mercenaries guild page.
     *
     * @return parsed page state.
     */
    fun parse(): ListItem {
        try {
            // Indexing [0] throws when the block is absent, and the catch below handles it.
            val element = document.getElementsByAttributeValue(
                "style",
                "min-width:550px;"
            )[0].child(0)

            val combatQuestLabel =
                LocalizedText(
                    "Извини, но выполнять наши задания можно только с 5-го " +
                            "боевого уровня",
                    "Unfortunately you must reach 5th combat level to complete our tasks"
                ).text

            // A page containing map.php always goes to parseQuestPage. The come-back check runs
            // before the combat-level check, so a page carrying both labels is parsed as waiting.
            @Suppress("Unnecessary braces around expression")
            return if (
                !element.toString().contains("map.php") &&
                element.toString().contains(comeBackLabel)
            ) {
                parseCombatTask(element)
            } else if (
                !element.toString().contains("map.php") &&
                element.toString().contains(combatQuestLabel)
            ) {
                parseMessage(element)
            } else {
                parseQuestPage(element)
            }
        } catch (e: Exception) {
            // The error is reported first, so callers only ever receive DataException and the
            // original cause stays with the handler.
            ParsingErrorHandler.handleParsingError(e, document, readStyle())
            throw DataException()
        }
    }
}
