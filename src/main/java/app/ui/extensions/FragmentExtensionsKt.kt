/*
 * Fragment shortcuts for showing toasts and triggering a short vibration. All of them resolve the
 * context through requireContext, so they throw IllegalStateException when the fragment is not
 * attached.
 */
package app.ui.extensions

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Fragment.showToast(@StringRes messageId: Int, duration: Int = Toast.LENGTH_SHORT) {
  Toast.makeText(requireContext(), messageId, duration).show()
}

fun Fragment.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
  Toast.makeText(requireContext(), message, duration).show()
}

fun Fragment.vibrate(duration: Long = 50) {
  val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
  // API 26 and above take a one-shot VibrationEffect at default amplitude. Older versions fall
  // back to the plain millisecond vibrate call.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
  } else {
    vibrator.vibrate(duration)
  }
}
