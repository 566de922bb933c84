/*
 * Starts the app through AppRule.launch and checks that the first screen is the login screen, with
 * its form shown.
 */
package com.nordenor.`as`.heroeswm

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun launcherOpensTheLoginScreen() {
        val activity = app.launch()
        // The current destination of the app's NavHost must be loginFragment, not merely some
        // screen.
        assertEquals(R.id.loginFragment, app.navHost(activity).navController.currentDestination?.id)
        val root = activity.findViewById<View>(R.id.layout_login_content)
        assertEquals(View.VISIBLE, root.visibility)
        // Each id must be VISIBLE; the first hidden one fails the test.
        listOf(R.id.edit_username, R.id.edit_password, R.id.button_login, R.id.button_register, R.id.button_browser)
            .forEach { assertEquals(View.VISIBLE, activity.findViewById<View>(it).visibility) }
    }
}
