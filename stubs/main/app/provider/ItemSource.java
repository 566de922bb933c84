/* Replacement for datatransport's CreationContextFactory (package-private in the served transport-runtime): a context and two clocks. */
package app.provider;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

public final class ItemSource {
    final Context context;
    final Clock wallClock;
    final Clock monotonicClock;

    ItemSource(Context context, Clock wallClock, Clock monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
