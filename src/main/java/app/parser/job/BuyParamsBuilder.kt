package app.parser.job

import app.facility2.FacilityPurchase

/** The buy_res.php form: the produce's hidden fields as the page gave them, and the quantity. */
class BuyParamsBuilder(private val purchase: FacilityPurchase) {
    fun buildParams(): Map<String, String> {
        val info = requireNotNull(purchase.item.buyingInfo)
        return mapOf(
            "sign" to info.checkCode, "id" to info.objectId, "price" to info.buyPrice,
            "idr" to info.idr, "num" to info.buyNumRaw, "count" to purchase.quantity,
        )
    }
}
