/*
 * Extends NestedScrollView so that every scroll change, after the base class handles it, is passed
 * on to at most one listener.
 */
package com.nordenor.`as`.heroeswm.ui.custom.views

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

class ListenableNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : NestedScrollView(context, attrs) {
    /**
     * Null until set, so no callback fires. Arguments are the new left and top, then the old left
     * and top.
     */
    private var scrollChangedListener: ((Int, Int, Int, Int) -> Unit)? = null

    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        super.onScrollChanged(left, top, oldLeft, oldTop)
        scrollChangedListener?.invoke(left, top, oldLeft, oldTop)
    }

    /**
     * Replaces any earlier listener.
     */
    fun setOnScrollChangedListener(newOnScrollChangedListener: (Int, Int, Int, Int) -> Unit) {
        scrollChangedListener = newOnScrollChangedListener
    }
}
