/*
 * Robolectric tests of the character screen after login, run against GameServer serving a
 * temporary copy of the pages that a test may edit before or during the app's reads.
 * launchCharacter waits for an Army row as the sign that the list is filled; the tests then read
 * rows, tap them through AppRule.tap and check the server's request log. The last test runs
 * HomePageParser on edited HTML with no app. The pages field is set up before the rule, so
 * AppRule(pages) serves the copy.
 */
package com.nordenor.`as`.heroeswm

import adapter.ListItem
import android.content.SharedPreferences
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.character3.HomePageParser
import app.guild.GuildState
import app.list.adapter.ItemAdapter
import app.resources3.ResourcesItem
import army.Army
import bannerad.BannerAdItem
import game.stats.Characteristics
import menu.MenuItem
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import utils.ParseException
import java.io.File
import java.nio.file.Files
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class CharacterTest {
    /** A copy of the stand-in's pages that a test may change. */
    private val pages: Path = AppRule.pagesCopy()
    /**
     * Edited in place, so the next request for it reads the change.
     */
    private val homePage: Path = pages.resolve("home.php.html")

    @get:Rule
    val app = AppRule(pages)

    /**
     * Replaces every occurrence; if from is absent the file is rewritten unchanged and the test
     * goes on with the old page.
     */
    private fun changeHomePage(from: String, to: String) =
        Files.writeString(homePage, Files.readString(homePage).replace(from, to))

    /**
     * The controller of the main container inside the drawer screen, not the app container that
     * AppRule.navHost gives.
     */
    private fun AppActivity.main(): NavController = Navigation.findNavController(this, R.id.fragment_container_main)

    /**
     * Ready means the recycler has an adapter and its rows include an Army.
     */
    private fun launchCharacter(): AppActivity = app.launchLoggedIn().also { activity ->
        app.idleUntil("the character") { activity.findViewById<RecyclerView>(R.id.recycler)?.adapter?.let { app.items(activity).any { it is Army } } == true }
    }

    /**
     * Each call returns to a filled list, so the next app.row call can find its row.
     */
    private fun AppActivity.tapAndComeBack(view: View, destination: Int) {
        app.tap(view)
        app.idleUntil("destination ${resources.getResourceEntryName(destination)}") { main().currentDestination?.id == destination }
        main().popBackStack()
        app.idleUntil("the drawer") { main().currentDestination?.id == R.id.drawerFragment }
        // A list must be non-empty again: app.row scrolls to indexOfFirst, which is -1 on an empty
        // list.
        app.idleUntil("the list") { findViewById<RecyclerView>(R.id.recycler) != null && app.items(this).isNotEmpty() }
    }

    @Test
    fun logInShowsTheStandInsCharacterAndAPullShowsTheChangedPage() {
        val activity = launchCharacter()
        assertEquals("hero", activity.findViewById<TextView>(R.id.title).text.toString())
        // app.row scrolls the ResourcesItem row into view before its gold text is read.
        assertEquals("1000", app.row(activity) { it is ResourcesItem }.findViewById<TextView>(R.id.text_gold).text.toString())
        assertEquals("30", app.items(activity).filterIsInstance<Army>().single().firstSquad!!.size)
        assertEquals("2", app.items(activity).filterIsInstance<Characteristics>().single().availablePoints)
        // The three guild states must be present in exactly this order and no others.
        assertEquals(listOf(GuildState.Laborers::class, GuildState.Hunters::class, GuildState.Mercenaries::class),
            app.items(activity).filterIsInstance<GuildState>().map { it::class })
        // combat mastery 5 also reads the mercenaries guild, after the map: its next task is 15 minutes away
        app.idleUntil("the mercenaries guild's read") { app.server.requests().containsAll(listOf("GET /home.php?info", "GET /mercenary_guild.php")) }
        // More than 14 minutes ahead of now leaves a minute's slack on the 15-minute task for the
        // time taken by the reads.
        app.idleUntil("the mercenaries' countdown") {
            app.items(activity).filterIsInstance<GuildState.Mercenaries>().single().readyAbsoluteTimeMillis > System.currentTimeMillis() + 14 * 60_000
        }

        // every page of the site shows the resources; the map page, read after the home page, too
        changeHomePage("<span>1000</span>", "<span>2500</span>")
        // Both pages carry the gold; with only home edited, the later map read would bring 1000
        // back.
        val map = pages.resolve("map.php.html")
        Files.writeString(map, Files.readString(map).replace("<span>1000</span>", "<span>2500</span>"))
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refresh)
        // The private field mListener is read by reflection and called as a pull gesture would; if
        // the field is renamed this throws NoSuchFieldException.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // single() also fails if the reload leaves two ResourcesItem rows.
        app.idleUntil("the new gold") { app.items(activity).filterIsInstance<ResourcesItem>().single().gold == "2500" }
    }

    @Test
    fun rowsOpenTheirDestinations() {
        val activity = launchCharacter()
        activity.tapAndComeBack(app.row(activity) { it is GuildState.Hunters }, R.id.huntersGuildFragment)
        activity.tapAndComeBack(app.row(activity) { it is GuildState.Laborers }, R.id.facilityFragment)
        activity.tapAndComeBack(app.row(activity) { it == MenuItem.INVENTORY }, R.id.inventoryFragment)
        activity.tapAndComeBack(app.row(activity) { it == MenuItem.SKILLS }, R.id.skillsFragment)

        // The first squad's view inside the Army row opens the army info screen.
        app.tap(app.row(activity) { it is Army }.findViewById<View>(R.id.first_squad))
        app.idleUntil("army info") { activity.main().currentDestination?.id == R.id.armyInfoFragment }
        // The link is passed relative to the site, under the KEY_ARMY_INFO_URL argument.
        assertEquals("army_info.php?name=peasant",
            activity.main().currentBackStackEntry!!.arguments!!.getString("KEY_ARMY_INFO_URL"))
        activity.main().popBackStack()
        // Only the list is awaited here, as the pop lands straight back on the drawer screen.
        app.idleUntil("the list") { activity.findViewById<RecyclerView>(R.id.recycler) != null && app.items(activity).isNotEmpty() }

        // remove ads, from the banner row, leads to support development
        activity.tapAndComeBack(app.row(activity) { it is BannerAdItem }.findViewById(R.id.hide_ads_text), R.id.supportDevelopmentFragment)
    }

    @Test
    fun plusOneAndPlusAllSendThePagesLinksAndReload() {
        val activity = launchCharacter()
        for ((button, link) in listOf(R.id.image_plus to "GET /home.php?inc=attack", R.id.image_plus_all to "GET /home.php?inc=attack&all=1")) {
            // The reload is recognised by the count of home info requests rising above its value
            // before the tap.
            val before = app.server.requests().count { it == "GET /home.php?info" }
            app.tap(app.row(activity) { it is Characteristics }.findViewById<View>(R.id.item_attack).findViewById<View>(button))
            app.idleUntil("the reload") { app.server.requests().count { it == "GET /home.php?info" } > before }
            // The link is checked only after the reload, which follows it.
            assertTrue(app.server.requests().contains(link))
        }
        // a tap on the row shows its hint, whose <BR> is a line break
        app.tap(app.row(activity) { it is Characteristics }.findViewById<View>(R.id.item_attack))
        // The hint's <BR> must arrive as a newline in the toast text.
        assertEquals("Attack\nraises damage", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun hiddenCardsAndMasteryUnderFiveLeaveTheGuildBlockOut() {
        // Mastery drops from 5 to 4; the edit is made before launch, so the first read sees it.
        changeHomePage("<span id=\"bartext\">5</span><div class=\"home_text_exp\">1200", "<span id=\"bartext\">4</span><div class=\"home_text_exp\">1200")
        // commit writes at once, so both cards are off before the app starts.
        app.get<SharedPreferences>().edit().putBoolean("KEY_SHOW_CHARACTER_LG", false).putBoolean("KEY_SHOW_CHARACTER_HG", false).commit()
        val activity = app.launchLoggedIn()
        app.idleUntil("the character") { activity.findViewById<RecyclerView>(R.id.recycler)?.adapter?.let { app.items(activity).any { it is Army } } == true }
        // the mercenaries card needs mastery 5, so no card is left and the whole block goes
        assertTrue(app.items(activity).none { it is GuildState })
        // Below mastery 5 the mercenaries guild page is never requested.
        assertFalse(app.server.requests().contains("GET /mercenary_guild.php"))
    }

    @Test
    fun theParserLeavesOptionalBlocksEmptyAndFailsOnAMissingOne() {
        // The unedited page text serves both parses below.
        val page = Files.readString(homePage)
        // Three blocks are hidden by renaming their ids, so the parser cannot find them.
        val bare = Jsoup.parse(page.replace("id=\"home_news\"", "id=\"elsewhere\"").replace("id=\"home_army\"", "id=\"gone\"")
            .replace("id=\"home_work_minutes\"", "id=\"later\""))
        val parser = HomePageParser(bare)
        // Missing news gives an empty list, not an error.
        assertTrue(parser.parseNews().items.isEmpty())
        assertNull(parser.parseSquads().firstSquad)
        // A missing work block gives a ready time of 0.
        assertEquals(0, parser.parseWorkCooldown().readyAbsoluteTimeMillis)
        // The username block still parses from the untouched part of the page.
        assertEquals("id=1000001", parser.parseUsername().playerId)

        // fail throws AssertionError, which the ParseException catch does not take, so a parse
        // that succeeds fails the test.
        try {
            HomePageParser(Jsoup.parse(page.replace("id=\"faction_knight\"", "id=\"x\""))).parseFactions()
            fail("parsed")
        } catch (e: ParseException) {
            // a missing faction block fails the parse
        }
    }
}
