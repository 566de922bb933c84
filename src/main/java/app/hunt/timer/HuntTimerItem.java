/*
 * Immutable list entry for the hunt countdown row, holding an id, the instant in milliseconds when
 * the next hunt opens, and two optional skip offers. Value equality over all four fields lets list
 * diffing detect a change to any of them.
 */
package app.hunt.timer;

import app.model.SkipWaiting;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import adapter.ListItem;

public final class HuntTimerItem implements ListItem {
    private final String itemId;
    /**
     * An absolute epoch time rather than a duration; the view holder subtracts
     * System.currentTimeMillis from it to get the time left.
     */
    private final long nextHuntAvailableMills;
    private final SkipWaiting skipForDiamonds;
    private final SkipWaiting skipForGold;

    public HuntTimerItem(String id, long nextHuntAvailableMills, SkipWaiting skipForDiamonds, SkipWaiting skipForGold) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.itemId = id;
        this.nextHuntAvailableMills = nextHuntAvailableMills;
        this.skipForDiamonds = skipForDiamonds;
        this.skipForGold = skipForGold;
    }

    /**
     * Default-argument bridge: when bit 0 of mask is set, the given id is ignored and
     * "id_hunt_timer" is used instead, so mask 1 always yields that fixed id; the marker only
     * tells this signature apart.
     */
    public HuntTimerItem(String id, long nextHuntAvailableMills, SkipWaiting skipForDiamonds, SkipWaiting skipForGold, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "id_hunt_timer" : id, nextHuntAvailableMills, skipForDiamonds, skipForGold);
    }

    public final long getNextHuntAvailableMills() {
        return this.nextHuntAvailableMills;
    }

    public final SkipWaiting getSkipForDiamonds() {
        return this.skipForDiamonds;
    }

    public final SkipWaiting getSkipForGold() {
        return this.skipForGold;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HuntTimerItem)) {
            return false;
        }
        HuntTimerItem huntTimerItem = (HuntTimerItem) other;
        if (!Intrinsics.areEqual(getId(), huntTimerItem.getId()) || this.nextHuntAvailableMills != huntTimerItem.nextHuntAvailableMills || !Intrinsics.areEqual(this.skipForDiamonds, huntTimerItem.skipForDiamonds) || !Intrinsics.areEqual(this.skipForGold, huntTimerItem.skipForGold)) {
            return false;
        }
        return true;
    }

    @Override // qc.ListItem
    public String getId() {
        return this.itemId;
    }

    public int hashCode() {
        // Standard 31-multiplier combination of id, time and both skip offers; a null offer
        // contributes 0, consistent with equals treating two nulls as equal.
        int hashCode = ((((getId().hashCode() * 31) + Long.hashCode(this.nextHuntAvailableMills)) * 31) + (this.skipForDiamonds == null ? 0 : this.skipForDiamonds.hashCode())) * 31;
        SkipWaiting skipWaiting = this.skipForGold;
        return hashCode + (skipWaiting != null ? skipWaiting.hashCode() : 0);
    }

    public String toString() {
        return "HuntTimerItem(id=" + getId() + ", nextHuntAvailableMills=" + this.nextHuntAvailableMills + ", skipForDiamonds=" + this.skipForDiamonds + ", skipForGold=" + this.skipForGold + ")";
    }
}
