/*
 * Extension helpers that bind dialog widgets to model data and preferences. A list of
 * RadioChoiceItem fills either a RadioGroup or a HeroesSpinner, and the spinner's initial
 * selection comes from the item flagged as selected. Skip buttons are shown or hidden according to
 * which SkipWaiting actions exist. Plus and minus buttons step an integer held as EditText text,
 * and a switch mirrors a SharedPreferences boolean. An ad overlay slides in, offers a mute button,
 * and slides back out and hides after five seconds.
 */
package app.dialogs

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.media.AudioManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.switchmaterial.SwitchMaterial
import com.nordenor.`as`.heroeswm.R
import com.nordenor.`as`.heroeswm.ui.custom.views.HeroesSpinner
import app.hunt.timer.SkipWaitingHolder
import app.model.RadioChoiceItem
import app.model.SkipWaiting
import app.ui.LazyViewStub
import app.ui.binding.AdOverlayBinding
import app.ui.binding.SkipButtonsBinding
import app.ui.extensions.applyDefaultStyle
import app.ui.extensions.TextViewUtils
import app.ui.extensions.DpConverter
import app.ui.extensions.getColor as getColorCompat
import app.ui.extensions.getDrawable as getDrawableCompat
import app.ui.extensions.hide
import app.ui.extensions.setVisible
import adapter.ItemListener
import app.ui.setThrottledClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Divider items still get a button, but it is disabled so it cannot be checked. Each button spans
 * the group's full width.
 */
fun RadioGroup.addRadioOption(id: Int, item: RadioChoiceItem) {
    val radioButton = RadioButton(context).apply {
        applyDefaultStyle()
        text = item.title
        setId(id)
        TextViewUtils.applyDefaults(this)
        isEnabled = !item.isDivider
    }
    addView(
        radioButton,
        RadioGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ),
    )
}

fun HeroesSpinner.bindSpinnerOptions(options: List<RadioChoiceItem>, context: Context) {
    val adapter = options.createSpinnerAdapter(context)
    this.adapter = adapter
    // For items [A, B(selected), C] the spinner starts at 1. With no selected item it falls back
    // to 0.
    val selectedIndex = options.findSelectedIndex()
    setSelection(selectedIndex ?: 0)
}

fun SkipButtonsBinding.bindSkipButtons(
    diamondsAction: SkipWaiting?,
    goldAction: SkipWaiting?,
    listener: ItemListener,
) {
    // The container appears when at least one action exists. The separator appears only when both
    // exist.
    val anyVisible = goldAction != null || diamondsAction != null
    containerRoot.setVisible(anyVisible)
    val both = goldAction != null && diamondsAction != null
    viewSkipSeparator.setVisible(both)

    if (goldAction != null) {
        buttonSkipForGold.setVisible(true)
        textSkipGoldPrice.text = goldAction.price
        // The click hands the same SkipWaiting, wrapped in SkipWaitingHolder, to the shared
        // listener. The diamonds button below does the same with its own action.
        buttonSkipForGold.setThrottledClickListener {
            listener.onItemClick(SkipWaitingHolder(goldAction))
        }
    } else {
        buttonSkipForGold.setVisible(false)
    }

    if (diamondsAction != null) {
        buttonSkipForDiamonds.setVisible(true)
        textSkipDiamondsPrice.text = diamondsAction.price
        buttonSkipForDiamonds.setThrottledClickListener {
            listener.onItemClick(SkipWaitingHolder(diamondsAction))
        }
    } else {
        buttonSkipForDiamonds.setVisible(false)
    }
}

/**
 * Mutes only the music stream. On API 23 and up ADJUST_MUTE is used with flags 0, so no volume UI
 * is shown.
 */
private fun Activity.muteAudio() {
    val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        audioManager.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            AudioManager.ADJUST_MUTE,
            0,
        )
    } else {
        @Suppress("DEPRECATION")
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true)
    }
}

