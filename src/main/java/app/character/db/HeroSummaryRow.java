/*
 * Holds one user's hero summary as an immutable row of fifteen values, grouped into mastery,
 * troops and mana sections that each carry an icon URL and a name. The constructor null-checks
 * every String argument through Kotlin's Intrinsics before any field is set, so no row exists with
 * a null String field, while the three Integer values may be null. Each field has a plain getter
 * with no conversion or default, so callers must handle null counts themselves and read levels,
 * totals and the mana amount as text.
 */
package app.character.db;

import kotlin.jvm.internal.Intrinsics;

/** Mastery, troops and mana display values for one user. */
public final class HeroSummaryRow {
    /**
     * Filled from the constructor's usernameKey argument and read back through getUsername.
     */
    private final String username;

    private final String masteryIconUrl;
    private final String masteryName;
    private final String masteryLevel;
    /**
     * The three Integer fields never go through Intrinsics.checkNotNullParameter, so their getters
     * return whatever was passed, null included.
     */
    private final Integer masteryPoints;
    /**
     * Kept as text, unlike masteryPoints; nothing here parses or validates it.
     */
    private final String masteryPointsTillNextLevel;
    private final String masteryPointsTotal;

    private final String troopsIconUrl;
    private final String troopsName;
    private final String troopsReadiness;
    private final Integer troopsCount;

    private final String manaIconUrl;
    private final String manaName;
    private final String manaAmount;
    private final Integer manaMax;

    /**
     * Twelve of the fifteen arguments are Strings, so passing two of them in swapped order still
     * compiles and is stored exactly as given.
     */
    public HeroSummaryRow(
            String usernameKey,
            String masteryIconUrl,
            String masteryName,
            String masteryLevel,
            Integer masteryPoints,
            String masteryPointsTillNextLevel,
            String masteryPointsTotal,
            String troopsIconUrl,
            String troopsName,
            String troopsReadiness,
            Integer troopsCount,
            String manaIconUrl,
            String manaName,
            String manaAmount,
            Integer manaMax) {
        // Checks run in parameter order and stop at the first null, so with both usernameKey and
        // manaName null the reported name is usernameKey; no field is assigned until all twelve
        // checks pass.
        Intrinsics.checkNotNullParameter(usernameKey, "usernameKey");
        Intrinsics.checkNotNullParameter(masteryIconUrl, "masteryIconUrl");
        Intrinsics.checkNotNullParameter(masteryName, "masteryName");
        Intrinsics.checkNotNullParameter(masteryLevel, "masteryLevel");
        Intrinsics.checkNotNullParameter(masteryPointsTillNextLevel, "masteryPointsTillNextLevel");
        Intrinsics.checkNotNullParameter(masteryPointsTotal, "masteryPointsTotal");
        Intrinsics.checkNotNullParameter(troopsIconUrl, "troopsIconUrl");
        Intrinsics.checkNotNullParameter(troopsName, "troopsName");
        Intrinsics.checkNotNullParameter(troopsReadiness, "troopsReadiness");
        Intrinsics.checkNotNullParameter(manaIconUrl, "manaIconUrl");
        Intrinsics.checkNotNullParameter(manaName, "manaName");
        Intrinsics.checkNotNullParameter(manaAmount, "manaAmount");
        this.username = usernameKey;
        this.masteryIconUrl = masteryIconUrl;
        this.masteryName = masteryName;
        this.masteryLevel = masteryLevel;
        this.masteryPoints = masteryPoints;
        this.masteryPointsTillNextLevel = masteryPointsTillNextLevel;
        this.masteryPointsTotal = masteryPointsTotal;
        this.troopsIconUrl = troopsIconUrl;
        this.troopsName = troopsName;
        this.troopsReadiness = troopsReadiness;
        this.troopsCount = troopsCount;
        this.manaIconUrl = manaIconUrl;
        this.manaName = manaName;
        this.manaAmount = manaAmount;
        this.manaMax = manaMax;
    }

    /**
     * The mana amount is text while the maximum from the next getter is an Integer, so comparing
     * the two needs a conversion outside this class.
     */
    public final String getManaAmount() {
        return this.manaAmount;
    }

    /**
     * May return null, so unboxing the result to int without a check can throw.
     */
    public final Integer getManaMax() {
        return this.manaMax;
    }

    public final String getManaIconUrl() {
        return this.manaIconUrl;
    }

    public final String getManaName() {
        return this.manaName;
    }

    public final Integer getMasteryPoints() {
        return this.masteryPoints;
    }

    public final String getMasteryIconUrl() {
        return this.masteryIconUrl;
    }

    public final String getMasteryLevel() {
        return this.masteryLevel;
    }

    public final String getMasteryName() {
        return this.masteryName;
    }

    public final String getMasteryPointsTillNextLevel() {
        return this.masteryPointsTillNextLevel;
    }

    public final String getMasteryPointsTotal() {
        return this.masteryPointsTotal;
    }

    public final Integer getTroopsCount() {
        return this.troopsCount;
    }

    public final String getTroopsIconUrl() {
        return this.troopsIconUrl;
    }

    public final String getTroopsName() {
        return this.troopsName;
    }

    public final String getTroopsReadiness() {
        return this.troopsReadiness;
    }

    public final String getUsername() {
        return this.username;
    }
}
