package data.guildskills;

import app.guild.mastery.GuildSubMastery;

import skills.SkillLevel;

import jd.l_2;

/**
 * No equals or hashCode is overridden, so two instances compare by identity even when all values
 * match.
 */
public final class GuildSkills {
    /**
     * Fields are in alphabetical order. The twelve SkillLevel values are stored as text through
     * SkillLevelConverter, and the three GuildSubMastery values as JSON text through
     * GuildMasteryJson.
     */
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
     * The only non-final field, though no method in this class changes it. The DAO binds it at
     * position 1 and matches it in the query's WHERE.
     */
    private String usernameKey;
    private final SkillLevel watchers;
    private final GuildSubMastery weaponSmith;

    /**
     * Parameter order matches the DAO's column order: key, twelve SkillLevel values, then three
     * GuildSubMastery values. It does not follow the alphabetical field order above.
     */
    public GuildSkills(String usernameKey, SkillLevel hunters, SkillLevel laborers, SkillLevel gamblers, SkillLevel thieves, SkillLevel rangers, SkillLevel mercenaries, SkillLevel commanders, SkillLevel watchers, SkillLevel adventurers, SkillLevel leaders, SkillLevel smiths, SkillLevel enchanters, GuildSubMastery weaponSmith, GuildSubMastery armorer, GuildSubMastery jewelCrafter) {
        l_2.e(usernameKey, "usernameKey");
        l_2.e(hunters, "hunters");
        l_2.e(laborers, "laborers");
        l_2.e(gamblers, "gamblers");
        l_2.e(thieves, "thieves");
        l_2.e(rangers, "rangers");
        l_2.e(mercenaries, "mercenaries");
        l_2.e(commanders, "commanders");
        l_2.e(watchers, "watchers");
        l_2.e(adventurers, "adventurers");
        l_2.e(leaders, "leaders");
        l_2.e(smiths, "smiths");
        l_2.e(enchanters, "enchanters");
        l_2.e(weaponSmith, "weaponSmith");
        l_2.e(armorer, "armorer");
        l_2.e(jewelCrafter, "jewelCrafter");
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
