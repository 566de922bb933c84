/*
 * Extends WebView so that scroll changes can be observed through a single replaceable callback
 * object.
 */
package com.nordenor.`as`.heroeswm.ui.custom.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ObservableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : WebView(context, attrs) {
    var onScrollChangedCallback: ScrollChangedCallback? = null

    /**
     * The base handling runs first. The callback then gets the new offsets before the old ones,
     * and nothing is called while it is null.
     */
    override fun onScrollChanged(newX: Int, newY: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(newX, newY, oldX, oldY)
        onScrollChangedCallback?.onScrolled(newX, newY, oldX, oldY)
    }

    interface ScrollChangedCallback {
        fun onScrolled(x: Int, y: Int, oldX: Int, oldY: Int)
    }
}
