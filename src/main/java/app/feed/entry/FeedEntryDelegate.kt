/*
 * Shows an EmptyItem as one text row. The layout is inflated into a bare holder, and binding only
 * sets the item's string resource.
 */
package app.feed.entry

import adapter.ItemDelegate
import adapter.ItemListener
import adapter.ListItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.empty.EmptyItem
import com.nordenor.`as`.heroeswm.R

/** The feed's "nothing here" row (EmptyItem): its text. */
object FeedEntryDelegate : ItemDelegate<ListItem>() {
    override fun getLayoutRes() = R.layout.item_empty

    override fun matches(item: ListItem) = item is EmptyItem

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflate(parent, getLayoutRes())) {}

    /**
     * Casts the row's root view to TextView, so item_empty's root must be a TextView or binding
     * throws ClassCastException.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, listener: ItemListener?) =
        (holder.itemView as TextView).setText((item as EmptyItem).textRes)
}
