/*
 * Immutable list entry holding a string resource id for its label and a string id, exposed to list
 * code as a ListItem through getId. Equality, hashing and toString all cover both fields, so two
 * entries with the same resource and id compare equal and hash alike.
 */
package app.createitem;

import adapter.ListItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CreateItem implements ListItem {
    private final int createStringRes;
    private final String itemId;

    /**
     * Default-argument entry point: when bit 2 of the mask i2 is set, the id falls back to
     * "create_group_battle_item" and str is ignored. For example, mask 2 gives the default id and
     * mask 0 keeps str.
     */
    public CreateItem(int i, String str, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(i, (i2 & 2) != 0 ? "create_group_battle_item" : str);
    }

    public CreateItem(int i, String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.createStringRes = i;
        this.itemId = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateItem)) {
            return false;
        }
        CreateItem createItem = (CreateItem) other;
        if (this.createStringRes == createItem.createStringRes && Intrinsics.areEqual(getId(), createItem.getId())) {
            return true;
        }
        return false;
    }

    @Override // app.list.ListItem
    public String getId() {
        return this.itemId;
    }

    public final int getCreateStringRes() {
        return this.createStringRes;
    }

    @Override
    public int hashCode() {
        return (this.createStringRes * 31) + getId().hashCode();
    }

    @Override
    public String toString() {
        return "CreateItem(createStringRes=" + this.createStringRes + ", id=" + getId() + ")";
    }
}
