package playertitle

import adapter.ListItem
import app.resources3.ResourcesItem

/** The profile's header row: clan emblem, name, portrait, details and the player's resources. */
data class PlayerTitle(
    override val id: String,
    val clanImage: String?,
    val username: String,
    val image: String?,
    val details: String?,
    val resources: ResourcesItem,
) : ListItem {
    /** The default-argument form the parser calls (mask, marker): bit 0 gives the default id. */
    constructor(id: String?, clanImage: String?, username: String, image: String?, details: String?, resources: ResourcesItem, mask: Int, marker: Any?) :
        this(if (mask and 1 != 0) "id_player_title" else id!!, clanImage, username, image, details, resources)
}
