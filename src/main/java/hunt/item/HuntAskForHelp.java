/*
 * Pairs a required action string with an optional list of radio choices, with value equality over
 * both.
 */
package hunt.item;

import java.util.List;

import app.model.RadioChoiceItem;
import kotlin.jvm.internal.Intrinsics;

public final class HuntAskForHelp {
  private final String action;
  /**
   * Unlike action, this may be null; equals accepts two nulls as equal, and hashCode counts a null
   * list as 0.
   */
  private final List<RadioChoiceItem> options;

  public HuntAskForHelp(String action, List<RadioChoiceItem> options) {
    Intrinsics.checkNotNullParameter(action, "action");
    this.action = action;
    this.options = options;
  }

  public final String getAction() {
    return this.action;
  }

  public final List<RadioChoiceItem> getOptions() {
    return this.options;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof HuntAskForHelp)) {
      return false;
    }
    HuntAskForHelp huntAskForHelp = (HuntAskForHelp) other;
    if (!Intrinsics.areEqual(this.action, huntAskForHelp.action)) {
      return false;
    }
    // List equality compares elements in order, so the same choices in a different order make two
    // instances unequal.
    return Intrinsics.areEqual(this.options, huntAskForHelp.options);
  }

  public int hashCode() {
    int hashCode = this.action.hashCode() * 31;
    List<RadioChoiceItem> list = this.options;
    return hashCode + (list == null ? 0 : list.hashCode());
  }

  public String toString() {
    return "HuntAskForHelp(action=" + this.action + ", options=" + this.options + ')';
  }
}
