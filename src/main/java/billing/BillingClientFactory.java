/*
 * Builds a Play Billing client for one Context, wiring in the caller's purchase-update listener
 * and enabling pending purchases before build. Each call returns a newly built client, and this
 * code does not start its connection.
 */
package billing;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;

public final class BillingClientFactory {
  private final Context context;

  public BillingClientFactory(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }

  public final BillingClient createBillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
    Intrinsics.checkNotNullParameter(purchasesUpdatedListener, "purchasesUpdatedListener");
    BillingClient build = BillingClient.newBuilder(this.context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build();
    // The check fails only if build returned null; the string is just the source text quoted in
    // that error.
    Intrinsics.checkNotNullExpressionValue(build, "newBuilder(context)\n    \u2026es()\n            .build()");
    return build;
  }
}
