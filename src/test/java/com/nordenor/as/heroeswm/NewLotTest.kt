/*
 * Robolectric tests of the screen for putting a lot up at auction: its choice lists, its per-field
 * warnings, the two-step post that carries the sign, the lot-limit page and the error dialog. The
 * screen is opened with navigateToPostLot, and openForm also waits for the item buttons, which
 * exist only after the page has been parsed. JUnit creates a new instance for each test, so the
 * tapped flag that post keeps starts false in every test and spaces out repeated taps within one
 * test. Checks compare the server's recorded requests and last form with what the form should have
 * sent.
 */
package com.nordenor.`as`.heroeswm

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ads3.AdPointsStore
import app.navigation.NavigationActionsKt.navigateToPostLot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class NewLotTest {
    /** A copy of the stand-in's pages that a test may change. */
    private val pages: Path = AppRule.pagesCopy()

    @get:Rule
    val app = AppRule(pages)

    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * The current destination of the main nav host, or null before the graph has one.
     */
    private fun AppActivity.mainDestination() = Navigation.findNavController(this, R.id.fragment_container_main).currentDestination?.id

    private fun AppActivity.group(id: Int): RadioGroup? = findViewById(id)

    /**
     * Lists the text of each radio button in child order; it fails if the group is missing.
     */
    private fun AppActivity.labels(id: Int) = (0 until group(id)!!.childCount).map { (group(id)!!.getChildAt(it) as RadioButton).text.toString() }

    /** Opens the screen as my lots' "new lot" item does. */
    private fun open(): AppActivity = app.launchLoggedIn().also { activity ->
        navigateToPostLot(app.get())
        app.idleUntil("the new-lot screen") { activity.mainDestination() == R.id.postLotFragment }
    }

    /** Opens the screen and waits for the items of the form. */
    private fun openForm(): AppActivity = open().also { activity ->
        app.idleUntil("the form") { (activity.group(R.id.radio_group_lot_items)?.childCount ?: 0) > 0 }
    }

    /**
     * Set by the first tap in a test, so that only later taps pay the wait.
     */
    private var tapped = false

    /** Taps "post", after its throttle's 2 s if it was tapped before. */
    private fun post(activity: AppActivity) {
        // 2100 ms leaves a 100 ms margin over the button's throttle window, so the second tap is
        // not ignored.
        if (tapped) Thread.sleep(2100)
        tapped = true
        app.tap(activity.findViewById<View>(R.id.text_button_post_lot))
    }

    /** Taps "post" and waits for the toast it should show. */
    private fun postAndExpect(activity: AppActivity, warning: Int) {
        post(activity)
        // Each step in the validation test expects a different text, so the previous toast can
        // never satisfy this wait.
        app.idleUntil("the warning") { ShadowToast.getTextOfLatestToast() == context.getString(warning) }
    }

    @Test
    fun aLotIsPostedInTwoStepsWithTheSignAndTheInterstitialFollows() {
        val activity = openForm()
        // Item labels carry either a count or a durability, and the order follows the page.
        assertEquals(listOf("Wood (12)", "Ore (4)", "Leather hat [12/12]"), activity.labels(R.id.radio_group_lot_items))
        assertEquals(listOf("30 min.", "1 hour", "3 hours", "6 hours", "12 hours", "1 day", "2 days", "3 days"), activity.labels(R.id.radio_group_lot_duration))

        // RadioGroup.check takes a view id, so this relies on each button's id being its position;
        // 1 is "Ore (4)", which is sent as item=ore below.
        activity.group(R.id.radio_group_lot_items)!!.check(1)
        // Plus raises the quantity from 1 to 2, which is the count=2 in the expected form.
        app.tap(activity.findViewById<View>(R.id.image_plus))
        activity.findViewById<EditText>(R.id.edit_text_lot_price).setText("150")
        // Position 5 is "1 day", and the expected form shows it sent as duration 6.
        activity.group(R.id.radio_group_lot_duration)!!.check(5)
        // Read before posting, so the interstitial's turn can be checked as exactly one more
        // point.
        val points = app.get<AdPointsStore>().points
        post(activity)

        app.idleUntil("the accept step") { app.server.requests().contains("POST /auction_accept_new_lot.php") }
        // The accept step may only follow the new-lot step; exactly these two auction POSTs, in
        // this order, are allowed.
        assertEquals(listOf("POST /auction_new_lot.php", "POST /auction_accept_new_lot.php"), app.server.requests().filter { it.startsWith("POST /auction") })
        // lastForm is the accept step's form, and its sign must be the one taken from the first
        // step's answer.
        assertEquals(mapOf("item" to "ore", "count" to "2", "atype" to "1", "price" to "150", "duration" to "6", "sign" to "5f2a9c7e"), app.server.lastForm())
        // accepted: the site's message, back to the main screen, and the interstitial's turn (one more ad point)
        app.idleUntil("the message") { ShadowToast.getTextOfLatestToast() == "Lot posted successfully" }
        app.idleUntil("the main screen") { activity.mainDestination() == R.id.drawerFragment }
        assertEquals(points + 1, app.get<AdPointsStore>().points)
    }

    @Test
    fun aHeroAtTheLotLimitSeesTheSitesWarningInsteadOfTheForm() {
        // The limit page replaces the normal one before launch, so the very first load sees the
        // limit.
        Files.copy(pages.resolve("auction_new_lot.php@limit.html"), pages.resolve("auction_new_lot.php.html"), StandardCopyOption.REPLACE_EXISTING)
        val activity = open()
        app.idleUntil("the warning") { activity.findViewById<TextView>(R.id.text_max_lots_reached)?.isShown == true }
        assertEquals("Maximal lot amount limit achieved (10)", activity.findViewById<TextView>(R.id.text_max_lots_reached).text.toString())
        // The form's stub stays hidden while the limit text is shown.
        assertFalse(activity.findViewById<View>(R.id.stub_new_lot).isShown)

        // a pull reloads the page, and the warning comes back
        val loads = app.server.requests().count { it.startsWith("GET /auction_new_lot.php") }
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(activity.findViewById(R.id.refresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The count must grow past the one taken before the pull, so the old load cannot satisfy
        // the wait.
        app.idleUntil("the reload") { app.server.requests().count { it.startsWith("GET /auction_new_lot.php") } > loads }
        app.idleUntil("the warning again") { activity.findViewById<TextView>(R.id.text_max_lots_reached)?.isShown == true }
    }

    @Test
    fun eachMissingInputGetsItsOwnWarningAndNothingIsPosted() {
        val activity = openForm()
        // With nothing chosen, the item warning comes first; each later step fixes one field and
        // expects the next warning in turn.
        postAndExpect(activity, R.string.warning_pick_item_to_sell)
        activity.group(R.id.radio_group_lot_items)!!.check(0)
        val quantity = activity.findViewById<EditText>(R.id.edit_text_lot_quantity)
        assertEquals("1", quantity.text.toString())
        // The quantity starts at 1, and minus must not take it below 1.
        app.tap(activity.findViewById<View>(R.id.image_minus))
        assertEquals("1", quantity.text.toString())
        quantity.setText("")
        postAndExpect(activity, R.string.warning_insert_quantity_to_sell)
        quantity.setText("3")
        postAndExpect(activity, R.string.warning_insert_price_of_lots)
        activity.findViewById<EditText>(R.id.edit_text_lot_price).setText("20")
        postAndExpect(activity, R.string.warning_pick_duration_lot_expires)
        // None of the four warnings may let any auction POST through.
        assertFalse(app.server.requests().any { it.startsWith("POST /auction") })
    }

    @Test
    fun aRefusedOrUnsignedLotShowsTheErrorAndKeepsTheForm() {
        // The accept step's answer becomes a refusal, whose centred text the dialog must show as
        // it stands.
        Files.writeString(pages.resolve("auction_accept_new_lot.php.html"), "<html><body><table class=\"wbwhite\"><tr><td><center>Not enough items</center></td></tr></table></body></html>")
        val activity = openForm()
        activity.group(R.id.radio_group_lot_items)!!.check(0)
        activity.findViewById<EditText>(R.id.edit_text_lot_price).setText("20")
        activity.group(R.id.radio_group_lot_duration)!!.check(0)
        post(activity)
        // the site's own answer is the error's text; closing it leaves the form as it was
        app.idleUntil("the error") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.text_error)?.text?.toString() == "Not enough items" }
        app.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_error_close))
        app.idleUntil("the form again") { activity.findViewById<View>(R.id.stub_new_lot).isShown && !ShadowDialog.getLatestDialog().isShowing }
        // After the dialog closes, the earlier choice (id 0) is still checked.
        assertEquals(0, activity.group(R.id.radio_group_lot_items)!!.checkedRadioButtonId)

        // an answer to the first step without the sign never reaches the accept step
        val accepts = app.server.requests().count { it == "POST /auction_accept_new_lot.php" }
        // A first-step answer with the title but no sign field.
        Files.writeString(pages.resolve("auction_new_lot.php.html"), "<html><body><table class=\"wbwhite\"><tr><td><center>Put a lot up for sale</center></td></tr></table></body></html>")
        post(activity)
        // Without a sign, the app shows its own parsing error instead of the site's text.
        app.idleUntil("the error") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.text_error)?.text?.toString() == context.getString(R.string.error_parsing_failed) }
        // The accept count is unchanged, so the failed first step stopped the post.
        assertEquals(accepts, app.server.requests().count { it == "POST /auction_accept_new_lot.php" })
    }
}
