package cardlist

import adapter.ListItem
import app.invite.JoinLink

/** A tavern game as CardGameParser reads its row: the host, the game, and its opponent or join link. */
data class CardInfo(
    override val id: String,
    val location: String,
    val player: PlayerInfo,
    val imageUrl: String,
    val count: Int,
    val bet: String,
    val opponent: PlayerInfo?,
    /** The user's own game, or one the user plays in. */
    val isActive: Boolean,
    val link: JoinLink?,
) : ListItem

/** A player of a tavern game; id is the query of their profile link ("id=…"). */
data class PlayerInfo(val name: String, val level: Int, val id: String, val isCurrentUser: Boolean)
