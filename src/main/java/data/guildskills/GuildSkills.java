/*
 * Holds one user's guild data: twelve SkillLevel values, three GuildSubMastery values and the
 * username string they belong to. The constructor rejects a null in any of its sixteen arguments,
 * so every getter on an instance built through it returns a non-null value. Instances are the row
 * type that GuildSkillsDaoImpl binds into the GuildSkillsDb table and rebuilds from it, and
 * usernameKey is the column its delete and update statements match on.
 */
package data.guildskills;

import app.guild.mastery.GuildSubMastery;

import skills.SkillLevel;

import kotlin.jvm.internal.Intrinsics;

public final class GuildSkills {
    private final SkillLevel adventurers;
    private final GuildSubMastery armorer;
    private final SkillLevel commanders;
    private final SkillLevel enchanters;
    private final SkillLevel gamblers;
    private final SkillLevel hunters;
    private final GuildSubMastery jewelCrafter;
    private final SkillLevel laborers;
    private final SkillLevel leaders;
    private final SkillLevel mercenaries;
    private final SkillLevel rangers;
    private final SkillLevel smiths;
    private final SkillLevel thieves;
    /**
     * Key string for the stored row. It is the only non-final field, though nothing in this class
     * reassigns it after the constructor.
     */
    private String usernameKey;
    private final SkillLevel watchers;
    private final GuildSubMastery weaponSmith;

    /**
     * The parameter order differs from the field declaration order. It runs usernameKey, then the
     * twelve SkillLevel values from hunters to enchanters, then weaponSmith, armorer and
     * jewelCrafter. This is the same order as the DAO's column list and its call when reading a
     * row, so a positional caller must keep to it or values land in the wrong skills.
     */
    public GuildSkills(String usernameKey, SkillLevel hunters, SkillLevel laborers, SkillLevel gamblers, SkillLevel thieves, SkillLevel rangers, SkillLevel mercenaries, SkillLevel commanders, SkillLevel watchers, SkillLevel adventurers, SkillLevel leaders, SkillLevel smiths, SkillLevel enchanters, GuildSubMastery weaponSmith, GuildSubMastery armorer, GuildSubMastery jewelCrafter) {
        // All sixteen checks run before any field is assigned, so a null argument throws and no
        // partly filled object is produced. When the DAO reads a row, a converter that yields null
        // for some column makes construction fail rather than yield a null skill.
        Intrinsics.checkNotNullParameter(usernameKey, "usernameKey");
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
        this.usernameKey = usernameKey;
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
     * The getters return the stored references directly, and the DAO's bind code reads them in the
     * same order as the insert columns.
     */
    public final SkillLevel getAdventurers() {
        return this.adventurers;
    }

    public final GuildSubMastery getArmorer() {
        return this.armorer;
    }

    public final SkillLevel getCommanders() {
        return this.commanders;
    }

    public final SkillLevel getEnchanters() {
        return this.enchanters;
    }

    public final SkillLevel getGamblers() {
        return this.gamblers;
    }

    public final SkillLevel getHunters() {
        return this.hunters;
    }

    public final GuildSubMastery getJewelCrafter() {
        return this.jewelCrafter;
    }

    public final SkillLevel getLaborers() {
        return this.laborers;
    }

    public final SkillLevel getLeaders() {
        return this.leaders;
    }

    public final SkillLevel getMercenaries() {
        return this.mercenaries;
    }

    public final SkillLevel getRangers() {
        return this.rangers;
    }

    public final SkillLevel getSmiths() {
        return this.smiths;
    }

    public final SkillLevel getThieves() {
        return this.thieves;
    }

    public final String getUsernameKey() {
        return this.usernameKey;
    }

    public final SkillLevel getWatchers() {
        return this.watchers;
    }

    public final GuildSubMastery getWeaponSmith() {
        return this.weaponSmith;
    }
}
