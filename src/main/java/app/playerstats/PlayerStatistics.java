/*
 * An immutable list entry holding a player's roulette, combat and card-game figures, each stored
 * as a display-ready string next to its own label string. All seventeen fields must be non-null at
 * construction. PlayerStatisticsViewHolder reads them through the getters and hides the roulette
 * section when both roulette values are empty. equals, hashCode and toString cover every field, so
 * two entries with the same text compare equal.
 */
package app.playerstats;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import adapter.ListItem;

public final class PlayerStatistics implements ListItem {
    /**
     * Values and labels are plain strings, so any number formatting happens before construction
     * and the row sets them as text unchanged.
     */
    private final String cardGamesLost;
    private final String cardGamesLostLabel;
    private final String cardGamesPlayed;
    private final String cardGamesPlayedLabel;
    private final String cardGamesWon;
    private final String cardGamesWonLabel;
    private final String combatsFought;
    private final String combatsFoughtLabel;
    private final String combatsLost;
    private final String combatsLostLabel;
    private final String combatsWon;
    private final String combatsWonLabel;
    /**
     * Returned by getId for ListItem; when built through the mask constructor with bit 0 set it is
     * the fixed "id_player_statistics".
     */
    private final String id;
    /**
     * rouletteBet and rouletteWon may be empty strings; the view holder hides the roulette block
     * only when both are empty.
     */
    private final String rouletteBet;
    private final String rouletteBetLabel;
    private final String rouletteWon;
    private final String rouletteWonLabel;

    /**
     * Parameter order differs from field order and between groups: roulette labels come before
     * their values, combat values before their labels, and card-game labels before their values.
     * All are Strings, so a swapped argument still compiles and only shows up as wrong text on
     * screen.
     */
    public PlayerStatistics(String id, String rouletteBetLabel, String rouletteWonLabel, String rouletteBet, String rouletteWon, String combatsFought, String combatsWon, String combatsLost, String combatsFoughtLabel, String combatsWonLabel, String combatsLostLabel, String cardGamesPlayedLabel, String cardGamesWonLabel, String cardGamesLostLabel, String cardGamesPlayed, String cardGamesWon, String cardGamesLost) {
        // Every argument is checked, so an absent figure must be passed as an empty string, not
        // null; a null throws here before any field is set.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(rouletteBetLabel, "rouletteBetLabel");
        Intrinsics.checkNotNullParameter(rouletteWonLabel, "rouletteWonLabel");
        Intrinsics.checkNotNullParameter(rouletteBet, "rouletteBet");
        Intrinsics.checkNotNullParameter(rouletteWon, "rouletteWon");
        Intrinsics.checkNotNullParameter(combatsFought, "combatsFought");
        Intrinsics.checkNotNullParameter(combatsWon, "combatsWon");
        Intrinsics.checkNotNullParameter(combatsLost, "combatsLost");
        Intrinsics.checkNotNullParameter(combatsFoughtLabel, "combatsFoughtLabel");
        Intrinsics.checkNotNullParameter(combatsWonLabel, "combatsWonLabel");
        Intrinsics.checkNotNullParameter(combatsLostLabel, "combatsLostLabel");
        Intrinsics.checkNotNullParameter(cardGamesPlayedLabel, "cardGamesPlayedLabel");
        Intrinsics.checkNotNullParameter(cardGamesWonLabel, "cardGamesWonLabel");
        Intrinsics.checkNotNullParameter(cardGamesLostLabel, "cardGamesLostLabel");
        Intrinsics.checkNotNullParameter(cardGamesPlayed, "cardGamesPlayed");
        Intrinsics.checkNotNullParameter(cardGamesWon, "cardGamesWon");
        Intrinsics.checkNotNullParameter(cardGamesLost, "cardGamesLost");
        this.id = id;
        this.rouletteBetLabel = rouletteBetLabel;
        this.rouletteWonLabel = rouletteWonLabel;
        this.rouletteBet = rouletteBet;
        this.rouletteWon = rouletteWon;
        this.combatsFought = combatsFought;
        this.combatsWon = combatsWon;
        this.combatsLost = combatsLost;
        this.combatsFoughtLabel = combatsFoughtLabel;
        this.combatsWonLabel = combatsWonLabel;
        this.combatsLostLabel = combatsLostLabel;
        this.cardGamesPlayedLabel = cardGamesPlayedLabel;
        this.cardGamesWonLabel = cardGamesWonLabel;
        this.cardGamesLostLabel = cardGamesLostLabel;
        this.cardGamesPlayed = cardGamesPlayed;
        this.cardGamesWon = cardGamesWon;
        this.cardGamesLost = cardGamesLost;
    }

