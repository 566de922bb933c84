/*
 * Turns one auction page, held as a parsed HTML document, into model objects and yes/no page
 * checks. The public methods each read a fixed spot in the page layout. parseListings and
 * parseAllListings turn table rows into lots through parseListing, which calls parseDurability and
 * parseLotInfo. parseLotInfo attaches purchase data that is parsed once, on first use, from a page
 * script that mentions "buy_num", and every lot shares it. parseLeftMenu splits one menu cell into
 * a resource header and three-element category groups. Every method catches any failure, reports
 * it with the document to ParsingErrorHandler and throws DataException, so callers only ever see
 * that one exception type.
 */
package app.auction

import app.artifacts.BuyLotCommonInfo
import app.artifacts.BuyLotInfo
import app.artifacts.Durability
import app.artifacts.MarketLot
import app.game.GameData
import app.parsing.DocumentChecks
import app.parsing.LocalizedText
import app.parsing.ParsingErrorHandler
import app.resources.ResourcesNavigationHeader
import app.ui.extensions.StringUtils.extractValueAttr
import app.ui.extensions.StringUtils.extractHref
import app.ui.extensions.StringUtils.extractSrc
import app.ui.extensions.StringUtils.substringBetween
import artifact.DrateVelHeader
import dratevel.DrateVelItem
import java.util.Random
import lot.SortState
import navigation2.ResourceNavigationItem
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode
import utils.DataException

class AuctionPageParser(private val document: Document) {

    /**
     * Evaluated on the first parseLotInfo call and then reused, so every lot parsed from this page
     * carries the same BuyLotCommonInfo instance.
     */
    private val buyInfo by lazy { parseBuyInfo() }


    /**
     * Returns the text of the first script mentioning "buy_num". It is used only as extra context
     * when reporting a parseBuyInfo failure.
     */
    private fun findBuyNumScript(): String? =
        try {
            document.getElementsByTag("script").find { it.toString().contains("buy_num") }.toString()
        } catch (_: Exception) {
            null
        }

    /**
     * Returns false only for a real category triple: a div with text, then an empty div, then a
     * script. Anything else returns true, and parseRows stops on the first such triple. Expects at
     * least three elements.
     */
    private fun isNotLotRow(
        subList: List<Element>,
    ): Boolean =
        !if (subList[0].tag().toString() == "div" && subList[0].text().isNotEmpty()) {
            subList[1].tag().toString() == "div"
                    && subList[1].text().isEmpty()
                    && subList[2].tag().toString() == "script"
        } else {
            false
        }

    private fun parseRows(elements: List<Element>): List<DrateVelHeader> =
        try {
            // Bare line-break elements are dropped so that the three-element grouping stays
            // aligned.
            val elementClean = elements.filterNot { it.toString() == "<br>" }
            val headers = ArrayList<DrateVelHeader>()
            // Each category group spans three consecutive elements
            for (index in 0..elements.size step 3) {
                // Stops when there is no complete triple left. For example, with 7 cleaned
                // elements, indices 0 and 3 yield groups and index 6 breaks because index 8 is
                // absent.
                if (elementClean.getOrNull(index + 2) == null) {
                    break
                }
                val subList = elementClean.slice(
                    index
                            ..index + 2,
                )
                if (isNotLotRow(subList)) {
                    break
                }
                headers.add(parseCategoryGroup(subList))
            }
            headers
        } catch (ex: Exception) {
            ParsingErrorHandler.handleParsingError(ex, document)
            throw DataException()
        }

    private fun parseBuyInfo(): BuyLotCommonInfo =
        try {
            // Uses the same lookup as findBuyNumScript. If a marker pair below is missing,
            // requireNotNull throws and the catch reports it.
            val buyInfo = this.document.getElementsByTag("script")
                .find { it.toString().contains("buy_num") }
                .toString()
            // Both values are the raw script text between the assignment and its semicolon, kept
            // as strings.
            val buyNum = requireNotNull(substringBetween(buyInfo, "(\"buy_num\"+id).value = ", ";"))
            val buyNumMax = requireNotNull(substringBetween(buyInfo, "(\"buy_num_x\"+id).value = ", ";"))
            val minusBuyNumMax = "-$buyNumMax"

            // nextInt(200) yields 0..199, so user1 is 200..399. price adds user1 to the fixed
            // constant, and marketPrice adds twice user1. For example, user1 = 250 gives the
            // constant plus 250 and the constant plus 500.
            val user1 = Random().nextInt(200) + 200
            val price = (user1 + 1628359995340L)
            val marketPrice = (user1 * 2 + 1628359995340L)

            BuyLotCommonInfo(
                buyNum,
                buyNumMax,
                minusBuyNumMax,
                price.toString(),
                marketPrice.toString(),
            )
        } catch (ex: Exception) {
            ParsingErrorHandler.handleParsingError(ex, document, findBuyNumScript())
            throw DataException()
        }

