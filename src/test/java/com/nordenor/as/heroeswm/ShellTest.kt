/*
 * Robolectric tests of the app shell, each starting the app through AppRule and driving it with
 * menu picks and taps. Two NavControllers are checked: the one in fragment_container_main, which
 * holds the drawer and the screens opened over it, and the one in fragment_container_drawer, which
 * switches screens inside the drawer. Other tests cover the share chooser and logout, the badges
 * MenuRepository derives from a fetched page, the toolbar set through DrawerViewModel, the
 * parse-failure dialog, the developer screen's decompression and the navigation graphs. After any
 * step that posts work, a test idles the main looper or waits with idleUntil before it asserts.
 */
package com.nordenor.`as`.heroeswm

import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.NavDeepLinkBuilder
import app.menu.MenuRepository
import app.network.HeroesApiService
import com.google.android.material.navigation.NavigationView
import app.parsing.ParsingErrorHandler
import drawer.CountFlag
import org.jsoup.Jsoup
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import utils.CompressionUtils
import drawer.DrawerViewModel
import drawer.MenuEntry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    /**
     * The annotation targets the getter because JUnit reads rules from public fields or methods,
     * and the Kotlin backing field is private.
     */
    @get:Rule
    val app = AppRule()

    /**
     * Looks up the NavController hosted in the given container view of this activity; the main and
     * the drawer containers each have their own.
     */
    private fun AppActivity.controller(container: Int): NavController = Navigation.findNavController(this, container)

    @Test
    fun loginLandsOnTheDrawerWithTheCharacterScreen() {
        val activity = app.launchLoggedIn()
        // After login the main graph sits on the drawer, and the drawer's own graph starts on
        // homeFragment.
        assertEquals(R.id.drawerFragment, activity.controller(R.id.fragment_container_main).currentDestination?.id)
        assertEquals(R.id.homeFragment, activity.controller(R.id.fragment_container_drawer).currentDestination?.id)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.toolbar_custom_main).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fab).visibility)
    }

    @Test
    fun drawerItemsOpenTheirScreens() {
        val activity = app.launchLoggedIn()
        // Maps each drawer item to the destination expected in the drawer container; mail is the
        // only item whose destination id differs from its item id.
        val inDrawer = mapOf(R.id.mapFragment to R.id.mapFragment, R.id.mailFragment to R.id.mailFlowFragment,
            R.id.zenriNixFragment to R.id.zenriNixFragment, R.id.tavernFragment to R.id.tavernFragment,
            R.id.marketFragment to R.id.marketFragment, R.id.homeFragment to R.id.homeFragment)
        inDrawer.forEach { (item, screen) ->
            app.pick(activity, item)
            assertEquals(screen, activity.controller(R.id.fragment_container_drawer).currentDestination?.id)
        }
        // These items open over the drawer, in the main container; here item_dev is the item whose
        // id differs from its destination.
        val overDrawer = mapOf(R.id.settingsFragment to R.id.settingsFragment,
            R.id.supportDevelopmentFragment to R.id.supportDevelopmentFragment, R.id.item_dev to R.id.developmentFragment)
        overDrawer.forEach { (item, screen) ->
            app.pick(activity, item)
            val main = activity.controller(R.id.fragment_container_main)
            assertEquals(screen, main.currentDestination?.id)
            // Returns the main graph to the drawer so the next item is picked from there; the idle
            // lets the pop settle before that pick.
            main.popBackStack()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The floating action button leads to the facility screen in the main container.
        app.tap(activity.findViewById<View>(R.id.fab))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.facilityFragment, activity.controller(R.id.fragment_container_main).currentDestination?.id)
    }

    @Test
    fun shareSendsTheStoreLinkAndLogoutReturnsToLogin() {
        val activity = app.launchLoggedIn()
        // A share intent is registered with app.answer before the pick; the activity started
        // afterwards is a chooser whose EXTRA_INTENT holds the intent actually sent.
        app.answer(activity, Intent(Intent.ACTION_SEND).setType("text/plain"))
        app.pick(activity, R.id.item_share)
        val chooser = shadowOf(activity).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text must be the store page for this package id.
        assertEquals("https://play.google.com/store/apps/details?id=com.nordenor.as.heroeswm", shared.getStringExtra(Intent.EXTRA_TEXT))

        app.pick(activity, R.id.item_logout)
        // Logout leads back to login and removes the stored username from the preferences AppRule
        // provides.
        app.idleUntil("the login screen") { app.destination(activity) == R.id.loginFragment }
        assertFalse(app.get<SharedPreferences>().contains("username"))
    }

    @Test
    fun badgesFollowTheMenuOfTheLastPageAndScreensSetTheToolbar() {
        val activity = app.launchLoggedIn()
        // Fetches home.php from the server through the app's HeroesApiService and hands its
        // document to MenuRepository, as a loaded page would.
        val page = runBlocking { app.get<HeroesApiService>().fetchPage("home.php") }
        app.get<MenuRepository>().updateMenu(page.document)
        // The page's menu gives the mail item a visible badge, while the zenriNix badge stays
        // gone.
        app.idleUntil("the mail badge") { badge(activity, R.id.mailFragment).visibility == View.VISIBLE }
        assertEquals(View.GONE, badge(activity, R.id.zenriNixFragment).visibility)

        // The character screen sets the toolbar once its hero is stored; the test's setup comes after
        app.idleUntil("the character's header") { activity.findViewById<TextView>(R.id.title).text == "hero" }
        // findFragment resolves the fragment that owns drawer_layout, so getViewModel is called in
        // that fragment's scope.
        val drawer = FragmentManager.findFragment<Fragment>(activity.findViewById(R.id.drawer_layout))
        val viewModel = drawer.getViewModel<DrawerViewModel>()
        // The MenuEntry sets the title, subtitle and toolbar menu; the CountFlag then hides share,
        // while logout from the same menu stays visible.
        viewModel.setToolbarSetup(MenuEntry("Character", "Level 5", R.menu.menu_drawer, null))
        viewModel.setVisibility(CountFlag(R.id.item_share, false))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Character", activity.findViewById<TextView>(R.id.title).text)
        assertEquals("Level 5", activity.findViewById<TextView>(R.id.subtitle).text)
        val toolbarMenu = activity.findViewById<Toolbar>(R.id.toolbar_custom_main).menu
        assertFalse(toolbarMenu.findItem(R.id.item_share).isVisible)
        assertTrue(toolbarMenu.findItem(R.id.item_logout).isVisible)
    }

    @Test
    fun parseFailureShowsTheTraceAndThePageOnlyWithTheSettingOn() {
        // launch starts the app without logging in; the handler is called directly with a small
        // Jsoup page.
        val activity = app.launch()
        val page = Jsoup.parse("<p>odd page</p>")
        ParsingErrorHandler.handleParsingError(IllegalStateException("no table"), page)
        shadowOf(Looper.getMainLooper()).idle()
        // With the setting still off, no dialog appears.
        assertNull(ShadowDialog.getLatestDialog())

        // The handler is a process-wide object: it keeps the preferences of the first app that
        // this test JVM started, so the setting is written there.
        @Suppress("UNCHECKED_CAST")
        val handlerPrefs = ParsingErrorHandler::class.java.getDeclaredField("preferencesLazy")
            .apply { isAccessible = true }.get(ParsingErrorHandler) as Lazy<SharedPreferences>
        handlerPrefs.value.edit().putBoolean("KEY_SHOW_PARSING_ERROR", true).commit()
        ParsingErrorHandler.handleParsingError(IllegalStateException("no table"), page)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val text = dialog.findViewById<TextView>(R.id.text_warning).text.toString()
        // The dialog shows the exception's toString first and also the page's text, so both the
        // trace and the page are present.
        assertTrue(text.startsWith("java.lang.IllegalStateException: no table"))
        assertTrue(text.contains("odd page"))

        app.answer(activity, Intent(Intent.ACTION_SEND).setType("text/plain"))
        app.tap(dialog.findViewById<View>(R.id.button_share))
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The share button sends exactly the dialog's text.
        assertEquals(text, shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun developerScreenDecompressesALoggedParseFailure() {
        val activity = app.launchLoggedIn()
        // The compressed line is read back from Robolectric's captured log under the
        // CompressionUtils tag; last() takes the newest entry.
        CompressionUtils.logCompressedException(IllegalStateException("no table"), "home.php")
        val line = ShadowLog.getLogsForTag("CompressionUtils").last().msg
        app.pick(activity, R.id.item_dev)
        app.answer(activity, Intent(Intent.ACTION_SEND).setType("text/plain"))

        // Text that isn't a compressed log line gives an "Error" toast and starts nothing.
        activity.findViewById<EditText>(R.id.edit_compressed_text).setText("not a log line")
        app.tap(activity.findViewById<View>(R.id.button_decompress))
        assertEquals("Error", ShadowToast.getTextOfLatestToast())

        Thread.sleep(2100)
        activity.findViewById<EditText>(R.id.edit_compressed_text).setText(line)
        app.tap(activity.findViewById<View>(R.id.button_decompress))
        // Decompressing the logged line shares the original text: the exception first and the page
        // name home.php last.
        val text = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith("java.lang.IllegalStateException: no table"))
        assertTrue(text.endsWith("home.php"))
    }

    /**
     * Each drawer menu item carries an action view whose badge child is returned; the !! fails the
     * test if an item has no action view.
     */
    private fun badge(activity: AppActivity, item: Int): View =
        activity.findViewById<NavigationView>(R.id.navigation_view).menu.findItem(item).actionView!!.findViewById(R.id.badge)

    @Test
    fun graphsHoldEveryDestinationAndTheDeepLinksResolve() {
        // Builds deep links without an activity; createPendingIntent throws when a destination
        // isn't in the given graph, so each non-null result shows the id resolves in graph_main or
        // graph_drawer.
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        listOf(R.id.facilityFragment, R.id.huntersGuildFragment, R.id.mercenariesGuildFragment).forEach {
            assertNotNull(NavDeepLinkBuilder(context).setGraph(R.navigation.graph_main).setDestination(it).createPendingIntent())
        }
        assertNotNull(NavDeepLinkBuilder(context).setGraph(R.navigation.graph_drawer).setDestination(R.id.zenriNixFragment).createPendingIntent())
    }
}
