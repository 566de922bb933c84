/*
 * Immutable list entry for one resource navigation target, holding a display name, category and
 * resource type values and an id; equality, hashing and toString cover all four fields.
 */
package navigation2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import adapter.ListItem;

public final class ResourceNavigationItem implements ListItem {
    private final String name;

    private final String categoryValue;

    private final String resTypeValue;

    private final String itemId;

    /**
     * Returns the id field, exposed through the ListItem interface.
     */
    @Override
    public String getId() {
        return itemId;
    }

    public final String getResTypeValue() {
        return resTypeValue;
    }

    public final String getCategoryValue() {
        return categoryValue;
    }

    public final String getName() {
        return name;
    }

    public ResourceNavigationItem(String name,
                                  String categoryValue,
                                  String resTypeValue,
                                  String itemId) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(categoryValue, "categoryValue");
        Intrinsics.checkNotNullParameter(resTypeValue, "resTypeValue");
        // The error label for itemId is "id", matching the field name shown by toString.
        Intrinsics.checkNotNullParameter(itemId, "id");
        this.name = name;
        this.categoryValue = categoryValue;
        this.resTypeValue = resTypeValue;
        this.itemId = itemId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResourceNavigationItem)) {
            return false;
        }
        ResourceNavigationItem m = (ResourceNavigationItem) other;
        if (!Intrinsics.areEqual(this.name, m.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryValue, m.categoryValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resTypeValue, m.resTypeValue)) {
            return false;
        }
        return Intrinsics.areEqual(getId(), m.getId());
    }


    @Override
    public int hashCode() {
        // Chains the four hashes with the usual 31 multiplier, in the same order that equals
        // compares the fields; no null branch is needed because the constructor rejects nulls.
        return ((((this.name.hashCode() * 31) + this.categoryValue.hashCode()) * 31) + this.resTypeValue.hashCode()) * 31 + getId().hashCode();
    }


    @Override
    public String toString() {
        String nm = this.name;
        String cat = this.categoryValue;
        String type = this.resTypeValue;

        return "ResourceNavigationItem(name=" + nm + ", categoryValue=" + cat + ", resTypeValue=" + type + ", id=" + getId() + ")";
    }


    /**
     * The int is a bit mask: when bit 8 is set, the fourth argument is ignored and the id defaults
     * to the name, so ("Ore", "c", "t", null, 8, null) yields id "Ore"; otherwise str4 becomes the
     * id.
     */
    public ResourceNavigationItem(String str, String str2, String str3, String str4, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, str2, str3, (i & 8) != 0 ? str : str4);
    }
}
