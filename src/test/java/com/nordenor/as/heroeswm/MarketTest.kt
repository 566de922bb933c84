/*
 * Tests the market screens, the auction parser and the URL builder against a per-test copy of the
 * pages. open() logs in, picks the market in the drawer and waits for lots. menu() and tab() fire
 * toolbar items and bottom tabs, and panelRow() scrolls the category panel to a matching item and
 * returns its bound row. The tests follow the request lines the app sends: category, sort and
 * filter choices build auction.php queries, buying posts a form, and bookmarks and my lots load
 * their own pages. Parser tests run on copies edited by plain text replacement.
 */
package com.nordenor.`as`.heroeswm

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.artifacts.MarketLot
import app.auction.AuctionPageParser
import app.auction.AuctionUrlBuilder
import app.network.RetrofitProvider
import app.resources.ResourcesNavigationHeader
import artifact.DrateVelHeader
import com.google.android.material.bottomnavigation.BottomNavigationView
import dratevel.DrateVelItem
import items.BaseItemList
import market.bookmark.MarketBookmark
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.jsoup.Jsoup
import utils.DataException
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption

@RunWith(RobolectricTestRunner::class)
class MarketTest {
    /** A copy of the stand-in's pages that a test may change. */
    private val pages: Path = AppRule.pagesCopy()

    /**
     * The rule serves this copy, so a file replaced before open() changes what the market loads.
     */
    @get:Rule
    val app = AppRule(pages)

    /**
     * Read on each use from Robolectric's application, for resource strings.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun AppActivity.mainDestination() = Navigation.findNavController(this, R.id.fragment_container_main).currentDestination?.id

    /**
     * Names of the listed lots in list order; other row types are skipped.
     */
    private fun lotNames(activity: AppActivity) = app.items(activity).filterIsInstance<MarketLot>().map { it.artifactName }

    /** Opens the market from the drawer and waits for its lots. */
    private fun open(): AppActivity = app.launchLoggedIn().also { activity ->
        app.pick(activity, R.id.marketFragment)
        app.idleUntil("the lots") { lotNames(activity).isNotEmpty() }
    }

    private fun menu(activity: AppActivity, item: Int) {
        activity.findViewById<Toolbar>(R.id.toolbar_custom_main).menu.performIdentifierAction(item, 0)
        // The condition is always true, so this wait ends at its first check. Each test waits for
        // the action's effect itself.
        app.idleUntil("the toolbar's action") { true }
    }

    private fun tab(activity: AppActivity, item: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = item
        // As in menu(), this wait confirms nothing; callers wait for the tab's content.
        app.idleUntil("the tab") { true }
    }

