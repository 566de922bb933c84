package com.nordenor.`as`.heroeswm

import android.content.SharedPreferences
import android.widget.EditText
import android.widget.TextView
import android.view.View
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

    private fun loggedIn(): AppActivity {
        val activity = app.launch()
        activity.findViewById<EditText>(R.id.edit_username).setText("hero")
        activity.findViewById<EditText>(R.id.edit_password).setText("secret")
        activity.findViewById<View>(R.id.button_login).performClick()
        app.idleUntil("the main screen") { app.destination(activity) == R.id.mainFragment }
        return activity
    }

    /** Fetches a page through the app's own Retrofit service, off the main thread, as screens do. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun fetch(page: String): Result<String> {
        val api = app.get<HeroesApiService>()
        val call = GlobalScope.async(Dispatchers.IO) { runCatching { api.fetchPage(page).document.text() } }
        app.idleUntil("the page") { call.isCompleted }
        return runBlocking { call.await() }
    }

    @Test
    fun requestsCarryTheSessionCookieAndAUserAgent() {
        loggedIn()
        assertTrue(fetch("home.php").getOrThrow().contains("Home"))
        val headers = app.server.lastRequestHeaders()
        assertTrue(headers["cookie"].orEmpty().contains("PHPSESSID="))
        assertTrue(headers["user-agent"].orEmpty().isNotEmpty())
    }

    @Test
    fun expiredSessionLogsInAgainSilentlyAndRepeatsTheRequest() {
        val activity = loggedIn()
        app.server.expireSessions()
        assertTrue(fetch("home.php").getOrThrow().contains("Home"))
        assertEquals(2, app.server.requests().count { it == "POST /login.php" })
        assertEquals(R.id.mainFragment, app.destination(activity))
    }

    @Test
    fun reloginThatFailsLogsOutToTheLoginScreenWithItsError() {
        val activity = loggedIn()
        app.server.addUser("hero", "changed elsewhere")
        app.server.expireSessions()
        assertTrue(fetch("home.php").isFailure)
        app.idleUntil("the login screen") { app.destination(activity) == R.id.loginFragment }
        app.idleUntil("the relogin error") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.text_info) != null }
        assertEquals(activity.getString(R.string.error_relogin),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.text_info).text.toString())
        assertFalse(app.get<SharedPreferences>().contains("username"))
        assertTrue(runBlocking { app.get<CookiesRepository>().getCookies() }.isEmpty())
    }
}
