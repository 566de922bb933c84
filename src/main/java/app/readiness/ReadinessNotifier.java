/*
 * Schedules and cancels one wall-clock alarm that broadcasts to WorkReadinessNotificationReceiver,
 * and dismisses notification ID 1. Each PendingIntent is rebuilt from the same context, request
 * code 1 and explicit intent, so every call refers to the same pending broadcast; that shared
 * identity is what lets schedule replace an earlier alarm and lets cancelScheduled reach it.
 */
package app.readiness;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.ui.extensions.ContextExtensionsKt;

import com.nordenor.as.heroeswm.notifications.work.readiness.WorkReadinessNotificationReceiver;

import kotlin.jvm.internal.Intrinsics;

public final class ReadinessNotifier {
    private final Context context;

    
    private final Intent createIntent() {
        return new Intent(this.context, WorkReadinessNotificationReceiver.class);
    }

    
    private final AlarmManager getAlarmManager() {
        return ContextExtensionsKt.getAlarmManager(this.context);
    }

    
    private final NotificationManager getNotificationManager() {
        return ContextExtensionsKt.getNotificationManager(this.context);
    }

    
    private final PendingIntent createPendingIntent() {
        // Changing request code 1 or the intent would give a different PendingIntent, and
        // cancelScheduled would no longer reach alarms set under the old one.
        return PendingIntent.getBroadcast(this.context, 1, this.createIntent(), 0);
    }

    private final void cancelNotification() {
        // The ID must match the one used when the readiness notification is posted, or nothing is
        // dismissed.
        this.getNotificationManager().cancel(1);
    }

    private final void cancelScheduled() {
        // Cancelling the PendingIntent first means an alarm still holding it can no longer deliver
        // the broadcast; AlarmManager.cancel then gets a newly built one with the same request
        // code and intent.
        this.createPendingIntent().cancel();
        this.getAlarmManager().cancel(this.createPendingIntent());
    }

    public final void cancelAll() {
        this.cancelNotification();
        this.cancelScheduled();
    }

    public final void schedule(long time) {
        // With AlarmManager.RTC, time is wall-clock milliseconds since the epoch and the alarm does
        // not wake a sleeping device. A new call replaces the pending alarm.
        this.getAlarmManager().set(AlarmManager.RTC, time, this.createPendingIntent());
    }

    public ReadinessNotifier(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
