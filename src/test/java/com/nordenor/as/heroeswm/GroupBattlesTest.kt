/*
 * Tests for the group battles screens: the list and its reloads, joining a battle, the battle
 * screen's cookies and back warning, navigation driven by the site's redirects, and the create
 * form with its parser. open() launches a logged-in activity, picks zenriNixFragment and waits for
 * WarEntry items, and most list tests start there. request() sends a page through HeroesApiService
 * as screens do, so the tests that use it check how an answer becomes a navigation, not how a
 * screen asks for it. Each test edits its own copy of the pages before or during the test to shape
 * the site's answers.
 */
package com.nordenor.`as`.heroeswm

import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.battle.WarEntry
import app.empty.EmptyItem
import app.model.GroupJoinLink
import app.model.ItemPlayerBattle
import app.network.HeroesApiService
import app.network.RetrofitProvider
import app.norlabex.NorlabexFormParser
import app.warning.WarningItem
import bannerad.BannerAdItem
import com.nordenor.`as`.heroeswm.ui.custom.views.HeroesSpinner
import kotlinx.coroutines.runBlocking
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GroupBattlesTest {
    /** A copy of the stand-in's pages that a test may change. */
    private val pages: Path = AppRule.pagesCopy()

    @get:Rule
    val app = AppRule(pages)

    /**
     * The main nav controller of the drawer host, used to read and pop destinations.
     */
    private fun AppActivity.main() = Navigation.findNavController(this, R.id.fragment_container_main)

    private fun wars(activity: AppActivity) = app.items(activity).filterIsInstance<WarEntry>()

    /**
     * Counts the list page loads so far; the reload checks compare this against a count taken
     * earlier.
     */
    private fun listLoads() = app.server.requests().count { it == "GET /group_wars.php" }

    /** Opens group battles from the drawer and waits for the battles. */
    private fun open(): AppActivity = app.launchLoggedIn().also { activity ->
        app.pick(activity, R.id.zenriNixFragment)
        app.idleUntil("the battles") { wars(activity).isNotEmpty() }
    }

    /** The views under root whose text is the given one. */
    private fun View.withText(text: String): List<View> = when {
        this is TextView && this.text.toString() == text -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).withText(text) }
        else -> emptyList()
    }

    private fun warRow(activity: AppActivity) = app.row(activity) { it is WarEntry }

    private fun webView(activity: AppActivity): WebView = activity.findViewById(R.id.web_view_battle)

    /** Opens a page through the app's client, as any screen's request does. */
    private fun request(url: String) {
        // runBlocking waits on the test thread for the suspend call, and runCatching swallows any
        // failure of the fetch, so the tests judge only by where navigation ends; idling
        // afterwards lets posted navigation run.
        runCatching { runBlocking { app.get<HeroesApiService>().fetchPage(url) } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theListShowsEachBattlesTeamsLevelsAndTimeAndReloadsOnPullAndEvery30Seconds() {
        val activity = open()
        val war = wars(activity).single()
        // 15 * 60_000 = 900,000 ms, which the row shows below as "15 min".
        assertEquals(15 * 60_000L, war.timeMillis)
        assertEquals("5-7", war.levels)
        assertEquals(2, war.teams.size)
        // The cast throws if the first member of the first team is not a player row.
        val rolf = war.teams[0].members[0] as ItemPlayerBattle
        assertEquals("Rolf", rolf.name)
        assertEquals(7, rolf.level)
        // The last member of the second team is a join link and not a player.
        assertTrue(war.teams[1].members.last() is GroupJoinLink)
        assertTrue(app.items(activity).any { it is WarningItem.WithString && it.warning == "Battles begin when every team is full" })

        val row = warRow(activity)
        assertEquals("15 min", row.findViewById<TextView>(R.id.text_begins_in).text.toString())
        assertEquals("40 sec", row.findViewById<TextView>(R.id.text_battle_timer).text.toString())
        app.tap(row.findViewById<View>(R.id.layout_time))
        assertEquals(activity.getString(R.string.text_explanation_battle_time), ShadowToast.getTextOfLatestToast())

        val loads = listLoads()
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refresh_group_battles)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // At least one more list load than before the pull must arrive.
        app.idleUntil("the pull's reload") { listLoads() > loads }
        app.idleUntil("the list again") { wars(activity).isNotEmpty() }
        // Advancing the main looper's clock by 30 seconds must fire the periodic reload, a load
        // beyond the pull's, hence loads + 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        app.idleUntil("the timer's reload") { listLoads() > loads + 1 }
    }

    @Test
    fun aPageWithNoBattlesShowsTheSitesNoticeAndTheEmptyRow() {
        // The "none" variant overwrites the list page before launch, so the very first load has no
        // battles.
        Files.copy(pages.resolve("group_wars.php@none.html"), pages.resolve("group_wars.php.html"), StandardCopyOption.REPLACE_EXISTING)
        val activity = app.launchLoggedIn()
        app.pick(activity, R.id.zenriNixFragment)
        app.idleUntil("the notice") { app.items(activity).any { it is EmptyItem } }
        assertTrue(app.items(activity).any { it is WarningItem.WithString && it.warning == "There are no group battles now" })
    }

    @Test
    fun joiningABattleThatBeginsOpensTheBattleScreenAndAPlayerOpensTheProfileAndRemoveAdsSupport() {
        val activity = open()
        // a player's name opens the profile
        app.tap(warRow(activity).withText("Rolf").single().parent.let { it as View })
        app.idleUntil("the profile") { activity.main().currentDestination?.id == R.id.playerInfoFragment }
        // The player id reaches the profile as the argument string "id=101".
        assertEquals("id=101", activity.main().currentBackStackEntry!!.arguments!!.getString("KEY_PLAYER_ID"))
        activity.main().popBackStack()
        app.idleUntil("the list") { wars(activity).isNotEmpty() }

        // remove ads, from the banner row
        app.idleUntil("the banner") { app.items(activity).any { it is BannerAdItem } }
        // The banner row's hide-ads text leads to the support development screen, which is popped
        // right after.
        app.tap(app.row(activity) { it is BannerAdItem }.findViewById<View>(R.id.hide_ads_text))
        app.idleUntil("support development") { activity.main().currentDestination?.id == R.id.supportDevelopmentFragment }
        activity.main().popBackStack()
        app.idleUntil("the list") { wars(activity).isNotEmpty() }

        // the site answers the join with the battle's page
        app.tap(warRow(activity).withText(activity.getString(R.string.text_join_group_battle)).first())
        app.idleUntil("the battle") { app.destination(activity) == R.id.battleFragment }
        assertTrue(app.server.requests().contains("GET /group_join.php?wrid=7"))
        // The battle link is passed as a path without the base URL, under KEY_BATTLE_LINK.
        assertEquals("war.php?warid=5", app.navHost(activity).navController.currentBackStackEntry!!.arguments!!.getString("KEY_BATTLE_LINK"))
    }

    @Test
    fun theBattleScreenShowsWarPhpWithTheSessionsCookiesAndAsksBeforeLeaving() {
        val activity = app.launchLoggedIn()
        // No screen is opened first: the join request alone, sent through the app's client, must
        // bring up the battle screen.
        request("group_join.php?wrid=7")
        app.idleUntil("the battle's page") { app.destination(activity) == R.id.battleFragment && shadowOf(webView(activity)).lastLoadedUrl != null }
        // The WebView loads the full URL, base plus war.php?warid=5.
        assertEquals(RetrofitProvider.getBaseUrl() + "war.php?warid=5", shadowOf(webView(activity)).lastLoadedUrl)
        val cookies = CookieManager.getInstance().getCookie(RetrofitProvider.getBaseUrl())
        // The cookie string is the assertion message, so a failure shows which cookies were set.
        assertTrue(cookies, cookies.contains("combat_submit_hod=true"))

        // Pressing back does not leave: a warning dialog appears, and the destination stays
        // battleFragment until confirm is tapped.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.warning_leaving_battle), dialog.findViewById<TextView>(R.id.text_warning).text.toString())
        assertEquals(R.id.battleFragment, app.destination(activity))
        app.tap(dialog.findViewById<View>(R.id.button_confirm))
        app.idleUntil("the main screen") { app.destination(activity) == R.id.mainFragment }
    }

    @Test
    fun withSubmitTurnsByDefaultOffTheBattleGetsNoSubmitCookie() {
        val activity = app.launchLoggedIn()
        // a first battle with the setting on; then, in the same session, the setting off and the next battle
        for (submit in listOf(true, false)) {
            // commit() writes synchronously, so the next join already reads the new value.
            app.get<SharedPreferences>().edit().putBoolean("submit_turns_by_default", submit).commit()
            request("group_join.php?wrid=7")
            app.idleUntil("the battle's page") { app.destination(activity) == R.id.battleFragment && shadowOf(webView(activity)).lastLoadedUrl != null }
            // The battle screen is popped each round, so the second join starts from the same
            // place.
            app.navHost(activity).navController.popBackStack()
        }
        // getCookie returns null when no cookie is set, so orEmpty keeps the contains checks from
        // failing on null.
        val cookies = CookieManager.getInstance().getCookie(RetrofitProvider.getBaseUrl()).orEmpty()
        // After the second battle with the setting off, the submit cookie must be gone while the
        // session cookie stays.
        assertFalse(cookies, cookies.contains("combat_submit_hod"))
        assertTrue(cookies, cookies.contains("PHPSESSID="))
    }

    @Test
    fun autoBattleResultsShowTheResultsPageWithItsScript() {
        val activity = app.launchLoggedIn()
        request("group_join.php?wrid=9")
        app.idleUntil("the results") {
            app.destination(activity) == R.id.autoBattleResultsFragment &&
                activity.findViewById<WebView>(R.id.web_view)?.let { shadowOf(it).lastLoadDataWithBaseURL } != null
        }
        val loaded = shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadDataWithBaseURL
        assertEquals(RetrofitProvider.getBaseUrl() + "waiting_for_results.php", loaded.baseUrl)
        assertTrue(loaded.data.contains("Victory"))
        // The loaded page must carry the script that removes android_buttons_panel.
        assertTrue(loaded.data.contains("getElementById('android_buttons_panel').remove()"))
    }

    @Test
    fun redirectsOpenTheBattleTheCardGameTheResultsOrTheTravellingScreen() {
        val activity = app.launchLoggedIn()
        // Each URL is paired with the destination its answer must open; popBackStack(mainFragment,
        // false) returns to main and keeps main itself on the stack.
        for ((url, target) in listOf("group_join.php?wrid=7" to R.id.battleFragment, "group_join.php?wrid=8" to R.id.cardsFragment,
                "group_join.php?wrid=9" to R.id.autoBattleResultsFragment, "move_sector.php" to R.id.travellingFragment)) {
            request(url)
            app.idleUntil("the screen for $url") { app.destination(activity) == target }
            app.navHost(activity).navController.popBackStack(R.id.mainFragment, false)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // a page the site does not redirect opens nothing
        request("group_wars.php")
        // No wait is needed here, because request() has already run the main looper.
        assertEquals(R.id.mainFragment, app.destination(activity))
    }

    @Test
    fun createFillsTheFormFromThePageKeepsMinAtMostMaxLocksTheOpponentAndShowsTheNewBattle() {
        val activity = open()
        app.tap(app.row(activity) { it is app.createitem.CreateItem })
        app.idleUntil("the form") {
            activity.main().currentDestination?.id == R.id.createZenriNixFragment &&
                runCatching { activity.findViewById<HeroesSpinner>(R.id.min_level_spinner).adapter.count == 6 }.getOrDefault(false)
        }
        fun spinner(id: Int) = activity.findViewById<HeroesSpinner>(id)
        fun value(id: Int) = spinner(id).adapter.getItem(spinner(id).selectedItemPosition).toString()
        fun pick(id: Int, level: String) {
            val s = spinner(id)
            // first throws NoSuchElementException if the level is not offered, which fails the
            // test.
            s.setSelection((0 until s.adapter.count).first { s.adapter.getItem(it).toString() == level })
            shadowOf(Looper.getMainLooper()).idle()
        }
        // random teams (the page's pick): the player's level preselected, the opponent's fields locked
        assertEquals("Random teams", value(R.id.team_allocation_spinner))
        // The player's level, 7, is preselected as the minimum.
        assertEquals("7", value(R.id.min_level_spinner))
        assertFalse(spinner(R.id.opponent_min_level_spinner).isEnabled)
        assertFalse(spinner(R.id.opponent_team_size_spinner).isEnabled)

        pick(R.id.min_level_spinner, "5")
        pick(R.id.max_level_spinner, "3")
        // Picking min 5 and then max 3 pulls min down to 3, because min is kept at most max; the
        // opponent's range follows to 3 and 3.
        assertEquals("3", value(R.id.min_level_spinner))
        assertEquals("3", value(R.id.max_level_spinner))
        assertEquals("3", value(R.id.opponent_min_level_spinner))
        assertEquals("3", value(R.id.opponent_max_level_spinner))
        pick(R.id.team_size_spinner, "3")
        // Under random teams, the team size is copied to the locked opponent field.
        assertEquals("3", value(R.id.opponent_team_size_spinner))

        // The list page is edited before the tap, so the reload after creating shows "My battle".
        Files.writeString(pages.resolve("group_wars.php.html"), Files.readString(pages.resolve("group_wars.php.html")).replace("Quick one", "My battle"))
        app.tap(activity.findViewById<View>(R.id.create_text_button))
        app.idleUntil("the list") { activity.main().currentDestination?.id == R.id.drawerFragment && wars(activity).any { it.description == "My battle" } }
        // single throws unless the create request was sent exactly once.
        val create = app.server.requests().single { it.startsWith("GET /create_norlabex.php?") }
        // The query must carry the form's hidden fields and the chosen values: 3 for both team
        // sizes and every level bound, and OrderBySide=2 for the random allocation.
        assertTrue(create, create.contains("sign=s1gn&ssign=ss1gn&clan1=0&clan2=&count1=3&count2=3&lowlev1=3&maxlev1=3&lowlev2=3&maxlev2=3&OrderBySide=2&descr=&timeout=40&starttime=15"))
    }

    @Test
    fun theFormsLockedAndFreeFieldsFollowTheAllocation() {
        // The form page file is parsed directly, without the app.
        val form = NorlabexFormParser(Jsoup.parse(File("stubs/server/pages/group_wars.php@form=1.html").readText())).parse()
        assertEquals(listOf("0", "1", "2", "3"), form.teamAllocationOptions.map { it.formValue })
        assertEquals(2, form.selectedTeamAllocationIndex)
        // The four options are destructured in the order of allocation values 0 to 3.
        val (asChosen, even, random, oneself) = form.options
        assertTrue(asChosen.isOpponentTeamSizeEnabled && asChosen.isOpponentLevelRangeEnabled)
        assertTrue(!even.isOpponentTeamSizeEnabled && even.isOpponentLevelRangeEnabled)
        assertTrue(!random.isOpponentTeamSizeEnabled && !random.isOpponentLevelRangeEnabled)
        assertEquals(listOf("1"), oneself.teamSizeOptions.map { it.formValue })
        assertFalse(oneself.isTeamSizeEnabled)
        // The even option's opponent max level choices run from 3 to 8.
        assertEquals((3..8).map { "$it" }, even.opponentMaxLevelChoices.map { it.formValue })
        assertEquals(4, even.indexOfMinLevel("7"))
        // The preselected minimum index equals the index of "7", so the player's level is
        // preselected by default.
        assertEquals(4, even.selectedMinLevelIndex())
    }
}
