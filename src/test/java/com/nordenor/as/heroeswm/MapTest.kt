/*
 * Tests the map screen and HtmlPageParser against a per-test copy of the pages, which some tests
 * edit before launch. openMap logs in, picks the map in the drawer and waits for facility rows;
 * requested waits until the server has seen one exact request line. The tests cover which row
 * types the page yields, the sector page in the navigation WebView and its cookie, the tab kept in
 * SharedPreferences, and moves sent through the WebView's client. They also check navigation from
 * rows and the toolbar, the requests each action sends, the help and ambush dialogs, and the hunt
 * timer.
 */
package com.nordenor.`as`.heroeswm

import adapter.ListItem
import adapters2.ItemAdapter
import android.content.SharedPreferences
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.halloween.HalloweenItem
import app.ambush.Ambush
import app.hunt.timer.HuntTimerItem
import app.jalvitia.JalviTia
import app.main.map.HtmlPageParser
import app.mercenaries.task.MercenariesTask
import app.navigation2.NavigationUi
import bannerad.BannerAdItem
import com.google.android.material.tabs.TabLayout
import hunt.item.FacilityItem
import hunt.item.HuntItem
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zennonia.ZennoNiaItem
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption

@RunWith(RobolectricTestRunner::class)
class MapTest {
    /** A copy of the stand-in's pages that a test may change. */
    private val pages: Path = AppRule.pagesCopy()

    /**
     * The rule serves this copy, so edits to pages made before openMap change what the map loads.
     */
    @get:Rule
    val app = AppRule(pages)

    /**
     * Nav controller of the main container, where the map's rows open their screens.
     */
    private fun AppActivity.main(): NavController = Navigation.findNavController(this, R.id.fragment_container_main)

    private fun openMap(): AppActivity = app.launchLoggedIn().also { activity ->
        app.pick(activity, R.id.mapFragment)
        // The map counts as loaded once the recycler exists and at least one FacilityItem is
        // listed.
        app.idleUntil("the map") { activity.findViewById<View>(R.id.recycler) != null && app.items(activity).any { it is FacilityItem } }
    }

    /**
     * Waits until the server's request log holds this exact line: the method plus the path with
     * its query. The line also serves as the wait's label.
     */
    private fun requested(request: String) = app.idleUntil(request) { app.server.requests().contains(request) }

    @Test
    fun theMapShowsItsRowsAndTheSectorsPageAndATabIsKept() {
        val activity = openMap()
        val items = app.items(activity)
        // The simple name is the assertion's message, so a failure names the row type that is
        // missing.
        listOf(HuntItem::class, MercenariesTask.AcceptTask::class, ZennoNiaItem.Form::class, HalloweenItem::class, BannerAdItem::class)
            .forEach { type -> assertTrue(type.simpleName, items.any { type.isInstance(it) }) }
        // Facilities are listed in page order.
        assertEquals(listOf("Sawmill", "Ore mine"), items.filterIsInstance<FacilityItem>().map { it.name })
        assertEquals("East River", activity.findViewById<TextView>(R.id.title).text.toString())

        // The returned row is unused. The call is made for the NavigationUi row only, before
        // frame_navigation is searched for its WebView.
        app.row(activity) { it is NavigationUi }
        val page = shadowOf(activity.findViewById<View>(R.id.frame_navigation).let { (it as android.view.ViewGroup).getChildAt(0) as WebView })
            .lastLoadDataWithBaseURL
        // The sector page was loaded as data with a base URL. It holds the map markup and a script
        // that reaches map_right_block.
        assertTrue(page.data.contains("inside_map") && page.data.contains("getElementById('map_right_block')"))
        // CookieManager holds the session cookie for the server's base URL.
        assertTrue(CookieManager.getInstance().getCookie(app.server.baseUrl()).contains("PHPSESSID"))

        // Selecting the JalviTia row's second tab (index 1) loads map.php?st=fc. After that, only
        // Smithy is listed, and fc is kept under KEY_MAP_ITEMS_TAB.
        app.row(activity) { it is JalviTia }.findViewById<TabLayout>(R.id.tab_layout).let { it.getTabAt(1)!!.select() }
        requested("GET /map.php?st=fc")
        app.idleUntil("the machining tab") { app.items(activity).filterIsInstance<FacilityItem>().map { it.name } == listOf("Smithy") }
        assertEquals("fc", app.get<SharedPreferences>().getString("KEY_MAP_ITEMS_TAB", null))
    }

