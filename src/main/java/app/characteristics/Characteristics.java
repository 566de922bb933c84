/*
 * Groups one user's characteristics into a single immutable row object: nine CharacteristicValue
 * entries, two plain strings and the user key. CharacteristicsDaoImpl writes it as one table row,
 * turning each CharacteristicValue into a JSON column. It rebuilds the object from the first row
 * that matches a username.
 */
package app.characteristics;

import kotlin.jvm.internal.Intrinsics;

public final class Characteristics {
    private final CharacteristicValue ammunitionPoints;
    private final CharacteristicValue attack;
    private final String availablePoints;
    private final CharacteristicValue defence;
    private final CharacteristicValue extraEffects;
    private final CharacteristicValue initiative;
    private final CharacteristicValue knowledge;
    private final CharacteristicValue luck;
    private final CharacteristicValue morale;
    private final String reset;
    private final CharacteristicValue spellPower;
    /**
     * Identifies the user, and is the value the DAO's username query matches against. It is not
     * final, but nothing shown here changes it after construction.
     */
    private String usernameKey;

    /**
     * The user key and the seven values from attack to initiative must be non-null, or the
     * matching check throws before any field is set. extraEffects, ammunitionPoints,
     * availablePoints and reset may be null. The DAO passes in the parsed result of each stored
     * column, so a row whose usernameKey, or any column from attack to initiative, is null or
     * empty makes reading that row throw here.
     */
    public Characteristics(String usernameKey, CharacteristicValue attack, CharacteristicValue defence, CharacteristicValue spellPower, CharacteristicValue knowledge, CharacteristicValue luck, CharacteristicValue morale, CharacteristicValue initiative, CharacteristicValue extraEffects, CharacteristicValue ammunitionPoints, String availablePoints, String reset) {
        Intrinsics.checkNotNullParameter(usernameKey, "usernameKey");
        Intrinsics.checkNotNullParameter(attack, "attack");
        Intrinsics.checkNotNullParameter(defence, "defence");
        Intrinsics.checkNotNullParameter(spellPower, "spellPower");
        Intrinsics.checkNotNullParameter(knowledge, "knowledge");
        Intrinsics.checkNotNullParameter(luck, "luck");
        Intrinsics.checkNotNullParameter(morale, "morale");
        Intrinsics.checkNotNullParameter(initiative, "initiative");
        this.usernameKey = usernameKey;
        this.attack = attack;
        this.defence = defence;
        this.spellPower = spellPower;
        this.knowledge = knowledge;
        this.luck = luck;
        this.morale = morale;
        this.initiative = initiative;
        this.extraEffects = extraEffects;
        this.ammunitionPoints = ammunitionPoints;
        this.availablePoints = availablePoints;
        this.reset = reset;
    }

    public final CharacteristicValue getAmmunitionPoints() {
        return this.ammunitionPoints;
    }

    public final CharacteristicValue getAttack() {
        return this.attack;
    }

    public final String getAvailablePoints() {
        return this.availablePoints;
    }

    public final CharacteristicValue getDefence() {
        return this.defence;
    }

    public final CharacteristicValue getExtraEffects() {
        return this.extraEffects;
    }

    public final CharacteristicValue getInitiative() {
        return this.initiative;
    }

    public final CharacteristicValue getKnowledge() {
        return this.knowledge;
    }

    public final CharacteristicValue getLuck() {
        return this.luck;
    }

    public final CharacteristicValue getMorale() {
        return this.morale;
    }

    public final String getReset() {
        return this.reset;
    }

    public final CharacteristicValue getSpellPower() {
        return this.spellPower;
    }

    public final String getUsernameKey() {
        return this.usernameKey;
    }
}
