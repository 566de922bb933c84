/* Replacement for Firebase's HeartBeatInfoStorage (package-private in the served firebase-common): a heartbeat is due once a UTC day per tag. */
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

final class HeartbeatStore {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private final SharedPreferences preferences;

    private HeartbeatStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    static HeartbeatStore create(Context context) {
        return new HeartbeatStore(context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE));
    }

    boolean isSdkHeartbeat(String tag, long now) {
        return isDue(tag, now);
    }

    boolean isGlobalHeartbeat(long now) {
        return isDue("fire-global", now);
    }

    private synchronized boolean isDue(String key, long now) {
        long last = preferences.getLong(key, -1L);
        if (last >= 0 && last / DAY_MS == now / DAY_MS) {
            return false;
        }
        preferences.edit().putLong(key, now).apply();
        return true;
    }
}
