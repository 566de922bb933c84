/*
 * Immutable list entry for an ambush: an id used by list diffing, the remaining milliseconds that
 * a countdown starts from, and a description and a location shown on screen. AmbushAdapterDelegate
 * recognises it by type, and AmbushViewHolder reads its getters to fill the row and run the timer.
 * Equality and hashing cover all four fields, so any change in the countdown value counts as a
 * content change.
 */
package app.ambush;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import adapter.ListItem;

public final class Ambush implements ListItem {
    private final String description;
    private final String itemId;
    private final String location;
    private final long millsTillRefresh;

    /**
     * The id, description and location must be non-null. millsTillRefresh is a duration and not a
     * clock time, because AmbushViewHolder hands it straight to a CountDownTimer.
     */
    public Ambush(String id, long millsTillRefresh, String description, String location) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(location, "location");
        this.itemId = id;
        this.millsTillRefresh = millsTillRefresh;
        this.description = description;
        this.location = location;
    }

    // Default-argument constructor: bit 0 of the mask selects the default id
    public Ambush(String id, long millsTillRefresh, String description, String location, int mask, DefaultConstructorMarker marker) {
        // For example, with mask 1 the passed id is ignored and the item gets the fixed id
        // "ambush". Every ambush built this way then shares one id, so a diff treats them as the
        // same row.
        this((mask & 1) != 0 ? "ambush" : id, millsTillRefresh, description, location);
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getLocation() {
        return this.location;
    }

    public final long getMillsTillRefresh() {
        return this.millsTillRefresh;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ambush)) {
            return false;
        }
        Ambush ambush = (Ambush) other;
        // ItemDiffCallbacks uses this method to compare contents. With equal ids and a different
        // millsTillRefresh, the row is the same row but with changed contents, so it is rebound.
        return Intrinsics.areEqual(getId(), ambush.getId()) && this.millsTillRefresh == ambush.millsTillRefresh && Intrinsics.areEqual(this.description, ambush.description) && Intrinsics.areEqual(this.location, ambush.location);
    }

    @Override
    public String getId() {
        return this.itemId;
    }

    public int hashCode() {
        // Combines the same four fields as equals, each step multiplied by 31, so equal objects
        // always hash equally.
        return (((((getId().hashCode() * 31) + Long.hashCode(this.millsTillRefresh)) * 31) + this.description.hashCode()) * 31) + this.location.hashCode();
    }

    public String toString() {
        return "Ambush(id=" + getId() + ", millsTillRefresh=" + this.millsTillRefresh + ", description=" + this.description + ", location=" + this.location + ")";
    }
}
