/*
 * Posts a hunt-readiness notification when a broadcast arrives, unless the user has switched that
 * notification off in shared preferences. Its dependencies come lazily from Koin, so none is
 * resolved until the first broadcast is handled. Building and posting run in a GlobalScope
 * coroutine on the IO dispatcher, so this work can go on after onReceive returns. Tapping the
 * notification opens the hunters' guild screen of the main navigation graph through a deep-link
 * PendingIntent.
 */
package com.nordenor.`as`.heroeswm.notifications.hunt.readiness

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import androidx.navigation.NavDeepLinkBuilder
import app.notification.NotificationChannelFactory
import app.notification.NotificationFactory
import app.notification.UsernameRetriever
import app.ui.extensions.getNotificationManager
import com.nordenor.`as`.heroeswm.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class HuntReadinessNotificationReceiver : BroadcastReceiver(), KoinComponent {
    private val prefs by lazy { get<SharedPreferences>() }
    private val usernameRetriever by lazy { get<UsernameRetriever>() }
    private val notificationBuilder by lazy { get<NotificationFactory>() }
    private val channelFactory by lazy { get<NotificationChannelFactory>() }

    private fun Context.buildContentIntent(): PendingIntent {
        return NavDeepLinkBuilder(this)
            .setGraph(R.navigation.graph_main)
            .setDestination(R.id.huntersGuildFragment)
            .createPendingIntent()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A missing key counts as enabled, so notifications are shown until the preference is
        // explicitly set to false.
        if (!prefs.getBoolean("KEY_NOTIFY_HUNT_READINESS", true)) return
        GlobalScope.launch(Dispatchers.IO) {
            val notification = notificationBuilder.buildNotification(
                "CHANNEL_ID_HUNT_READINESS",
                usernameRetriever.getUsername(),
                context.getString(R.string.ready_to_hunt),
                context.buildContentIntent()
            )
            val notMgr = context.getNotificationManager()
            // Channels exist only from API 26, so the channel is registered just before notify on
            // those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) //Only Oreo and above
                notMgr.createNotificationChannel(channelFactory.createHuntReadinessChannel())
            // With a fixed id of 3, a new hunt notification replaces an earlier one that is still
            // shown instead of stacking.
            notMgr.notify(3, notification) //id == 3
        }
    }
}
