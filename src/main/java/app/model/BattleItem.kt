package app.model

/** One member of a group battle's team: a player, a clan or the team's join link. */
interface BattleItem
