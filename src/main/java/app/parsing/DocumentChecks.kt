package app.parsing

import app.model.RadioChoiceItem
import app.model.SkipWaiting
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

/** Checks on any page of the game's site, shared by the parsers and the interceptors. */
object DocumentChecks {

    /** While the hero moves between map sectors, every page shows the seconds left in #travel_time. */
    fun isTravelling(document: Document): Boolean = document.getElementById(TRAVEL_TIME) != null

    /** The seconds left until the hero arrives, as the travelling page shows them. */
    fun getTravellingId(document: Document): Int =
        requireNotNull(document.getElementById(TRAVEL_TIME)).text().trim().toInt()

    /**
     * The offer, inside a waiting block, to skip the wait for diamonds or for gold: a link to the
     * skip action with the currency's icon, its price as text and its warning as title. Null when
     * the block offers none in that currency.
     */
    fun parseSkipWaiting(element: Element, document: Document, isDiamonds: Boolean): SkipWaiting? {
        val currency = if (isDiamonds) "diamond" else "gold"
        val link = element.select("a[href*=skip]").firstOrNull { it.select("img[src*=$currency]").isNotEmpty() }
            ?: return null
        return SkipWaiting(link.attr("href"), link.attr("title"), link.text().trim(), isDiamonds)
    }

    /** One option of a radio form: its label, the value it sends and whether it is checked. */
    fun parseRadioChoice(element: Element, document: Document): RadioChoiceItem {
        val input = if (element.tagName() == "input") element else element.selectFirst("input[type=radio]")
        return RadioChoiceItem(element.text().trim(), input?.attr("value").orEmpty(), input?.hasAttr("checked") == true)
    }

    /** Whether a name on a page is the logged-in user's (the name the user logged in with). */
    fun isSameUser(name: String?, username: String): Boolean = name.equals(username, ignoreCase = true)

    /** One option of a select list: its label, the value it sends and whether it is selected. */
    fun parseOption(element: Element, document: Document): RadioChoiceItem =
        RadioChoiceItem(element.text().trim(), element.attr("value"), element.hasAttr("selected"))

    /** The choices of the form's field with that name: its select list's options, else its radio buttons (in their labels). */
    fun parseRadioChoices(form: Element, name: String, document: Document): List<RadioChoiceItem> =
        form.select("select[name=$name] option").map { parseOption(it, document) }
            .ifEmpty { form.select("label:has(input[type=radio][name=$name])").map { parseRadioChoice(it, document) } }

    private const val TRAVEL_TIME = "travel_time"
}
