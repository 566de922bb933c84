/*
 * Wraps menu-item and view click handlers in ThrottledConsumer and uses its throttled function in
 * their place.
 */
package app.ui

import android.view.MenuItem
import android.view.View

fun ((MenuItem) -> Unit).throttleMenuItem(): (MenuItem) -> Unit = ThrottledConsumer(this).throttled()

fun View.setThrottledClickListener(onClick: (View) -> Unit) {
    // Made once here, so every click on this view calls the same throttled function.
    val throttled = ThrottledConsumer(onClick).throttled()
    setOnClickListener { throttled(it) }
}
