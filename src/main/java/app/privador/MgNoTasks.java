/*
 * Immutable list entry for a state with no tasks available. It holds an image URL, reputation and
 * description, which are required, plus an optional status, award, failure message, two optional
 * skip-waiting offers and an absolute ready time. MgNoTasksAdapterDelegate matches it by type, and
 * MgNoTasksViewHolder renders the text fields and skip buttons from its getters. equals and
 * hashCode cover all ten fields with null-safe comparisons, so ItemDiffCallbacks rebinds the row
 * whenever any one of them changes.
 */
package app.privador;

import app.model.SkipWaiting;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import adapter.ListItem;

public final class MgNoTasks implements ListItem {
    private final String award;
    private final String description;
    private final String failureMessage;
    private final String imageUrl;
    private final String itemId;
    /**
     * Unlike Ambush's duration, this value is a point in time in milliseconds; no shown code
     * converts it into a countdown.
     */
    private final long readyAbsoluteTimeMills;
    private final String reputation;
    /**
     * Either offer may be null, since the constructor does not check it and hashCode guards it.
     */
    private final SkipWaiting skipForDiamonds;
    private final SkipWaiting skipForGold;
    private final String status;

    /**
     * Only the id, imageUrl, reputation and description are checked for null. Status, award,
     * failureMessage and both skip offers may be null.
     */
    public MgNoTasks(String id, String imageUrl, String reputation, String status, String award, String failureMessage, String description, long readyAbsoluteTimeMills, SkipWaiting skipForDiamonds, SkipWaiting skipForGold) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(reputation, "reputation");
        Intrinsics.checkNotNullParameter(description, "description");
        this.itemId = id;
        this.imageUrl = imageUrl;
        this.reputation = reputation;
        this.status = status;
        this.award = award;
        this.failureMessage = failureMessage;
        this.description = description;
        this.readyAbsoluteTimeMills = readyAbsoluteTimeMills;
        this.skipForDiamonds = skipForDiamonds;
        this.skipForGold = skipForGold;
    }

    // Default-argument constructor: bit 0 of the mask selects the default id
    public MgNoTasks(String id, String imageUrl, String reputation, String status, String award, String failureMessage, String description, long readyAbsoluteTimeMills, SkipWaiting skipForDiamonds, SkipWaiting skipForGold, int mask, DefaultConstructorMarker marker) {
        // For example, with mask 1 the passed id is ignored and the fixed id "id_mg_no_tasks" is
        // used, so such items always map to one list row.
        this((mask & 1) != 0 ? "id_mg_no_tasks" : id, imageUrl, reputation, status, award, failureMessage, description, readyAbsoluteTimeMills, skipForDiamonds, skipForGold);
    }

    public final String getAward() {
        return this.award;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getFailureMessage() {
        return this.failureMessage;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final long getReadyAbsoluteTimeMills() {
        return this.readyAbsoluteTimeMills;
    }

    public final String getReputation() {
        return this.reputation;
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
        if (!(other instanceof MgNoTasks)) {
            return false;
        }
        MgNoTasks mgNoTasks = (MgNoTasks) other;
        // Compares all ten fields, using null-safe equality for the nullable ones.
        if (Intrinsics.areEqual(getId(), mgNoTasks.getId()) && Intrinsics.areEqual(this.imageUrl, mgNoTasks.imageUrl) && Intrinsics.areEqual(this.reputation, mgNoTasks.reputation) && Intrinsics.areEqual(this.status, mgNoTasks.status) && Intrinsics.areEqual(this.award, mgNoTasks.award) && Intrinsics.areEqual(this.failureMessage, mgNoTasks.failureMessage) && Intrinsics.areEqual(this.description, mgNoTasks.description) && this.readyAbsoluteTimeMills == mgNoTasks.readyAbsoluteTimeMills && Intrinsics.areEqual(this.skipForDiamonds, mgNoTasks.skipForDiamonds) && Intrinsics.areEqual(this.skipForGold, mgNoTasks.skipForGold)) {
            return true;
        }
        return false;
    }

    @Override
    public String getId() {
        return this.itemId;
    }

    public int hashCode() {
        // Standard 31-multiplier chain over the same fields as equals. Required strings are hashed
        // directly.
        int result = ((((getId().hashCode() * 31) + this.imageUrl.hashCode()) * 31) + this.reputation.hashCode()) * 31;
        String str = this.status;
        int hashCode = 0;
        // A null field adds 0 before the next multiplication. For example, a null status leaves
        // the running value at the result so far times 31.
        int hashCode2 = (result + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.award;
        int hashCode3 = str2 == null ? 0 : str2.hashCode();
        int result2 = ((((((((hashCode2 + hashCode3) * 31) + (this.failureMessage == null ? 0 : this.failureMessage.hashCode())) * 31) + this.description.hashCode()) * 31) + Long.hashCode(this.readyAbsoluteTimeMills)) * 31) + (this.skipForDiamonds == null ? 0 : this.skipForDiamonds.hashCode());
        SkipWaiting skipWaiting = this.skipForGold;
        if (skipWaiting != null) {
            hashCode = skipWaiting.hashCode();
        }
        // The last field, skipForGold, is added without a further multiplication, matching the
        // chain's form.
        return (result2 * 31) + hashCode;
    }

    public final String getStatus() {
        return this.status;
    }

    public String toString() {
        // Nullable fields print as "null".
        return "MgNoTasks(id=" + getId() + ", imageUrl=" + this.imageUrl + ", reputation=" + this.reputation + ", status=" + this.status + ", award=" + this.award + ", failureMessage=" + this.failureMessage + ", description=" + this.description + ", readyAbsoluteTimeMills=" + this.readyAbsoluteTimeMills + ", skipForDiamonds=" + this.skipForDiamonds + ", skipForGold=" + this.skipForGold + ")";
    }
}
