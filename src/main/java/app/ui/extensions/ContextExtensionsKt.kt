@file:JvmName("ContextExtensionsKt")

package app.ui.extensions

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Get the color [Int] for a color resource.
 *
 * This is equivalent to retrieving the resource by using [ContextCompat.getColor].
 *
 * @param id The resource id
 */
fun Context.getColor(@ColorRes id: Int) = ContextCompat.getColor(this, id)

/**
 * Get the [Drawable] for a drawable resource.
 *
 * This is equivalent to retrieving the resource by using [ContextCompat.getDrawable].
 *
 * @param id The resource id
 */
fun Context.getDrawable(@DrawableRes id: Int) = ContextCompat.getDrawable(this, id)

/**
 * The cast throws instead of returning null if the service is unavailable.
 */
fun Context.getAlarmManager(): AlarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

fun Context.getNotificationManager(): NotificationManager =
    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

/**
 * duration should be Toast.LENGTH_SHORT or Toast.LENGTH_LONG; other values are passed through
 * unchanged.
 */
fun Context.showToast(@StringRes messageId: Int, duration: Int = Toast.LENGTH_SHORT) {
  Toast.makeText(this, messageId, duration).show()
}

fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
  Toast.makeText(this, message, duration).show()
}
