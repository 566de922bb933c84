/*
 * Holds a transfer log line and the delegate that draws it. The adapter picks
 * TransferEntryDelegate for an item through matches, then binds the entry's date and text into the
 * item_transfer_entry row.
 */
package app.transfers

import adapter.ItemDelegate
import adapter.ItemListener
import adapter.ListItem
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DateLogBinding
import com.nordenor.`as`.heroeswm.R

/** One line of the transfer log: when, and what was transferred. */
data class TransferEntry(val date: String, val text: String) : ListItem {
    /**
     * The id joins date and text with a space, so date "d" and text "t" give "d t"; two lines with
     * the same date and text share an id.
     */
    override val id: String get() = "$date $text"
}

/** The transfer log's rows (TransferEntry). */
object TransferEntryDelegate : ItemDelegate<ListItem>() {
    override fun getLayoutRes() = R.layout.item_transfer_entry

    override fun matches(item: ListItem) = item is TransferEntry

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflate(parent, getLayoutRes())) {}

    /**
     * The cast relies on matches, which admits only TransferEntry. The listener is not used, so
     * rows take no taps.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, listener: ItemListener?) {
        val binding = DateLogBinding.bind(holder.itemView)
        binding.textDate.text = (item as TransferEntry).date
        binding.textLog.text = item.text
    }
}
