package app.parsing

import org.jsoup.nodes.Document

/** Checks on any page of the game's site, shared by the parsers and the interceptors. */
object DocumentChecks {

    /** While the hero moves between map sectors, every page shows the seconds left in #travel_time. */
    fun isTravelling(document: Document): Boolean = document.getElementById(TRAVEL_TIME) != null

    /** The seconds left until the hero arrives, as the travelling page shows them. */
    fun getTravellingId(document: Document): Int =
        requireNotNull(document.getElementById(TRAVEL_TIME)).text().trim().toInt()

    private const val TRAVEL_TIME = "travel_time"
}
