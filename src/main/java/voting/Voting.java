/*
 * A list item holding an id and a string-resource id for a feature description; equality, hashing
 * and toString all cover both fields.
 */
package voting;

import kotlin.jvm.internal.Intrinsics;

import adapter.ListItem;

public final class Voting implements ListItem {

    private String id;
    private int featureDescription;

    public final int getFeatureDescription() {
        return this.featureDescription;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Voting)) {
            return false;
        }
        Voting other = (Voting) obj;
        if (!Intrinsics.areEqual(getId(), other.getId())) {
            return false;
        }
        return this.featureDescription == other.featureDescription;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public int hashCode() {
        // With a null id this is 0 * 31 + featureDescription, so the hash equals the description
        // id alone.
        return ((getId() == null ? 0 : getId().hashCode()) * 31) + this.featureDescription;
    }

    public String toString() {
        return "Voting(id=" + getId() + ", featureDescription=" + this.featureDescription + ")";
    }
}