    private fun parseLotInfo(element: Element): BuyLotInfo =
        try {
            // Each field is the value attribute of the element whose name attribute matches, found
            // anywhere inside the row.
            val lotId = extractValueAttr(element.getElementsByAttributeValue("name", "lotid").toString())
            val mid = extractValueAttr(element.getElementsByAttributeValue("name", "mid").toString())
            val msign =
                extractValueAttr(element.getElementsByAttributeValue("name", "msign").toString())
            val gid = extractValueAttr(element.getElementsByAttributeValue("name", "gid").toString())
            val marker = extractValueAttr(element.getElementsByAttributeValue("name", "marker").toString())

            BuyLotInfo(
                lotId,
                mid,
                msign,
                gid,
                marker,
                buyInfo,
            )
        } catch (e: Exception) {
            ParsingErrorHandler.handleParsingError(e, document, element.toString())
            throw DataException()
        }

    private fun parseDurability(element: Element): Durability? =
        try {
            // Rows whose markup lacks the localized durability label get null, so a lot without
            // durability is not an error.
            val durabilityStr =
                LocalizedText("Прочность", "Durability").text
            if (element.toString().contains(durabilityStr).not()) {
                null
            } else {
                // Text such as "Durability: 12/50 more" gives "12" before the slash and "50" after
                // it, cut at the first space. The red flags are worked out separately for each
                // number.
                val leftDurStr = requireNotNull(substringBetween(element.text(), ": ", "/"))
                val maxDurStr = element.text().substringAfter("/").let {
                    if (it.contains(" ")) it.substringBefore(" ") else it
                }

                Durability(
                    leftDurStr,
                    maxDurStr,
                    Durability.companion.isDurabilityRed(element, leftDurStr),
                    Durability.companion.isDurabilityRed(element, maxDurStr)
                )
            }
        } catch (e: Exception) {
            ParsingErrorHandler.handleParsingError(e, document)
            throw DataException()
        }

    private fun parseResourcesHeader(sub: List<Element>): ResourcesNavigationHeader =
        try {
            // The first element's text looks like "Name (12)". The name is what comes before " (",
            // and the count is the integer between the parentheses, which must parse or the catch
            // fires.
            val name = sub.first().text().substringBefore(" (")
            val num = requireNotNull(substringBetween(sub.first().text(), "(", ")")).toInt()
            // The category is read from the element's HTML link, between "cat=" and the next "&".
            val category = requireNotNull(substringBetween(sub.first().toString(), "cat=", "&"))
            // Elements from index 2 onward become items. Because parseLeftMenu passes at most
            // eight elements, there are at most six items.
            val items = sub.drop(2).map { parseResourceItem(it) }
            ResourcesNavigationHeader(name, num, category, items, false, null, 48, null)
        } catch (e: Exception) {
            ParsingErrorHandler.handleParsingError(e, document)
            throw DataException()
        }

    private fun parseCategoryGroup(sub: List<Element>): DrateVelHeader =
        try {
            // The first anchor gives the group name. The second anchor holds both the count in
            // parentheses and the "cat=" link.
            val name = sub.first().getElementsByTag("a")[0].text()
            val num = requireNotNull(
                substringBetween(sub.first().getElementsByTag("a")[1].toString(), "(", ")"),
            ).toInt()
            val category = requireNotNull(
                substringBetween(sub.first().getElementsByTag("a")[1].toString(), "cat=", "&"),
            )
            // The third element is a script that assigns an HTML string to innerHTML. That quoted
            // string is split on "<BR>", and each piece becomes one subcategory.
            val items = sub[2].html()
                .let { requireNotNull(substringBetween(it, "innerHTML = '", "'")) }
                .split("<BR>")
                .map { parseSubcategory(it) }

            DrateVelHeader(name, num, category, items, false, null, 48, null)
        } catch (e: Exception) {
            ParsingErrorHandler.handleParsingError(e, document)
            throw DataException()
        }

