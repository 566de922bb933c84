package goldencards

import adapter.ListItem

/** The tavern's golden-cards offer: how many are left, the card, how many the user has, the price. */
data class GoldenCardItem(
    override val id: String,
    val imageUrl: String,
    val amount: Int,
    val name: String,
    val cardsInPossession: String,
    val price: String,
) : ListItem

/** The offer's buy button was tapped. */
object BuyGoldenCardsAction
