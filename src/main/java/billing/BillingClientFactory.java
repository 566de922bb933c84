package billing;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import v1.i_2;

public final class BillingClientFactory {
  private final Context context;

  public BillingClientFactory(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }

  /**
   * Each call builds a new client bound to the stored context and the given listener; nothing is
   * cached.
   */
  public final com.android.billingclient.api.a_2 createBillingClient(i_2 purchasesUpdatedListener) {
    Intrinsics.checkNotNullParameter(purchasesUpdatedListener, "purchasesUpdatedListener");
    com.android.billingclient.api.a_2 build = com.android.billingclient.api.a_2.f(this.context)
            .c(purchasesUpdatedListener)
            .b()
            .a();
    // Throws if the builder chain returns null.
    Intrinsics.checkNotNullExpressionValue(build, "newBuilder(context)\n    \u2026es()\n            .build()");
    return build;
  }
}
