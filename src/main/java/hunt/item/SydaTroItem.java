/*
 * List row tagged with one of three facility kinds. The companion's parse maps the keys fc, mn and
 * sh to MACHINING, MINING and PRODUCTION, and throws IllegalArgumentException for any other value,
 * null included. The synthetic constructor substitutes a fixed id when bit 0 of its mask is set,
 * so default rows of the same kind compare equal.
 */
package hunt.item;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import adapter.ListItem;

public final class SydaTroItem implements ListItem {

  /**
   * Stateless singleton that holds parse.
   */
  public static final Companion Companion = new Companion(null);
  private final String id;
  private final FacilitiesType facilitiesType;

  public SydaTroItem(String id, FacilitiesType facilitiesType) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(facilitiesType, "facilitiesType");
    this.id = id;
    this.facilitiesType = facilitiesType;
  }

  public SydaTroItem(String id, FacilitiesType facilitiesType, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    // With mask 1 the given id, even null, is ignored and the fixed default is used.
    this((mask & 1) != 0 ? "empty_facilities_item" : id, facilitiesType);
  }

  public final FacilitiesType getFacilitiesType() {
    return this.facilitiesType;
  }

  public enum FacilitiesType {
    MINING,
    MACHINING,
    PRODUCTION
  }

  public static final class Companion {
    private Companion() {
    }


    /**
     * Keys are matched exactly and case-sensitively, so "FC" or " fc" reach the throw.
     */
    public final FacilitiesType parse(String value) {
      if (value != null) {
        // Branches on the hash codes of the short type keys
        int hashCode = value.hashCode();
        // A matching hash is not enough: equals is still checked, so another string with the same
        // hash falls through to the throw.
        if (hashCode == 3261) {
          if (value.equals("fc")) {
            return FacilitiesType.MACHINING;
          }
        } else if (hashCode == 3489) {
          if (value.equals("mn")) {
            return FacilitiesType.MINING;
          }
        } else if (hashCode == 3669 && value.equals("sh")) {
          return FacilitiesType.PRODUCTION;
        }
      }

      // Thrown without a message; a caller passing unrecognised input has to catch it.
      throw new IllegalArgumentException();
    }

    public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SydaTroItem)) {
      return false;
    }
    SydaTroItem sydaTroItem = (SydaTroItem) other;
    if (!Intrinsics.areEqual(getId(), sydaTroItem.getId())) {
      return false;
    }
    // Enum constants are singletons, so == compares the kinds.
    return this.facilitiesType == sydaTroItem.facilitiesType;
  }

  @Override
  public String getId() {
    return this.id;
  }

  public int hashCode() {
    return (getId().hashCode() * 31) + this.facilitiesType.hashCode();
  }

  public String toString() {
    return "SydaTroItem(id=" + getId() + ", facilitiesType=" + this.facilitiesType + ')';
  }
}
