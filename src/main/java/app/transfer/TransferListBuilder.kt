package app.transfer

import adapter.ListItem
import app.decoration.RoundedDecoration
import app.mail.MailComparator

/** The list of a screen with the resources bar: the bar, the screen's rows in a rounded block, the banner. */
object TransferListBuilder {
    fun build(resources: ListItem, items: List<ListItem>, bannerItem: ListItem?): List<ListItem> = buildList {
        add(resources)
        add(MailComparator())
        add(RoundedDecoration("rounded_decoration", true, 8))
        addAll(items)
        add(RoundedDecoration("rounded_decoration", false, 8))
        bannerItem?.let { add(it) }
        add(MailComparator())
    }
}
