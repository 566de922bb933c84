/*
 * Robolectric tests of how the app keeps its login session, sending requests through its own
 * Retrofit service to the local server. fetch runs one page request on the IO dispatcher while
 * AppRule idles the main looper until it completes, so any work the request hands to the main
 * thread can run. The tests check the cookie and user-agent headers, a silent relogin that repeats
 * the request once a session expires, and a failed relogin that clears the stored login and
 * returns to the login screen with an error.
 */
package com.nordenor.`as`.heroeswm

import android.content.SharedPreferences
import android.widget.TextView
import app.network.CookiesRepository
import app.network.HeroesApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    @get:Rule
    val app = AppRule()

    /** Fetches a page through the app's own Retrofit service, off the main thread, as screens do. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun fetch(page: String): Result<String> {
        val api = app.get<HeroesApiService>()
        // runCatching turns a failed request into a failed Result, which the last test expects.
        val call = GlobalScope.async(Dispatchers.IO) { runCatching { api.fetchPage(page).document.text() } }
        app.idleUntil("the page") { call.isCompleted }
        // The call has already finished, so await returns without blocking.
        return runBlocking { call.await() }
    }

    @Test
    fun requestsCarryTheSessionCookieAndAUserAgent() {
        app.launchLoggedIn()
        assertTrue(fetch("home.php").getOrThrow().contains("Home"))
        val headers = app.server.lastRequestHeaders()
        // Header names are looked up in lower case, as the server records them.
        assertTrue(headers["cookie"].orEmpty().contains("PHPSESSID="))
        assertTrue(headers["user-agent"].orEmpty().isNotEmpty())
    }

    @Test
    fun expiredSessionLogsInAgainSilentlyAndRepeatsTheRequest() {
        val activity = app.launchLoggedIn()
        // The character screen's own first reads end with the mercenaries guild; after them only this test asks
        app.idleUntil("the character screen's reads") { app.server.requests().contains("GET /mercenary_guild.php") }
        // From here on, the server rejects the cookie the app holds.
        app.server.expireSessions()
        assertTrue(fetch("home.php").getOrThrow().contains("Home"))
        // One login at launch and one relogin; a second relogin would make this three.
        assertEquals(2, app.server.requests().count { it == "POST /login.php" })
        // A successful relogin leaves the screen where it was.
        assertEquals(R.id.mainFragment, app.destination(activity))
    }

    @Test
    fun reloginThatFailsLogsOutToTheLoginScreenWithItsError() {
        val activity = app.launchLoggedIn()
        // The changed password makes the relogin with the stored credentials fail.
        app.server.addUser("hero", "changed elsewhere")
        app.server.expireSessions()
        assertTrue(fetch("home.php").isFailure)
        app.idleUntil("the login screen") { app.destination(activity) == R.id.loginFragment }
        app.idleUntil("the relogin error") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.text_info) != null }
        assertEquals(activity.getString(R.string.error_relogin),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.text_info).text.toString())
        // A logout removes the saved username and empties the cookie store.
        assertFalse(app.get<SharedPreferences>().contains("username"))
        assertTrue(runBlocking { app.get<CookiesRepository>().getCookies() }.isEmpty())
    }
}