    // Default-argument constructor: bit 0 of the mask selects the default id.
    public PlayerStatistics(String id, String rouletteBetLabel, String rouletteWonLabel, String rouletteBet, String rouletteWon, String combatsFought, String combatsWon, String combatsLost, String combatsFoughtLabel, String combatsWonLabel, String combatsLostLabel, String cardGamesPlayedLabel, String cardGamesWonLabel, String cardGamesLostLabel, String cardGamesPlayed, String cardGamesWon, String cardGamesLost, int mask, DefaultConstructorMarker marker) {
        // Mask 1 replaces id with "id_player_statistics" whatever was passed, including null; the
        // other sixteen arguments still go through the main constructor's null checks.
        this((mask & 1) != 0 ? "id_player_statistics" : id, rouletteBetLabel, rouletteWonLabel, rouletteBet, rouletteWon, combatsFought, combatsWon, combatsLost, combatsFoughtLabel, combatsWonLabel, combatsLostLabel, cardGamesPlayedLabel, cardGamesWonLabel, cardGamesLostLabel, cardGamesPlayed, cardGamesWon, cardGamesLost);
    }

    @Override
    public String getId() {
        return this.id;
    }

    /**
     * The getters return the stored strings unchanged; the view holder calls them on each bind.
     */
    public final String getRouletteBetLabel() {
        return this.rouletteBetLabel;
    }

    public final String getRouletteWonLabel() {
        return this.rouletteWonLabel;
    }

    public final String getRouletteBet() {
        return this.rouletteBet;
    }

    public final String getRouletteWon() {
        return this.rouletteWon;
    }

    public final String getCombatsFought() {
        return this.combatsFought;
    }

    public final String getCombatsWon() {
        return this.combatsWon;
    }

    public final String getCombatsLost() {
        return this.combatsLost;
    }

    public final String getCombatsFoughtLabel() {
        return this.combatsFoughtLabel;
    }

    public final String getCombatsWonLabel() {
        return this.combatsWonLabel;
    }

    public final String getCombatsLostLabel() {
        return this.combatsLostLabel;
    }

    public final String getCardGamesPlayedLabel() {
        return this.cardGamesPlayedLabel;
    }

    public final String getCardGamesWonLabel() {
        return this.cardGamesWonLabel;
    }

    public final String getCardGamesLostLabel() {
        return this.cardGamesLostLabel;
    }

    public final String getCardGamesPlayed() {
        return this.cardGamesPlayed;
    }

    public final String getCardGamesWon() {
        return this.cardGamesWon;
    }

