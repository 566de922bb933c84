/*
 * Renders MailComparator spacers as a plain inflated layout with nothing to bind.
 */
package app.misc

import adapter.ItemDelegate
import adapter.ItemListener
import adapter.ListItem
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mail.MailComparator
import com.nordenor.`as`.heroeswm.R

/** Draws the gap between blocks (MailComparator). */
object MiscDelegate : ItemDelegate<ListItem>() {
    override fun getLayoutRes() = R.layout.item_spacer

    override fun matches(item: ListItem) = item is MailComparator

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflate(parent, getLayoutRes())) {}

    /**
     * There is nothing to bind: MailComparator carries no data and all its instances are equal, so
     * the inflated spacer is the whole row.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, listener: ItemListener?) = Unit
}
