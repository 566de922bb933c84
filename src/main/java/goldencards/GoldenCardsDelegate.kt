/*
 * Shows one golden-cards offer row in a delegate-based list. The list's adapter picks this object
 * for any GoldenCardItem, creates a plain holder from item_golden_card, and binds the offer's
 * texts, image and buy button onto it.
 */
package goldencards

import adapter.ItemDelegate
import adapter.ItemListener
import adapter.ListItem
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.ImageViewExtensionsKt.loadImageWithPlaceholder
import app.ui.binding.GoldenCardBinding
import app.ui.setThrottledClickListener
import com.nordenor.`as`.heroeswm.R

/** The golden-cards offer row (GoldenCardItem); buy sends BuyGoldenCardsAction. */
object GoldenCardsDelegate : ItemDelegate<ListItem>() {
    /**
     * Exposed as a static field so that Java code can reach the single object.
     */
    @JvmField val instance = this

    override fun getLayoutRes() = R.layout.item_golden_card

    override fun matches(item: ListItem) = item is GoldenCardItem

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflate(parent, getLayoutRes())) {}

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, listener: ItemListener?) {
        val offer = item as GoldenCardItem
        with(GoldenCardBinding.bind(holder.itemView)) {
            amountOfCards.text = offer.amount.toString()
            description.text = offer.name
            cardsInPossession.text = offer.cardsInPossession
            price.text = offer.price
            loadImageWithPlaceholder(goldenCardImage, offer.imageUrl)
            // With a null listener the tap does nothing; the action carries no data about the
            // offer, so the listener learns only that buy was tapped.
            buttonBuy.setThrottledClickListener { listener?.onItemClick(BuyGoldenCardsAction) }
        }
    }
}
