package analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.firebase.inject.Deferred;

import com.google.firebase.inject.Provider;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.analytics.UnavailableAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import com.google.firebase.crashlytics.internal.Logger;

/**
 * Connects Crashlytics to the {@link AnalyticsConnector} once the {@link Deferred} makes it
 * available. Listeners added before that are kept and handed to the live listener target.
 */
public class AnalyticsBridge {

  private final Deferred<AnalyticsConnector> provider;

  /**
   * Target that {@link BreadcrumbHandler}s are registered with; a no-op until connected.
   *
   * <p>Volatile because it is replaced in {@link #connect(Provider)}.
   */
  private volatile BreadcrumbSource listener;

  /** Listeners added while {@code listener} is still the no-op target. */
  private final List<BreadcrumbHandler> pendingListeners;

  /**
   * Receives the events passed to {@link #forwardEvent(String, Bundle)}; a no-op until connected.
   *
   * <p>Volatile because it is replaced in {@link #connect(Provider)}.
   */
  private volatile AnalyticsEventLogger eventReceiver;

  /** Starts with a no-op listener target and a no-op event receiver. */
  public AnalyticsBridge(Deferred<AnalyticsConnector> provider) {
    this(provider, new DisabledBreadcrumbSource(), new UnavailableAnalyticsEventLogger());
  }

  /**
   * @param provider gives access to the {@link AnalyticsConnector} once it is available
   * @param listener initial target for {@link BreadcrumbHandler}s
   * @param eventReceiver initial receiver for forwarded events
   */
  public AnalyticsBridge(
      Deferred<AnalyticsConnector> provider,
      BreadcrumbSource listener,
      AnalyticsEventLogger eventReceiver) {
    this.provider = provider;
    this.listener = listener;
    this.pendingListeners = new ArrayList<>();
    this.eventReceiver = eventReceiver;
    // Runs after every field is set, because the callback reads pendingListeners and replaces
    // listener and eventReceiver.
    subscribe();
  }

  /** Calls {@link #connect(Provider)} once the {@link AnalyticsConnector} is available. */
  private void subscribe() {
    provider.whenAvailable(result -> connect(result));
  }

  /**
   * Passes an event to the current event receiver.
   *
   * @param crashEventName event name
   * @param crashEventParams event parameters
   */
  private void forwardEvent(String crashEventName, Bundle crashEventParams) {
    eventReceiver.logEvent(crashEventName, crashEventParams);
  }

  /**
   * Registers an {@link BreadcrumbHandler}, remembering it while the target is still the
   * no-op one.
   *
   * @param eventListener listener to register
   */
  private void addListener(BreadcrumbHandler eventListener) {
    synchronized (this) {
      // While the target is still the no-op one, the listener is also kept so that connect can
      // hand it to the BreadcrumbAnalyticsEventReceiver. After connect, it goes straight to the buffer.
      if (listener instanceof DisabledBreadcrumbSource) {
        pendingListeners.add(eventListener);
      }
      // The listener is registered with the current target even when it is also kept as pending.
      listener.registerBreadcrumbHandler(eventListener);
    }
  }

  /**
   * Registers an {@link AnalyticsListener} with the connector. On success, the pending listeners
   * move to a new {@link BreadcrumbAnalyticsEventReceiver}, which becomes the listener target, and a
   * {@link BlockingAnalyticsEventLogger} becomes the event receiver.
   *
   * @param connector result holding the {@code AnalyticsConnector}
   */
  private void connect(Provider<AnalyticsConnector> connector) {
    AnalyticsConnector analyticsConnector = connector.get();
    CrashlyticsOriginAnalyticsEventLogger proxyToAppMeasurement = new CrashlyticsOriginAnalyticsEventLogger(analyticsConnector);
    // This local AnalyticsListener shadows the field, so the field is written only through
    // this.listener below.
    AnalyticsListener listener = new AnalyticsListener();
    // A null handle means neither origin was accepted. The bridge then keeps its no-op targets,
    // and pending listeners stay pending.
    if (registerConnector(analyticsConnector, listener) != null) {
      Logger.getLogger().d("Registered Firebase Analytics listener.");
      BreadcrumbAnalyticsEventReceiver eventBuffer = new BreadcrumbAnalyticsEventReceiver();
      BlockingAnalyticsEventLogger throttledEventSender = new BlockingAnalyticsEventLogger(proxyToAppMeasurement, 500, TimeUnit.MILLISECONDS);
      // This holds the same lock as addListener, so a listener added concurrently either lands in
      // pendingListeners before the copy or goes to the buffer after the swap.
      synchronized (this) {
        for (BreadcrumbHandler analyticsEventListener : pendingListeners) {
          eventBuffer.registerBreadcrumbHandler(analyticsEventListener);
        }
        listener.setDefaultTarget(eventBuffer::onEvent);
        listener.setClxTarget(throttledEventSender::onEvent);
        this.listener = eventBuffer;
        eventReceiver = throttledEventSender;
      }
    } else {
      Logger.getLogger()
          .w(
              "Could not register Firebase Analytics listener; a listener is already registered.");
    }
  }

  /**
   * Registers the listener under the "clx" origin and falls back to the "crash" origin.
   *
   * @param connector connector to register with
   * @param listener listener to register
   * @return the registration handle, or {@code null} if neither origin could be used
   */
  private static AnalyticsConnector.AnalyticsConnectorHandle registerConnector(AnalyticsConnector connector, AnalyticsListener listener) {
    // "clx" is tried first and "crash" only if that returns null; the same listener object is used
    // for both.
    AnalyticsConnector.AnalyticsConnectorHandle registerListener = connector.registerAnalyticsConnectorListener("clx", listener);
    if (registerListener == null) {
      Logger.getLogger().d("Could not register AnalyticsConnectorListener with Crashlytics origin.");
      registerListener = connector.registerAnalyticsConnectorListener("crash", listener);
      if (registerListener != null) {
        Logger.getLogger().w("A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.");
      }
    }
    return registerListener;
  }

  /** @return a receiver that forwards to the current {@link #eventReceiver} */
  public AnalyticsEventLogger getEventReceiver() {
    // The method reference reads eventReceiver on each call, so a receiver handed out before
    // connect forwards to the BlockingAnalyticsEventLogger afterwards.
    return this::forwardEvent;
  }

  /** @return a target that registers with the current {@link #listener} */
  public BreadcrumbSource getListener() {
    // Like getEventReceiver, this reads the current listener target on each call rather than when
    // it is returned.
    return this::addListener;
  }
}
