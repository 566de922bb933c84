/*
 * Wraps one SkipWaiting value, rejecting null at construction; the value never changes afterwards
 * and is exposed only through its getter.
 */
package app.hunt.timer;

import app.model.SkipWaiting;

import kotlin.jvm.internal.Intrinsics;

public final class SkipWaitingHolder {
    private final SkipWaiting skipWaiting;

    public SkipWaitingHolder(SkipWaiting skipWaiting) {
        Intrinsics.checkNotNullParameter(skipWaiting, "skipWaiting");
        this.skipWaiting = skipWaiting;
    }

    public final SkipWaiting getSkipWaiting() {
        return this.skipWaiting;
    }
}
