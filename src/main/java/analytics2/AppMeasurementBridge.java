/*
 * Passes Crashlytics analytics events on to a Firebase AnalyticsConnector. Each event is tagged
 * with the fixed origin "clx", and the only state kept is the wrapped connector.
 */
package analytics2;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

public class AppMeasurementBridge implements AnalyticsEventLogger {

    private final AnalyticsConnector logger;

    public AppMeasurementBridge(AnalyticsConnector logger) {
        this.logger = logger;
    }

    @Override
    public void logEvent(String name, Bundle bundle) {
        logger.logEvent("clx", name, bundle);
    }
}