    /** The category panel's row for the item that matches. */
    private fun panelRow(activity: AppActivity, match: (Any) -> Boolean): View {
        val list = activity.findViewById<View>(R.id.stub_market_navigation).findViewById<RecyclerView>(R.id.recycler)
        // indexOfFirst gives -1 when nothing matches. No holder is ever found for -1, so the wait
        // below does not succeed.
        val position = (list.adapter as BaseItemList).currentList.indexOfFirst(match)
        list.scrollToPosition(position)
        // scrollToPosition only asks for a layout; the holder exists once the panel has laid out
        // that position.
        app.idleUntil("panel row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aCategoryAndASortBuildTheQueryAndTheListShowsThatPage() {
        val activity = open()
        assertEquals(listOf("Steel sword", "Wood lot"), lotNames(activity))
        val sword = app.items(activity).filterIsInstance<MarketLot>().first()
        // The first lot's durability is 30 of 70, with price 1200, the seller's name and the
        // seller's player id, all as strings.
        assertEquals(listOf("30", "70", "1200", "Ann", "id=42"), listOf(sword.durability!!.current, sword.durability!!.max, sword.price, sword.seller, sword.sellerPlayerId))

        menu(activity, R.id.item_market_navigation)
        val panel = (activity.findViewById<View>(R.id.stub_market_navigation).findViewById<RecyclerView>(R.id.recycler).adapter as BaseItemList).currentList
        // Top level of the panel: the resources header, then one DrateVelHeader per artifact
        // group. The cast fails on any other item type.
        assertEquals(listOf("Resources", "Weapons", "Helmets"), panel.map { (it as? ResourcesNavigationHeader)?.name ?: (it as DrateVelHeader).name })
        app.tap(panelRow(activity) { it is DrateVelHeader && it.name == "Weapons" }.findViewById<View>(R.id.image_expand_collapse))
        // Expanding Weapons puts its types under it: three headers plus two weapon types make 5
        // rows.
        app.idleUntil("the weapon types") { activity.findViewById<View>(R.id.stub_market_navigation).findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount == 5 }
        app.tap(panelRow(activity) { it is DrateVelItem && it.name == "Sword" })
        app.idleUntil("the sword page") { lotNames(activity) == listOf("Steel sword") }
        // Picking Sword sends its category, its art type and the default sort 0.
        assertTrue(app.server.requests().contains("GET /auction.php?cat=weapon&art_type=sword&sort=0"))
        assertEquals("Sword", activity.findViewById<Toolbar>(R.id.toolbar_custom_main).findViewById<TextView>(R.id.title).text.toString())

        menu(activity, R.id.item_market_sort)
        val sorts = activity.findViewById<RadioGroup>(R.id.radio_group_sort_type)
        // The sort dialog offers three radio buttons in this order. The second, "By price", sends
        // sort=1.
        assertEquals(listOf("By time", "By price", "By durability"), (0 until sorts.childCount).map { (sorts.getChildAt(it) as RadioButton).text.toString() })
        app.tap(sorts.getChildAt(1))
        app.idleUntil("the sorted page") { app.server.requests().contains("GET /auction.php?cat=weapon&art_type=sword&sort=1") && activity.findViewById<View>(R.id.recycler).isShown }
        app.tap(activity.findViewById<CheckBox>(R.id.check_box_full_durability))
        // Checking full durability adds snew=1 ahead of sort and keeps the chosen sort 1.
        app.idleUntil("full durability only") { app.server.requests().contains("GET /auction.php?cat=weapon&art_type=sword&snew=1&sort=1") }
    }

    @Test
    fun buyingAsksForAQuantityPostsTheLotAndReloads() {
        val activity = open()
        app.tap(app.row(activity) { it is MarketLot }.findViewById<View>(R.id.text_button_buy_lot))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_text_lot_quantity).setText("")
        app.tap(dialog.findViewById<View>(R.id.text_button_buy_lot))
        // An empty quantity is refused with a toast, and the dialog stays open for the second try.
        assertEquals(context.getString(R.string.warning_insert_quantity_to_buy), ShadowToast.getTextOfLatestToast())

        dialog.findViewById<EditText>(R.id.edit_text_lot_quantity).setText("2")
        Thread.sleep(2100)
        app.tap(dialog.findViewById<View>(R.id.text_button_buy_lot))
        app.idleUntil("the purchase") { app.server.requests().contains("POST /auction_buy_now.php") }
        val form = app.server.lastForm()
        // count is the typed 2; the other seven fields are compared in this fixed order with the
        // posted form.
        assertEquals(listOf("101", "m101", "s101", "k101", "4821", "73", "-73", "2"), listOf("lotid", "mid", "msign", "marker", "buy_num", "buy_num_x", "buy_num_y", "count").map { form[it] })
        app.idleUntil("the answer") { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.text_info) != null }
        val answer = ShadowDialog.getLatestDialog()
        assertEquals("Acquired: Steel sword (1)", answer.findViewById<TextView>(R.id.text_info).text.toString())
        // Counts loads of the first market page before closing, so the wait needs exactly one
        // more.
        val pages = app.server.requests().count { it == "GET /auction.php?cat=&sort=0" }
        app.tap(answer.findViewById<View>(R.id.button_close))
        // Closing the answer dialog reloads the first page.
        app.idleUntil("the reload") { app.server.requests().count { it == "GET /auction.php?cat=&sort=0" } == pages + 1 }
    }

    @Test
    fun aSellersNameOpensTheirProfile() {
        val activity = open()
        app.tap(app.row(activity) { it is MarketLot }.findViewById<View>(R.id.text_button_seller))
        app.idleUntil("the profile") { activity.mainDestination() == R.id.playerInfoFragment }
    }

    @Test
    fun aBookmarkedPageIsListedOpensAndIsRemoved() {
        val activity = open()
        tab(activity, R.id.marketBookmarksFragment)
        // With no bookmark, the empty-state ViewStub has been inflated (so its stub id is gone)
        // and the list is hidden.
        app.idleUntil("the empty state") { activity.findViewById<View>(R.id.stub_favorite_market_pages_empty) == null && !activity.findViewById<View>(R.id.recycler).isShown }

        tab(activity, R.id.marketFragment)
        app.idleUntil("the lots") { lotNames(activity).isNotEmpty() }
        menu(activity, R.id.item_market_navigation)
        app.tap(panelRow(activity) { it is DrateVelHeader && it.name == "Weapons" }.findViewById<View>(R.id.image_expand_collapse))
        app.idleUntil("the weapon types") { activity.findViewById<View>(R.id.stub_market_navigation).findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount == 5 }
        app.tap(panelRow(activity) { it is DrateVelItem && it.name == "Sword" })
        app.idleUntil("the sword page") { lotNames(activity) == listOf("Steel sword") }
        // Bookmarks the sword page now on screen.
        menu(activity, R.id.item_add_to_favorites)

        tab(activity, R.id.marketBookmarksFragment)
        app.idleUntil("the bookmark") { app.items(activity).any { it is MarketBookmark } }
        val bookmark = app.items(activity).filterIsInstance<MarketBookmark>().single()
        // The bookmark keeps the page title together with its category and art type.
        assertEquals(listOf("Sword", "weapon", "sword"), listOf(bookmark.name, bookmark.category, bookmark.artType))

        // Back on the first page, the bookmark opens the sword page again
        tab(activity, R.id.marketFragment)
        app.idleUntil("the first page") { lotNames(activity).isNotEmpty() }
        tab(activity, R.id.marketBookmarksFragment)
        app.idleUntil("the bookmark") { app.items(activity).any { it is MarketBookmark } }
        // Counts earlier loads of the sword page, so the wait below needs the one caused by
        // tapping the bookmark.
        val sword = app.server.requests().count { it == "GET /auction.php?cat=weapon&art_type=sword&sort=0" }
        app.tap(app.row(activity) { it is MarketBookmark })
        app.idleUntil("the bookmarked page") { app.server.requests().count { it == "GET /auction.php?cat=weapon&art_type=sword&sort=0" } == sword + 1 && lotNames(activity) == listOf("Steel sword") }

        tab(activity, R.id.marketBookmarksFragment)
        app.idleUntil("the bookmark") { app.items(activity).any { it is MarketBookmark } }
        app.tap(app.row(activity) { it is MarketBookmark }.findViewById<View>(R.id.image_delete))
        // The delete icon removes the only bookmark from the list.
        app.idleUntil("no bookmarks") { app.items(activity).none { it is MarketBookmark } }
    }

    @Test
    fun myLotsListTheUsersLotsAndTheNewLotItemOpensPosting() {
        val activity = open()
        tab(activity, R.id.myLotsFragment)
        // My lots come from a cat=my request, and both of the user's lots are listed.
        app.idleUntil("my lots") { app.server.requests().contains("GET /auction.php?cat=my") && lotNames(activity).isNotEmpty() }
        assertEquals(listOf("Steel sword", "Long bow"), lotNames(activity))
        activity.findViewById<Toolbar>(R.id.toolbar_custom_main).menu.performIdentifierAction(R.id.item_new_lot, 0)
        app.idleUntil("the new-lot screen") { activity.mainDestination() == R.id.postLotFragment }
    }

    @Test
    fun withoutAMarketplaceMyLotsOpenTheCastle() {
        // Swaps in the marketplace-required variant of the my-lots page before launch.
        Files.copy(pages.resolve("auction.php@cat=my&marketplace=required.html"), pages.resolve("auction.php@cat=my.html"), StandardCopyOption.REPLACE_EXISTING)
        val activity = open()
        tab(activity, R.id.myLotsFragment)
        app.idleUntil("the castle button") { activity.findViewById<View>(R.id.castle_text_button)?.isShown == true }
        app.tap(activity.findViewById<View>(R.id.castle_text_button))
        // Without a marketplace, the my-lots tab shows a button that opens the castle.
        app.idleUntil("the castle") { activity.mainDestination() == R.id.castleFragment }
    }

    private fun parser(name: String, from: String = "", to: String = "") =
        AuctionPageParser(Jsoup.parse(Files.readString(pages.resolve(name)).replace(from, to)))

    @Test
    fun theParserReadsTheMenuTheSortAndEachShapeOfLot() {
        val market = parser("auction.php.html")
        val menu = market.parseLeftMenu()
        // The resources group has category res; its first entry is Wood with type 1, and it has
        // six entries in all.
        assertEquals(listOf("res", "Wood", "1", 6), listOf(menu.resources.categoryValue, menu.resources.resources[0].name, menu.resources.resources[0].resTypeValue, menu.resources.resources.size))
        assertEquals(listOf("weapon" to "sword", "weapon" to "bow"), menu.artifacts[0].artifacts.map { it.categoryValue to it.artifactValue })
        val sort = market.parseSortOptions()
        assertEquals(listOf(true, "0"), listOf(sort.ascending, sort.sortOptions.single { it.isSelected }.formValue))
        // Marking the chb3 input disabled turns ascending to false.
        assertFalse(parser("auction.php.html", "name=\"chb3\"", "name=\"chb3\" disabled").parseSortOptions().ascending)
        // The market page has a new-lot link, has listings and needs no marketplace.
        assertEquals(listOf(true, false, false), listOf(market.hasNewLotLink(), market.hasNoListings(), market.hasMarketplaceRequired()))

        // A bid-only lot is left out of the market's list; my lots keep it (after one more leading row)
        assertEquals(listOf("Steel sword", "Wood lot"), market.parseListings().map { it.artifactName })
        assertEquals(listOf("Steel sword", "Long bow"), parser("auction.php@cat=my.html").parseAllListings().map { it.artifactName })
        // A lot without durability or a count; a price with text after its bracket; an arts_info row's picture is its second
        val wood = market.parseListings()[1]
        // The wood lot has no durability, a quantity of 10, and a price that keeps its per-piece
        // text.
        assertEquals(listOf(null, 10, "180 (18 per piece)"), listOf(wood.durability, wood.quantity, wood.price))
        val odd = parser("auction.php.html", "<a name=\"101\"></a>", "<a name=\"101\"></a><img class=\"arts_info \" src=\"set.png\">").parseListings()[0]
        // The parser leaves the {{base}} prefix of the picture URL unresolved.
        assertEquals(listOf(1, "{{base}}sword.png"), listOf(odd.quantity, odd.mainImageUrl))
        // Text after the price's closing bracket is kept, on a new line after a space.
        assertEquals("180 (18 per piece)\n gold", parser("auction.php.html", "180 (18 per piece)", "180 (18 per piece) gold").parseListings()[1].price)
        // Without the buy script no lot can be bought, and the page is refused
        assertThrows(DataException::class.java) { parser("auction.php.html", "buy_num", "none").parseListings() }
        // "None displayed" before the lots table counts as no listings, which is not the same as
        // needing a marketplace.
        assertEquals(listOf(true, false), parser("auction.php.html", "<table class=\"wb\">", "None displayed<table class=\"wb\">").let { listOf(it.hasNoListings(), it.hasMarketplaceRequired()) })
        assertTrue(parser("auction.php@cat=my&marketplace=required.html").hasMarketplaceRequired())
    }

    @Test
    fun theBuyAnswerIsReadAsAcquiredOrIncorrect() {
        val answer = parser("auction_buy_now.php.html")
        // The buy answer's header is read once and then tested by both predicates.
        assertEquals(listOf(true, false), answer.getHeaderText().let { listOf(answer.isAcquired(it), answer.isIncorrectData(it)) })
        val refused = parser("auction_buy_now.php.html", "Acquired: Steel sword (1)", "Incorrect data")
        assertEquals(listOf(false, true), refused.getHeaderText().let { listOf(refused.isAcquired(it), refused.isIncorrectData(it)) })
    }

    @Test
    fun theQueryKeepsTypeBeforeArtTypeAndLeavesOutUnsetFilters() {
        val base = RetrofitProvider.getBaseUrl()
        // With a type given, art_type is dropped even though sword was passed, and the null
        // filters are left out.
        assertEquals(base + "auction.php?cat=res&type=1&sort=0", AuctionUrlBuilder.INSTANCE.buildUrl("res", "1", "sword", null, null, null, "0"))
        // With no type, art_type follows cat, then sbn, sau and snew come in that order, with sort
        // last.
        assertEquals(base + "auction.php?cat=weapon&art_type=sword&sbn=1&sau=0&snew=1&sort=4", AuctionUrlBuilder.INSTANCE.buildUrl("weapon", null, "sword", "1", "0", "1", "4"))
    }
}
