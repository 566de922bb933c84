/*
 * Immutable value holding one sub-mastery's display data: its type, an optional icon URL and bar
 * progress, and its name, level and point counts, which are kept as strings. Equality, hashing and
 * toString cover all seven fields, so two instances built from the same values compare equal and
 * hash alike.
 */
package app.guild.mastery;

import kotlin.jvm.internal.Intrinsics;

public final class GuildSubMastery {
    private final SubMasteryType type;
    private final String iconUrl;
    private final String name;
    private final String level;
    /**
     * Nullable; when present it is stored as given, with no range check here.
     */
    private final Integer currentLevelBarProgress;
    private final String pointsTillNextLevel;
    private final String pointsTotal;

    /**
     * Only iconUrl and currentLevelBarProgress may be null; the other five arguments are each
     * checked, and a null one throws before any field is assigned.
     */
    public GuildSubMastery(SubMasteryType type, String iconUrl, String name, String level, Integer currentLevelBarProgress, String pointsTillNextLevel, String pointsTotal) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(pointsTillNextLevel, "pointsTillNextLevel");
        Intrinsics.checkNotNullParameter(pointsTotal, "pointsTotal");
        this.type = type;
        this.iconUrl = iconUrl;
        this.name = name;
        this.level = level;
        this.currentLevelBarProgress = currentLevelBarProgress;
        this.pointsTillNextLevel = pointsTillNextLevel;
        this.pointsTotal = pointsTotal;
    }

    public final Integer getCurrentLevelBarProgress() {
        return this.currentLevelBarProgress;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getLevel() {
        return this.level;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPointsTillNextLevel() {
        return this.pointsTillNextLevel;
    }

    public final String getPointsTotal() {
        return this.pointsTotal;
    }

    public final SubMasteryType getType() {
        return this.type;
    }

    /**
     * type is an enum, so reference comparison is enough; the other fields use null-aware
     * equality, so two null icon URLs or two null progress values count as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GuildSubMastery)) {
            return false;
        }
        GuildSubMastery guildSubMastery = (GuildSubMastery) obj;
        if (this.type != guildSubMastery.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconUrl, guildSubMastery.iconUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, guildSubMastery.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.level, guildSubMastery.level)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentLevelBarProgress, guildSubMastery.currentLevelBarProgress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointsTillNextLevel, guildSubMastery.pointsTillNextLevel)) {
            return false;
        }
        return Intrinsics.areEqual(this.pointsTotal, guildSubMastery.pointsTotal);
    }

    /**
     * Folds the fields in declaration order with the usual multiply-by-31 step, so it agrees with
     * equals, and a null nullable field adds 0. The type's hash ends up multiplied by 31 six
     * times, while pointsTotal's hash is added last without scaling.
     */
    public int hashCode() {
        int typeHash = this.type.hashCode() * 31;
        String iconUrl = this.iconUrl;
        int progressHash = 0;
        int headHash = (((((typeHash + (iconUrl == null ? 0 : iconUrl.hashCode())) * 31) + this.name.hashCode()) * 31) + this.level.hashCode()) * 31;
        Integer progress = this.currentLevelBarProgress;
        if (progress != null) {
            progressHash = progress.hashCode();
        }
        return ((((headHash + progressHash) * 31) + this.pointsTillNextLevel.hashCode()) * 31) + this.pointsTotal.hashCode();
    }

    public String toString() {
        // Null icon URL or progress values print as the text null.
        return "GuildSubMasteryDb(type=" + this.type + ", iconUrl=" + this.iconUrl + ", name=" + this.name + ", level=" + this.level + ", currentLevelBarProgress=" + this.currentLevelBarProgress + ", pointsTillNextLevel=" + this.pointsTillNextLevel + ", pointsTotal=" + this.pointsTotal + ")";
    }
}
