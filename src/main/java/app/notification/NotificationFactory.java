/*
 * Turns a channel ID, title and text into a ready Notification through NotificationCompat, with
 * the app's small icon, accent color, default alerts and auto-cancel. The $default variant lets
 * callers leave out the pending intent, and buildNotification attaches a tap action only when one
 * is given.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import app.ui.extensions.ContextExtensionsKt;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationFactory {
    private final Context context;

    public NotificationFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Fills in omitted arguments: bit 8 of the mask marks the fourth parameter as left out, so a
     * mask of 8 replaces pendingIntent with null while 0 passes it through; the trailing Object is
     * ignored.
     */
    public static Notification buildNotification$default(NotificationFactory notificationFactory, String notificationChannelId, String title, String content, PendingIntent pendingIntent, int i, Object obj) {
        if ((i & 8) != 0) {
            pendingIntent = null;
        }
        return notificationFactory.buildNotification(notificationChannelId, title, content, pendingIntent);
    }

    public final Notification buildNotification(String notificationChannelId, String title, String content, PendingIntent pendingIntent) {
        Intrinsics.checkNotNullParameter(notificationChannelId, "notificationChannelId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        // setDefaults(-1) turns on every default flag, the same as DEFAULT_ALL for sound,
        // vibration and lights; setAutoCancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, notificationChannelId).setAutoCancel(true).setSmallIcon(R.drawable.ic_notification_white).setContentTitle(title).setContentText(content).setDefaults(-1).setColor(ContextExtensionsKt.getColor(this.context, R.color.color_primary_dark));
        Intrinsics.checkNotNullExpressionValue(builder, "Builder(context, notific\u2026olor.color_primary_dark))");
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "notification.build()");
        return notification;
    }
}
