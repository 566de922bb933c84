/*
 * Immutable wrapper for one player id string; the constructor rejects a null id before storing it.
 */
package app.invite;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerRef {
    private final String playerId;

    public PlayerRef(String playerId) {
        Intrinsics.checkNotNullParameter(playerId, "playerId");
        this.playerId = playerId;
    }

    public final String getPlayerId() {
        return this.playerId;
    }
}
