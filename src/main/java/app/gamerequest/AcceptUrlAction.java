/*
 * Value handed to the listener when accept is tapped; it holds the accept URL and rejects null at
 * construction.
 */
package app.gamerequest;

import kotlin.jvm.internal.Intrinsics;

public final class AcceptUrlAction {
    private final String acceptUrl;

    public AcceptUrlAction(String acceptUrl) {
        Intrinsics.checkNotNullParameter(acceptUrl, "acceptUrl");
        this.acceptUrl = acceptUrl;
    }

    public final String getAcceptUrl() {
        return this.acceptUrl;
    }
}
