/*
 * Value object for one offered assignment: a required description and award, and an accept URL
 * that may be null. equals, hashCode and toString all cover the three fields, so two instances
 * with the same texts and URL are equal.
 */
package assignments;

import kotlin.jvm.internal.Intrinsics;

public final class MgAssignment {
    private final String acceptUrl;
    private final String award;
    private final String description;

    public MgAssignment(String description, String award, String acceptUrl) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(award, "award");
        this.description = description;
        this.award = award;
        // A null acceptUrl hides the accept button in MgAssignmentViewHolder and makes
        // AcceptClickListener throw if it is invoked.
        this.acceptUrl = acceptUrl;
    }

    public final String getAcceptUrl() {
        return acceptUrl;
    }

    public final String getAward() {
        return award;
    }

    public final String getDescription() {
        return description;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MgAssignment)) {
            return false;
        }
        MgAssignment mgAssignment = (MgAssignment) obj;
        if (!Intrinsics.areEqual(this.description, mgAssignment.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.award, mgAssignment.award)) {
            return false;
        }
        // Intrinsics.areEqual treats two null URLs as equal, so assignments that both lack an
        // accept link can still match.
        return Intrinsics.areEqual(this.acceptUrl, mgAssignment.acceptUrl);
    }

    public int hashCode() {
        // Combines the fields with multiplier 31 in a fixed order. For example, with description
        // hash d, award hash a and a null URL, the result is (d*31 + a)*31 + 0.
        int hashCode = ((this.description.hashCode() * 31) + this.award.hashCode()) * 31;
        String str = this.acceptUrl;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return "MgAssignment(description=" + this.description + ", award=" + this.award + ", acceptUrl=" + this.acceptUrl + ')';
    }
}
