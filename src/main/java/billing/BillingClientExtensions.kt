/*
 * Wraps Play Billing calls and callbacks as functions that either finish or throw
 * UnknownPurchaseException. toBillingResult collapses every BillingResult into Done for OK and
 * Idle for any other code. The acknowledge and consume helpers retry up to three times before
 * throwing.
 */
package billing

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.querySkuDetails
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * An already-acknowledged purchase resumes immediately as Done without sending a request.
 */
private suspend fun BillingClient.acknowledgeAttempt(purchase: Purchase) =
    suspendCoroutine<PurchaseResult> { cont ->
        if (purchase.isAcknowledged.not()) {
            val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            acknowledgePurchase(acknowledgeParams) { billingResult ->
                cont.resume(billingResult.toBillingResult())
            }
        } else {
            cont.resume(PurchaseResult.Done.INSTANCE)
        }
    }

/**
 * Example: three non-OK results in a row end the loop with attempt = 0 and throw; the first Done
 * returns at once.
 */
suspend fun BillingClient.acknowledgeIfNeededOrThrow(purchase: Purchase) {
    var attempt = 3
    while (attempt > 0) {
        attempt -= 1
        val result = acknowledgeAttempt(purchase)
        if (result is PurchaseResult.Done) {
            return
        }
    }
    throw UnknownPurchaseException.INSTANCE
}

private suspend fun BillingClient.consume(purchase: Purchase): PurchaseResult {
    val consumeParams = ConsumeParams.newBuilder()
        .setPurchaseToken(purchase.purchaseToken)
        .build()
    val result = consumePurchase(consumeParams)
    return result.billingResult.toBillingResult()
}

/**
 * Follows the same three-attempt rule as acknowledgeIfNeededOrThrow, using the library's
 * suspending consumePurchase.
 */
suspend fun BillingClient.consumeOrThrow(purchase: Purchase) {
    var attempt = 3
    while (attempt > 0) {
        attempt -= 1
        val result = consume(purchase)
        if (result is PurchaseResult.Done) {
            return
        }
    }
    throw UnknownPurchaseException.INSTANCE
}

/**
 * Returns the first purchase whose product list contains productId, or null when none does or the
 * list is empty.
 */
fun List<Purchase>.findPurchaseByProductId(productId: String): Purchase? =
    firstOrNull { productId in it.products }

fun BillingClient.launchBillingFlow(
    activity: Activity,
    skuDetails: SkuDetails
) {
    val billingFlowParams = BillingFlowParams.newBuilder()
        .setSkuDetails(skuDetails)
        .build()

    // An OK code here only means the purchase screen was launched; the outcome of the purchase
    // arrives through the client's purchases listener.
    val result = launchBillingFlow(activity, billingFlowParams)
        .toBillingResult()

    if (result !is PurchaseResult.Done) {
        throw UnknownPurchaseException.INSTANCE
    }
}

suspend fun BillingClient.queryPurchases(productType: String): Pair<BillingResult, List<Purchase>> {
    return suspendCoroutine { cont ->
        queryPurchasesAsync(productType) { billingResult, list ->
            val result = billingResult.toBillingResult()
            if (result !is PurchaseResult.Done) {
                cont.resumeWithException(UnknownPurchaseException.INSTANCE)
                // Returning after resumeWithException keeps the continuation from being resumed a
                // second time.
                return@queryPurchasesAsync
            }
            cont.resume(billingResult to list)
        }
    }
}

suspend fun BillingClient.querySkuDetails(
    productId: String,
    skuType: String
): SkuDetails? {
    val skuDetailsParams = SkuDetailsParams.newBuilder()
        .setSkusList(
            listOf(productId)
        )
        .setType(skuType)
        .build()

    val response = querySkuDetails(skuDetailsParams)
    val result = response.billingResult.toBillingResult()

    if (result !is PurchaseResult.Done) {
        throw UnknownPurchaseException.INSTANCE
    }

    // Only one id is requested, so the first entry holds its details; the result is null when the
    // list is missing or empty.
    return response.skuDetailsList?.firstOrNull()
}

/**
 * Only OK is told apart from everything else; codes such as USER_CANCELED or ITEM_ALREADY_OWNED
 * also become Idle.
 */
private fun BillingResult.toBillingResult(): PurchaseResult {
    return if (responseCode == BillingClient.BillingResponseCode.OK) {
        PurchaseResult.Done.INSTANCE
    } else {
        PurchaseResult.Idle.INSTANCE
    }
}
