package com.nordenor.`as`.heroeswm

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Rect
import android.os.Looper
import adapter.ListItem
import androidx.recyclerview.widget.RecyclerView
import items.BaseItemList
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import billingservice.BillingService
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationView
import org.robolectric.RuntimeEnvironment
import com.nordenor.`as`.heroeswm.db.AppDatabase
import gameserver.GameServer
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Runs the stand-in game server for a test, points the app at it (heroeswm.baseUrl) and starts the
 * app as Android does: the launcher activity named by the manifest. The pages are the stand-in's own,
 * or those of the folder given.
 */
class AppRule(pages: Path? = null) : ExternalResource() {
    val server = if (pages == null) GameServer() else GameServer(pages)
    private var controller: ActivityController<out Activity>? = null
    /** The stand-in for the store's billing service, which the app's billing clients bind to. */
    lateinit var billing: BillingService

    override fun before() {
        server.start()
        System.setProperty("heroeswm.baseUrl", server.baseUrl())
        billing = BillingService.register(RuntimeEnvironment.getApplication())
    }

    override fun after() {
        controller?.pause()?.stop()?.destroy()
        GlobalContext.getOrNull()?.getOrNull<AppDatabase>()?.close()
        stopKoin()
        System.clearProperty("heroeswm.baseUrl")
        server.stop()
    }

    /** Starts the manifest's launcher activity and waits until its first screen shows. */
    fun launch(): AppActivity {
        val context = RuntimeEnvironment.getApplication()
        val intent: Intent = requireNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName))
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        controller = Robolectric.buildActivity(activityClass, intent).setup()
        val activity = controller!!.get() as AppActivity
        idleUntil("the first screen") { navHost(activity).navController.currentDestination != null }
        return activity
    }

    /** Types the name and password into the login screen and presses Log in. */
    fun logIn(activity: AppActivity, name: String, password: String) {
        activity.findViewById<EditText>(R.id.edit_username).setText(name)
        activity.findViewById<EditText>(R.id.edit_password).setText(password)
        tap(activity.findViewById<View>(R.id.button_login))
    }

    /** Starts the app and logs in as the stand-in's hero, up to the drawer of the main screen. */
    fun launchLoggedIn(): AppActivity {
        val activity = launch()
        logIn(activity, "hero", "secret")
        idleUntil("the drawer") { activity.findViewById<View>(R.id.fragment_container_drawer) != null }
        return activity
    }

    /** Lets an app on the device answer the intent (Robolectric has none of its own). */
    fun answer(activity: AppActivity, intent: Intent) {
        val handler = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "handler"; name = "Handler" } }
        shadowOf(activity.packageManager).addResolveInfoForIntent(intent, handler)
    }

    /** Taps a drawer item; the drawer's handler lets one tap through every 2 seconds (wall clock). */
    fun pick(activity: AppActivity, item: Int) {
        Thread.sleep(2100)
        activity.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(item, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps a view as a user would; fails on one that a user can't see or reach (not shown, 0 px wide or high, off the screen, a text or image control that shows nothing). */
    fun tap(view: View) {
        // As a user scrolls a scrolling screen or list up to a control before tapping it; the looper
        // runs only for a layout still to come, so that a row's view is not swapped meanwhile
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        if (view.isLayoutRequested || !view.isLaidOut) shadowOf(Looper.getMainLooper()).idle()
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.toString())
        check(view.isShown) { "$name is not shown" }
        check(view.width > 0 && view.height > 0) { "$name is ${view.width} x ${view.height} px" }
        check(view.getGlobalVisibleRect(Rect())) { "$name is off the screen" }
        check(view !is TextView || view.text.isNotBlank() || view.compoundDrawables.any { it != null }) { "$name shows no word" }
        check(view !is ImageView || view.drawable != null || view.background != null) { "$name shows no image" }
        view.performClick()
    }

    /** The id of the screen that the app's NavHost shows now. */
    fun destination(activity: AppActivity): Int? = navHost(activity).navController.currentDestination?.id

    /** An object from the app's Koin graph. */
    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    fun navHost(activity: AppActivity): NavHostFragment =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container_app) as NavHostFragment

    /** The rows of the list that the screen shows now (every list screen's recycler is R.id.recycler). */
    fun items(activity: AppActivity): List<ListItem> =
        (activity.findViewById<RecyclerView>(R.id.recycler)?.adapter as? BaseItemList)?.currentList.orEmpty()

    /** Scrolls the first row that matches into view and gives its view. */
    fun row(activity: AppActivity, match: (ListItem) -> Boolean): View {
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        val position = items(activity).indexOfFirst(match)
        list.scrollToPosition(position)
        idleUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Runs the main looper until cond holds (background work such as OkHttp calls goes on meanwhile). */
    fun idleUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // The main looper's clock moves on too, so that delayed work (debounce, postDelayed) runs
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    companion object {
        /** A copy of the stand-in's pages, for a test that changes them. */
        fun pagesCopy(): Path = Files.createTempDirectory("pages").also {
            File("stubs/server/pages").copyRecursively(it.toFile(), overwrite = true)
        }
    }
}
