/*
 * Sets and clears an AlarmManager alarm through a broadcast PendingIntent. Each call builds that
 * PendingIntent afresh; the same receiver and request code make it match the one the alarm was set
 * with.
 */
package app.mercenaries.notification;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.ui.extensions.ContextExtensionsKt;

import com.nordenor.as.heroeswm.notifications.mercenaries.guild.readiness.MgReadinessNotificationReceiver;

import kotlin.jvm.internal.Intrinsics;

/**
 * Schedules the mercenaries guild readiness alarm (request 4), which MgReadinessNotificationReceiver
 * turns into notification 4, and cancels both. The sibling of ReadinessNotifier and
 * HuntReadinessReminder.
 */
public final class MgReadinessNotification {
    private final Context context;

    public MgReadinessNotification(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    private PendingIntent createPendingIntent() {
        return PendingIntent.getBroadcast(context, 4, new Intent(context, MgReadinessNotificationReceiver.class), 0);
    }

    private AlarmManager getAlarmManager() {
        return ContextExtensionsKt.getAlarmManager(context);
    }

    private NotificationManager getNotificationManager() {
        return ContextExtensionsKt.getNotificationManager(context);
    }

    /**
     * Removes the posted notification 4, invalidates the PendingIntent, and clears any alarm
     * registered for a matching intent.
     */
    public final void cancel() {
        getNotificationManager().cancel(4);
        createPendingIntent().cancel();
        getAlarmManager().cancel(createPendingIntent());
    }

    public final void schedule(long time) {
        // RTC takes wall-clock milliseconds and does not wake the device. Because the
        // PendingIntent matches, a new call replaces any alarm set earlier.
        getAlarmManager().set(AlarmManager.RTC, time, createPendingIntent());
    }
}
