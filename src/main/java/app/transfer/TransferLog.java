/*
 * Immutable list item for one transfer entry, holding an id, a player id and a username, none of
 * them null. It implements ListItem with the id as getId, compares and hashes by all three fields,
 * and has a constructor variant that can fill in a fixed id.
 */
package app.transfer;

import adapter.ListItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TransferLog implements ListItem {
    private final String transferId;
    private final String playerId;
    private final String playerUsername;

    public TransferLog(String id, String playerId, String playerUsername) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(playerId, "playerId");
        Intrinsics.checkNotNullParameter(playerUsername, "playerUsername");
        this.transferId = id;
        this.playerId = playerId;
        this.playerUsername = playerUsername;
    }

    public TransferLog(String id, String playerId, String playerUsername, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of the mask marks id as omitted, so every log built this way gets the same id
        // string and differs only by its player fields.
        this((i & 1) != 0 ? "id_transfer_log" : id, playerId, playerUsername);
    }

    @Override
    public String getId() {
        return this.transferId;
    }

    public final String getPlayerId() {
        return this.playerId;
    }

    public final String getPlayerUsername() {
        return this.playerUsername;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransferLog)) {
            return false;
        }
        TransferLog transferLog = (TransferLog) obj;
        if (!Intrinsics.areEqual(getId(), transferLog.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playerId, transferLog.playerId)) {
            return false;
        }
        return Intrinsics.areEqual(this.playerUsername, transferLog.playerUsername);
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes as 31*(31*h(id)+h(playerId))+h(username). With hashes 1,
        // 2 and 3 this gives (31+2)*31+3 = 1026; large values wrap in int arithmetic.
        return (((getId().hashCode() * 31) + this.playerId.hashCode()) * 31) + this.playerUsername.hashCode();
    }

    @Override
    public String toString() {
        return "TransferLog(id=" + getId() + ", playerId=" + this.playerId + ", playerUsername=" + this.playerUsername + ")";
    }
}
