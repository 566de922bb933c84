/*
 * Immutable list item holding a character's combat mastery (required) and optional troops
 * readiness and mana. It is identified for list purposes by an id, which by default is a fixed
 * string. Value equality covers all four fields, so two items built from the same parsed data
 * compare equal.
 */
package app.character2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import adapter.ListItem;

public final class CharacterMainInfo implements ListItem {
    private final String characterId;
    private final CombatMasteryLevel combatMasteryLevel;
    private final Mana mana;
    private final TroopsReadiness troopsReadiness;

    /**
     * id and combatMasteryLevel are checked non-null; troopsReadiness and mana may be null, and
     * the view holder hides their sections in that case.
     */
    public CharacterMainInfo(String id, CombatMasteryLevel combatMasteryLevel, TroopsReadiness troopsReadiness, Mana mana) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(combatMasteryLevel, "combatMasteryLevel");
        this.characterId = id;
        this.combatMasteryLevel = combatMasteryLevel;
        this.troopsReadiness = troopsReadiness;
        this.mana = mana;
    }

    // Default-arguments constructor: bit 0 of the mask selects the default id.
    public CharacterMainInfo(String id, CombatMasteryLevel combatMasteryLevel, TroopsReadiness troopsReadiness, Mana mana, int defaultsMask, DefaultConstructorMarker marker) {
        // When bit 0 of defaultsMask is set, the passed id is ignored and the fixed id
        // "item_character_main_info" is used instead.
        this((defaultsMask & 1) != 0 ? "item_character_main_info" : id, combatMasteryLevel, troopsReadiness, mana);
    }

    @Override
    public String getId() {
        return characterId;
    }

    public final CombatMasteryLevel getCombatMasteryLevel() {
        return combatMasteryLevel;
    }

    public final TroopsReadiness getTroopsReadiness() {
        return troopsReadiness;
    }

    public final Mana getMana() {
        return mana;
    }

    /**
     * The bar text must be plain integer text, or parseInt throws NumberFormatException. For
     * example, "5" gives true and "4" gives false.
     */
    public final boolean isHighMastery() {
        int currentMastery = Integer.parseInt(combatMasteryLevel.getBarText());
        return currentMastery >= 5;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CharacterMainInfo)) {
            return false;
        }

        CharacterMainInfo characterMainInfo = (CharacterMainInfo) object;
        if (!Intrinsics.areEqual(getId(), characterMainInfo.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(combatMasteryLevel, characterMainInfo.combatMasteryLevel)) {
            return false;
        }
        if (!Intrinsics.areEqual(troopsReadiness, characterMainInfo.troopsReadiness)) {
            return false;
        }
        if (!Intrinsics.areEqual(mana, characterMainInfo.mana)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Null troopsReadiness or mana hash as 0, so null fields never throw here. This keeps
        // hashCode consistent with equals, which compares the same four fields.
        int result = getId().hashCode();
        result = 31 * result + combatMasteryLevel.hashCode();
        result = 31 * result + (troopsReadiness == null ? 0 : troopsReadiness.hashCode());
        result = 31 * result + (mana != null ? mana.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "CharacterMainInfo(id=" + getId() + ", combatMasteryLevel=" + combatMasteryLevel + ", troopsReadiness=" + troopsReadiness + ", mana=" + mana + ")";
    }
}
