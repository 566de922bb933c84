package analytics;

import android.os.Bundle;

import java.util.Locale;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import analytics2.EventCallback;

import com.google.firebase.crashlytics.internal.Logger;

/**
 * Receives connector messages and passes the event name and parameters to an {@link EventCallback}:
 * {@link #clxTarget} for events whose "_o" parameter is "clx", {@link #defaultTarget} for the rest.
 */
class AnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {

    /**
     * Both targets are null until connect sets them; dispatch drops events that arrive before
     * then.
     */
    private EventCallback defaultTarget;
    private EventCallback clxTarget;

    AnalyticsListener() {
    }

    /**
     * Passes the event to the target, if one is set.
     *
     * @param target callback for the event, may be {@code null}
     * @param name event name
     * @param params event parameters
     */
    private static void dispatch(EventCallback target, String name, Bundle params) {
    if (target == null) {
        return;
    }
    target.onEvent(name, params);
  }

    /**
     * Picks the target by the "_o" parameter and dispatches the event to it.
     *
     * @param name event name
     * @param params event parameters
     */
    private void route(String name, Bundle params) {
    // A missing "_o" gives null, which does not equal "clx", so such events go to defaultTarget.
    EventCallback target = "clx".equals(params.getString("_o")) ? clxTarget : defaultTarget;
    dispatch(target, name, params);
  }

    /**
     * Reads the event name and its "params" bundle from the message extras and routes them.
     *
     * @param eventOrigin message id
     * @param extras message extras with the event name and parameters
     */
    @Override
    public void onMessageTriggered(int eventOrigin, Bundle extras) {
    Logger.getLogger().v(String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", eventOrigin, extras));
    // Messages without extras or without a "name" string are dropped.
    if (extras == null) {
      return;
    }
    String eventName = extras.getString("name");
    if (eventName == null) {
      return;
    }
    Bundle nestedBundle = extras.getBundle("params");
    // A missing "params" bundle becomes an empty one, so route can read "_o" without a null check.
    if (nestedBundle == null) {
      nestedBundle = new Bundle();
    }
    route(eventName, nestedBundle);
  }

    /**
     * Sets the callback for events from origins other than "clx".
     *
     * @param defaultTarget callback for those events
     */
    void setDefaultTarget(EventCallback defaultTarget) {
        this.defaultTarget = defaultTarget;
    }

    /**
     * Sets the callback for events from the "clx" origin.
     *
     * @param clxTarget callback for those events
     */
    void setClxTarget(EventCallback clxTarget) {
        this.clxTarget = clxTarget;
    }
}
