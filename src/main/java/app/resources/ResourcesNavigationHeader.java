/*
 * Immutable list item for one resource category header. It holds the name, the quantity shown
 * beside it, a category value, the resources under it, whether it is expanded, and the id it
 * reports as a ListItem. Equality and hashing cover all six fields. A changed version, such as one
 * with expanded flipped, comes from copy or copy$default rather than from changing the object.
 */
package app.resources;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import adapter.ListItem;

import navigation2.ResourceNavigationItem;

public final class ResourcesNavigationHeader implements ListItem {
    private final String name;
    private final int quantity;
    private final String categoryValue;
    private final List<ResourceNavigationItem> resources;
    private final boolean expanded;
    /**
     * The mask constructor falls back to the name when id is left out, so two headers with the
     * same name and no explicit id report the same id.
     */
    private final String id;

    public ResourcesNavigationHeader(String name, int quantity, String categoryValue, List<ResourceNavigationItem> resources, boolean expanded, String id) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(categoryValue, "categoryValue");
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(id, "id");
        this.name = name;
        this.quantity = quantity;
        this.categoryValue = categoryValue;
        this.resources = resources;
        this.expanded = expanded;
        this.id = id;
    }

    // Defaults: expanded is false, id falls back to the name
    public ResourcesNavigationHeader(String name, int quantity, String categoryValue, List resources, boolean expanded, String id, int mask, DefaultConstructorMarker marker) {
        // Bits 16 and 32 stand for the fifth and sixth parameters; the first four parameters have
        // no fallback. Example: mask 32 with name "Wood" gives id "Wood" and keeps the passed
        // expanded value, and mask 48 replaces both.
        this(name, quantity, categoryValue, resources, (mask & 16) != 0 ? false : expanded, (mask & 32) != 0 ? name : id);
    }

    public final ResourcesNavigationHeader copy(String name, int quantity, String categoryValue, List<ResourceNavigationItem> resources, boolean expanded, String id) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(categoryValue, "categoryValue");
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(id, "id");
        return new ResourcesNavigationHeader(name, quantity, categoryValue, resources, expanded, id);
    }

    /**
     * Bits 1, 2, 4, 8, 16 and 32 each keep the receiver's value for the matching parameter, in
     * declaration order. Example: mask 47 (1+2+4+8+32) keeps everything except expanded, so the
     * result differs from the original only in the passed expanded value.
     */
    public static ResourcesNavigationHeader copy$default(ResourcesNavigationHeader header, String name, int quantity, String categoryValue, List resources, boolean expanded, String id, int mask, Object marker) {
        if ((mask & 1) != 0) {
            name = header.name;
        }

        if ((mask & 2) != 0) {
            quantity = header.quantity;
        }

        if ((mask & 4) != 0) {
            categoryValue = header.categoryValue;
        }

        if ((mask & 8) != 0) {
            // The same list reference is passed on, so the copy and the original share one
            // resources list.
            resources = header.resources;
        }

        if ((mask & 16) != 0) {
            expanded = header.expanded;
        }

        if ((mask & 32) != 0) {
            id = header.getId();
        }

        return header.copy(name, quantity, categoryValue, resources, expanded, id);
    }

    @Override
    public String toString() {
        return "ResourcesNavigationHeader(name=" + this.name + ", quantity=" + this.quantity + ", categoryValue=" + this.categoryValue + ", resources=" + this.resources + ", expanded=" + this.expanded + ", id=" + this.getId() + ")";
    }

    @Override
    public int hashCode() {
        // Fields are folded with multiplier 31 in declaration order, and the boolean counts as 1
        // when true and 0 when false. Because equals compares the same six fields, equal headers
        // get equal hashes; the resources part depends on each element's hashCode.
        int result = (((this.name.hashCode() * 31 + this.quantity) * 31 + this.categoryValue.hashCode()) * 31 + this.resources.hashCode()) * 31;
        int expandedHash = this.expanded ? 1 : 0;
        return (result + (expandedHash != 0 ? 1 : expandedHash)) * 31 + this.getId().hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ResourcesNavigationHeader) {
                ResourcesNavigationHeader header = (ResourcesNavigationHeader) other;
                // The resources lists are compared by List.equals, element by element in order,
                // not by identity.
                if (Intrinsics.areEqual(this.name, header.name) && this.quantity == header.quantity && Intrinsics.areEqual(this.categoryValue, header.categoryValue) && Intrinsics.areEqual(this.resources, header.resources) && this.expanded == header.expanded && Intrinsics.areEqual(this.getId(), header.getId())) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final String getCategoryValue() {
        return this.categoryValue;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final String getName() {
        return this.name;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final List<ResourceNavigationItem> getResources() {
        return this.resources;
    }

    @Override
    public String getId() {
        return this.id;
    }
}
