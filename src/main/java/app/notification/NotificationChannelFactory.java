/*
 * Builds the app's four NotificationChannel objects, each with a fixed ID string, a display name
 * read from string resources through the stored Context, and an importance level. The channels are
 * only constructed here; nothing in this class registers them with the system.
 */
package app.notification;

import android.app.NotificationChannel;
import android.content.Context;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationChannelFactory {
    private final Context context;

    public NotificationChannelFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Importance 2 is NotificationManager.IMPORTANCE_LOW, so this channel posts silently; the
     * other three use 3, IMPORTANCE_DEFAULT, which may make sound.
     */
    public final NotificationChannel createWorkaholicChannel() {
        return new NotificationChannel("CHANNEL_ID_WORKAHOLIC_NOTIFICATIONS", this.context.getString(R.string.workaholic_notifications_channel), 2);
    }

    public final NotificationChannel createHuntReadinessChannel() {
        return new NotificationChannel("CHANNEL_ID_HUNT_READINESS", this.context.getString(R.string.hunt_notifications_channel), 3);
    }

    public final NotificationChannel createMgReadinessChannel() {
        return new NotificationChannel("CHANNEL_ID_MG_READINESS", this.context.getString(R.string.mg_notifications_channel), 3);
    }

    public final NotificationChannel createWorkReadinessChannel() {
        return new NotificationChannel("CHANNEL_ID_WORK_READINESS", this.context.getString(R.string.work_notifications_channel), 3);
    }
}
