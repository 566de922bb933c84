/*
 * Header row for the facility list that holds only an id. The no-argument constructor fills in a
 * fixed default id, so every default header is equal to every other and hashes alike.
 */
package hunt.item;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import adapter.ListItem;

public final class FacilityItemHeader implements ListItem {
  private final String id;

  public FacilityItemHeader() {
    this(null, 1, null);
  }

  public FacilityItemHeader(String id) {
    Intrinsics.checkNotNullParameter(id, "id");
    this.id = id;
  }

  @Override
  public final String getId() {
    return this.id;
  }

  /**
   * Bit 0 of the mask marks the id as omitted: with mask 1 the passed id, even null, is replaced
   * by the fixed default before the null check runs.
   */
  public /* synthetic */ FacilityItemHeader(String id, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    this((mask & 1) != 0 ? "id_item_facility_header" : id);
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof FacilityItemHeader)) {
      return false;
    }
    return Intrinsics.areEqual(getId(), ((FacilityItemHeader) other).getId());
  }

  public int hashCode() {
    return getId().hashCode();
  }

  public String toString() {
    return "FacilityItemHeader(id=" + getId() + ')';
  }
}
