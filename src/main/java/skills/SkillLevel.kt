package skills

import guildskills.GuildSkillType

/** One guild's mastery as the guild-skills table keeps it (a JSON column, SkillLevelConverter). */
data class SkillLevel(
    val type: GuildSkillType,
    val caption: String,
    val subtitle: String,
    val barText: String,
    val level: Int?,
    val details: String,
    val title: String
)
