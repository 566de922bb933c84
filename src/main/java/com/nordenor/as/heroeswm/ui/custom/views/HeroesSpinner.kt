/*
 * Wraps an inflated spinner layout in a FrameLayout so the whole rounded cream background acts as
 * the tap target and shows whether the control is enabled. The enabled state lives only in the
 * inner spinner. setEnabled forwards to it and then calls updateBackground, which keeps the root's
 * click handling and drawable in step with that state.
 */
package com.nordenor.`as`.heroeswm.ui.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SpinnerAdapter

import app.ui.binding.SpinnerViewBinding
import app.ui.extensions.SpinnerListenerUtils.setOnItemSelectedCallback

import com.nordenor.`as`.heroeswm.R

class HeroesSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * The binding is inflated without a parent and attached by hand in init.
     */
    private val binding by lazy {
        SpinnerViewBinding.inflate(
            LayoutInflater.from(context)
        )
    }
    private val spinner get() = binding.spinner

    /**
     * updateBackground runs once here so the initial look matches the spinner's enabled state.
     */
    init {
        addView(binding.root)
        updateBackground()
    }

    private fun updateBackground() {
        if (spinner.isEnabled) {
            // A tap anywhere on the root opens the spinner's dropdown.
            binding.root.setOnClickListener { spinner.performClick() }
            binding.root.setBackgroundResource(R.drawable.background_circled_cream_ripple)
        } else {
            // While disabled, the root has no click listener, so taps do nothing.
            binding.root.setOnClickListener(null)
            binding.root.setBackgroundResource(R.drawable.background_circled_cream_light)
        }
    }

    var adapter: SpinnerAdapter
        get() = spinner.adapter
        set(value) {
            spinner.adapter = value
        }

    /**
     * Reports the inner spinner's flag, not the FrameLayout's own.
     */
    override fun isEnabled(): Boolean = spinner.isEnabled

    override fun setEnabled(enabled: Boolean) {
        spinner.isEnabled = enabled
        updateBackground()
    }

    /**
     * The callback receives only the newly selected position.
     */
    fun setOnItemChangedListener(onItemSelected: (position: Int) -> Unit) {
        setOnItemSelectedCallback(spinner, onItemSelected)
    }

    fun setSelection(position: Int) {
        spinner.setSelection(position)
    }

    val selectedItemPosition get() = spinner.selectedItemPosition
}
