/* Stand-in for Crashlytics' UnityVersionProvider, which the served firebase-crashlytics 18.4.3 no longer has. */
package app.installation;

public interface InstallationIdProvider {
    String getInstallationId();
}