    private fun parseSubcategory(text: String): DrateVelItem =
        try {
            // The name is taken after the first "font", between the tag's closing ">" and " (".
            // Count, category and art_type are read from the whole fragment.
            val name = requireNotNull(substringBetween(text.substringAfter("font"), ">", " ("))
            val num = requireNotNull(substringBetween(text, "(", ")"))
            val category = requireNotNull(substringBetween(text, "cat=", "&"))
            val type = requireNotNull(substringBetween(text, "art_type=", "\""))
            DrateVelItem(name, num, category, type, null, 16, null)
        } catch (e: Exception) {
            ParsingErrorHandler.handleParsingError(e, document)
            throw DataException()
        }

    /**
     * Reads a lot row by position. Child 0 holds the image and links, 1 the bid type, 2 the price,
     * 3 the time left and 4 the seller.
     */
    private fun parseListing(element: Element): MarketLot =
        try {
            val id = requireNotNull(
                substringBetween(element.getElementsByTag("a")[0].toString(), "name=\"", "\""),
            )
            // When the first cell contains an "arts_info " marker, the second image is used
            // instead of the first.
            val imageUrl = if (element.child(0).html()
                    .contains("arts_info ")
            ) {
                requireNotNull(
                    extractSrc(
                        element.child(0).getElementsByTag("img")[1].toString(),
                    ),
                )
            } else {
                requireNotNull(
                    extractSrc(
                        element.child(0).getElementsByTag("img")[0].toString(),
                    ),
                )
            }
            val infoUrl = requireNotNull(
                extractHref(
                    element.getElementsByTag("a")[1].toString(),
                ),
            )
            // The name is the second child node of the first top-aligned cell. A cast failure,
            // when that node is not text, is caught below. The first three characters are dropped
            // before trimming.
            val name =
                (element.getElementsByAttributeValue("valign", "top")[0].childNodes()[1] as TextNode)
                    .text().drop(
                        3,
                    ).trim()
            val lotUrl = requireNotNull(
                extractHref(
                    element.getElementsByClass("pi")[0].toString(),
                ),
            )
            val durability = parseDurability(
                element.getElementsByAttributeValue("valign", "top")[0],
            )
            val quantityString = LocalizedText("шт", "pcs").text
            // The first element whose own text matches the localized unit word keeps only its
            // digits. "5 pcs" gives 5, and a missing match or no digits gives 1.
            val quantity =
                element.getElementsByAttributeValue("valign", "top")[0].getElementsMatchingOwnText(
                    quantityString,
                ).getOrNull(
                    0,
                )?.text()?.filter { it.isDigit() }?.toIntOrNull()
                    ?: 1
            val bidType = element.child(1).text()
            // If anything follows the first ")", a line break is put after every ")". For example,
            // "100 (x2) 200" becomes "100 (x2)\n 200".
            val price = element.child(2).text().let { priceStringRaw ->
                if (priceStringRaw.substringAfter(")").isNotEmpty()) {
                    priceStringRaw.replace(")", ")\n")
                } else {
                    priceStringRaw
                }
            }
            val endsIn = element.child(3).text()
            val seller = element.child(4).getElementsByTag("b")[0].text()
            // The seller id is the part of the seller link after "?".
            val sellerId = requireNotNull(
                extractHref(element.child(4).getElementsByTag("a")[0].toString()),
            ).substringAfter("?")
            // A failure here is already reported inside parseLotInfo. It is then caught and
            // reported again by this method's catch, because that catch takes any exception,
            // DataException included.
            val buyInfo = parseLotInfo(
                element,
            )

            MarketLot(
                id,
                imageUrl,
                infoUrl,
                name,
                lotUrl,
                durability,
                quantity,
                bidType,
                price,
                endsIn,
                seller,
                sellerId,
                buyInfo,
            )
        } catch (e: Exception) {
            ParsingErrorHandler.handleParsingError(e, document, element.toString())
            throw DataException()
        }

    private fun parseResourceItem(element: Element): ResourceNavigationItem =
        try {
            val name = requireNotNull(substringBetween(element.toString(), "title=\"", "\""))
            val category = requireNotNull(substringBetween(element.toString(), "cat=", "&"))
            val type = requireNotNull(substringBetween(element.toString(), "type=", "\""))
            ResourceNavigationItem(name, category, type, null, 8, null)
        } catch (e: Exception) {
            ParsingErrorHandler.handleParsingError(e, document)
            throw DataException()
        }

