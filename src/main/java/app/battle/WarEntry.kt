package app.battle

import adapter.ListItem

/**
 * One open group battle of group_wars.php: whether the user is in it, the time until it begins,
 * its timer, team composition, levels, type, description and teams.
 */
data class WarEntry(
    override val id: String,
    val isJoined: Boolean,
    val timeMillis: Long,
    val timerText: String,
    val teamComposition: String,
    val levels: String,
    val type: String,
    val description: String,
    val teams: List<Team>,
) : ListItem {
    /** The default-argument form the parser calls (mask, marker): bit 0 leaves the id at its default. */
    constructor(
        id: String?, isJoined: Boolean, timeMillis: Long, timerText: String, teamComposition: String, levels: String,
        type: String, description: String, teams: List<Team>, mask: Int, marker: Any?,
    ) : this(if (mask and 1 != 0) "item_war_entry" else id!!, isJoined, timeMillis, timerText, teamComposition, levels, type, description, teams)
}
