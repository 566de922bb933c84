/*
 * Click payload naming the facility to open. FacilityViewHolder fills it from the clicked item's
 * id, and a null value is rejected.
 */
package app.facilitylist;

import kotlin.jvm.internal.Intrinsics;

public final class FacilityOpenEvent {
  private final String facilityUrl;

  public FacilityOpenEvent(String facilityUrl) {
    Intrinsics.checkNotNullParameter(facilityUrl, "facilityUrl");
    this.facilityUrl = facilityUrl;
  }

  public final String getFacilityUrl() {
    return this.facilityUrl;
  }
}