    @Test
    fun movingToAnotherSectorShowsTheTravellingTime() {
        val activity = openMap()
        app.row(activity) { it is NavigationUi }
        val webView = (activity.findViewById<View>(R.id.frame_navigation) as android.view.ViewGroup).getChildAt(0) as WebView
        // Calls the WebView client's shouldOverrideUrlLoading with a move link directly, as a tap
        // on a link in the page would.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, app.server.baseUrl() + "move_sector.php?id=2")
        app.idleUntil("the travelling screen") { app.destination(activity) == R.id.travellingFragment }
        // The travelling screen shows the time 1:35.
        assertEquals("1:35", activity.findViewById<TextView>(R.id.text_traveling_time).text.toString())
        // A toolbar's navigation button is an ImageButton child, so this taps the travelling
        // screen's back button.
        app.tap(activity.findViewById<Toolbar>(R.id.toolbar_traveling).children.first { it is ImageButton })
    }

    @Test
    fun aRefusedMoveReloadsTheMapAndEndsTheWait() {
        // The move's answer is the map page itself, so the move does not go through. The app
        // reloads map.php instead of opening the travelling screen.
        Files.copy(pages.resolve("map.php.html"), pages.resolve("move_sector.php.html"), StandardCopyOption.REPLACE_EXISTING)
        val activity = openMap()
        app.row(activity) { it is NavigationUi }
        // Counts map loads before the move, so the wait below needs a new one.
        val loads = app.server.requests().count { it == "GET /map.php" }
        val webView = (activity.findViewById<View>(R.id.frame_navigation) as android.view.ViewGroup).getChildAt(0) as WebView
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, app.server.baseUrl() + "move_sector.php?id=2")
        requested("GET /move_sector.php?id=2")
        app.idleUntil("the map's reload") { app.server.requests().count { it == "GET /map.php" } > loads }
        // isShowing == false also needs a dialog to exist, because a null dialog does not compare
        // equal to false.
        app.idleUntil("the end of the wait") { ShadowDialog.getLatestDialog()?.isShowing == false }
    }

    @Test
    fun rowsOpenTheirDestinations() {
        val activity = openMap()
        // Taps a view, waits for its destination, pops back, then waits for the map's list again
        // so that the next row lookup finds rows.
        fun tapAndComeBack(view: View, destination: Int) {
            app.tap(view)
            app.idleUntil("destination") { activity.main().currentDestination?.id == destination }
            activity.main().popBackStack()
            app.idleUntil("the map") { activity.findViewById<View>(R.id.recycler) != null && app.items(activity).isNotEmpty() }
        }
        tapAndComeBack(app.row(activity) { it is FacilityItem }.findViewById(R.id.layout_item_facility), R.id.facilityFragment)
        tapAndComeBack(app.row(activity) { it is HuntItem }.findViewById(R.id.enemy_squad), R.id.armyInfoFragment)
        tapAndComeBack(app.row(activity) { it is BannerAdItem }.findViewById(R.id.hide_ads_text), R.id.supportDevelopmentFragment)
        // performIdentifierAction fires the toolbar's mercenaries-guild menu item as a tap on it
        // would.
        activity.findViewById<Toolbar>(R.id.toolbar_custom_main).menu.performIdentifierAction(R.id.item_map_mg, 0)
        app.idleUntil("the mercenaries guild") { activity.main().currentDestination?.id == R.id.mercenariesGuildFragment }
    }

    @Test
    fun actionsSendTheirLinksAndFormsAndReloadTheMap() {
        val activity = openMap()
        val hunt = app.row(activity) { it is HuntItem }
        app.tap(hunt.findViewById<View>(R.id.button_attack))
        requested("GET /map.php?action=attack_1")
        app.tap(app.row(activity) { it is MercenariesTask.AcceptTask }.findViewById<View>(R.id.text_button_accept))
        requested("GET /map.php?action=accept_merc_task")
        app.tap(app.row(activity) { it is HalloweenItem }.findViewById<View>(R.id.text_button))
        // Each button sends its own map.php action link; only the requests are checked here.
        requested("GET /map.php?action=h12attack")

        // ask for help: the radio dialog picks a helper, then group battles open
        app.tap(app.row(activity) { it is HuntItem }.findViewById<View>(R.id.button_help))
        app.idleUntil("the helpers") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The helper is picked by the radio button whose id is 0. The help request then carries
        // fr=11.
        app.tap(dialog.findViewById<RadioButton>(0))
        app.tap(dialog.findViewById<View>(R.id.text_button_accept))
        requested("GET /map.php?action=help_1&fr=11")
        // The drawer container is checked first because findNavController throws when the activity
        // has no view with that id.
        app.idleUntil("group battles") { activity.findViewById<View>(R.id.fragment_container_drawer) != null && Navigation.findNavController(activity, R.id.fragment_container_drawer).currentDestination?.id == R.id.zenriNixFragment }
    }

    @Test
    fun anAmbushIsCreatedWithTheChosenPartner() {
        val activity = openMap()
        app.tap(app.row(activity) { it is ZennoNiaItem.Form }.findViewById<View>(R.id.text_button_pick_with_who))
        app.idleUntil("the partners") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The radio button with id 1 picks the partner, and the form is then posted with with_who
        // 11 and id 17.
        app.tap(dialog.findViewById<RadioButton>(1))
        app.tap(dialog.findViewById<View>(R.id.text_button_accept))
        app.idleUntil("the ambush form") { app.server.requests().contains("POST /thief_ambush.php") }
        assertEquals("11", app.server.lastForm()["with_who"])
        assertEquals("17", app.server.lastForm()["id"])
    }

    @Test
    fun theParserReadsAPageWithoutHuntsAndTheHuntTimer() {
        // Reads the page from the source folder rather than the copy, since this test only parses
        // it.
        val page = File("stubs/server/pages/map.php.html").readText()
        // Renaming every neut_show1 id leaves the parser with no hunts.
        val noHunts = page.replace("id=\"neut_show1\"", "id=\"gone\"")
        assertTrue(HtmlPageParser(Jsoup.parse(noHunts)).parseHunts().isEmpty())

        // Puts a next-hunt block with Delta2 = 125 into map_right_block. From it the parser yields
        // a single HuntTimerItem.
        val timer = noHunts.replace("<div id=\"map_right_block\">",
            "<div id=\"map_right_block\"><div id=\"map_right_block_inside\"><span id=\"next_ht\"></span><script>var Delta2 = 125;</script>" +
                "<div class=\"wbwhite rounded_table map_table_margin\">Next hunt</div></div>")
        val item = HtmlPageParser(Jsoup.parse(timer)).parseHunts().single() as HuntTimerItem
        // The timer's end must lie more than 120 000 ms past now, so Delta2 = 125 was not read as
        // milliseconds.
        assertTrue(item.nextHuntAvailableMills > System.currentTimeMillis() + 120_000)
    }

    @Test
    fun theHuntTimerSkipsForGoldAndTheRunningAmbushIsCancelled() {
        val map = pages.resolve("map.php.html")
        val page = Files.readString(map).replace("id=\"neut_show1\"", "id=\"gone\"")
        val timer = "<div id=\"map_right_block_inside\"><span id=\"next_ht\"></span><script>var Delta2 = 125;</script>" +
            "<div class=\"wbwhite rounded_table map_table_margin\">Next hunt " +
            "<a href=\"skip_wait.php?type=gold\" title=\"Skip for 50 gold?\"><img src=\"i/gold.png\">50</a></div></div>"
        val ambush = "<div class=\"wbwhite rounded_table\"><div><div>Ambush</div><div><span>Caravan <br>(East River &lt;-&gt; Tiger Lake)</span></div></div>" +
            "<a href=\"thief_ambush_cancel.php\">Cancel</a><script>var Ost = 1; var Delta2=300;</script></div>"
        // Keeps the page up to its first rounded_table block and everything after its first
        // "</form></div>". The timer and ambush blocks go between the two parts, in place of what
        // lay there.
        Files.writeString(map, page.substringBefore("<div class=\"wbwhite rounded_table\">") + timer + ambush + page.substringAfter("</form></div>"))
        // The skip link gets its own answer file: named like the other pages with @ in place of ?,
        // given the .302 suffix, and holding map.php.
        Files.writeString(pages.resolve("skip_wait.php@type=gold.302"), "map.php")
        val activity = openMap()
        // With neut_show1 renamed, no HuntItem is listed; only the timer stands in its place.
        assertTrue(app.items(activity).none { it is HuntItem })

        app.tap(app.row(activity) { it is HuntTimerItem }.findViewById<View>(R.id.button_skip_for_gold))
        app.idleUntil("the warning") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The warning shows the skip link's title text.
        assertEquals("Skip for 50 gold?", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.text_warning).text.toString())
        app.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_confirm))
        requested("GET /skip_wait.php?type=gold")

        app.idleUntil("the ambush") { app.items(activity).any { it is Ambush } }
        // The location is the text inside the brackets, with the escaped arrow read back as "<->".
        assertEquals("East River <-> Tiger Lake", app.items(activity).filterIsInstance<Ambush>().single().location)
        app.tap(app.row(activity) { it is Ambush }.findViewById<View>(R.id.text_button_cancel))
        requested("GET /thief_ambush_cancel.php")
    }
}
