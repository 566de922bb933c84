package app.model

/** The link that joins a team of a group battle (group_join.php …), relative to the site. */
data class GroupJoinLink(val joinUrl: String) : BattleItem
