@file:JvmName("ViewUtils")

package app.ui.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.nordenor.`as`.heroeswm.R

/** Shows the view, or removes it from the layout (GONE). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Closes the soft keyboard that the view's window shows, if any. */
fun View.hideKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(windowToken, 0)
}

/** Opens the soft keyboard for the view, which has the focus. */
fun View.showKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Removes the view from the layout (GONE). */
fun View.hide() {
    visibility = View.GONE
}

/** Sets the view's layout height, in pixels. */
fun View.setHeight(height: Int) {
    layoutParams = layoutParams.also { it.height = height }
}

/** The app's look for a radio option: brown text and a brown button. */
fun RadioButton.applyDefaultStyle() {
    val brown = ContextCompat.getColor(context, R.color.brown_dark)
    setTextColor(brown)
    buttonTintList = ColorStateList.valueOf(brown)
}

/** Shows the view (VISIBLE). */
fun View.show() {
    visibility = View.VISIBLE
}

/** Makes the web links of the text that the view is given later tappable. */
fun TextView.linkify() {
    autoLinkMask = Linkify.WEB_URLS
    movementMethod = LinkMovementMethod.getInstance()
}
