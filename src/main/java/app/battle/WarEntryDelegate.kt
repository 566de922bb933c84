/*
 * Pairs WarEntry items with the group battle row layout and hands binding to BattleViewHolder
 * along with the list's listener.
 */
package app.battle

import adapter.ItemDelegate
import adapter.ItemListener
import adapter.ListItem
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nordenor.`as`.heroeswm.R

/** A group battle's row (WarEntry), bound by BattleViewHolder. */
object WarEntryDelegate : ItemDelegate<ListItem>() {
    override fun getLayoutRes() = R.layout.item_group_battle

    override fun matches(item: ListItem) = item is WarEntry

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = BattleViewHolder(inflate(parent, getLayoutRes()))

    /**
     * Both casts assume matches picked this delegate and createViewHolder built the holder; a list
     * built without a listener fails here with IllegalArgumentException.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, listener: ItemListener?) =
        (holder as BattleViewHolder).bind(item as WarEntry, requireNotNull(listener))
}
