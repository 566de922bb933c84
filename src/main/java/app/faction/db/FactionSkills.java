/*
 * Groups one user's ten per-faction mastery values under a username key; this is the row type that
 * SkillsDaoImpl writes as one JSON column per faction and rebuilds when reading. Every argument is
 * required non-null at construction, and no member reassigns a field afterwards, so an instance is
 * fixed once built. There is no equals or hashCode override, so two instances with identical
 * contents are still unequal.
 */
package app.faction.db;

import kotlin.jvm.internal.Intrinsics;

public final class FactionSkills {
    private final FactionMastery barbarian;
    private final FactionMastery darkElf;
    private final FactionMastery demon;
    private final FactionMastery dwarf;
    private final FactionMastery elf;
    private final FactionMastery knight;
    private final FactionMastery necromancer;
    private final FactionMastery pharaoh;
    private final FactionMastery tribal;
    /**
     * Not final, unlike the mastery fields, yet it is assigned only in the constructor.
     */
    private String usernameKey;
    private final FactionMastery wizard;

    /**
     * Positional order is knight, necromancer, wizard, elf, barbarian, darkElf, demon, dwarf,
     * tribal, pharaoh, which is also the column order SkillsDaoImpl binds and reads; all ten share
     * one type, so swapping two arguments compiles but stores masteries under the wrong faction.
     */
    public FactionSkills(String usernameKey, FactionMastery knight, FactionMastery necromancer, FactionMastery wizard, FactionMastery elf, FactionMastery barbarian, FactionMastery darkElf, FactionMastery demon, FactionMastery dwarf, FactionMastery tribal, FactionMastery pharaoh) {
        Intrinsics.checkNotNullParameter(usernameKey, "usernameKey");
        Intrinsics.checkNotNullParameter(knight, "knight");
        Intrinsics.checkNotNullParameter(necromancer, "necromancer");
        Intrinsics.checkNotNullParameter(wizard, "wizard");
        Intrinsics.checkNotNullParameter(elf, "elf");
        Intrinsics.checkNotNullParameter(barbarian, "barbarian");
        Intrinsics.checkNotNullParameter(darkElf, "darkElf");
        Intrinsics.checkNotNullParameter(demon, "demon");
        Intrinsics.checkNotNullParameter(dwarf, "dwarf");
        Intrinsics.checkNotNullParameter(tribal, "tribal");
        Intrinsics.checkNotNullParameter(pharaoh, "pharaoh");
        this.usernameKey = usernameKey;
        this.knight = knight;
        this.necromancer = necromancer;
        this.wizard = wizard;
        this.elf = elf;
        this.barbarian = barbarian;
        this.darkElf = darkElf;
        this.demon = demon;
        this.dwarf = dwarf;
        this.tribal = tribal;
        this.pharaoh = pharaoh;
    }

    public final FactionMastery getBarbarian() {
        return this.barbarian;
    }

    public final FactionMastery getDarkElf() {
        return this.darkElf;
    }

    public final FactionMastery getDemon() {
        return this.demon;
    }

    public final FactionMastery getDwarf() {
        return this.dwarf;
    }

    public final FactionMastery getElf() {
        return this.elf;
    }

    public final FactionMastery getKnight() {
        return this.knight;
    }

    public final FactionMastery getNecromancer() {
        return this.necromancer;
    }

    public final FactionMastery getPharaoh() {
        return this.pharaoh;
    }

    public final FactionMastery getTribal() {
        return this.tribal;
    }

    public final String getUsernameKey() {
        return this.usernameKey;
    }

    public final FactionMastery getWizard() {
        return this.wizard;
    }
}
