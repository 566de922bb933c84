/*
 * Tests for the hunters guild: opening it from the character card, skipping a hunt, the empty
 * state, and the next-hunt reminder with its notification. Tests that need a particular map page
 * rewrite map.php.html in their own copy of the pages before launching, because the app reads
 * hunts from that page. The reminder tests do not wait for a real alarm: they take the alarm's or
 * a hand-made intent and call HuntReadinessNotificationReceiver.onReceive directly, then inspect
 * the shadow NotificationManager for id 3.
 */
package com.nordenor.`as`.heroeswm

import adapter.ListItem
import adapters.MainAdapter
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.guild.GuildState
import app.list.adapter.ItemAdapter
import app.warning.WarningItem
import com.nordenor.`as`.heroeswm.notifications.hunt.readiness.HuntReadinessNotificationReceiver
import hunt.item.HuntItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class HuntersGuildTest {
    /** A copy of the stand-in's pages that a test may change. */
    private val pages: Path = AppRule.pagesCopy()

    @get:Rule
    val app = AppRule(pages)

    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** The hunters guild's list, once the character card has opened it. */
    private fun AppActivity.guildItems(): List<ListItem> = (findViewById<RecyclerView>(R.id.recycler)?.adapter as? MainAdapter)?.currentList.orEmpty()

    private fun openFromTheCharacterCard(): AppActivity = app.launchLoggedIn().also { activity ->
        app.idleUntil("the character") { app.items(activity).any { it is GuildState.Hunters } }
        app.tap(app.row(activity) { it is GuildState.Hunters })
        app.idleUntil("the hunters guild") { activity.guildItems().isNotEmpty() }
    }

    /** A map page whose hunts are over: the timer until the next one, 125 seconds. */
    private fun huntTimerPage() {
        val map = pages.resolve("map.php.html")
        // Renaming the neut_show1 id hides the hunts, and the inserted block holds next_ht with
        // Delta2 = 125, so the map shows a 125-second countdown and no hunts.
        Files.writeString(map, Files.readString(map).replace("id=\"neut_show1\"", "id=\"gone\"")
            .replace("<div id=\"map_right_block\">", "<div id=\"map_right_block\"><div id=\"map_right_block_inside\"><span id=\"next_ht\"></span>" +
                "<script>var Delta2 = 125;</script><div class=\"wbwhite rounded_table map_table_margin\">Next hunt</div></div>"))
    }

    private fun alarmManager() = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    private fun notifications() = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Test
    fun theHuntersCardOpensTheGuildsHuntsAndAHuntIsSkipped() {
        val activity = openFromTheCharacterCard()
        // Tapping the hunters row must land on huntersGuildFragment in the main nav host.
        assertEquals(R.id.huntersGuildFragment, Navigation.findNavController(activity, R.id.fragment_container_main).currentDestination?.id)
        assertEquals("Wolves are in the forest", activity.guildItems().filterIsInstance<HuntItem>().single().info)

        app.tap(app.row(activity) { it is HuntItem }.findViewById<View>(R.id.button_skip_hunt))
        // Skipping hunt 1 must reach the server as map.php with action=skip_1.
        app.idleUntil("the skip") { app.server.requests().contains("GET /map.php?action=skip_1") }
    }

    @Test
    fun withoutHuntsTheGuildSaysSo() {
        val map = pages.resolve("map.php.html")
        // With the hunt block's id renamed, the guild must show the no-hunts warning from a string
        // resource.
        Files.writeString(map, Files.readString(map).replace("id=\"neut_show1\"", "id=\"gone\""))
        val activity = openFromTheCharacterCard()
        val none = activity.guildItems().filterIsInstance<WarningItem.WithResource>().single()
        assertEquals(R.string.text_no_hunts_info_found, none.resourceId)
    }

    @Test
    fun theNextHuntsTimeSetsTheReminderWhoseNotificationOpensTheGuild() {
        huntTimerPage()
        app.launchLoggedIn()
        app.idleUntil("the reminder") { alarmManager().peekNextScheduledAlarm() != null }
        val alarm = alarmManager().peekNextScheduledAlarm()!!
        // 125 s is 125,000 ms; the check asks for more than 120,000 ms, which leaves 5 s for the
        // time between parsing and this line.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis() + 120_000)

        // the alarm goes off: Android hands its intent to the receiver it names
        val fired = shadowOf(alarm.operation).savedIntent
        // The alarm's saved intent is handed to the receiver by hand, as Android does when the
        // alarm goes off.
        HuntReadinessNotificationReceiver().onReceive(context, fired)
        app.idleUntil("the notification") { notifications().getNotification(3) != null }
        val deepLink = shadowOf(notifications().getNotification(3).contentIntent).savedIntent
        // The notification's tap intent must carry deep-link extras that open the guild.
        assertTrue(deepLink.extras!!.keySet().any { it.contains("deepLinkIds") })
    }

    @Test
    fun withTheSettingOffTheReminderPostsNothing() {
        // commit() writes synchronously, so the receiver already reads the setting as off.
        app.get<SharedPreferences>().edit().putBoolean("KEY_NOTIFY_HUNT_READINESS", false).commit()
        HuntReadinessNotificationReceiver().onReceive(context, Intent(context, HuntReadinessNotificationReceiver::class.java))
        // The sleep gives any background work time to post; idleUntil's condition is always true,
        // so it never waits on any state.
        Thread.sleep(300)
        app.idleUntil("the broadcast") { true }
        // With the setting off, no notification with id 3 may exist.
        assertNull(notifications().getNotification(3))
    }
}
