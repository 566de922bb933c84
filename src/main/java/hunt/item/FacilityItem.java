/*
 * List row with an id, a name, a wage and an enrollment flag. It implements ListItem, so rows are
 * exposed through getId. Equality covers all four fields, so two rows with the same id still
 * differ if any other field does.
 */
package hunt.item;

import kotlin.jvm.internal.Intrinsics;
import adapter.ListItem;

public final class FacilityItem implements ListItem {
  private final String id;
  private final String name;
  /**
   * Wage is kept as text, not a number, so no arithmetic or format check happens here.
   */
  private final String wage;
  private final boolean enrollmentAvailable;

  public FacilityItem(String id, String name, String wage, boolean enrollmentAvailable) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(wage, "wage");
    this.id = id;
    this.name = name;
    this.wage = wage;
    this.enrollmentAvailable = enrollmentAvailable;
  }

  @Override
  public final String getId() {
    return this.id;
  }

  public final boolean isEnrollmentAvailable() {
    return this.enrollmentAvailable;
  }

  public final String getName() {
    return this.name;
  }

  public final String getWage() {
    return this.wage;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof FacilityItem)) {
      return false;
    }
    FacilityItem facilityItem = (FacilityItem) other;
    // getId is final and returns the field, so this is the same as comparing the ids directly.
    if (!Intrinsics.areEqual(getId(), facilityItem.getId())) {
      return false;
    }
    if (!Intrinsics.areEqual(this.name, facilityItem.name)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.wage, facilityItem.wage)) {
      return false;
    }
    return this.enrollmentAvailable == facilityItem.enrollmentAvailable;
  }

  public int hashCode() {
    // Folds the three string hashes with the 31 multiplier in declaration order, then the flag
    // adds 1 for true and 0 for false; e.g. two rows differing only in the flag have hashes one
    // apart.
    int hashCode = ((((getId().hashCode() * 31) + this.name.hashCode()) * 31) + this.wage.hashCode()) * 31;
    return hashCode + (this.enrollmentAvailable ? 1 : 0);
  }

  public String toString() {
    return "FacilityItem(id=" + getId() + ", name=" + this.name + ", wage=" + this.wage + ", enrollmentAvailable=" + this.enrollmentAvailable + ')';
  }
}