    /**
     * True when the response text contains the localized "incorrect data" phrase.
     */
    fun isIncorrectData(result: String): Boolean =
        try {
            result.contains(
                LocalizedText("Неверные данные", "Incorrect data").text,
            )
        } catch (e: Exception) {
            ParsingErrorHandler.handleParsingError(e, document)
            throw DataException()
        }

    /**
     * Text of the first center tag inside the first "wbwhite" element.
     */
    fun getHeaderText(): String =
        try {
            this.document.getElementsByClass("wbwhite")[0]
                .getElementsByTag("center")[0].text()
        } catch (e: Exception) {
            ParsingErrorHandler.handleParsingError(e, document)
            throw DataException()
        }

    /**
     * True when the response text contains the localized "acquired" phrase.
     */
    fun isAcquired(result: String): Boolean =
        try {
            result.contains(
                LocalizedText("Куплено", "Acquired").text,
            )
        } catch (e: Exception) {
            ParsingErrorHandler.handleParsingError(e, document)
            throw DataException()
        }

    fun hasNewLotLink(): Boolean =
        try {
            // Looks in the same menu cell that parseLeftMenu reads, the third "td.wblight" in the
            // first "wb" element.
            this.document.getElementsByClass("wb")[0].select("td.wblight")[2].toString()
                .contains("auction_new_lot.php")
        } catch (e: Exception) {
            ParsingErrorHandler.handleParsingError(e, document)
            throw DataException()
        }

    fun parseListings(): List<MarketLot> =
        try {
            // The first two rows are skipped, and rows whose HTML contains "show_bid" are left out
            // before each remaining row is parsed.
            this.document
                .getElementsByClass("wbwhite")[0].child(0).child(0).children()
                .drop(2).filter { it.html().contains("show_bid").not() }
                .map { parseListing(it) }
        } catch (e: Exception) {
            ParsingErrorHandler.handleParsingError(e, document)
            throw DataException()
        }

    fun parseLeftMenu(): GameData =
        try {
            val leftMenuList =
                this.document.getElementsByClass("wb")[0].select("td.wblight")[2].children()
            // The first eight children form the resource header. The rest go to parseRows, which
            // stops at the first group that does not match the expected shape.
            val itemsHeader = parseResourcesHeader(leftMenuList.take(8))
            val itemsList = parseRows(leftMenuList.drop(8))
            GameData(
                itemsHeader,
                itemsList,
            )
        } catch (e: Exception) {
            ParsingErrorHandler.handleParsingError(e, document)
            throw DataException()
        }

    fun parseSortOptions(): SortState =
        try {
            // The first checkbox named "chb3" counts as enabled unless its markup contains
            // "disabled". The options come from the children of the element with id "ss".
            val checkboxes = this.document.getElementsByAttributeValue("name", "chb3")
            SortState(
                !requireNotNull(checkboxes[0]).toString().contains("disabled"),
                requireNotNull(this.document.getElementById("ss")).children().map {
                    DocumentChecks.parseOption(it, document)
                },
            )
        } catch (e: Exception) {
            ParsingErrorHandler.handleParsingError(e, document)
            throw DataException()
        }

    fun parseAllListings(): List<MarketLot> =
        try {
            // Unlike parseListings, this skips three leading rows and filters nothing, so every
            // remaining row must parse as a lot.
            this.document.getElementsByClass("wbwhite")[0].child(0).child(0).children()
                .drop(3).map { parseListing(it) }
        } catch (e: Exception) {
            ParsingErrorHandler.handleParsingError(e, document)
            throw DataException()
        }

    fun hasNoListings(): Boolean =
        try {
            // jsoup treats this argument as a regular expression, matched against each element's
            // text, including its descendants.
            this.document.getElementsMatchingText(
                LocalizedText("товары не выставлены", "None displayed").text,
            ).isNotEmpty()
        } catch (e: Exception) {
            ParsingErrorHandler.handleParsingError(e, document)
            throw DataException()
        }

    fun hasMarketplaceRequired(): Boolean =
        try {
            // Because the argument is a regular expression, the parentheses form a group rather
            // than literal characters. The page only has to contain the words inside them.
            document.getElementsMatchingText(
                LocalizedText(
                    "(Отсутствует рынок)",
                    "(Marketplace required)",
                ).text,
            ).isNotEmpty()
        } catch (e: Exception) {
            ParsingErrorHandler.handleParsingError(e, document)
            throw DataException()
        }
}