    public final String getCardGamesLost() {
        return this.cardGamesLost;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerStatistics)) {
            return false;
        }
        PlayerStatistics playerStatistics = (PlayerStatistics) other;
        // Compares id and then every field in constructor order with Intrinsics.areEqual, stopping
        // at the first difference; since no field can be null this amounts to String.equals on
        // each pair.
        if (!Intrinsics.areEqual(getId(), playerStatistics.getId()) || !Intrinsics.areEqual(this.rouletteBetLabel, playerStatistics.rouletteBetLabel) || !Intrinsics.areEqual(this.rouletteWonLabel, playerStatistics.rouletteWonLabel) || !Intrinsics.areEqual(this.rouletteBet, playerStatistics.rouletteBet) || !Intrinsics.areEqual(this.rouletteWon, playerStatistics.rouletteWon) || !Intrinsics.areEqual(this.combatsFought, playerStatistics.combatsFought) || !Intrinsics.areEqual(this.combatsWon, playerStatistics.combatsWon) || !Intrinsics.areEqual(this.combatsLost, playerStatistics.combatsLost) || !Intrinsics.areEqual(this.combatsFoughtLabel, playerStatistics.combatsFoughtLabel) || !Intrinsics.areEqual(this.combatsWonLabel, playerStatistics.combatsWonLabel) || !Intrinsics.areEqual(this.combatsLostLabel, playerStatistics.combatsLostLabel) || !Intrinsics.areEqual(this.cardGamesPlayedLabel, playerStatistics.cardGamesPlayedLabel) || !Intrinsics.areEqual(this.cardGamesWonLabel, playerStatistics.cardGamesWonLabel) || !Intrinsics.areEqual(this.cardGamesLostLabel, playerStatistics.cardGamesLostLabel) || !Intrinsics.areEqual(this.cardGamesPlayed, playerStatistics.cardGamesPlayed) || !Intrinsics.areEqual(this.cardGamesWon, playerStatistics.cardGamesWon) || !Intrinsics.areEqual(this.cardGamesLost, playerStatistics.cardGamesLost)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the seventeen string hashes in constructor order: h starts as id.hashCode(), then
        // h = h * 31 + next field's hash. For two fields "a" and "b" that gives 97 * 31 + 98 =
        // 3105. Int overflow wraps, and no null guard is needed because construction rejects
        // nulls.
        return (((((((((((((((((((((((((((((((getId().hashCode() * 31) + this.rouletteBetLabel.hashCode()) * 31) + this.rouletteWonLabel.hashCode()) * 31) + this.rouletteBet.hashCode()) * 31) + this.rouletteWon.hashCode()) * 31) + this.combatsFought.hashCode()) * 31) + this.combatsWon.hashCode()) * 31) + this.combatsLost.hashCode()) * 31) + this.combatsFoughtLabel.hashCode()) * 31) + this.combatsWonLabel.hashCode()) * 31) + this.combatsLostLabel.hashCode()) * 31) + this.cardGamesPlayedLabel.hashCode()) * 31) + this.cardGamesWonLabel.hashCode()) * 31) + this.cardGamesLostLabel.hashCode()) * 31) + this.cardGamesPlayed.hashCode()) * 31) + this.cardGamesWon.hashCode()) * 31) + this.cardGamesLost.hashCode();
    }

    @Override
    public String toString() {
        // Prints every field in constructor order as name=value pairs; an empty value shows as
        // nothing after the equals sign.
        return "PlayerStatistics(id=" + getId() + ", rouletteBetLabel=" + this.rouletteBetLabel + ", rouletteWonLabel=" + this.rouletteWonLabel + ", rouletteBet=" + this.rouletteBet + ", rouletteWon=" + this.rouletteWon + ", combatsFought=" + this.combatsFought + ", combatsWon=" + this.combatsWon + ", combatsLost=" + this.combatsLost + ", combatsFoughtLabel=" + this.combatsFoughtLabel + ", combatsWonLabel=" + this.combatsWonLabel + ", combatsLostLabel=" + this.combatsLostLabel + ", cardGamesPlayedLabel=" + this.cardGamesPlayedLabel + ", cardGamesWonLabel=" + this.cardGamesWonLabel + ", cardGamesLostLabel=" + this.cardGamesLostLabel + ", cardGamesPlayed=" + this.cardGamesPlayed + ", cardGamesWon=" + this.cardGamesWon + ", cardGamesLost=" + this.cardGamesLost + ")";
    }
}
