/*
 * List item for the cancel-card row, identified only by its id string. Equality and hash code both
 * use the id alone, so two items with the same id count as the same entry.
 */
package app.cancelcard;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import adapter.ListItem;

public final class ItemCancelCardGame implements ListItem {
    private final String id;

    public ItemCancelCardGame() {
        this(null, 1, null);
    }

    public ItemCancelCardGame(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        this.id = str;
    }

    public ItemCancelCardGame(String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0 of the mask selects the default id: the no-argument constructor passes 1, so its
        // id becomes "item_cancel_card_game" and the null string it passes is never used.
        this((i & 1) != 0 ? "item_cancel_card_game" : str);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemCancelCardGame)) {
            return false;
        }
        return Intrinsics.areEqual(getId(), ((ItemCancelCardGame) obj).getId());
    }

    @Override public String getId() {
        return this.id;
    }

    @Override public int hashCode() {
        return getId().hashCode();
    }

    @Override public String toString() {
        return "ItemCancelCardGame(id=" + getId() + ')';
    }
}
