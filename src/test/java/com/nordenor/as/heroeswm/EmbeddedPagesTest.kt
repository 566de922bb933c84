/*
 * Robolectric tests that open the app's embedded-page screens through the navigation actions and
 * then read what the shadow WebView was given through loadDataWithBaseURL. open() is the shared
 * entry point: it navigates with the dispatcher from app.get() and runs the main looper until the
 * WebView holds data, so every check on lastLoadDataWithBaseURL must come after it. back() pops
 * the main nav host, so each pass of the loop starts from the same screen. The session cookie is
 * checked in two places: in the headers of the server's last request and in CookieManager.
 */
package com.nordenor.`as`.heroeswm

import android.net.Uri
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import app.navigation.NavigationActionsKt.navigateToArmyInfo
import app.navigation.NavigationActionsKt.navigateToCastle
import app.navigation.NavigationActionsKt.navigateToFenlaZa
import app.navigation.NavigationActionsKt.navigateToInventory
import app.navigation.NavigationActionsKt.navigateToLease
import app.navigation.NavigationActionsKt.navigateToRecruiting
import app.navigation.NavigationActionsKt.navigateToSkills
import navigation.NavigationDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EmbeddedPagesTest {
    @get:Rule
    val app = AppRule()

    /**
     * The return type is non-null, so Kotlin throws if no web_view is on screen; call it only
     * after open() has waited for the page.
     */
    private fun AppActivity.webView(): WebView = findViewById(R.id.web_view)

    /** Opens a screen the way its callers do and waits until its WebView holds the page. */
    private fun AppActivity.open(navigate: (NavigationDispatcher) -> Unit): String {
        navigate(app.get())
        // The lookup is null-safe because web_view exists only after the navigation has been
        // processed; idleUntil keeps running until the lambda is true, and the label names what it
        // waits for.
        app.idleUntil("the page") { findViewById<WebView>(R.id.web_view)?.let { shadowOf(it).lastLoadDataWithBaseURL } != null }
        // Only the base URL is returned; callers compare it with the server's base plus the page
        // path, for example baseUrl + "inventory.php".
        return shadowOf(webView()).lastLoadDataWithBaseURL.baseUrl
    }

    private fun AppActivity.back() {
        Navigation.findNavController(this, R.id.fragment_container_main).popBackStack()
        // Running the main looper after the pop lets the previous destination settle before the
        // next navigation starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachScreenLoadsItsPageWithTheSessionsCookiesAndItsScript() {
        val activity = app.launchLoggedIn()
        val base = app.server.baseUrl()
        // Each pair holds a navigation call and the page its screen must load, relative to the
        // server's base URL; the army info entry passes its own path, so the expected page equals
        // the argument.
        val screens = listOf<Pair<(NavigationDispatcher) -> Unit, String>>(
            { d: NavigationDispatcher -> navigateToInventory(d) } to "inventory.php",
            { d: NavigationDispatcher -> navigateToLease(d) } to "arts_arenda.php",
            { d: NavigationDispatcher -> navigateToRecruiting(d) } to "army.php",
            { d: NavigationDispatcher -> navigateToFenlaZa(d) } to "shop.php",
            { d: NavigationDispatcher -> navigateToCastle(d) } to "castle.php",
            { d: NavigationDispatcher -> navigateToSkills(d) } to "skillwheel.php",
            { d: NavigationDispatcher -> navigateToArmyInfo(d, "army_info.php?name=peasant") } to "army_info.php?name=peasant")
        screens.forEach { (navigate, page) ->
            assertEquals(base + page, activity.open(navigate))
            // The header map is read with the lowercase "cookie" key; the !! fails the test with
            // an exception if the page request carried no cookie header.
            assertTrue(app.server.lastRequestHeaders()["cookie"]!!.contains("PHPSESSID"))
            val loaded = shadowOf(activity.webView()).lastLoadDataWithBaseURL.data
            // The page name is the assertion message, so a failure names the screen it happened
            // on.
            assertTrue(page, loaded.contains("android_container"))
            // The loaded HTML must contain an inline script that starts with this exact
            // javascript:(function() { prefix; a change in whitespace or quoting breaks the match.
            assertTrue(page, loaded.contains("<script type=\"text/javascript\">javascript:(function() {"))
            // Going back before the next pair keeps each screen's navigation separate from the
            // previous one.
            activity.back()
        }
        // After every screen has loaded, CookieManager must also hold the session cookie for the
        // base URL.
        assertTrue(CookieManager.getInstance().getCookie(base).contains("PHPSESSID"))
    }

    @Test
    fun infoItemExplainsTheScreenAndInventorysLotsLinkOpensTheLease() {
        val activity = app.launchLoggedIn()
        activity.open { navigateToInventory(it) }
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbarCustomBack)
        assertEquals(activity.getString(R.string.title_inventory), toolbar.findViewById<TextView>(R.id.title).text.toString())
        // The toolbar's info menu action is fired directly, without opening the overflow menu.
        toolbar.menu.performIdentifierAction(R.id.item_embedded_info, 0)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.text_embedded_screen_info),
            dialog.findViewById<TextView>(R.id.text_info).text.toString())
        dialog.dismiss()

        // The request is built by hand as a main-frame GET with a gesture, so the lease link's
        // handling can be called without a real click in the page.
        val lots = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(app.server.baseUrl() + "arts_arenda.php")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A true result means the client handles the URL itself instead of letting the WebView
        // load it; the navigation it starts is then awaited.
        assertTrue(shadowOf(activity.webView()).webViewClient.shouldOverrideUrlLoading(activity.webView(), lots))
        app.idleUntil("the lease screen") {
            Navigation.findNavController(activity, R.id.fragment_container_main).currentDestination?.id == R.id.leaseFragment
        }
    }

    @Test
    fun aPageThatFailsShowsTheErrorScreen() {
        val activity = app.launchLoggedIn()
        // This path is expected to fail to load, and the screen must then be replaced by the
        // full-screen error showing the default error text.
        navigateToArmyInfo(app.get(), "missing.php")
        app.idleUntil("the error screen") { activity.findViewById<TextView>(R.id.text_fullscreen_error) != null }
        assertEquals(activity.getString(R.string.error_default),
            activity.findViewById<TextView>(R.id.text_fullscreen_error).text.toString())
    }
}
