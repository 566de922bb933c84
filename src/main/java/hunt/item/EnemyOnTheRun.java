/*
 * Immutable pair of a display text and a millisecond count. Equality covers both fields, so two
 * instances with the same text and count compare and hash alike.
 */
package hunt.item;

import kotlin.jvm.internal.Intrinsics;

public final class EnemyOnTheRun {
  private final String text;
  /**
   * No range is enforced, so zero or negative counts are stored as given.
   */
  private final long millsTillRefresh;

  public EnemyOnTheRun(String text, long millsTillRefresh) {
    Intrinsics.checkNotNullParameter(text, "text");
    this.text = text;
    this.millsTillRefresh = millsTillRefresh;
  }

  public final long getMillsTillRefresh() {
    return this.millsTillRefresh;
  }

  public final String getText() {
    return this.text;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof EnemyOnTheRun)) {
      return false;
    }
    EnemyOnTheRun enemyOnTheRun = (EnemyOnTheRun) other;
    if (!Intrinsics.areEqual(this.text, enemyOnTheRun.text)) {
      return false;
    }
    return this.millsTillRefresh == enemyOnTheRun.millsTillRefresh;
  }

  public int hashCode() {
    // Folds the two field hashes with the 31 multiplier; e.g. a text hash of 5 and a count of 2
    // give 5*31 + Long.hashCode(2) = 155 + 2 = 157.
    return (this.text.hashCode() * 31) + Long.hashCode(this.millsTillRefresh);
  }

  public String toString() {
    return "EnemyOnTheRun(text=" + this.text + ", millsTillRefresh=" + this.millsTillRefresh + ')';
  }
}
