/*
 * Bundles a character's stat rows into one list item for an adapter: eight core characteristics
 * that must be present, plus optional extra effects, ammunition points, an available-points string
 * and a reset string. One constructor takes every value directly. The other takes a bit mask that
 * can replace the given id with the fixed "characteristics" id before delegating to the first.
 * equals, hashCode and toString cover all twelve fields by value, with id read through getId.
 */
package game.stats;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import adapter.ListItem;

public final class Characteristics implements ListItem {

    /**
     * Returned by getId for the ListItem contract; the mask constructor can set it to
     * "characteristics".
     */
    private final String id;

    private final Characteristic attack;

    private final Characteristic defence;

    private final Characteristic spellPower;

    private final Characteristic knowledge;

    private final Characteristic luck;

    private final Characteristic morale;

    private final Characteristic initiative;

    private final Characteristic extraEffects;

    private final Characteristic ammunitionPoints;

    private final String availablePoints;

    private final String reset;

    public Characteristics(String id, Characteristic attack,
            Characteristic defence, Characteristic spellPower,
            Characteristic knowledge, Characteristic luck,
            Characteristic morale, Characteristic initiative,
            Characteristic extraEffects, Characteristic ammunitionPoints, String availablePoints,
            String reset) {
        // The id and the eight core characteristics, attack through initiative, are required. The
        // last four arguments may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(attack, "attack");
        Intrinsics.checkNotNullParameter(defence, "defence");
        Intrinsics.checkNotNullParameter(spellPower, "spellPower");
        Intrinsics.checkNotNullParameter(knowledge, "knowledge");
        Intrinsics.checkNotNullParameter(luck, "luck");
        Intrinsics.checkNotNullParameter(morale, "morale");
        Intrinsics.checkNotNullParameter(initiative, "initiative");
        this.id = id;
        this.attack = attack;
        this.defence = defence;
        this.spellPower = spellPower;
        this.knowledge = knowledge;
        this.luck = luck;
        this.morale = morale;
        this.initiative = initiative;
        // extraEffects, ammunitionPoints, availablePoints and reset are left unchecked and may be
        // null; equals and hashCode allow for this.
        this.extraEffects = extraEffects;
        this.ammunitionPoints = ammunitionPoints;
        this.availablePoints = availablePoints;
        this.reset = reset;
    }

    /**
     * Uses "characteristics" as the id when bit 0 of the mask is set.
     */
    public Characteristics(String id, Characteristic attack, Characteristic defence,
            Characteristic spellPower, Characteristic knowledge, Characteristic luck,
            Characteristic morale, Characteristic initiative, Characteristic extraEffects,
            Characteristic ammunitionPoints, String availablePoints, String reset, int mask,
            DefaultConstructorMarker defaultConstructorMarker) {
        // Only bit 0 of the mask is read. For example, a mask of 1 or 3 stores "characteristics"
        // whatever id is passed, while a mask of 0 or 2 keeps the passed id. The marker argument
        // is unused.
        this((mask & 1) != 0 ? "characteristics" : id, attack, defence, spellPower, knowledge, luck, morale, initiative, extraEffects, ammunitionPoints, availablePoints, reset);
    }

    public final Characteristic getAmmunitionPoints() {
        return this.ammunitionPoints;
    }

    public final Characteristic getAttack() {
        return this.attack;
    }

    public final String getAvailablePoints() {
        return this.availablePoints;
    }

    public final Characteristic getDefence() {
        return this.defence;
    }

    public final Characteristic getExtraEffects() {
        return this.extraEffects;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Characteristics)) {
            return false;
        }
        Characteristics characteristics = (Characteristics) other;
        // Compares the id first, then each characteristic in declaration order, and stops at the
        // first mismatch. Characteristic.equals itself compares by field values.
        if (!Intrinsics.areEqual(getId(), characteristics.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attack, characteristics.attack)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defence, characteristics.defence)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.spellPower, characteristics.spellPower)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.knowledge, characteristics.knowledge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.luck, characteristics.luck)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.morale, characteristics.morale)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initiative, characteristics.initiative)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extraEffects, characteristics.extraEffects)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ammunitionPoints, characteristics.ammunitionPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availablePoints, characteristics.availablePoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reset, characteristics.reset)) {
            return false;
        }
        return true;
    }

    public final Characteristic getInitiative() {
        return this.initiative;
    }

    public final Characteristic getKnowledge() {
        return this.knowledge;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final Characteristic getLuck() {
        return this.luck;
    }

    public int hashCode() {
        // The first nine terms use non-null fields directly. The last four add 0 when null, and
        // each step multiplies by 31, so the same field values always give the same hash.
        int result = ((((((((((((((getId().hashCode() * 31) + this.attack.hashCode()) * 31) + this.defence.hashCode()) * 31) + this.spellPower.hashCode()) * 31) + this.knowledge.hashCode()) * 31) + this.luck.hashCode()) * 31) + this.morale.hashCode()) * 31) + this.initiative.hashCode()) * 31;
        Characteristic characteristic = this.extraEffects;
        int result2 = (result + (characteristic == null ? 0 : characteristic.hashCode())) * 31;
        Characteristic characteristic2 = this.ammunitionPoints;
        int result3 = (result2 + (characteristic2 == null ? 0 : characteristic2.hashCode())) * 31;
        String str = this.availablePoints;
        int result4 = (result3 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.reset;
        return result4 + (str2 != null ? str2.hashCode() : 0);
    }

    public final Characteristic getMorale() {
        return this.morale;
    }

    public final String getReset() {
        return this.reset;
    }

    public final Characteristic getSpellPower() {
        return this.spellPower;
    }

    public String toString() {
        return "Characteristics(id=" + getId() + ", attack=" + this.attack + ", defence=" + this.defence + ", spellPower=" + this.spellPower + ", knowledge=" + this.knowledge + ", luck=" + this.luck + ", morale=" + this.morale + ", initiative=" + this.initiative + ", extraEffects=" + this.extraEffects + ", ammunitionPoints=" + this.ammunitionPoints + ", availablePoints=" + this.availablePoints + ", reset=" + this.reset + ')';
    }
}
