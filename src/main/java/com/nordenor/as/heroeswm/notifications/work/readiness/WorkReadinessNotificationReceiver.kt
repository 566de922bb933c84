/*
 * Posts a "ready to work" notification when a broadcast arrives, unless the user has switched
 * these notifications off in preferences. onReceive checks the flag on the calling thread and then
 * moves the rest to an IO coroutine. That coroutine fetches the username, builds a PendingIntent
 * that opens facilityFragment, and passes both with the ready_to_work text to NotificationFactory.
 * On API 26+ it registers the channel from NotificationChannelFactory before posting.
 */
package com.nordenor.`as`.heroeswm.notifications.work.readiness

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build

import androidx.navigation.NavDeepLinkBuilder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.notification.NotificationChannelFactory
import app.notification.NotificationFactory
import app.notification.UsernameRetriever
import app.ui.extensions.getNotificationManager

import com.nordenor.`as`.heroeswm.R

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WorkReadinessNotificationReceiver : BroadcastReceiver(), KoinComponent {
    /**
     * Koin resolves each dependency lazily on first access, so nothing is looked up for broadcasts
     * that return early.
     */
    private val preferences: SharedPreferences by inject()
    private val usernameRetriever: UsernameRetriever by inject()
    private val notificationSender: NotificationFactory by inject()
    private val channelConfig: NotificationChannelFactory by inject()

    private fun buildPendingIntent(context: Context): PendingIntent {
        // Tapping the notification opens facilityFragment inside graph_main.
        val deepLinkIntent = NavDeepLinkBuilder(context)
            .setGraph(R.navigation.graph_main)
            .setDestination(R.id.facilityFragment)
            .createPendingIntent()

        return deepLinkIntent
    }

    /**
     * A missing KEY_NOTIFY_WORK_READINESS entry counts as enabled, because the default passed is
     * true.
     */
    override fun onReceive(
        context: Context,
        intent: Intent
    ) {

        // Skip entirely when the user has turned these notifications off
        if (!preferences.getBoolean("KEY_NOTIFY_WORK_READINESS", true)) {
            return
        }

        // getUsername and the notification setup run off the main thread in GlobalScope, which is
        // not tied to this receiver's lifetime.
        GlobalScope.launch(Dispatchers.IO) {
            val username = usernameRetriever.getUsername()
            val message = context.getString(R.string.ready_to_work)
            val pendingIntent = buildPendingIntent(context)
            val notification = notificationSender.buildNotification(
                "CHANNEL_ID_WORK_READINESS",
                username,
                message,
                pendingIntent
            )
            val notificationManager = context.getNotificationManager()
            // Notification channels exist only from API 26. Creating one whose id already exists
            // keeps the existing channel, so repeating this on every broadcast is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(
                    channelConfig.createWorkReadinessChannel()
                )
            }
            // The fixed id 1 means each new readiness notification replaces the previous one
            // rather than stacking.
            notificationManager.notify(1, notification)
        }
    }
}
