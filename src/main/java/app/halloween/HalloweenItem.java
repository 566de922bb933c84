/*
 * An immutable list entry carrying an image URL, a description, an optional warning and an
 * optional attack URL, identified by its id. equals, hashCode and toString cover all five fields,
 * so two entries with the same content compare equal.
 */
package app.halloween;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import adapter.ListItem;

public final class HalloweenItem implements ListItem {
    private final String attackUrl;
    private final String description;
    private final String id;
    private final String imageUrl;
    /**
     * warning and attackUrl are the only nullable fields; the constructor does not check them.
     */
    private final String warning;

    public HalloweenItem(String id, String imageUrl, String description, String warning, String attackUrl) {
        // Kotlin parameter checks throw at construction if id, imageUrl or description is null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.imageUrl = imageUrl;
        this.description = description;
        this.warning = warning;
        this.attackUrl = attackUrl;
    }

    // Default-argument constructor: bit 0 of the mask selects the default id.
    public HalloweenItem(String id, String imageUrl, String description, String warning, String attackUrl, int mask, DefaultConstructorMarker marker) {
        // With mask 1 the passed id is ignored, even if null, and "id_halloween" is used; with
        // mask 0 the given id must be non-null or the main constructor throws.
        this((mask & 1) != 0 ? "id_halloween" : id, imageUrl, description, warning, attackUrl);
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getWarning() {
        return this.warning;
    }

    public final String getAttackUrl() {
        return this.attackUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HalloweenItem)) {
            return false;
        }
        HalloweenItem halloweenItem = (HalloweenItem) other;
        // Intrinsics.areEqual is null-safe, which matters for the nullable warning and attackUrl
        // fields.
        if (!Intrinsics.areEqual(getId(), halloweenItem.getId()) || !Intrinsics.areEqual(this.imageUrl, halloweenItem.imageUrl) || !Intrinsics.areEqual(this.description, halloweenItem.description) || !Intrinsics.areEqual(this.warning, halloweenItem.warning) || !Intrinsics.areEqual(this.attackUrl, halloweenItem.attackUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard fold with multiplier 31 in constructor order; the three required fields are
        // hashed directly since they cannot be null.
        int iHashCode = ((((getId().hashCode() * 31) + this.imageUrl.hashCode()) * 31) + this.description.hashCode()) * 31;
        String str = this.warning;
        // A null warning or attackUrl contributes 0, in line with equals treating two nulls as
        // equal.
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.attackUrl;
        return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Halloween(id=" + getId() + ", imageUrl=" + this.imageUrl + ", description=" + this.description + ", warning=" + this.warning + ", attackUrl=" + this.attackUrl + ")";
    }
}
