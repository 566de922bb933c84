package analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import provider.AnalyticsProvider;

import provider.AnalyticsResult;

import analytics2.AnalyticsEventReceiver;
import analytics2.AppMeasurementBridge;
import analytics2.EventBuffer;
import analytics2.NoOpEventReceiver;
import analytics2.ThrottledEventSender;

import listeners.AnalyticsEventListener;
import listeners.AnalyticsListenerTarget;
import listeners.NoOpListenerTarget;

import analytics.bridge.AnalyticsConnector;

import app.crashreport.TagLogger;

/**
 * Connects Crashlytics to the {@link AnalyticsConnector} once the {@link AnalyticsProvider} makes it
 * available. Listeners added before that are kept and handed to the live listener target.
 */
public class AnalyticsBridge {

  private final AnalyticsProvider<AnalyticsConnector> provider;

  /**
   * Target that {@link AnalyticsEventListener}s are registered with; a no-op until connected.
   *
   * <p>Volatile because it is replaced in {@link #connect(AnalyticsResult)}.
   */
  private volatile AnalyticsListenerTarget listener;

  /** Listeners added while {@code listener} is still the no-op target. */
  private final List<AnalyticsEventListener> pendingListeners;

  /**
   * Receives the events passed to {@link #forwardEvent(String, Bundle)}; a no-op until connected.
   *
   * <p>Volatile because it is replaced in {@link #connect(AnalyticsResult)}.
   */
  private volatile AnalyticsEventReceiver eventReceiver;

  /** Starts with a no-op listener target and a no-op event receiver. */
  public AnalyticsBridge(AnalyticsProvider<AnalyticsConnector> provider) {
    this(provider, new NoOpListenerTarget(), new NoOpEventReceiver());
  }

  /**
   * @param provider gives access to the {@link AnalyticsConnector} once it is available
   * @param listener initial target for {@link AnalyticsEventListener}s
   * @param eventReceiver initial receiver for forwarded events
   */
  public AnalyticsBridge(
      AnalyticsProvider<AnalyticsConnector> provider,
      AnalyticsListenerTarget listener,
      AnalyticsEventReceiver eventReceiver) {
    this.provider = provider;
    this.listener = listener;
    this.pendingListeners = new ArrayList<>();
    this.eventReceiver = eventReceiver;
    // Runs after every field is set, because the callback reads pendingListeners and replaces
    // listener and eventReceiver.
    subscribe();
  }

  /** Calls {@link #connect(AnalyticsResult)} once the {@link AnalyticsConnector} is available. */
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
   * Registers an {@link AnalyticsEventListener}, remembering it while the target is still the
   * no-op one.
   *
   * @param eventListener listener to register
   */
  private void addListener(AnalyticsEventListener eventListener) {
    synchronized (this) {
      // While the target is still the no-op one, the listener is also kept so that connect can
      // hand it to the EventBuffer. After connect, it goes straight to the buffer.
      if (listener instanceof NoOpListenerTarget) {
        pendingListeners.add(eventListener);
      }
      // The listener is registered with the current target even when it is also kept as pending.
      listener.register(eventListener);
    }
  }

  /**
   * Registers an {@link AnalyticsListener} with the connector. On success, the pending listeners
   * move to a new {@link EventBuffer}, which becomes the listener target, and a
   * {@link ThrottledEventSender} becomes the event receiver.
   *
   * @param connector result holding the {@code AnalyticsConnector}
   */
  private void connect(AnalyticsResult<AnalyticsConnector> connector) {
    AnalyticsConnector analyticsConnector = connector.get();
    AppMeasurementBridge proxyToAppMeasurement = new AppMeasurementBridge(analyticsConnector);
    // This local AnalyticsListener shadows the field, so the field is written only through
    // this.listener below.
    AnalyticsListener listener = new AnalyticsListener();
    // A null handle means neither origin was accepted. The bridge then keeps its no-op targets,
    // and pending listeners stay pending.
    if (registerConnector(analyticsConnector, listener) != null) {
      TagLogger.getDefault().debug("Registered Firebase Analytics listener.");
      EventBuffer eventBuffer = new EventBuffer();
      ThrottledEventSender throttledEventSender = new ThrottledEventSender(proxyToAppMeasurement, 500, TimeUnit.MILLISECONDS);
      // This holds the same lock as addListener, so a listener added concurrently either lands in
      // pendingListeners before the copy or goes to the buffer after the swap.
      synchronized (this) {
        for (AnalyticsEventListener analyticsEventListener : pendingListeners) {
          eventBuffer.register(analyticsEventListener);
        }
        listener.setDefaultTarget(eventBuffer);
        listener.setClxTarget(throttledEventSender);
        this.listener = eventBuffer;
        eventReceiver = throttledEventSender;
      }
    } else {
      TagLogger.getDefault()
          .warn(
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
  private static AnalyticsConnector.ListenerHandle registerConnector(AnalyticsConnector connector, AnalyticsListener listener) {
    // "clx" is tried first and "crash" only if that returns null; the same listener object is used
    // for both.
    AnalyticsConnector.ListenerHandle registerListener = connector.registerListener("clx", listener);
    if (registerListener == null) {
      TagLogger.getDefault().debug("Could not register AnalyticsConnectorListener with Crashlytics origin.");
      registerListener = connector.registerListener("crash", listener);
      if (registerListener != null) {
        TagLogger.getDefault().warn("A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.");
      }
    }
    return registerListener;
  }

  /** @return a receiver that forwards to the current {@link #eventReceiver} */
  public AnalyticsEventReceiver getEventReceiver() {
    // The method reference reads eventReceiver on each call, so a receiver handed out before
    // connect forwards to the ThrottledEventSender afterwards.
    return this::forwardEvent;
  }

  /** @return a target that registers with the current {@link #listener} */
  public AnalyticsListenerTarget getListener() {
    // Like getEventReceiver, this reads the current listener target on each call rather than when
    // it is returned.
    return this::addListener;
  }
}
