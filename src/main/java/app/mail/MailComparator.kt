package app.mail

import adapter.ListItem

/** The gap between two blocks of a list. */
class MailComparator : ListItem {
    override val id: String get() = "id_spacer"

    override fun equals(other: Any?) = other is MailComparator

    override fun hashCode() = id.hashCode()
}
