/*
 * Immutable wrapper for a single join URL string; a null URL fails at construction.
 */
package app.invite;

import kotlin.jvm.internal.Intrinsics;

public final class JoinLink {
    private final String joinUrl;

    public JoinLink(String joinUrl) {
        Intrinsics.checkNotNullParameter(joinUrl, "joinUrl");
        this.joinUrl = joinUrl;
    }

    public final String getJoinUrl() {
        return this.joinUrl;
    }
}
