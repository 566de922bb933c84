/*
 * Copies the boolean fields p, q and r of a tx instance into three final fields when constructed,
 * and exposes them through three read-only getters.
 */
package app.ads2;

import com.google.android.gms.internal.ads.tx;

public final class AdFlags {

  private final boolean thirdFlag;
  private final boolean secondFlag;
  private final boolean firstFlag;

  public AdFlags(tx txVar) {
    this.thirdFlag = txVar.p;
    this.secondFlag = txVar.q;
    this.firstFlag = txVar.r;
  }

  public boolean getThirdFlag() {
    return this.firstFlag;
  }

  public boolean getSecondFlag() {
    return this.secondFlag;
  }

  public boolean getFirstFlag() {
    return this.thirdFlag;
  }
}
