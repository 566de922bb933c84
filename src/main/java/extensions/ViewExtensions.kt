package extensions

import android.view.View
import android.view.ViewGroup

/** Sets the view's top margin in pixels, keeping its other layout params. */
fun View.setTopMargin(topMargin: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = topMargin
    layoutParams = params
}
