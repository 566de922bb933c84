/*
 * Immutable value for one faction's mastery progress: its FactionType, an optional icon URL, a
 * name, a level, an optional bar progress and two points texts. SkillsDaoImpl stores each instance
 * as JSON through MasteryConverter, and Moshi's reflective adapter takes the JSON keys from these
 * field names, so renaming a field changes the stored format. equals and hashCode use all seven
 * fields, so two copies parsed from the same JSON compare equal.
 */
package app.faction.db;

import kotlin.jvm.internal.Intrinsics;

public final class FactionMastery {
    private final FactionType type;
    private final String iconUrl;
    private final String name;
    private final String level;
    /**
     * Boxed so it can be null; unlike level and the points fields it holds a number rather than
     * text.
     */
    private final Integer currentLevelBarProgress;
    private final String pointsTillNextLevel;
    private final String pointsTotal;

    /**
     * type, name, level and pointsTotal are rejected when null; iconUrl, currentLevelBarProgress
     * and pointsTillNextLevel may be null, and equals, hashCode and toString handle those three as
     * nullable.
     */
    public FactionMastery(FactionType type, String iconUrl, String name, String level, Integer currentLevelBarProgress, String pointsTillNextLevel, String pointsTotal) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(level, "level");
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

    public final FactionType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FactionMastery)) {
            return false;
        }
        FactionMastery factionMastery = (FactionMastery) other;
        // Enum constants are singletons, so a reference comparison is enough here.
        if (this.type != factionMastery.type) {
            return false;
        }
        // areEqual treats two nulls as equal and a null against a value as unequal, which matches
        // the zero that hashCode adds for a null field.
        if (!Intrinsics.areEqual(this.iconUrl, factionMastery.iconUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, factionMastery.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.level, factionMastery.level)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentLevelBarProgress, factionMastery.currentLevelBarProgress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointsTillNextLevel, factionMastery.pointsTillNextLevel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointsTotal, factionMastery.pointsTotal)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.type.hashCode() * 31;
        String str = this.iconUrl;
        // Standard 31-multiplier chain over the fields in declaration order, adding 0 for each
        // null nullable field, with int overflow wrapping silently; for example a type hash of 1
        // with every other part 0 gives 1 × 31^6 = 887503681.
        int hashCode2 = (((((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.name.hashCode()) * 31) + this.level.hashCode()) * 31) + (this.currentLevelBarProgress == null ? 0 : this.currentLevelBarProgress.hashCode())) * 31;
        String str2 = this.pointsTillNextLevel;
        return ((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31) + this.pointsTotal.hashCode();
    }

    @Override
    public String toString() {
        FactionType factionType = this.type;
        String str = this.iconUrl;
        String str2 = this.name;
        String str3 = this.level;
        Integer num = this.currentLevelBarProgress;
        String str4 = this.pointsTillNextLevel;
        String str5 = this.pointsTotal;
        return "FactionMasteryDb(type=" + factionType + ", iconUrl=" + str + ", name=" + str2 + ", level=" + str3 + ", currentLevelBarProgress=" + num + ", pointsTillNextLevel=" + str4 + ", pointsTotal=" + str5 + ")";
    }
}
