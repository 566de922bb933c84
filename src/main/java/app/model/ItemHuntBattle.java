/*
 * Immutable value holding a required name and an integer amount, usable wherever a BattleItem is
 * expected. Equality, hashing and text form all use both fields, so two instances with the same
 * name and amount compare equal and hash alike.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ItemHuntBattle implements BattleItem {
    private final String name;
    private final int amount;

    public ItemHuntBattle(String name, int amount) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.amount = amount;
    }

    public final int getAmount() {
        return amount;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ItemHuntBattle)) {
            return false;
        } else {
            ItemHuntBattle other = (ItemHuntBattle)o;
            if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else {
                return this.amount == other.amount;
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: a name hashing to 10 with amount 3 gives 10*31+3 = 313.
        return this.name.hashCode() * 31 + this.amount;
    }

    @Override
    public String toString() {
        return "ItemHuntBattle(name=" + this.name + ", amount=" + this.amount + ")";
    }
}
