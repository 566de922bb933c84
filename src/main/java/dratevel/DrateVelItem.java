/*
 * Value type for one artifact row: a display name, an optional quantity, category and artifact
 * values, and an id for ListItem. Equality and hashing cover all five fields, so two rows differ
 * if any one field differs, a null quantity included.
 */
package dratevel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import adapter.ListItem;

public final class DrateVelItem implements ListItem {
    private final String name;
    /**
     * The only field that may be null: the constructor does not check it, and equals and hashCode
     * treat null as its own value, which hashes to 0.
     */
    private final String quantity;
    private final String categoryValue;
    private final String artifactValue;
    /**
     * Returned by getId() for ListItem; the default-argument constructor can set it to the name.
     */
    private final String artifactId;

    public DrateVelItem(String name, String quantity, String categoryValue, String artifactValue, String artifactId) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(categoryValue, "categoryValue");
        Intrinsics.checkNotNullParameter(artifactValue, "artifactValue");
        // The failure message names this parameter id, not artifactId.
        Intrinsics.checkNotNullParameter(artifactId, "id");
        this.name = name;
        this.quantity = quantity;
        this.categoryValue = categoryValue;
        this.artifactValue = artifactValue;
        this.artifactId = artifactId;
    }

    // Default-argument constructor: when bit 0x10 is set, the id falls back to the name.
    public DrateVelItem(String name, String quantity, String categoryValue, String artifactValue, String id, int mask, DefaultConstructorMarker marker) {
        // Example: mask 16 with the name Sword sets the id to Sword whatever id is passed, while
        // mask 0 keeps the given id.
        this(name, quantity, categoryValue, artifactValue, (mask & 16) != 0 ? name : id);
    }

    public final String getArtifactValue() {
        return this.artifactValue;
    }

    public final String getCategoryValue() {
        return this.categoryValue;
    }

    public final String getName() {
        return this.name;
    }

    public final String getQuantity() {
        return this.quantity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DrateVelItem)) {
            return false;
        }
        DrateVelItem o2 = (DrateVelItem) o;
        return !Intrinsics.areEqual(this.name, o2.name) ? false : !Intrinsics.areEqual(this.quantity, o2.quantity) ? false : !Intrinsics.areEqual(this.categoryValue, o2.categoryValue) ? false : !Intrinsics.areEqual(this.artifactValue, o2.artifactValue) ? false : Intrinsics.areEqual(getId(), o2.getId());
    }

    @Override
    public String getId() {
        return this.artifactId;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold in the field order name, quantity, categoryValue, artifactValue,
        // id: ((((h(name)*31+h(quantity))*31+h(category))*31+h(artifact))*31+h(id).
        int result = this.name.hashCode();
        String str = this.quantity;
        return (((((((result * 31) + (str != null ? str.hashCode() : 0)) * 31) + this.categoryValue.hashCode()) * 31) + this.artifactValue.hashCode()) * 31) + getId().hashCode();
    }

    @Override
    public String toString() {
        return "DrateVelItem(name=" + this.name + ", quantity=" + this.quantity + ", categoryValue=" + this.categoryValue + ", artifactValue=" + this.artifactValue + ", id=" + getId() + ')';
    }
}
