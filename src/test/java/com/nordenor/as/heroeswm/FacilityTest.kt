/*
 * Tests for the facility screens: opening a facility from the map, enrolling through the captcha
 * form, buying produce, the search for a facility with a vacancy, and the parsers that read those
 * pages. Each test works on its own copy of the server's pages in `pages`; change() or
 * Files.writeString edits that copy before or during a test, so the app's next request receives
 * the new HTML. openFromTheMap and searchFromTheButton both launch a logged-in activity and wait
 * for the facility's rows, and enroll fills in the CommonCaptcha row, so enroll works only after
 * one of them. Results are read from app.server's request log and last submitted form, from
 * toasts, and from shadow alarm and notification managers.
 */
package com.nordenor.`as`.heroeswm

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import app.ads3.AdPointsStore
import app.facility.FacilityInfo
import app.facility2.FacilityProduced
import app.parser.job.JobPageParser
import captcha.CaptchaFormInfo
import captcha.CommonCaptcha
import com.nordenor.`as`.heroeswm.notifications.work.readiness.WorkReadinessNotificationReceiver
import enrollment.EnrollmentState
import enrollment.NoCaptcha
import hunt.item.FacilityItem
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import utils.ParseException
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FacilityTest {
    /** A copy of the stand-in's pages that a test may change. */
    private val pages: Path = AppRule.pagesCopy()

    @get:Rule
    val app = AppRule(pages)

    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Rewrites one page file in place by plain text replacement; if `from` is not found, the file
     * is written back unchanged and the test runs against the original page.
     */
    private fun change(page: String, from: String, to: String) =
        Files.writeString(pages.resolve(page), Files.readString(pages.resolve(page)).replace(from, to))

    /**
     * Returns null when the main nav host has no current destination.
     */
    private fun AppActivity.mainDestination() = Navigation.findNavController(this, R.id.fragment_container_main).currentDestination?.id

    /** Taps the map's first facility row (the sawmill) and waits for the facility's rows. */
    private fun openFromTheMap(): AppActivity = app.launchLoggedIn().also { activity ->
        app.pick(activity, R.id.mapFragment)
        // The map's rows must be loaded before row() can find a FacilityItem to tap.
        app.idleUntil("the map") { app.items(activity).any { it is FacilityItem } }
        app.tap(app.row(activity) { it is FacilityItem }.findViewById<View>(R.id.layout_item_facility))
        app.idleUntil("the facility") { app.items(activity).any { it is FacilityInfo } }
    }

    /** The drawer's button opens the facility screen without a URL: the vacancy search. */
    private fun searchFromTheButton(): AppActivity = app.launchLoggedIn().also { activity ->
        app.tap(activity.findViewById<View>(R.id.fab))
        // The wait ends on either a FacilityInfo row or a visible full-screen error, so a failed
        // search returns as well; the error case of theSearchFallsBackToTheNextListOrFails relies
        // on this.
        app.idleUntil("the search") { app.items(activity).any { it is FacilityInfo } || activity.findViewById<View>(R.id.text_fullscreen_error)?.isShown == true }
    }

    private fun enroll(activity: AppActivity, code: String) {
        // The captcha row is looked up again on each call, because the list may have been rebuilt
        // after an earlier answer.
        val form = app.row(activity) { it is CommonCaptcha }
        form.findViewById<EditText>(R.id.edit_captcha).setText(code)
        // Tapping enroll submits the typed code together with the page's form fields; the server
        // keeps them as lastForm.
        app.tap(form.findViewById<View>(R.id.button_enroll))
    }

    @Test
    fun aFacilityFromTheMapShowsItsInfoFormAndProduce() {
        val activity = openFromTheMap()
        // Requests are logged as "METHOD /path?query" strings, so checks compare whole lines.
        assertTrue(app.server.requests().contains("GET /object-info.php?id=7"))
        assertEquals("Sawmill", activity.findViewById<TextView>(R.id.title).text.toString())
        val info = app.row(activity) { it is FacilityInfo }.findViewById<TextView>(R.id.text_object_info).text.toString()
        // The info text is four lines joined by newlines, and the wage line carries the page's
        // multiplier, here x1.0.
        assertEquals("Location: East River\nOwner: Ann\nBalance: 12000\nWage: 180 x1.0", info)
        assertTrue(app.items(activity).any { it is CommonCaptcha })
        assertEquals("Wood", app.items(activity).filterIsInstance<FacilityProduced>().single().name)
    }

    @Test
    fun enrollingStartsTheCooldownWhoseNotificationOpensTheFacility() {
        // The multiplier span gets the workaholic class and a value of x0.8 before the facility
        // opens, which is why the workaholic notification, id 2, is expected after enrolling.
        change("object-info.php@id=7.html", "<span id=\"object_wage_multiplier\">x1.0", "<span id=\"object_wage_multiplier\" class=\"workaholic\">x0.8 (workaholic)")
        val activity = openFromTheMap()
        // The points are read before enrolling, so the single point added after the interstitial
        // can be checked.
        val points = app.get<AdPointsStore>().points
        enroll(activity, "4321")
        app.idleUntil("the answer") { ShadowToast.getTextOfLatestToast() == context.getString(R.string.text_enrolled) }
        // The submitted form holds the page's hidden fields plus the typed code under "code".
        assertEquals(mapOf("id" to "7", "id2" to "3307", "idr" to "81", "id3" to "5", "num" to "2", "code" to "4321"), app.server.lastForm())
        // the interstitial's turn: back to the start, one more ad point
        app.idleUntil("the start") { activity.mainDestination() == R.id.drawerFragment }
        assertEquals(points + 1, app.get<AdPointsStore>().points)

        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        app.idleUntil("the workaholic notice") { notifications.getNotification(2) != null }
        // Of all scheduled alarms, exactly one may target WorkReadinessNotificationReceiver;
        // single throws if there are none or more than one.
        val alarm = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
            .single { shadowOf(it.operation).savedIntent.component?.className == WorkReadinessNotificationReceiver::class.java.name }
        // The alarm must go off between 59 and 60 minutes from now, that is 3,540,000 to 3,600,000
        // ms, which leaves a minute for the time the test itself takes.
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() in 59 * 60_000L..60 * 60_000L)
        // The alarm's saved intent is delivered to the receiver by hand, as Android would do when
        // the alarm goes off.
        WorkReadinessNotificationReceiver().onReceive(context, shadowOf(alarm.operation).savedIntent)
        app.idleUntil("the notification") { notifications.getNotification(1) != null }
        // Tapping the notification must navigate by deep link, which shows as an extra whose key
        // contains deepLinkIds.
        assertTrue(shadowOf(notifications.getNotification(1).contentIntent).savedIntent.extras!!.keySet().any { it.contains("deepLinkIds") })
    }

    @Test
    fun otherAnswersKeepTheFormOrSearchAgain() {
        val activity = openFromTheMap()
        // The enrollment answer page is replaced, so the next submit receives "Invalid code".
        Files.writeString(pages.resolve("object_do.php.html"), "<html><body><center>Invalid code</center></body></html>")
        enroll(activity, "1")
        app.idleUntil("the answer") { ShadowToast.getTextOfLatestToast() == context.getString(R.string.text_incorrect_code) }
        // A wrong code keeps the captcha form on screen for another try.
        assertTrue(app.items(activity).any { it is CommonCaptcha })

        // A "No vacancies" answer must start a new search: the wait is for a GET /map.php and a
        // FacilityInfo row, while the destination stays facilityFragment.
        Files.writeString(pages.resolve("object_do.php.html"), "<html><body><center>No vacancies</center></body></html>")
        enroll(activity, "2")
        app.idleUntil("the search") { app.server.requests().contains("GET /map.php") && app.items(activity).any { it is FacilityInfo } }
        assertEquals(R.id.facilityFragment, activity.mainDestination())
    }

    @Test
    fun produceIsBoughtWithTheQuantityAndThePageReloads() {
        val activity = openFromTheMap()
        val produce = app.row(activity) { it is FacilityProduced }
        // The quantity field is emptied; the expected form below sends count as "1" in that case.
        produce.findViewById<EditText>(R.id.edit_text_quantity).setText("")
        app.tap(produce.findViewById<View>(R.id.text_button_buy))
        // The buy is complete once object-info.php?id=7 has been requested twice: once when the
        // facility opened and once for the reload.
        app.idleUntil("the reload") { app.server.requests().count { it == "GET /object-info.php?id=7" } == 2 }
        assertEquals(mapOf("sign" to "c0ffee", "id" to "7", "price" to "180", "idr" to "81", "num" to "40", "count" to "1"), app.server.lastForm())
    }

    @Test
    fun theSearchFallsBackToTheNextListOrFails() {
        // The &raquo;&raquo;&raquo; text is removed from the main list and added to a copy of the
        // fc list saved as the sh list, with facility id 21 changed to 8; the search must then go
        // main, fc, sh and open object-info id 8.
        change("map.php.html", "&raquo;&raquo;&raquo;", "")
        Files.writeString(pages.resolve("map.php@st=sh.html"), Files.readString(pages.resolve("map.php@st=fc.html"))
            .replace("<td></td></tr>", "<td>&raquo;&raquo;&raquo;</td></tr>").replace("id=21", "id=8"))
        var activity = searchFromTheButton()
        // The filter keeps only map and object-info requests and drops st=mn ones, so the fallback
        // order is compared exactly.
        assertEquals(listOf("GET /map.php", "GET /map.php?st=fc", "GET /map.php?st=sh", "GET /object-info.php?id=8"),
            app.server.requests().filter { (it.startsWith("GET /map.php") || it.startsWith("GET /object-info")) && !it.contains("st=mn") })
        // Facility 8 offers no vacancy, so its enrollment part is a NoCaptcha with NO_VACANCIES,
        // and no produce row is shown.
        val full = app.items(activity).filterIsInstance<NoCaptcha>().single()
        assertEquals(EnrollmentState.NO_VACANCIES, full.enrollmentState)
        assertNull(app.items(activity).find { it is FacilityProduced })

        // no list with a vacancy: the error names it
        Files.delete(pages.resolve("map.php@st=sh.html"))
        // The facility screen is popped before a second logged-in launch; with the sh list
        // deleted, no list leads to a vacancy and the error text is expected.
        Navigation.findNavController(activity, R.id.fragment_container_main).popBackStack()
        activity = searchFromTheButton()
        assertEquals(context.getString(R.string.error_no_enrollable_facility), activity.findViewById<TextView>(R.id.text_fullscreen_error).text.toString())
    }

    @Test
    fun enrollmentAnswersAreReadInTheSitesLanguageFirstMatchFirst() {
        // A reference to the companion's parse, so each check reads like the site's answer text.
        val parse = EnrollmentState.Companion::parse
        assertEquals(EnrollmentState.SUCCESS, parse("You have successfully enrolled. Come back in an hour."))
        assertEquals(EnrollmentState.YOU_ARE_ALREADY_EMPLOYED, parse("Less than one hour passed since last enrollment"))
        // The text contains two penalty phrases, and the result must be
        // TOO_HIGH_WORKAHOLIC_PENALTY.
        assertEquals(EnrollmentState.TOO_HIGH_WORKAHOLIC_PENALTY, parse("The workaholic penalty is too high. Extremely high workaholic penalty"))
        // Text with none of the known phrases gives null.
        assertNull(parse("Welcome to the sawmill"))
        val locale = Locale.getDefault()
        // try/finally restores the default locale even when an assertion fails, so later tests do
        // not run under ru.
        try {
            Locale.setDefault(Locale("ru"))
            // Under a ru default locale the Russian phrase is matched, and the English one is no
            // longer recognised.
            assertEquals(EnrollmentState.INCORRECT_CODE, parse("Введен неправильный код"))
            assertNull(parse("Invalid code"))
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun thePageParserTellsTheEnrollmentPartsApart() {
        // The page file is read by a path relative to the working directory, so the test must run
        // from the module root.
        val full = File("stubs/server/pages/object-info.php@id=8.html").readText()
        val parser = JobPageParser(Jsoup.parse(full))
        assertEquals(NoCaptcha(null, EnrollmentState.NO_VACANCIES, 1, null), parser.parseJobPage())
        assertNull(parser.parseBuyPage())
        assertEquals(false, parser.parseWorkPage().workaholic)
        // The same page with "No vacancies" replaced by a recaptcha div must parse as a
        // CaptchaFormInfo.
        assertTrue(JobPageParser(Jsoup.parse(full.replace("<b>No vacancies</b>", "<div class=\"g-recaptcha\"></div>"))).parseJobPage() is CaptchaFormInfo)
        // An answer the parser does not know, such as "Closed", must throw ParseException and must
        // not return null.
        assertThrows(ParseException::class.java) { JobPageParser(Jsoup.parse(full.replace("No vacancies", "Closed"))).parseJobPage() }
        assertThrows(ParseException::class.java) { JobPageParser(Jsoup.parse("<html><body>Error</body></html>")).parseCenterInfo() }
    }
}
