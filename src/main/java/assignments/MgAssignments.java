/*
 * ListItem for an assignments row with up to two MgAssignment offers, an image, a reputation text,
 * two optional status texts and an optional decline URL. id, imageUrl and reputation are required;
 * every other field may be null. equals and hashCode compare every field, including the nested
 * assignments, so any change in any field makes two instances unequal.
 */
package assignments;

import adapter.ListItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MgAssignments implements ListItem {
    private final String acceptanceStatus;
    private final String declineUrl;
    private final MgAssignment firstAssignment;
    private final String id;
    private final String imageUrl;
    private final String reputation;
    private final MgAssignment secondAssignment;
    private final String status;

    public MgAssignments(String id, String imageUrl, String reputation, String status, MgAssignment firstAssignment, MgAssignment secondAssignment, String acceptanceStatus, String declineUrl) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(reputation, "reputation");
        this.id = id;
        this.imageUrl = imageUrl;
        this.reputation = reputation;
        this.status = status;
        this.firstAssignment = firstAssignment;
        this.secondAssignment = secondAssignment;
        this.acceptanceStatus = acceptanceStatus;
        this.declineUrl = declineUrl;
    }

    /**
     * Kotlin default-argument constructor. When bit 1 of mask is set, id becomes
     * "id_mg_assignment"; for example, mask=1 ignores str and uses that constant. No other bit is
     * read, so every other argument is passed as given. Rows built this way all share the same id.
     */
    public MgAssignments(String str, String str2, String str3, String str4, MgAssignment mgAssignment, MgAssignment mgAssignment2, String str5, String str6, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "id_mg_assignment" : str, str2, str3, str4, mgAssignment, mgAssignment2, str5, str6);
    }

    public final String getAcceptanceStatus() {
        return acceptanceStatus;
    }

    public final String getDeclineUrl() {
        return declineUrl;
    }

    public final MgAssignment getFirstAssignment() {
        return firstAssignment;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getReputation() {
        return reputation;
    }

    public final MgAssignment getSecondAssignment() {
        return secondAssignment;
    }

    public final String getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MgAssignments)) {
            return false;
        }
        MgAssignments mgAssignments = (MgAssignments) obj;
        // getId() returns the same field, so this comparison is equivalent to comparing id
        // directly.
        if (!Intrinsics.areEqual(getId(), mgAssignments.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, mgAssignments.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reputation, mgAssignments.reputation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, mgAssignments.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstAssignment, mgAssignments.firstAssignment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondAssignment, mgAssignments.secondAssignment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.acceptanceStatus, mgAssignments.acceptanceStatus)) {
            return false;
        }
        return Intrinsics.areEqual(this.declineUrl, mgAssignments.declineUrl);
    }

    @Override
    public String getId() {
        return this.id;
    }

    public int hashCode() {
        // The 31-based combine in field order starts with id, imageUrl and reputation, which are
        // never null. The nullable fields below add 0 when null, so, for example, a row without a
        // status differs in hash from one with a status only through that term.
        int hashCode = ((((getId().hashCode() * 31) + this.imageUrl.hashCode()) * 31) + this.reputation.hashCode()) * 31;
        String str = this.status;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        MgAssignment mgAssignment = this.firstAssignment;
        int hashCode3 = (hashCode2 + (mgAssignment == null ? 0 : mgAssignment.hashCode())) * 31;
        MgAssignment mgAssignment2 = this.secondAssignment;
        int hashCode4 = (hashCode3 + (mgAssignment2 == null ? 0 : mgAssignment2.hashCode())) * 31;
        String str2 = this.acceptanceStatus;
        int hashCode5 = (hashCode4 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.declineUrl;
        return hashCode5 + (str3 != null ? str3.hashCode() : 0);
    }

    public String toString() {
        return "MgAssignments(id=" + getId() + ", imageUrl=" + this.imageUrl + ", reputation=" + this.reputation + ", status=" + this.status + ", firstAssignment=" + this.firstAssignment + ", secondAssignment=" + this.secondAssignment + ", acceptanceStatus=" + this.acceptanceStatus + ", declineUrl=" + this.declineUrl + ')';
    }
}
