/*
 * Sets and clears a one-shot alarm that broadcasts to HuntReadinessNotificationReceiver, and
 * removes notification 3. Scheduling and cancelling both build the pending intent from request
 * code 3 and the same explicit intent, so cancelAll reaches the alarm that scheduleReminder set.
 */
package reminder;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.nordenor.as.heroeswm.notifications.hunt.readiness.HuntReadinessNotificationReceiver;

import kotlin.jvm.internal.Intrinsics;

import app.ui.extensions.ContextExtensionsKt;

public final class HuntReadinessReminder {
  private final Context context;

  public HuntReadinessReminder(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }

  private final void cancelReminder() {
    // Cancels the pending intent itself, then cancels any alarm holding an equivalent one.
    reminderPendingIntent().cancel();
    alarmManager().cancel(reminderPendingIntent());
  }

  private final Intent createReminderIntent() {
    return new Intent(context, HuntReadinessNotificationReceiver.class);
  }


  private AlarmManager alarmManager() {
    return ContextExtensionsKt.getAlarmManager(context);
  }

  private final void cancelNotification() {
    notificationManager().cancel(3);
  }

  private NotificationManager notificationManager() {
    return ContextExtensionsKt.getNotificationManager(context);
  }

  private final PendingIntent reminderPendingIntent() {
    // With flags 0, getBroadcast returns the live matching intent if there is one, so a repeated
    // schedule replaces the earlier alarm rather than adding a second.
    return PendingIntent.getBroadcast(context, 3, createReminderIntent(), 0);
  }

  public final void cancelAll() {
    cancelNotification();
    cancelReminder();
  }

  // AlarmManager.RTC, like the work and mercenaries guild reminders: the alarm does not wake a
  // sleeping device.
  public final void scheduleReminder(long timeMills) {
    // timeMills is an absolute wall-clock time in milliseconds since the epoch, as RTC requires; a
    // time already past fires promptly.
    alarmManager().set(AlarmManager.RTC, timeMills, reminderPendingIntent());
  }
}
