/*
 * Value handed to the listener when decline is tapped; it holds the decline URL and rejects null
 * at construction.
 */
package app.gamerequest;

import kotlin.jvm.internal.Intrinsics;

public final class DeclineUrlAction {
    private final String declineUrl;

    public DeclineUrlAction(String declineUrl) {
        Intrinsics.checkNotNullParameter(declineUrl, "declineUrl");
        this.declineUrl = declineUrl;
    }

    public final String getDeclineUrl() {
        return this.declineUrl;
    }
}
