/*
 * Immutable battle-list entry describing one player. Name and id are required, while both icon
 * URLs and the level may be null. Equality, hashing and text form cover all six fields, and
 * nullable fields are compared so that two nulls count as equal.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ItemPlayerBattle implements BattleItem {
    private final String clanIconUrl;
    private final String name;
    private final Integer level;
    private final String playerId;
    private final String factionIconUrl;
    private final boolean isTheUser;

    /**
     * Only name and playerId are checked for null, and passing null for either throws at once.
     * Null URLs or a null level are stored as given.
     */
    public ItemPlayerBattle(String clanIconUrl, String name, Integer level, String playerId, String factionIconUrl, boolean isTheUser) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(playerId, "playerId");
        this.clanIconUrl = clanIconUrl;
        this.name = name;
        this.level = level;
        this.playerId = playerId;
        this.factionIconUrl = factionIconUrl;
        this.isTheUser = isTheUser;
    }

    public final String getClanIconUrl() {
        return clanIconUrl;
    }

    public final String getFactionIconUrl() {
        return factionIconUrl;
    }

    public final Integer getLevel() {
        return level;
    }

    public final String getName() {
        return name;
    }

    public final String getPlayerId() {
        return playerId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ItemPlayerBattle)) {
            return false;
        } else {
            ItemPlayerBattle other = (ItemPlayerBattle)o;
            if (!Intrinsics.areEqual(this.clanIconUrl, other.clanIconUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.level, other.level)) {
                return false;
            } else if (!Intrinsics.areEqual(this.playerId, other.playerId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.factionIconUrl, other.factionIconUrl)) {
                return false;
            } else {
                return this.isTheUser == other.isTheUser;
            }
        }
    }

    /**
     * The flag is part of equality, so the same player marked as the user and not marked as the
     * user compare unequal.
     */
    public final boolean isTheUser() {
        return isTheUser;
    }

    @Override
    public int hashCode() {
        // Builds the hash with the usual multiply-by-31 chain over the fields in declaration
        // order. Each null field adds 0, and the boolean adds 1 or 0.
        String text = this.clanIconUrl;
        int result = (text == null ? 0 : text.hashCode()) * 31 + this.name.hashCode();
        Integer levelValue = this.level;
        int combined = (result * 31 + (levelValue == null ? 0 : levelValue.hashCode())) * 31 + this.playerId.hashCode();
        text = this.factionIconUrl;
        // Example for this step: combined 5 and a null faction URL give (5+0)*31 = 155, which
        // becomes 156 if isTheUser is true.
        combined = (combined + (text == null ? 0 : text.hashCode())) * 31;
        return combined + (this.isTheUser ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ItemPlayerBattle(clanIconUrl=" + this.clanIconUrl + ", name=" + this.name + ", level=" + this.level + ", playerId=" + this.playerId + ", factionIconUrl=" + this.factionIconUrl + ", isTheUser=" + this.isTheUser + ")";
    }
}
