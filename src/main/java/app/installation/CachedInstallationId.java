/*
 * Looks up an installation id through g_2.z on the first request and returns the stored result on
 * later requests.
 */
package app.installation;

import android.content.Context;

import com.google.firebase.crashlytics.internal.common.g_2;

public class CachedInstallationId implements InstallationIdProvider {

    private final Context context;
    private String installationId;
    private boolean loaded = false;

    public CachedInstallationId(Context context) {
        this.context = context;
    }

    @Override
    public String getInstallationId() {
        if (!loaded) {
            installationId = g_2.z(context);
            // Set even when the lookup returned null, so a null result is not looked up again.
            loaded = true;
        }
        return installationId != null ? installationId : null;
    }
}
