package adapter

/** A row of a list screen; the id tells rows apart for DiffUtil. */
interface ListItem {
    val id: String
}
