/*
 * Robolectric tests of the tavern card-game screens and of CardGameParser, run against a
 * per-instance copy of the server's pages. serve overwrites tavern.php with a variant page, so a
 * test chooses what the server answers before it opens or reloads the tavern. open and
 * tapAndReload wait on the server's request log and on the list being shown before anything is
 * asserted. The screen tests cover the list and its reloads, join requests, joining, cancelling,
 * buying, hiding ads, creating a game and a started game's page. The parser tests read the variant
 * files directly and check the DataException raised on pages that lack the expected blocks.
 */
package com.nordenor.`as`.heroeswm

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.navigation.Navigation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.cancelcard.ItemCancelCardGame
import app.cardgame.CardGameParser
import app.createitem.CreateItem
import app.gamerequest.AcceptRequest
import bannerad.BannerAdItem
import cardlist.CardInfo
import com.nordenor.`as`.heroeswm.ui.custom.views.HeroesSpinner
import goldencards.GoldenCardItem
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import utils.DataException
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TavernTest {
    /** A copy of the stand-in's pages that a test may change. */
    private val pages: Path = AppRule.pagesCopy()

    /**
     * The rule takes the copied folder, so the server answers from files serve can overwrite;
     * pages is declared first, so it is set before this initializer reads it.
     */
    @get:Rule
    val app = AppRule(pages)

    /**
     * Current destination of the main container's NavController, or null when there is none.
     */
    private fun AppActivity.mainDestination() = Navigation.findNavController(this, R.id.fragment_container_main).currentDestination?.id

    /**
     * Keeps only the CardInfo items of the list, that is, the games.
     */
    private fun AppActivity.games() = app.items(this).filterIsInstance<CardInfo>()

    /**
     * Counts exact "GET /tavern.php" entries in the server's log; requests with a query, such as
     * the buy action, are not counted.
     */
    private fun tavernLoads() = app.server.requests().count { it == "GET /tavern.php" }

    /** Serves the stand-in's tavern page variant as tavern.php. */
    private fun serve(variant: String) =
        Files.copy(pages.resolve("tavern.php@$variant.html"), pages.resolve("tavern.php.html"), StandardCopyOption.REPLACE_EXISTING)

    /** Opens the tavern from the drawer and waits for its games. */
    private fun open(): AppActivity = app.launchLoggedIn().also { activity ->
        app.pick(activity, R.id.tavernFragment)
        // Returns only once at least one game is listed.
        app.idleUntil("the games") { activity.games().isNotEmpty() }
    }

    /** Taps the view and waits until the request went and the tavern was read again. */
    private fun tapAndReload(view: View, request: String) {
        // Counting loads before the tap lets the wait require a new load rather than an earlier
        // one.
        val before = tavernLoads()
        app.tap(view)
        // Both the action's request and a newer tavern load must appear; for example, with 2 loads
        // before the tap, a third is needed.
        app.idleUntil(request) { app.server.requests().contains(request) && tavernLoads() > before }
        // The recycler must also be shown again with no dialog on top, so the next tap reaches the
        // list.
        app.idleUntil("the list") { (view.rootView.findViewById<View>(R.id.recycler)?.isShown ?: false) && ShadowDialog.getLatestDialog()?.isShowing != true }
    }

    @Test
    fun theTavernListsTheGamesTheOfferAndReloadsOnPullAndEveryThirtySeconds() {
        val activity = open()
        // The default page lists Ann at level 5 and Bob at level 7, both in Sunny tavern.
        assertEquals(listOf("Ann" to 5, "Bob" to 7), activity.games().map { it.player.name to it.player.level })
        assertEquals(listOf("Sunny tavern", "Sunny tavern"), activity.games().map { it.location })
        // Exactly one golden-card offer; single() fails on none or on several.
        val offer = app.items(activity).filterIsInstance<GoldenCardItem>().single()
        assertEquals(listOf("5", "Golden deck", "3", "500"), listOf(offer.amount.toString(), offer.name, offer.cardsInPossession, offer.price))
        assertTrue(app.items(activity).any { it is CreateItem })

        val pulled = tavernLoads()
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refresh)
        // The refresh listener is a private field of SwipeRefreshLayout, so it is read by
        // reflection and called as a pull would call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The pull must add exactly one load.
        app.idleUntil("the pull's reload") { tavernLoads() == pulled + 1 }

        Thread.sleep(200)
        val timed = tavernLoads()
        // Moving the main looper's clock 31 seconds passes the thirty-second period in the test's
        // name, which must bring another load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        app.idleUntil("the timer's reload") { tavernLoads() > timed }
    }

    @Test
    fun aJoinRequestIsAcceptedOrDeclinedAndOpensTheRequestersProfile() {
        // The mine variant holds the player's own game and Carl's request to join game 9.
        serve("mine")
        val activity = open()
        val request = app.items(activity).filterIsInstance<AcceptRequest>().single()
        assertEquals(listOf("Carl", "6", "id=77"), listOf(request.playerName, request.playerLevelGamblersGuild, request.playerId))

        // Accept and decline each request their URL for game 9 and reload the tavern; the row is
        // looked up again after every reload.
        tapAndReload(app.row(activity) { it is AcceptRequest }.findViewById(R.id.accept_button), "GET /acard_game.php?id=9")
        tapAndReload(app.row(activity) { it is AcceptRequest }.findViewById(R.id.decline_button), "GET /dcard_game.php?id=9")
        app.tap(app.row(activity) { it is AcceptRequest }.findViewById<View>(R.id.item_player_tavern))
        app.idleUntil("the profile") { activity.mainDestination() == R.id.playerInfoFragment }
    }

    @Test
    fun joinCancelBuyGoldenCardsAndRemoveAds() {
        serve("mine")
        val activity = open()
        // With mine, the own game by hero comes first and is the active one.
        assertEquals(listOf("hero", "Ann"), activity.games().map { it.player.name })
        assertTrue(activity.games().first().isActive)

        // Join takes the game that has a link; join, withdraw and buy each request their URL and
        // reload the tavern.
        tapAndReload(app.row(activity) { it is CardInfo && it.link != null }.findViewById(R.id.text_button_join), "GET /join_to_card_game.php?id=1")
        tapAndReload(app.row(activity) { it is ItemCancelCardGame }.findViewById(R.id.button_withdraw), "GET /cancel_card_game.php")
        tapAndReload(app.row(activity) { it is GoldenCardItem }.findViewById(R.id.button_buy), "GET /tavern.php?action=buy_gold")

        // Hiding ads from the banner row leads to support development instead of reloading.
        app.tap(app.row(activity) { it is BannerAdItem }.findViewById<View>(R.id.hide_ads_text))
        app.idleUntil("support development") { activity.mainDestination() == R.id.supportDevelopmentFragment }
    }

    @Test
    fun aGameIsCreatedWithAStakeAndTheTavernShowsIt() {
        val activity = open()
        app.tap(app.row(activity) { it is CreateItem })
        // Waits for the create screen and a stake spinner holding 3 entries; runCatching turns a
        // spinner or adapter that isn't there yet into null.
        app.idleUntil("the create form") {
            activity.mainDestination() == R.id.createCardGameFragment && runCatching { activity.findViewById<HeroesSpinner>(R.id.stake_spinner)!!.adapter.count }.getOrNull() == 3
        }
        // The timer spinner starts on its second entry.
        assertEquals(1, activity.findViewById<HeroesSpinner>(R.id.game_timer_spinner).selectedItemPosition)
        activity.findViewById<HeroesSpinner>(R.id.game_type_spinner).setSelection(1)
        activity.findViewById<HeroesSpinner>(R.id.stake_spinner).setSelection(2)

        // The tavern page is switched to mine before creating, so the reload after creation lists
        // an active game.
        serve("mine")
        app.tap(activity.findViewById<View>(R.id.create_text_button))
        app.idleUntil("the tavern with the new game") { activity.mainDestination() == R.id.drawerFragment && activity.games().any { it.isActive } }
        // Timer position 1, type position 1 and stake position 2 become timeout=60, ktype=2 and
        // gold=500 in the create request.
        assertTrue(app.server.requests().contains("GET /create_card_game.php?timeout=60&ktype=2&gold=500"))
        assertEquals("hero", activity.games().first { it.isActive }.player.name)
    }

    @Test
    fun joiningAStartedGameOpensItsPageAndBackAsksBeforeLeaving() {
        val activity = open()
        // Bob's game has started: joining opens cardsFragment, whose WebView loads cgame.php for
        // game 2 from the server's base URL.
        app.tap(app.row(activity) { it is CardInfo && it.player.name == "Bob" }.findViewById<View>(R.id.text_button_join))
        app.idleUntil("the card-game screen") { app.destination(activity) == R.id.cardsFragment }
        val web = activity.findViewById<WebView>(R.id.web_view_card_game)
        app.idleUntil("the game's page") { shadowOf(web).lastLoadedUrl != null }
        assertEquals(app.server.baseUrl() + "cgame.php?gameid=2", shadowOf(web).lastLoadedUrl)

        // Back raises a warning dialog and leaves the card-game screen in place.
        activity.onBackPressedDispatcher.onBackPressed()
        app.idleUntil("the warning") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(R.id.cardsFragment, app.destination(activity))
    }

    /**
     * Reads the variant files from stubs/server/pages itself, not from the copy the screen tests
     * change.
     */
    private fun parser(variant: String) =
        CardGameParser(Jsoup.parse(File("stubs/server/pages/tavern.php@$variant.html").readText()))

    @Test
    fun theParserReadsTheRequestTheOwnGameAndTheirAbsence() {
        val mine = parser("mine")
        // The mine page gives the request's accept and decline URLs, a cancel result, and two
        // games of 36 each: the active own game without a join link and another with one.
        assertEquals(listOf("acard_game.php?id=9", "dcard_game.php?id=9"), mine.parseAcceptRequest()!!.let { listOf(it.acceptUrl, it.declineUrl) })
        assertTrue(mine.parseCancelResult() != null)
        val games = mine.parseCards("Hero")
        assertEquals(listOf(true, false), games.map { it.isActive })
        assertEquals(listOf(null, "join_to_card_game.php?id=1"), games.map { it.link?.joinUrl })
        assertEquals(listOf(36, 36), games.map { it.count })

        // The none variant has no request, no cancel and no games, yet still a tavern link; an
        // empty body has none.
        val none = parser("none")
        assertNull(none.parseAcceptRequest())
        assertNull(none.parseCancelResult())
        assertEquals(emptyList<CardInfo>(), none.parseCards("hero"))
        assertTrue(none.hasTavernLink())
        assertFalse(CardGameParser(Jsoup.parse("<html><body></body></html>")).hasTavernLink())
    }

    @Test
    fun theParserFailsOnAPageWithoutItsBlocks() {
        // A wb table holding only a title has neither the offer nor the games, so both parses
        // throw DataException; an accept link without a decline is rejected the same way.
        val empty = CardGameParser(Jsoup.parse("<html><body><table class=\"wb\"><tr><td>Tavern</td></tr></table></body></html>"))
        assertThrows(DataException::class.java) { empty.parseBuyOffer() }
        assertThrows(DataException::class.java) { empty.parseCards("hero") }
        val brokenRequest = CardGameParser(Jsoup.parse("<table class=\"wb\"><tr><td><a href=\"acard_game.php?id=9\">Accept</a></td></tr></table>"))
        assertThrows(DataException::class.java) { brokenRequest.parseAcceptRequest() }
    }
}
