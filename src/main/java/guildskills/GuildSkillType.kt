package guildskills

/** The twelve guilds whose masteries the guild-skills table keeps. */
enum class GuildSkillType {
    HUNTERS, LABORERS, GAMBLERS, THIEVES, RANGERS, MERCENARIES,
    COMMANDERS, WATCHERS, ADVENTURERS, LEADERS, SMITHS, ENCHANTERS
}
