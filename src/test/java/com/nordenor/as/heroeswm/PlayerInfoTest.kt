/*
 * Robolectric tests of the player profile screen and its ProfileParser. The UI tests reach a
 * profile from the market's first lot, through its seller link, then check the shown blocks, a
 * pull-to-refresh reload, and links to army info, the transfer log and support. The parser test
 * reads the saved profile pages directly and derives broken variants with one text replacement
 * each. Profile pages are read and written as windows-1251, so an edited copy keeps its bytes for
 * the server and the parser.
 */
package com.nordenor.`as`.heroeswm

import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.artifacts.MarketLot
import app.character2.CharacterMainInfo
import app.playerinfo.ProfileParser
import app.playerstats.PlayerStatistics
import app.transfer.TransferLog
import app.transfers.TransferEntry
import app.warning.WarningItem
import army.Army
import bannerad.BannerAdItem
import game.faction.FactionMastery
import game.stats.Characteristics
import guild.GuildMastery
import guild.GuildSubMastery
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playertitle.PlayerTitle
import ui.talents.Talents
import utils.DataException
import java.nio.file.Files
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class PlayerInfoTest {
    /** A copy of the stand-in's pages that a test may change. */
    private val pages: Path = AppRule.pagesCopy()

    @get:Rule
    val app = AppRule(pages)

    /**
     * The main nav host's controller, used for destination and argument checks.
     */
    private fun AppActivity.main(): NavController = Navigation.findNavController(this, R.id.fragment_container_main)

    /** From the market, taps the seller of the first lot (Ann, pl_info.php?id=42) and waits for her profile. */
    private fun openProfile(): AppActivity = app.launchLoggedIn().also { activity ->
        app.pick(activity, R.id.marketFragment)
        app.idleUntil("the lots") { app.items(activity).any { it is MarketLot } }
        app.tap(app.row(activity) { it is MarketLot }.findViewById<View>(R.id.text_button_seller))
        // The profile counts as loaded once its title row is in the list.
        app.idleUntil("the profile") { app.items(activity).any { it is PlayerTitle } }
    }

    private fun pull(activity: AppActivity) {
        // mListener is SwipeRefreshLayout's declared listener field; calling its onRefresh runs
        // the same path a pull gesture would, without simulating a drag.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(activity.findViewById<SwipeRefreshLayout>(R.id.refresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * The replacement is made on the decoded text before Jsoup sees it, so any fragment of the
     * page can be altered or removed for one call.
     */
    private fun parse(name: String, from: String = "", to: String = "") =
        ProfileParser(Jsoup.parse(Files.readString(pages.resolve(name), charset("windows-1251")).replace(from, to))).parse()

    @Test
    fun aSellersProfileShowsEachBlockAPullReloadsItAndRemoveAdsLeadsToSupport() {
        val activity = openProfile()
        // The name comes from the shown row, and the level comes from the parsed item behind it.
        assertEquals(listOf("Ann", "12"), listOf(app.row(activity) { it is PlayerTitle }.findViewById<TextView>(R.id.text_username).text.toString(),
            app.items(activity).filterIsInstance<CharacterMainInfo>().single().combatMasteryLevel.levelText))
        assertEquals("52000", app.row(activity) { it is PlayerTitle }.findViewById<TextView>(R.id.text_gold).text.toString())
        val items = app.items(activity)
        // Squad size and the other values are kept as the page's strings, not as numbers.
        assertEquals("40", items.filterIsInstance<Army>().single().firstSquad!!.size)
        assertEquals("5", items.filterIsInstance<Characteristics>().single().attack.value)
        assertEquals("120", items.filterIsInstance<PlayerStatistics>().single().combatsFought)
        assertEquals(2, items.filterIsInstance<Talents>().single().values.size)
        assertEquals(10, items.count { it is FactionMastery })
        // Guild masteries and sub-masteries are separate rows: 12 + 3 = 15.
        assertEquals(12 + 3, items.count { it is GuildMastery || it is GuildSubMastery })
        assertTrue(app.server.requests().contains("GET /pl_info.php?id=42"))

        // Changes the level in this test's copy, so the pull below has a visible difference to
        // wait for.
        Files.writeString(pages.resolve("pl_info.php@id=42.html"), Files.readString(pages.resolve("pl_info.php@id=42.html"), charset("windows-1251")).replace("Combat level: 12", "Combat level: 13"), charset("windows-1251"))
        pull(activity)
        // singleOrNull, because the list may not hold exactly one main-info item while the reload
        // is running.
        app.idleUntil("the new level") { app.items(activity).filterIsInstance<CharacterMainInfo>().singleOrNull()?.combatMasteryLevel?.levelText == "13" }

        app.tap(app.row(activity) { it is BannerAdItem }.findViewById<View>(R.id.hide_ads_text))
        app.idleUntil("support development") { activity.main().currentDestination?.id == R.id.supportDevelopmentFragment }
    }

    @Test
    fun theProfilesArmyInfoOpensTheArmyScreenWithTheSquadsUrl() {
        val activity = openProfile()
        app.tap(app.row(activity) { it is Army }.findViewById<View>(R.id.first_squad))
        app.idleUntil("army info") { activity.main().currentDestination?.id == R.id.armyInfoFragment }
        // The squad tap passes its link relative to the site under this key.
        assertEquals("army_info.php?name=peasant", activity.main().currentBackStackEntry!!.arguments!!.getString("KEY_ARMY_INFO_URL"))
    }

    @Test
    fun theTransferLogListsThePlayersTransfersWithTheirDatesAndAPullReloadsIt() {
        val activity = openProfile()
        app.tap(app.row(activity) { it is TransferLog })
        app.idleUntil("the transfers") { app.items(activity).any { it is TransferEntry } }
        assertEquals(R.id.transferLogFragment, activity.main().currentDestination?.id)
        // Each row is split into a date and a text, in the page's order.
        assertEquals(listOf(
            TransferEntry("12-05-24 14:30", "Received 100 gold from Bob"),
            TransferEntry("11-05-24 09:05", "Sold Steel sword at the market for 1200 gold"),
            TransferEntry("10-05-24 18:47", "Transferred 5 wood to Cid: for the castle"),
        ), app.items(activity).filterIsInstance<TransferEntry>())
        assertEquals("12-05-24 14:30", app.row(activity) { it is TransferEntry }.findViewById<TextView>(R.id.date).text.toString())

        val before = app.server.requests().count { it == "GET /pl_transfers.php?id=42" }
        pull(activity)
        // Exactly one more request, so a pull reloads once and not twice.
        app.idleUntil("the reload") { app.server.requests().count { it == "GET /pl_transfers.php?id=42" } == before + 1 }
    }

    @Test
    fun theParserReadsAFullAPrivateAndABrokenProfile() {
        val full = parse("pl_info.php@id=42.html")
        assertEquals(listOf("i/clan_7.png", "Ann", "i/portrait_42.png", "Clan: Steel Wolves. Knight of the realm"),
            listOf(full.title.clanImage, full.title.username, full.title.image, full.title.details))
        // Each block keeps its label beside its values, and the values stay text.
        assertEquals(listOf("Combat level", "12", "1500", "23450"), full.info.combatMasteryLevel.let { listOf(it.name, it.levelText, it.pointsTillNextLevel, it.pointsTotal) })
        assertEquals(listOf("Health", "100%", "Mana", "30"), listOf(full.info.troopsReadiness!!.name, full.info.troopsReadiness!!.readiness, full.info.mana!!.name, full.info.mana!!.amount))
        // Labels and values here come from different rows, which checks that each pair was read
        // from its own cells.
        assertEquals(listOf("Roulette bets", "15000", "Combats", "80", "Card games", "12"),
            full.statistics.let { listOf(it.rouletteBetLabel, it.rouletteBet, it.combatsFoughtLabel, it.combatsWon, it.cardGamesPlayedLabel, it.cardGamesLost) })
        // For a faction, barText is the level and title is the points.
        assertEquals(listOf("Knight", "5", "1234"), full.factions.knight.let { listOf(it.subtitle, it.barText, it.title) })
        assertEquals(listOf("Hunters guild", "4", "Smiths guild", "3", "Enchanters guild", "2", "Jewelcrafter", "0", "5"),
            full.guilds.let { listOf(it.hunters.subtitle, it.hunters.barText, it.smiths.subtitle, it.smiths.barText, it.enchanters.subtitle, it.enchanters.barText,
                it.jewelCrafter.subtitle, it.jewelCrafter.barText, it.jewelCrafter.details) })
        // No eighth characteristic; no clan link means no clan emblem; a talents block without talents means no talents row
        assertNull(full.panel!!.extraEffects)
        assertNull(parse("pl_info.php@id=42.html", "clan_info.php", "clan_page.php").title.clanImage)
        // Turning the talents link into an <i> element leaves the block without its anchor, and
        // tabs become null.
        assertNull(parse("pl_info.php@id=42.html", "<a href=\"help.php", "<i href=\"help.php").tabs)

        // The private mode: the notice, the name only, no characteristics, army, talents, health or mana; the cells after come one earlier
        val hidden = parse("pl_info.php@id=43.html")
        // In private mode, blocks that are missing come back as null and do not fail the parse,
        // unlike the cases at the end.
        assertTrue(hidden.isHidden)
        assertEquals(listOf("Bob", null, null, null, null, null, null), listOf(hidden.title.username, hidden.title.image, hidden.title.details,
            hidden.panel, hidden.notice, hidden.tabs, hidden.info.mana))
        // Level, faction and statistics still parse in private mode, which shows that the cell
        // offsets are shifted correctly.
        assertEquals(listOf("9", "Knight", "120"), listOf(hidden.info.combatMasteryLevel.levelText, hidden.factions.knight.subtitle, hidden.statistics.combatsFought))

        // A missing block fails the whole page
        assertThrows(DataException::class.java) { parse("pl_info.php@id=42.html", "<script>smiths.innerHTML", "<script>smiths.html") }
        // Dropping a single faction line throws DataException; the parser does not return a
        // partial profile.
        assertThrows(DataException::class.java) { parse("pl_info.php@id=42.html", "<br>&nbsp;&nbsp;Pharaoh: 0 (0)", "") }
        // A name without its level in brackets also fails the whole parse.
        assertThrows(DataException::class.java) { parse("pl_info.php@id=42.html", "Ann [12]", "Ann") }
    }
}
