package app.permission;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.util.PlatformVersion;

/**
 * A simple helper utility class for checking that the current process is running as an Instant App.
 */
public class InstantAppChecker {
    private static Context cachedContext;
    private static Boolean cachedInstantApp;

    /**
     * Determines whether the current process is running as an Instant App. The result is cached
     * for the application context it was computed for.
     *
     * @param context A context.
     */
    public static synchronized boolean isInstantApp2(@RecentlyNonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        // The cached answer is reused only while the same application context is passed in; any
        // other application context forces a fresh lookup.
        if (cachedContext == null || cachedInstantApp == null || cachedContext != applicationContext) {
            // Cleared first, so a lookup that throws leaves no old answer paired with the new
            // context, and the next call retries.
            cachedInstantApp = null;
            if (PlatformVersion.isAtLeastO()) {
                cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
            } else {
                // Before O the instant apps runtime is detected by its class being loadable
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    cachedInstantApp = true;
                } catch (ClassNotFoundException e) {
                    cachedInstantApp = false;
                }
            }
            // The context is stored only after a value exists, so both cache fields are always
            // updated together.
            cachedContext = applicationContext;
        }
        return cachedInstantApp;
    }
}
