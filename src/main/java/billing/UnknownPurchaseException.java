/*
 * Checked exception kept as one shared instance; the private constructor forbids others.
 */
package billing;

public final class UnknownPurchaseException extends Exception {
  public static final UnknownPurchaseException INSTANCE = new UnknownPurchaseException();

  private UnknownPurchaseException() {
  }
}
