/*
 * Immutable list item holding an id plus current and maximum ad point counts, with value equality
 * over all three fields, so two items built from the same values compare equal and hash alike.
 */
package app.adprogress;

import adapter.ListItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdProgress implements ListItem {
    private final String id;
    private final int currentAdPoints;
    private final int maxAdPoints;

    public AdProgress(String id, int currentAdPoints, int maxAdPoints) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.currentAdPoints = currentAdPoints;
        this.maxAdPoints = maxAdPoints;
    }

    // Default-argument constructor: bit 0 of the mask selects the default id
    public AdProgress(String id, int currentAdPoints, int maxAdPoints, int defaultsMask, DefaultConstructorMarker marker) {
        // When bit 0 is set, the passed id is ignored: mask 1 with id "x" yields id
        // "id_ad_progress". Other bits are never read.
        this((defaultsMask & 1) != 0 ? "id_ad_progress" : id, currentAdPoints, maxAdPoints);
    }

    public final int getCurrentAdPoints() {
        return currentAdPoints;
    }

    public final int getMaxAdPoints() {
        return maxAdPoints;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdProgress)) {
            return false;
        }
        AdProgress otherProgress = (AdProgress) other;
        // Ids compare with equals first, then both point counts; the first difference returns
        // false.
        if (!Intrinsics.areEqual(getId(), otherProgress.getId())) {
            return false;
        }
        if (currentAdPoints != otherProgress.currentAdPoints) {
            return false;
        }
        return maxAdPoints == otherProgress.maxAdPoints;
    }

    @Override // app.adapter.ListItem
    public String getId() {
        return id;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, so equal items share a hash: the id
        // hash is times 31 plus current points, and that sum is times 31 plus max points.
        return (getId().hashCode() * 31 + currentAdPoints) * 31 + maxAdPoints;
    }

    @Override
    public String toString() {
        return "AdProgress(id=" + getId() + ", currentAdPoints=" + currentAdPoints + ", maxAdPoints=" + maxAdPoints + ")";
    }
}
