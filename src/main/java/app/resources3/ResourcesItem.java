/*
 * List item that carries nine strings, an id plus eight resource fields, with equality and hashing
 * over all of them. Of these, diamond alone may be null. ResourcesDelegate recognises the item,
 * and ResourcesViewHolder hands it to ResourcesBinder for display.
 */
package app.resources3;

import adapter.ListItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResourcesItem implements ListItem {
    private final String crystal;
    private final String diamond;
    private final String gem;
    private final String gold;
    private final String id;
    private final String mercury;
    private final String ore;
    private final String sulphur;
    private final String wood;

    /**
     * diamond is the only field not passed to Intrinsics.e; hashCode treats it as possibly null, and
     * toString prints "null" for it.
     */
    public ResourcesItem(String id, String gold, String wood, String ore, String mercury, String sulphur, String crystal, String gem, String diamond) {
        // When several arguments are null, the order of these checks decides which parameter name
        // is reported: the first null in this order wins.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(gold, "gold");
        Intrinsics.checkNotNullParameter(wood, "wood");
        Intrinsics.checkNotNullParameter(ore, "ore");
        Intrinsics.checkNotNullParameter(mercury, "mercury");
        Intrinsics.checkNotNullParameter(sulphur, "sulphur");
        Intrinsics.checkNotNullParameter(crystal, "crystal");
        Intrinsics.checkNotNullParameter(gem, "gem");
        this.id = id;
        this.gold = gold;
        this.wood = wood;
        this.ore = ore;
        this.mercury = mercury;
        this.sulphur = sulphur;
        this.crystal = crystal;
        this.gem = gem;
        this.diamond = diamond;
    }

    // Default-argument constructor: bit 0 of the mask selects the default id.
    public ResourcesItem(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // With mask 1 the id argument is ignored, so a mask of 1 with str "x" yields the id
        // "resources", while a mask of 0 keeps str. Only bit 0 is read, and the marker argument is
        // unused. Every item built with the default shares the same id.
        this((i & 1) != 0 ? "resources" : str, str2, str3, str4, str5, str6, str7, str8, str9);
    }

    public final String getCrystal() {
        return this.crystal;
    }

    public final String getDiamond() {
        return this.diamond;
    }

    public final String getGem() {
        return this.gem;
    }

    public final String getGold() {
        return this.gold;
    }

    public final String getMercury() {
        return this.mercury;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ResourcesItem)) {
            return false;
        } else {
            ResourcesItem input = (ResourcesItem) other;
            // The comparison stops at the first differing field. diamond is compared last with
            // areEqual, which treats two nulls as equal, so two items that both lack diamond can
            // still match.
            if (!Intrinsics.areEqual(this.getId(), input.getId())) {
                return false;
            } else if (!Intrinsics.areEqual(this.gold, input.gold)) {
                return false;
            } else if (!Intrinsics.areEqual(this.wood, input.wood)) {
                return false;
            } else if (!Intrinsics.areEqual(this.ore, input.ore)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mercury, input.mercury)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sulphur, input.sulphur)) {
                return false;
            } else if (!Intrinsics.areEqual(this.crystal, input.crystal)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gem, input.gem)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.diamond, input.diamond);
            }
        }
    }

    public final String getOre() {
        return this.ore;
    }

    public final String getSulphur() {
        return this.sulphur;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final String getWood() {
        return this.wood;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain runs over the eight non-null fields, and the final multiply by 31
        // makes room for diamond's share; int overflow wraps.
        int code = ((((((((((((((getId().hashCode() * 31) + this.gold.hashCode()) * 31) + this.wood.hashCode()) * 31) + this.ore.hashCode()) * 31) + this.mercury.hashCode()) * 31) + this.sulphur.hashCode()) * 31) + this.crystal.hashCode()) * 31) + this.gem.hashCode()) * 31;
        String str = this.diamond;
        // A null diamond adds 0, which keeps hashCode consistent with equals, where two null
        // diamonds count as equal.
        return code + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        // The printed name is "Resources", not the class name.
        return "Resources(id=" + getId() + ", gold=" + this.gold + ", wood=" + this.wood + ", ore=" + this.ore + ", mercury=" + this.mercury + ", sulphur=" + this.sulphur + ", crystal=" + this.crystal + ", gem=" + this.gem + ", diamond=" + this.diamond + ')';
    }
}
