/*
 * Immutable list item for one incoming card-game request. It holds the requesting player's name,
 * guild level text and id, plus the URLs for accepting and declining. It implements ListItem
 * through getId, and equals, hashCode and toString cover all six fields, so two requests with
 * identical data compare equal. The second constructor substitutes a fixed id when bit 0 of its
 * mask is set.
 */
package app.gamerequest;

import adapter.ListItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AcceptRequest implements ListItem {
    /**
     * Carried to AcceptUrlAction by AcceptClickAction; that constructor rejects null.
     */
    private final String acceptUrl;
    /**
     * Carried to DeclineUrlAction by DeclineClickAction; that constructor rejects null.
     */
    private final String declineUrl;
    private final String id;
    /**
     * Used by RootClickAction to build the PlayerRef reported when the player block is tapped.
     */
    private final String playerId;
    private final String playerLevelGamblersGuild;
    private final String playerName;

    @Override
    public String getId() {
        return this.id;
    }

    public AcceptRequest(String id, String playerName, String playerLevelGamblersGuild, String playerId, String acceptUrl,
            String declineUrl) {
        this.id = id;
        this.playerName = playerName;
        this.playerLevelGamblersGuild = playerLevelGamblersGuild;
        this.playerId = playerId;
        this.acceptUrl = acceptUrl;
        this.declineUrl = declineUrl;
    }

    public final String getAcceptUrl() {
        return this.acceptUrl;
    }

    public final String getDeclineUrl() {
        return this.declineUrl;
    }

    public final String getPlayerId() {
        return this.playerId;
    }

    public final String getPlayerLevelGamblersGuild() {
        return this.playerLevelGamblersGuild;
    }

    public final String getPlayerName() {
        return this.playerName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AcceptRequest)) {
            return false;
        }
        AcceptRequest acceptRequest = (AcceptRequest) obj;
        // Fields are compared in declaration order with null-tolerant equality, and the method
        // stops at the first difference.
        if (!Intrinsics.areEqual(getId(), acceptRequest.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playerName, acceptRequest.playerName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playerLevelGamblersGuild, acceptRequest.playerLevelGamblersGuild)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playerId, acceptRequest.playerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.acceptUrl, acceptRequest.acceptUrl)) {
            return false;
        }
        return Intrinsics.areEqual(this.declineUrl, acceptRequest.declineUrl);
    }

    @Override
    public int hashCode() {
        // Combines the same six fields that equals compares, using multiplier 31, so equal
        // requests hash alike. Every field is dereferenced here, so all six must be non-null
        // whenever the object is hashed.
        return (((((((((getId().hashCode() * 31) + this.playerName.hashCode()) * 31) + this.playerLevelGamblersGuild.hashCode()) * 31) + this.playerId.hashCode()) * 31) + this.acceptUrl.hashCode()) * 31) + this.declineUrl.hashCode();
    }

    @Override
    public String toString() {
        return "AcceptRequest(id=" + getId() + ", playerName=" + this.playerName + ", playerLevelGamblersGuild=" + this.playerLevelGamblersGuild + ", playerId=" + this.playerId + ", acceptUrl=" + this.acceptUrl + ", declineUrl=" + this.declineUrl + ')';
    }

    public AcceptRequest(String id, String playerName, String playerLevelGamblersGuild, String playerId, String acceptUrl,
            String declineUrl, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bit 0 of mask matters. Mask 1 or 3 replaces the given id with the shared constant,
        // and mask 0 or 2 keeps it; the marker argument is not read.
        this((mask & 1) != 0 ? "id_accept_card_game_request" : id, playerName, playerLevelGamblersGuild, playerId,
                acceptUrl, declineUrl);
    }
}
