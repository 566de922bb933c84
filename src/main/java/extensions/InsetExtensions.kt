package extensions

import android.view.View

/** Gives the view (a bar's background) the height of the top system inset. */
fun View.applyTopInset(top: Int) {
    layoutParams = layoutParams.apply { height = top }
}
