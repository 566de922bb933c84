/*
 * Replacement for the two suspend extensions of billing-ktx that billing/BillingClientExtensions.kt
 * calls. billing-ktx is served only from 7.1.1, whose client has no SkuDetails; these hand on to the
 * async calls of the billing library that the build uses.
 */
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

data class SkuDetailsResult(
    val billingResult: BillingResult,
    val skuDetailsList: List<SkuDetails>?
)

data class ConsumeResult(
    val billingResult: BillingResult,
    val purchaseToken: String?
)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    suspendCoroutine { cont ->
        querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            cont.resume(SkuDetailsResult(billingResult, skuDetailsList))
        }
    }

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult =
    suspendCoroutine { cont ->
        consumeAsync(params) { billingResult, purchaseToken ->
            cont.resume(ConsumeResult(billingResult, purchaseToken))
        }
    }
