/*
 * Tests the mail screens against a per-test copy of the pages the server returns; the badge test
 * edits that copy to change what the next load answers. open() logs in, waits for the character
 * screen's last request, then picks mail from the drawer. pull() fires the swipe-refresh listener
 * and waits for one more request of the box's page and a new list object. The tests cover the
 * incoming and outgoing lists, a thread's two sides and layout, the drawer badge, and
 * MessageParser on edited pages.
 */
package com.nordenor.`as`.heroeswm

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.mail.MessageParser
import app.mail2.MailPreview
import bannerad.BannerAdItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import mail.Mail
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.Files
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class MailTest {
    /** A copy of the stand-in's pages that a test may change. */
    private val pages: Path = AppRule.pagesCopy()

    /**
     * The rule gets the same copy, so changes written through pages alter what the server answers
     * on the next request.
     */
    @get:Rule
    val app = AppRule(pages)

    /**
     * Current destination of the main container's nav controller, or null while none is set.
     */
    private fun AppActivity.mainDestination() = Navigation.findNavController(this, R.id.fragment_container_main).currentDestination?.id

    /**
     * Each letter as its name, date, theme and new flag, so one list comparison checks both the
     * order and all four fields.
     */
    private fun letters(activity: AppActivity) = app.items(activity).filterIsInstance<MailPreview>().map { listOf(it.player.name, it.date, it.theme, it.isNew) }

    /**
     * Visibility of the badge inside the mail drawer item's action view. The !! fails the test if
     * that item has no action view.
     */
    private fun mailBadge(activity: AppActivity): Int =
        activity.findViewById<NavigationView>(R.id.navigation_view).menu.findItem(R.id.mailFragment).actionView!!.findViewById<View>(R.id.badge).visibility

    /** Opens mail from the drawer and waits for the incoming letters. */
    private fun open(): AppActivity = app.launchLoggedIn().also { activity ->
        // The character screen's last read (whose menu has no new letter) comes first
        app.idleUntil("the character screen's reads") { app.server.requests().contains("GET /mercenary_guild.php") }
        app.pick(activity, R.id.mailFragment)
        app.idleUntil("the letters") { letters(activity).isNotEmpty() }
    }

    private fun pull(activity: AppActivity, box: String) {
        // Counts earlier loads of this box first. The wait then ends only on a new load, not on
        // one that already happened.
        val count = app.server.requests().count { it == "GET /$box" }
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refresh)
        refresh.isRefreshing = true
        // Reads SwipeRefreshLayout's private mListener by reflection and calls it, as a real swipe
        // would. Setting isRefreshing from code does not notify the listener.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener
        // The list shown now. The wait below needs a different list object, so a request alone,
        // with the old list still on screen, does not end it.
        val shown = app.items(activity)
        listener.onRefresh()
        // The recycler must also be shown again before the reload counts as finished.
        app.idleUntil("the reload") { app.server.requests().count { it == "GET /$box" } == count + 1 && app.items(activity) !== shown && activity.findViewById<View>(R.id.recycler).isShown }
    }

    @Test
    fun incomingLettersAreListedRefreshedAndTheirAdCanBeRemoved() {
        val activity = open()
        // Ann's letter is listed first and is the only new one.
        assertEquals(listOf(listOf("Ann", "16.12.26 10:15", "Trade?", true), listOf("Bob", "15.12.26 09:00", "Hello", false)), letters(activity))
        assertTrue(app.items(activity).any { it is BannerAdItem })
        pull(activity, "sms.php")
        // The hide-ads text in the ad row leads to the support-development screen.
        app.tap(app.row(activity) { it is BannerAdItem }.findViewById<View>(R.id.hide_ads_text))
        app.idleUntil("support development") { activity.mainDestination() == R.id.supportDevelopmentFragment }
    }

    @Test
    fun outgoingLettersAreListedAndRefreshed() {
        val activity = open()
        // Setting selectedItemId switches the bottom tab as a tap would, which loads the outgoing
        // box.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.outgoingMailFragment
        app.idleUntil("the sent letters") { letters(activity) == listOf(listOf("Ann", "16.12.26 11:00", "Re: Trade?", false)) }
        pull(activity, "sms.php?box=out")
    }

    @Test
    fun aLettersThreadShowsBothSidesAndItsTitleOpensTheOtherPlayer() {
        val activity = open()
        app.tap(app.row(activity) { it is MailPreview && it.player.name == "Ann" })
        app.idleUntil("the thread") { app.items(activity).count { it is Mail } == 2 }
        val mails = app.items(activity).filterIsInstance<Mail>()
        // The text of each Mail, read from its bound row and paired with isFromUser. Ann's
        // question is not from the user; the reply is.
        assertEquals(listOf("Do you sell wood?" to false, "Yes, 10 pieces." to true), mails.map { app.row(activity) { item -> item === it }.findViewById<TextView>(R.id.text_message).text.toString() to it.isFromUser })
        // The user's own letter sits on the right: its bubble keeps the wide margin on the left
        val own = app.row(activity) { it === mails[1] }.layoutParams as ViewGroup.MarginLayoutParams
        assertTrue(own.leftMargin > own.rightMargin)
        val title = activity.findViewById<Toolbar>(R.id.toolbar_custom_back).findViewById<TextView>(R.id.title)
        assertEquals("Ann", title.text.toString())
        // The toolbar title names the other player, and tapping it opens that player's profile.
        app.tap(title)
        app.idleUntil("the profile") { activity.mainDestination() == R.id.playerInfoFragment }
    }

    @Test
    fun theMailBadgeFollowsThePagesReport() {
        val activity = open()
        // The badge first appears because the inbox page carries the new-letter icon.
        app.idleUntil("the badge") { mailBadge(activity) == View.VISIBLE }
        // The letters read, the box's page no longer shows the new-letter icon
        val inbox = pages.resolve("sms.php.html")
        Files.writeString(inbox, Files.readString(inbox).replace("<img src=\"new_mail.png\">", ""))
        pull(activity, "sms.php")
        app.idleUntil("the badge's end") { mailBadge(activity) == View.GONE }
    }

    @Test
    fun theParserReadsAnEmptyBoxAndAThreadFromBothSides() {
        val inbox = Files.readString(pages.resolve("sms.php.html"))
        // Once the sms.php?sms_id links are renamed, the parser recognises no letter and returns
        // an empty list rather than failing.
        assertEquals(emptyList<MailPreview>(), MessageParser(Jsoup.parse(inbox.replace("sms.php?sms_id", "sms.php?gone"))).getMessages())
        // On the outgoing page, each linked message keeps its player's id and the letter's own
        // link, which carries box=out.
        assertEquals(listOf("id=42" to "sms.php?sms_id=601&box=out"), MessageParser(Jsoup.parse(Files.readString(pages.resolve("sms.php@box=out.html")))).getLinkedMessages().map { it.player.playerId to it.id })
        val thread = MessageParser(Jsoup.parse(Files.readString(pages.resolve("sms.php@sms_id=501.html")))).getMail("Hero")
        // Ann is the opponent on both letters, including the user's own reply.
        assertEquals(listOf(false to "Ann", true to "Ann"), thread.map { it.isFromUser to it.opponent.name })
        assertEquals(listOf("16.12.26", "id=42"), listOf(thread[0].date, thread[1].opponent.playerId))
        // A lone letter is the only message
        val one = MessageParser(Jsoup.parse(Files.readString(pages.resolve("sms.php@sms_id=501.html")).replaceFirst("cellspacing=\"2\"", "cellspacing=\"3\""))).getMail("hero")
        assertEquals(listOf(true), one.map { it.isTheOnlyMessage })
    }
}
