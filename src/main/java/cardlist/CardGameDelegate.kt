/*
 * Binds a tavern game row from CardInfo into item_card_game. Each view is looked up with
 * findViewById on every bind, and the holder keeps no references. A tap on join hands the row's
 * JoinLink to the list's listener.
 */
package cardlist

import adapter.ItemDelegate
import adapter.ItemListener
import adapter.ListItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.ImageViewExtensionsKt.loadImageWithPlaceholder
import app.ui.extensions.setVisible
import app.ui.setThrottledClickListener
import com.nordenor.`as`.heroeswm.R

/** A tavern game row (CardInfo): location, host, cards, count, stake, and the opponent or the join button. */
object CardGameDelegate : ItemDelegate<ListItem>() {
    override fun getLayoutRes() = R.layout.item_card_game

    override fun matches(item: ListItem) = item is CardInfo

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflate(parent, getLayoutRes())) {}

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, listener: ItemListener?) {
        val card = item as CardInfo
        val view = holder.itemView
        fun text(id: Int, value: String) { view.findViewById<TextView>(id).text = value }
        text(R.id.text_location, card.location)
        // The host shows as name and level in brackets: a host "Hero" at level 12 reads "Hero
        // [12]".
        text(R.id.text_player, "${card.player.name} [${card.player.level}]")
        text(R.id.text_count, card.count.toString())
        text(R.id.text_bet, card.bet)
        // With no opponent the field is cleared, so a reused row shows no earlier game's opponent.
        text(R.id.text_opponent, card.opponent?.let { "${it.name} [${it.level}]" }.orEmpty())
        loadImageWithPlaceholder(view.findViewById<ImageView>(R.id.image_card), card.imageUrl)
        val join = view.findViewById<View>(R.id.text_button_join)
        // Join is hidden when there is no link.
        join.setVisible(card.link != null)
        // A new throttled listener is set on every bind, so its window starts afresh for each
        // rebound row. The tap reads the link again and does nothing without a link or without a
        // listener.
        join.setThrottledClickListener { card.link?.let { listener?.onItemClick(it) } }
    }
}
