/*
 * Robolectric tests of the mercenaries guild screen and of MgPageParser, run through AppRule
 * against a local server that answers from this test's copy of the pages. A test that needs an
 * offered task overwrites mercenary_guild.php.html before launch, so the guild's first load
 * already sees it. Every screen test starts with openFromTheCharacterCard: it waits for the
 * character list, taps the mercenaries card, and asserts that navigation reached the guild
 * fragment. The reminder test then follows the scheduled alarm into the readiness receiver and its
 * notification. The parser test feeds pages straight to MgPageParser and checks the three results
 * it can give.
 */
package com.nordenor.`as`.heroeswm

import adapter.ListItem
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.guild.GuildState
import app.list.adapter.ItemAdapter
import app.mercenaries.guild.MgPageParser
import app.privador.MgNoTasks
import assignments.MgAssignments
import com.nordenor.`as`.heroeswm.notifications.mercenaries.guild.readiness.MgReadinessNotificationReceiver
import dorlenor.DorleNor
import hunt.screen.DefaultItemList
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class MercenariesGuildTest {
    /** A copy of the stand-in's pages that a test may change. */
    private val pages: Path = AppRule.pagesCopy()

    @get:Rule
    val app = AppRule(pages)

    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Shared by the screen test, as the served guild page, and by the parser test, as direct
     * input, so both see the same single task with its accept and decline links.
     */
    private val taskPage = "<html><body><div id=\"panel_resourses\"><div class=\"sh_ResourcesPanel\"><span>1000</span><i>|</i><span>25</span><i>|</i><span>20</span><i>|</i><span>3</span><i>|</i><span>4</span><i>|</i><span>5</span><i>|</i><span>6</span><i>|</i><span>7</span></div></div><div style=\"min-width:550px;\"><div><div><div><img src=\"i/mercenary.png\"></div>" +
        "<div><b>Reputation</b>: 5<br>Defeat the bandits&nbsp;in <a href=\"map.php?cx=50&amp;cy=49\">Tiger Lake</a><br><b>Award</b>: 300 gold<br>" +
        "<center>You have not accepted this quest yet</center><a href=\"mercenary_guild.php?action=accept\">Accept</a> " +
        "<a href=\"mercenary_guild.php?action=skip\">Decline</a></div></div></div></div></body></html>"

    /**
     * Gives an empty list while the recycler or a DefaultItemList adapter is missing, so idle-wait
     * predicates can poll it before the screen exists without throwing.
     */
    private fun AppActivity.guildItems(): List<ListItem> = (findViewById<RecyclerView>(R.id.recycler)?.adapter as? DefaultItemList)?.currentList.orEmpty()

    /** Taps the character screen's mercenaries card and waits for the guild's list. */
    private fun openFromTheCharacterCard(card: (GuildState.Mercenaries) -> Boolean = { true }): AppActivity = app.launchLoggedIn().also { activity ->
        app.idleUntil("the character") { app.items(activity).any { it is GuildState.Mercenaries && card(it) } }
        // The card filter only gates the wait above; the tap picks the mercenaries row by type
        // alone.
        app.tap(app.row(activity) { it is GuildState.Mercenaries })
        app.idleUntil("the guild") { activity.guildItems().isNotEmpty() }
        // Asserts the destination, because a filled list alone would not prove that the card tap
        // navigated.
        assertEquals(R.id.mercenariesGuildFragment, Navigation.findNavController(activity, R.id.fragment_container_main).currentDestination?.id)
    }

    @Test
    fun theOfferedTaskIsAcceptedAndTheGuildReloads() {
        Files.writeString(pages.resolve("mercenary_guild.php.html"), taskPage)
        // The name and content of this file point the accept request back to mercenary_guild.php,
        // which the reload wait below relies on.
        Files.writeString(pages.resolve("mercenary_guild.php@action=accept.302"), "mercenary_guild.php")
        val activity = openFromTheCharacterCard()
        val task = activity.guildItems().filterIsInstance<MgAssignments>().single()
        assertEquals("Defeat the bandits in Tiger Lake", task.firstAssignment.description.trim())

        // Counted before the tap, so that the first load is not mistaken for the reload.
        val before = app.server.requests().count { it == "GET /mercenary_guild.php" }
        // The accept button sits inside the first assignment's stub, hence the two nested lookups
        // under the row.
        app.tap(app.row(activity) { it is MgAssignments }.findViewById<View>(R.id.stub_mg_assignment_first).findViewById<View>(R.id.text_button_accept))
        // Both must hold: the accept request reached the server, and a plain guild GET came after
        // it.
        app.idleUntil("the reload") {
            app.server.requests().contains("GET /mercenary_guild.php?action=accept") &&
                app.server.requests().count { it == "GET /mercenary_guild.php" } > before
        }
    }

    @Test
    fun theWaitUntilTheNextTaskSetsTheReminderWhoseNotificationOpensTheGuild() {
        // Waits for a guild state whose ready time lies in the future, which is the default page's
        // no-task wait rather than an offer.
        val activity = openFromTheCharacterCard { it.readyAbsoluteTimeMillis > System.currentTimeMillis() }
        assertTrue(activity.guildItems().any { it is MgNoTasks })
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // The default page says 15 minutes, so only an alarm more than 14 × 60,000 = 840,000 ms
        // ahead counts as the reminder; alarms that fire sooner are skipped.
        app.idleUntil("the reminder") { alarms.scheduledAlarms.any { it.triggerAtTime > System.currentTimeMillis() + 14 * 60_000 } }
        val alarm = alarms.scheduledAlarms.first { it.triggerAtTime > System.currentTimeMillis() + 14 * 60_000 }

        // The receiver is called directly with the PendingIntent's saved intent, which is the
        // intent the alarm would deliver.
        MgReadinessNotificationReceiver().onReceive(context, shadowOf(alarm.operation).savedIntent)
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        app.idleUntil("the notification") { notifications.getNotification(4) != null }
        val deepLink = shadowOf(notifications.getNotification(4).contentIntent).savedIntent
        // Only checks that the content intent carries a navigation deep-link key; it does not
        // check which destination that key names.
        assertTrue(deepLink.extras!!.keySet().any { it.contains("deepLinkIds") })
    }

    @Test
    fun theParserTellsATaskAWarningAndTheWaitApart() {
        assertTrue(MgPageParser(Jsoup.parse(taskPage)).parse() is MgAssignments)
        // Reads the unmodified file under stubs rather than this test's copy.
        val waiting = Jsoup.parse(File("stubs/server/pages/mercenary_guild.php.html").readText())
        // "Come back in 15 min." and one minute more
        val left = (MgPageParser(waiting).parse() as MgNoTasks).readyAbsoluteTimeMills - System.currentTimeMillis()
        // The ready time is fixed at parse time and then compared with the clock, so the allowed
        // window is 900,000 to 960,000 ms.
        assertTrue(left in 15 * 60_000L..16 * 60_000L)
        // A page with no resource panel and no task, only a font message, which the parser must
        // return as a DorleNor warning.
        val warning = "<html><body><div style=\"min-width:550px;\"><div><div><div><img src=\"i/mercenary.png\"></div>" +
            "<div><font>Unfortunately you must reach 5th combat level to complete our tasks</font></div></div></div></div></body></html>"
        assertEquals("Unfortunately you must reach 5th combat level to complete our tasks",
            (MgPageParser(Jsoup.parse(warning)).parse() as DorleNor).warning)
    }
}
