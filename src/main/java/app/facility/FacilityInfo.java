/*
 * Immutable list row holding the image link and display texts for one facility plus a workaholic
 * flag. The constructor rejects null strings. equals, hashCode and toString all cover the same
 * eight fields in the same order, so two instances with equal field values compare equal and hash
 * alike. Every instance returns the same fixed id, so the id cannot tell two facilities apart;
 * equality has to be used for that.
 */
package app.facility;

import adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class FacilityInfo implements ListItem {
  private final String imageLink;
  private final String name;
  private final String location;
  private final String owner;
  /**
   * Balance, wage and multiplier are stored as display strings rather than numbers, so they are
   * shown exactly as received and never parsed here.
   */
  private final String balance;
  private final String wage;
  private final String wageMultiplier;
  /**
   * When true, FacilityInfoViewHolder moves any parenthesised part of the wage line onto its own
   * line.
   */
  private final boolean workaholic;

  public FacilityInfo(String imageLink, String name, String location, String owner, String balance, String wage, String wageMultiplier, boolean workaholic) {
    // These Kotlin checks throw at construction if any string argument is null; workaholic is a
    // primitive and needs no check.
    Intrinsics.checkNotNullParameter(imageLink, "imageLink");
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(location, "location");
    Intrinsics.checkNotNullParameter(owner, "owner");
    Intrinsics.checkNotNullParameter(balance, "balance");
    Intrinsics.checkNotNullParameter(wage, "wage");
    Intrinsics.checkNotNullParameter(wageMultiplier, "wageMultiplier");
    this.imageLink = imageLink;
    this.name = name;
    this.location = location;
    this.owner = owner;
    this.balance = balance;
    this.wage = wage;
    this.wageMultiplier = wageMultiplier;
    this.workaholic = workaholic;
  }

  public final String getBalance() {
    return this.balance;
  }

  public final String getImageLink() {
    return this.imageLink;
  }

  public final String getLocation() {
    return this.location;
  }

  public final String getName() {
    return this.name;
  }

  public final String getOwner() {
    return this.owner;
  }

  public final String getWage() {
    return this.wage;
  }

  public final String getWageMultiplier() {
    return this.wageMultiplier;
  }

  public final boolean getWorkaholic() {
    return this.workaholic;
  }

  @Override
  public String getId() {
    // A constant shared by every FacilityInfo, so the adapter can only tell these rows apart by
    // equals, not by id.
    return "id_facility_info";
  }

  @Override
  public String toString() {
    return "FacilityInfo(imageLink=" + this.imageLink + ", name=" + this.name + ", location=" + this.location + ", owner=" + this.owner + ", balance=" + this.balance + ", wage=" + this.wage + ", wageMultiplier=" + this.wageMultiplier + ", isWorkaholic=" + this.workaholic + ")";
  }

  @Override
  public int hashCode() {
    // All string fields are non-null from the constructor, so none of these hashCode calls can
    // throw. Fields are folded in declaration order with the usual multiplier of 31, and the
    // boolean adds 1 or 0.
    int result = this.imageLink.hashCode();
    result = 31 * result + this.name.hashCode();
    result = 31 * result + this.location.hashCode();
    result = 31 * result + this.owner.hashCode();
    result = 31 * result + this.balance.hashCode();
    result = 31 * result + this.wage.hashCode();
    result = 31 * result + this.wageMultiplier.hashCode();
    result = 31 * result + (this.workaholic ? 1 : 0);
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof FacilityInfo)) {
      return false;
    }
    FacilityInfo that = (FacilityInfo) other;
    // Intrinsics.areEqual is a null-tolerant equals, and the comparison stops at the first field
    // that differs.
    if (!Intrinsics.areEqual(this.imageLink, that.imageLink)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.name, that.name)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.location, that.location)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.owner, that.owner)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.balance, that.balance)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.wage, that.wage)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.wageMultiplier, that.wageMultiplier)) {
      return false;
    }
    return this.workaholic == that.workaholic;
  }
}
