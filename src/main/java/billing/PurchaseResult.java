/*
 * Closed set of purchase states with two singleton members, Done and Idle; the private constructor
 * keeps every subclass inside this class.
 */
package billing;

import kotlin.jvm.internal.DefaultConstructorMarker;

abstract class PurchaseResult {

  public static final class Done extends PurchaseResult {
    public static final Done INSTANCE = new Done();

    private Done() {
      super((DefaultConstructorMarker) null);
    }
  }

  public static final class Idle extends PurchaseResult {
    public static final Idle INSTANCE = new Idle();

    private Idle() {
      super((DefaultConstructorMarker) null);
    }
  }

  private PurchaseResult() {
  }

  /**
   * Synthetic bridge so the nested singletons can reach the private constructor; the marker
   * argument is ignored.
   */
  public /* synthetic */ PurchaseResult(DefaultConstructorMarker defaultConstructorMarker) {
    this();
  }
}
