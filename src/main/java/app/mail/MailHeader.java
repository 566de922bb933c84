/*
 * Value holder for a mail correspondent: a name and a player id, both required non-null on
 * construction. Two headers are equal only when both fields match.
 */
package app.mail;

import kotlin.jvm.internal.Intrinsics;

public final class MailHeader {
    private final String name;
    private final String playerId;

    public MailHeader(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "playerId");
        this.name = str;
        this.playerId = str2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MailHeader)) {
            return false;
        }
        MailHeader player = (MailHeader) obj;
        return Intrinsics.areEqual(this.name, player.name) && Intrinsics.areEqual(this.playerId, player.playerId);
    }

    public final String getName() {
        return this.name;
    }

    public final String getPlayerId() {
        return this.playerId;
    }

    public int hashCode() {
        // The usual 31-based combination: name hash times 31 plus playerId hash, consistent with
        // equals because both fields take part.
        return (this.name.hashCode() * 31) + this.playerId.hashCode();
    }

    public String toString() {
        return "MailHeader(name=" + this.name + ", playerId=" + this.playerId + ')';
    }
}
