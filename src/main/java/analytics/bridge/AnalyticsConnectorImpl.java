/*
 * Bridges callers to a single shared MeasurementSdk. getInstance builds it lazily under
 * double-checked locking on the class. When firebaseApp.r() is true, that creation also subscribes
 * to DataCollectionChange events, which update the SDK's collection setting, and it seeds a
 * default flag in the creation bundle. logEvent runs origin, name and parameter checks before
 * forwarding an event. registerListener keeps at most one registrar per origin in a concurrent
 * map.
 */
package analytics.bridge;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.f_2;
import com.google.android.gms.internal.measurement.y2_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import datacollection.DataCollectionChange;
import events.Subscriber;
import measurement.MeasurementSdk;

public class AnalyticsConnectorImpl implements AnalyticsConnector {

    /**
     * Volatile, so the unlocked null test in getInstance sees only a fully published instance.
     */
    private static volatile AnalyticsConnector instance;
    /**
     * Keyed by origin. Being a ConcurrentHashMap, it can be read and written from several threads
     * without extra locking.
     */
    final Map<String, Object> listeners;
    final MeasurementSdk analytics;

    AnalyticsConnectorImpl(MeasurementSdk analytics) {
        f_2.h(analytics);
        this.analytics = analytics;
        this.listeners = new ConcurrentHashMap<String, Object>();
    }

    /**
     * Returns the shared {@link AnalyticsConnector}, creating it on first use.
     *
     * @param firebaseApp Firebase app instance.
     * @param context     context with an available application context.
     * @param publisher   subscriber used to follow data collection changes.
     * @return instance of {@link AnalyticsConnector}.
     */
    public static AnalyticsConnector getInstance(
            com.google.firebase.a_2 firebaseApp, Context context, Subscriber publisher) {

        f_2.h(firebaseApp);
        f_2.h(context);
        f_2.h(publisher);
        f_2.h(context.getApplicationContext());
        // The outer test skips the lock once an instance exists. The inner test stops two threads
        // that both saw null from each creating one.
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    final Bundle bundle = new Bundle(1);

                    // Only in this branch is the subscription made and the default flag added.
                    // Otherwise the bundle stays empty.
                    if (firebaseApp.r()) {
                        // Runnable::run as the executor runs each delivery inline on the calling
                        // thread. The handler takes the same class lock as creation, and it reads
                        // instance, which is only assigned further down.
                        publisher.subscribe(DataCollectionChange.class,
                            Runnable::run,
                            event -> {
                                final boolean isEnabled = ((DataCollectionChange) event.getPayload()).enabled;
                                synchronized (AnalyticsConnectorImpl.class) {
                                    ((AnalyticsConnectorImpl) f_2.h(instance)).analytics.setDataCollectionEnabled(isEnabled);
                                }
                            });
                        bundle.putBoolean(
                                "dataCollectionDefaultEnabled", firebaseApp.q());
                    }
                    // The bundle, possibly holding dataCollectionDefaultEnabled, goes into y2_2.t,
                    // and the result of u() becomes the backend.
                    instance =
                            new AnalyticsConnectorImpl(y2_2.t(context, null, null, null, bundle).u());
                }
            }
        }
        return instance;
    }

    /**
     * Checks whether a listener is already registered for the {@code tag}.
     *
     * @param tag origin to check.
     * @return {@code true} if the tag is in use, {@code false} otherwise.
     */
    private boolean hasListener(String tag) {
        // An empty tag always counts as free here, so registerListener's own origin check is what
        // has to reject it.
        return !tag.isEmpty() && listeners.containsKey(tag) && listeners.get(tag) != null;
    }

    @Override
    public void logEvent(
            String origin, String name, Bundle parameters) {
        // A null bundle is replaced, so every check below and the forwarded call get a non-null
        // bundle.
        if (parameters == null) parameters = new Bundle();
        // Each failed check returns silently, dropping the event. Only when all three pass are
        // b_2.f and then the backend called.
        if (!com.google.firebase.analytics.connector.internal.b_2.a(origin)) return;
        if (!com.google.firebase.analytics.connector.internal.b_2.b(name, parameters)) return;

        if (!com.google.firebase.analytics.connector.internal.b_2.d(origin, name, parameters)) return;

        com.google.firebase.analytics.connector.internal.b_2.f(origin, name, parameters);

        this.analytics.logEvent(origin, name, parameters);
    }

    @Override
    public AnalyticsConnectorListener registerListener(
            String origin, EventListener listener) {
        f_2.h(listener);
        if (!com.google.firebase.analytics.connector.internal.b_2.a(origin)) {
            return null;
        }
        // A second registration for an origin already present returns null and leaves the first
        // registrar in place.
        if (hasListener(origin)) {
            return null;
        }

        MeasurementSdk analyticsCore = this.analytics;

        Object listenerRegistrar = null;
        // Only fiam, crash and clx have registrars. Any other origin that passed the check, such
        // as an arbitrary valid one, is not stored and gets null.
        if ("fiam".equals(origin)) {
            listenerRegistrar =
                    new com.google.firebase.analytics.connector.internal.d_2(analyticsCore, listener);
        } else if ("crash".equals(origin) || "clx".equals(origin)) {
            listenerRegistrar =
                    new com.google.firebase.analytics.connector.internal.f_2(analyticsCore, listener);
        }

        if (listenerRegistrar != null) {
            listeners.put(origin, listenerRegistrar);
            // The handle is an empty anonymous object and holds no reference to the stored
            // registrar.
            return new AnalyticsConnectorListener() {
            };
        }
        return null;
    }
}
