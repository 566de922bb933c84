/*
 * Drives the login screen end to end through AppRule: a launched activity, typed credentials, and
 * a local server that answers and records the requests. Each test waits with idleUntil for a
 * visible outcome, such as the main destination, an error dialog or a toast. It then checks what
 * the server received and what was kept in SharedPreferences and the cookie repository. One test
 * runs LoginPageParser on small hand-written pages to show how it sorts failures into a parsable
 * error, EmptyError or a thrown DataException.
 */
package com.nordenor.`as`.heroeswm

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.dialogs.ErrorMessageResolver
import app.network.CookiesRepository
import login.LoginError
import login.LoginPageParser
import org.jsoup.Jsoup
import utils.DataException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val app = AppRule()

    /** The text of the error dialog once it shows. */
    private fun errorDialogText(): String {
        // The wait checks for a view with text_error rather than for any dialog. Until the answer
        // arrives, the latest dialog can still be the loading dialog, which has no such view.
        app.idleUntil("the error dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.text_error) != null }
        return ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.text_error).text.toString()
    }

    @Test
    fun knownNameAndPasswordOpenTheMainScreenAndKeepTheSession() {
        val activity = app.launch()
        app.logIn(activity, "Hero", "secret")
        app.idleUntil("the main screen") { app.destination(activity) == R.id.mainFragment }

        // The name was typed as "Hero" but reaches the form lower-cased, and the same lower-cased
        // name is what gets saved below.
        assertEquals("hero", app.server.lastForm()["login"])
        val prefs = app.get<SharedPreferences>()
        assertEquals("hero", prefs.getString("username", null))
        assertEquals("secret", prefs.getString("password", null))
        val cookies = runBlocking { app.get<CookiesRepository>().getCookies() }.map { it.cookieValue }
        // The three cookies the server set were kept, with the session cookie first.
        assertEquals(3, cookies.size)
        assertTrue(cookies[0].startsWith("PHPSESSID="))
    }

    @Test
    fun wrongPasswordShowsTheLoginErrorAndStays() {
        val activity = app.launch()
        app.logIn(activity, "hero", "wrong")
        assertEquals(activity.getString(R.string.error_login_credentials), errorDialogText())
        assertEquals(R.id.loginFragment, app.destination(activity))
        // A refused login saves no name. As the last test shows, a saved pair is what lets a
        // launch go straight to the main screen.
        assertFalse(app.get<SharedPreferences>().contains("username"))
    }

    @Test
    fun loginPageParserTellsWrongCredentialsFromOtherErrorsAndFailsOnNone() {
        val activity = app.launch()
        val parsed = LoginPageParser(Jsoup.parse("<font color=\"#E65054\">Account blocked</font>"), null).parseError()
        // The blocked-account text is appended to the generic parsable-error message after a blank
        // line.
        assertEquals(activity.getString(R.string.error_login_parsable) + "\n\nAccount blocked",
            ErrorMessageResolver.INSTANCE.getErrorMessage(activity, parsed))
        val wrong = LoginPageParser(Jsoup.parse("<font color=\"#E65054\">Wrong user name or password</font>"), null).parseError()
        // The wrong-credentials text does not come back as a message; it maps to the shared
        // EmptyError object, which assertSame checks by identity.
        assertSame(LoginError.EmptyError.INSTANCE, wrong)
        // A page with no red-font error is neither success nor an empty error: parseError throws.
        assertThrows(DataException::class.java) { LoginPageParser(Jsoup.parse("<p>Welcome</p>"), null).parseError() }
    }

    @Test
    fun emptyFieldShowsTheToastAndSendsNothing() {
        val activity = app.launch()
        app.logIn(activity, "hero", "")
        assertEquals(activity.getString(R.string.error_fill_in_the_fields), ShadowToast.getTextOfLatestToast())
        // An empty password is caught before any request is made, so the server's request log
        // stays empty.
        assertTrue(app.server.requests().isEmpty())
    }

    @Test
    fun networkFailureShowsTheErrorDialogWhoseCloseClearsIt() {
        val activity = app.launch()
        // With the server stopped, the request fails at the network level. That failure shows the
        // default error text, not a login message.
        app.server.stop()
        app.logIn(activity, "hero", "secret")
        assertEquals(activity.getString(R.string.error_default), errorDialogText())
        val dialog = ShadowDialog.getLatestDialog()
        app.tap(dialog.findViewById<View>(R.id.button_error_close))
        app.idleUntil("the dialog to close") { !dialog.isShowing }
        assertEquals(R.id.loginFragment, app.destination(activity))
    }

    @Test
    fun cancelDialogShowsWhileTheRequestRunsAndCancelsIt() {
        val activity = app.launch()
        app.logIn(activity, "hero", "secret")
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        loading.cancel()
        app.idleUntil("the dialog to close") { !loading.isShowing }
        // The sleep and the main looper idle give any late result time to arrive after the cancel;
        // even then the screen must still be the login screen.
        Thread.sleep(500)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(R.id.loginFragment, app.destination(activity))
    }

    @Test
    fun registerAndBrowserButtonsOpenTheGameSite() {
        val activity = app.launch()
        // Prepares the two view intents the buttons are expected to send: reg.php, and the bare
        // base URL (an empty suffix).
        listOf("reg.php", "").forEach { app.answer(activity, Intent(Intent.ACTION_VIEW, Uri.parse(app.server.baseUrl() + it))) }
        val shadowActivity = shadowOf(activity)
        app.tap(activity.findViewById<View>(R.id.button_register))
        // nextStartedActivity hands out started intents one at a time in start order, so each tap
        // is checked against its own intent.
        assertEquals(app.server.baseUrl() + "reg.php", shadowActivity.nextStartedActivity.dataString)
        app.tap(activity.findViewById<View>(R.id.button_browser))
        assertEquals(app.server.baseUrl(), shadowActivity.nextStartedActivity.dataString)
    }

    @Test
    fun savedCredentialsOpenTheMainScreenAtOnce() {
        // Writes the credentials straight into heroes_preferences before launch. commit() writes
        // synchronously, so they are in place when the activity starts.
        val prefs = org.robolectric.RuntimeEnvironment.getApplication()
            .getSharedPreferences("heroes_preferences", 0)
        prefs.edit().putString("username", "hero").putString("password", "secret").commit()
        val activity = app.launch()
        app.idleUntil("the main screen") { app.destination(activity) == R.id.mainFragment }
        // Reaching the main screen shows no toast along the way.
        assertNull(ShadowToast.getLatestToast())
    }
}
