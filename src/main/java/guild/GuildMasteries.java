/*
 * Groups a player's guild progress into one fixed value: twelve GuildMastery slots and three
 * GuildSubMastery slots, each set once by the constructor and read back through its own getter.
 * The constructor rejects a null in any slot before storing anything, so every getter returns a
 * non-null instance. The holder never reads a mastery's type, so which mastery ends up in which
 * slot depends entirely on the argument order the caller uses.
 */
package guild;

import kotlin.jvm.internal.Intrinsics;

public final class GuildMasteries {

    /**
     * The guild slots follow the GuildType constants by name and in the same declared order, from
     * HUNTERS through ENCHANTERS.
     */
    private final GuildMastery hunters;
    private final GuildMastery laborers;
    private final GuildMastery gamblers;
    private final GuildMastery thieves;
    private final GuildMastery rangers;
    private final GuildMastery mercenaries;
    private final GuildMastery commanders;
    private final GuildMastery watchers;
    private final GuildMastery adventurers;
    private final GuildMastery leaders;
    private final GuildMastery smiths;
    private final GuildMastery enchanters;

    /**
     * The sub-mastery slots follow the SubGuildType constants WEAPONSMITH, ARMORER and
     * JEWELCRAFTER, in that order.
     */
    private final GuildSubMastery weaponSmith;
    private final GuildSubMastery armorer;
    private final GuildSubMastery jewelCrafter;

    /**
     * The fifteen parameters use only two types, so swapping two guild arguments still compiles
     * and quietly stores each mastery under the wrong getter; call sites must keep this exact
     * order.
     */
    public GuildMasteries(
            GuildMastery hunters,
            GuildMastery laborers,
            GuildMastery gamblers,
            GuildMastery thieves,
            GuildMastery rangers,
            GuildMastery mercenaries,
            GuildMastery commanders,
            GuildMastery watchers,
            GuildMastery adventurers,
            GuildMastery leaders,
            GuildMastery smiths,
            GuildMastery enchanters,
            GuildSubMastery weaponSmith,
            GuildSubMastery armorer,
            GuildSubMastery jewelCrafter) {
        // Every argument is checked before any field is assigned, so a single null aborts
        // construction with an exception and no partly filled holder is ever returned.
        Intrinsics.checkNotNullParameter(hunters, "hunters");
        Intrinsics.checkNotNullParameter(laborers, "laborers");
        Intrinsics.checkNotNullParameter(gamblers, "gamblers");
        Intrinsics.checkNotNullParameter(thieves, "thieves");
        Intrinsics.checkNotNullParameter(rangers, "rangers");
        Intrinsics.checkNotNullParameter(mercenaries, "mercenaries");
        Intrinsics.checkNotNullParameter(commanders, "commanders");
        Intrinsics.checkNotNullParameter(watchers, "watchers");
        Intrinsics.checkNotNullParameter(adventurers, "adventurers");
        Intrinsics.checkNotNullParameter(leaders, "leaders");
        Intrinsics.checkNotNullParameter(smiths, "smiths");
        Intrinsics.checkNotNullParameter(enchanters, "enchanters");
        Intrinsics.checkNotNullParameter(weaponSmith, "weaponSmith");
        Intrinsics.checkNotNullParameter(armorer, "armorer");
        Intrinsics.checkNotNullParameter(jewelCrafter, "jewelCrafter");

        this.hunters = hunters;
        this.laborers = laborers;
        this.gamblers = gamblers;
        this.thieves = thieves;
        this.rangers = rangers;
        this.mercenaries = mercenaries;
        this.commanders = commanders;
        this.watchers = watchers;
        this.adventurers = adventurers;
        this.leaders = leaders;
        this.smiths = smiths;
        this.enchanters = enchanters;
        this.weaponSmith = weaponSmith;
        this.armorer = armorer;
        this.jewelCrafter = jewelCrafter;
    }

    /**
     * The getters are listed alphabetically rather than in constructor order, and each returns the
     * stored instance itself, so callers share the same mastery objects.
     */
    public final GuildMastery getAdventurers() {
        return adventurers;
    }

    public final GuildSubMastery getArmorer() {
        return armorer;
    }

    public final GuildMastery getCommanders() {
        return commanders;
    }

    public final GuildMastery getEnchanters() {
        return enchanters;
    }

    public final GuildMastery getGamblers() {
        return gamblers;
    }

    public final GuildMastery getHunters() {
        return hunters;
    }

    public final GuildSubMastery getJewelCrafter() {
        return jewelCrafter;
    }

    public final GuildMastery getLaborers() {
        return laborers;
    }

    public final GuildMastery getLeaders() {
        return leaders;
    }

    public final GuildMastery getMercenaries() {
        return mercenaries;
    }

    public final GuildMastery getRangers() {
        return rangers;
    }

    public final GuildMastery getSmiths() {
        return smiths;
    }

    public final GuildMastery getThieves() {
        return thieves;
    }

    public final GuildMastery getWatchers() {
        return watchers;
    }

    public final GuildSubMastery getWeaponSmith() {
        return weaponSmith;
    }
}
