/*
 * Posts a workaholic notification for the current user when the preference allows it, and cancels
 * it again. Both notify and cancel use id 2, so cancelNotification removes exactly the
 * notification showIfNeeded posted. The preference check runs on the caller's thread, and the rest
 * runs in a GlobalScope IO coroutine: fetch the username, build the notification, ensure the
 * channel exists, then notify.
 */
package app.notifications

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import app.notification.NotificationChannelFactory
import app.notification.NotificationFactory
import app.notification.UsernameRetriever
import app.ui.extensions.getNotificationManager
import com.nordenor.`as`.heroeswm.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WorkaholicNotificationManager(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val usernameRetriever: UsernameRetriever,
    private val notificationBuilder: NotificationFactory,
    private val appNotificationChannels: NotificationChannelFactory
) {
    
    /**
     * A getter, so the system service is looked up again on every access.
     */
    private val systemNotificationManager get() = context.getNotificationManager()
    
    fun cancelNotification() {
        systemNotificationManager.cancel(2)
    }

    fun showIfNeeded() {
        val needShowNotifications = sharedPreferences.getBoolean("KEY_NOTIFY_WORKAHOLIC", true)
        if (!needShowNotifications) return
        
        // GlobalScope is not tied to the caller's lifecycle, so the notification can still be
        // posted after the caller is gone.
        GlobalScope.launch(Dispatchers.IO) {
            val channelId = "CHANNEL_ID_WORKAHOLIC_NOTIFICATIONS"
            // Any exception while fetching the username ends the coroutine silently, with no
            // notification shown.
            val username = try { usernameRetriever.getUsername() } catch (e: Exception) { return@launch }
            val workaholicMsg = context.getString(R.string.you_are_workaholic)
            val notification = notificationBuilder.buildNotification(channelId, username, workaholicMsg, null)
            // Notification channels exist only from API 26, and the channel is created before
            // notify so the notification has a channel to post to.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                systemNotificationManager.createNotificationChannel(appNotificationChannels.createWorkaholicChannel())
            }
            systemNotificationManager.notify(2, notification)
        }
    }
}