fun List<RadioChoiceItem>.findSelectedIndex(): Int? {
    // Returns null when the list is empty or no item is selected, so callers pick their own
    // default.
    return withIndex().firstOrNull { it.value.isSelected }?.index
}

fun View.attachDecrementButton(editText: EditText) = setOnClickListener { view ->
    decrementValue(editText, view)
}

private fun decrementValue(editText: EditText, view: View) {
    val currentValue = editText.text.toString().toIntOrNull()
    // The value never goes below 1. For example, "5" becomes "4" and "1" stays "1". Empty or
    // non-numeric text is left unchanged.
    if (currentValue != null && currentValue > 1) {
        editText.setText((currentValue - 1).toString())
    }
}

fun View.attachIncrementButton(editText: EditText) = setOnClickListener { view ->
    incrementValue(editText, view)
}

private fun incrementValue(editText: EditText, view: View) {
    val currentValue = editText.text.toString().toIntOrNull()
    // Empty, non-numeric, or out-of-Int-range text restarts at "1". Otherwise "4" becomes "5".
    editText.setText((currentValue?.plus(1) ?: 1).toString())
}

fun List<RadioChoiceItem>.createSpinnerAdapter(context: Context): ArrayAdapter<String> {
    // ArrayAdapter's add and remove operate on this list, so it is copied into a mutable one.
    val titles = map { it.title }.toMutableList()
    return ArrayAdapter(
        context,
        android.R.layout.simple_spinner_item,
        titles,
    ).also {
        it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}

fun TextView.applyTextStyle(activeColor: Int, inactiveColor: Int, isActive: Boolean) {
    if (isActive) {
        setTypeface(Typeface.DEFAULT_BOLD)
        setTextColor(activeColor)
    } else {
        setTypeface(Typeface.DEFAULT)
        setTextColor(inactiveColor)
    }
}

fun SwitchMaterial.bindSwitchSetting(
    prefs: SharedPreferences,
    key: String,
    default: Boolean = true,
    onChange: (Boolean) -> Unit,
) {
    // The stored value is applied before the listener is attached, so the initial state neither
    // calls onChange nor rewrites the preference.
    isChecked = prefs.getBoolean(key, default)
    setOnCheckedChangeListener { _, isChecked ->
        onChange(isChecked)
        // onChange runs before the write. The core-ktx edit block applies asynchronously by
        // default.
        prefs.edit {
            putBoolean(key, isChecked)
        }
    }
}

fun LazyViewStub<AdOverlayBinding>.showOverlay(fragment: Fragment) {
    whenInflated(true, {
        // A tap mutes music, swaps in the muted icon, and darkens the next-screen text color.
        value.layoutOverlay.setThrottledClickListener {
            val unMuted = fragment.requireContext().getDrawableCompat(R.drawable.ic_baseline_music_off_24_primary_dark)
            val textColor = fragment.requireContext().getColorCompat(R.color.brown_dark)
            fragment.requireActivity().muteAudio()
            value.imageMute.setImageDrawable(unMuted)
            value.textButtonNextScreenAd.setTextColor(textColor)
        }

        // The overlay starts 200dp to the right and animates to its resting position.
        val pxDistance = DpConverter.dpToPx(200).toFloat()

        value.root.translationX = pxDistance
        value.root.animate()
            .translationX(0f)
            .start()

        // Runs in the view lifecycle scope. If the view is destroyed during the sleep, withContext
        // sees the cancellation and the slide-out never runs.
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            Thread.sleep(5000)
            withContext(Dispatchers.Main) {
                value.root.animate()
                    .translationX(pxDistance)
                    .withEndAction {
                        // Hiding waits for the slide-out to finish, so the overlay is removed only
                        // once it is off-screen.
                        hideLayout()
                    }.start()
            }
        }
    }, {})
}

private fun LazyViewStub<AdOverlayBinding>.hideLayout() {
    val layout = value.root
    layout.hide()
}
