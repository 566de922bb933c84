// The list screens' adapter: each row goes to the first delegate that matches its item.
package items

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemDelegate
import adapter.ItemListener
import adapter.ListItem
import utils.CompressionUtils

open class BaseItemList(
    private val delegates: Array<ItemDelegate<ListItem>>,
    private val listener: ItemListener? = null,
    diffCallback: DiffUtil.ItemCallback<ListItem> = SameIdCallback,
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(diffCallback) {

    /** The default-argument form Java subclasses call (mask, marker): a null diff callback is the default one. */
    constructor(
        delegates: Array<ItemDelegate<ListItem>>,
        listener: ItemListener?,
        diffCallback: DiffUtil.ItemCallback<ListItem>?,
        mask: Int,
        marker: Any?,
    ) : this(delegates, listener, diffCallback ?: SameIdCallback)

    /** The delegate's index; an item no delegate matches is logged and gets an empty row. */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val index = delegates.indexOfFirst { it.matches(item) }
        if (index >= 0) return index
        CompressionUtils.logUnknownAdapterItem(item)
        return delegates.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates.getOrNull(viewType)?.createViewHolder(parent)
            ?: object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegates.getOrNull(holder.itemViewType)?.bindViewHolder(holder, getItem(position), listener)
    }
}

/** Rows with the same id are the same row; equal rows need no rebinding. */
private object SameIdCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem
}
