/*
 * Groups one FactionMastery per faction in ten named slots. The constructor rejects null for every
 * slot, and each entry comes back through its own getter. The constructor's parameters follow
 * Faction's declared order from knight to pharaoh. Nothing checks an entry's own type against its
 * slot, so callers must pass each entry in its matching position.
 */
package game.faction;

import kotlin.jvm.internal.Intrinsics;

public final class FactionSet {

    private final FactionMastery knight;

    private final FactionMastery necromancer;

    private final FactionMastery wizard;

    private final FactionMastery elf;

    private final FactionMastery barbarian;

    /**
     * Slot for the entry of the DARK constant.
     */
    private final FactionMastery darkElf;

    private final FactionMastery demon;

    private final FactionMastery dwarf;

    private final FactionMastery tribal;

    private final FactionMastery pharaoh;

    /**
     * Every argument is required. The checks run in parameter order, and the first null one
     * throws, naming that parameter.
     */
    public FactionSet(FactionMastery knight, FactionMastery necromancer, FactionMastery wizard,
        FactionMastery elf, FactionMastery barbarian, FactionMastery darkElf, FactionMastery demon,
        FactionMastery dwarf, FactionMastery tribal, FactionMastery pharaoh) {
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

    /**
     * The getters run alphabetically, not in constructor order, and each returns the stored entry
     * exactly as it was passed in.
     */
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

    public final FactionMastery getWizard() {
        return this.wizard;
    }
}
