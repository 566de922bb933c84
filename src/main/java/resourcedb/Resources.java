/*
 * Holds one record of resource amounts for a username key, as nine immutable strings with getters
 * only. Eight of them are checked non-null on construction; diamond is stored unchecked and may be
 * null. ResourcesDaoImpl maps each field to the column of the same name.
 */
package resourcedb;

import kotlin.jvm.internal.Intrinsics;

public final class Resources {
    private final String usernameKey;
    private final String gold;
    private final String wood;
    private final String ore;
    private final String mercury;
    private final String sulphur;
    private final String crystal;
    private final String gem;
    /**
     * The only field the constructor lets be null; readers of getDiamond must handle that.
     */
    private final String diamond;

    public Resources(String usernameKey, String gold, String wood, String ore, String mercury, String sulphur, String crystal, String gem, String diamond) {
        // Each check throws on a null argument, naming the parameter, before any field is set.
        Intrinsics.checkNotNullParameter(usernameKey, "usernameKey");
        Intrinsics.checkNotNullParameter(gold, "gold");
        Intrinsics.checkNotNullParameter(wood, "wood");
        Intrinsics.checkNotNullParameter(ore, "ore");
        Intrinsics.checkNotNullParameter(mercury, "mercury");
        Intrinsics.checkNotNullParameter(sulphur, "sulphur");
        Intrinsics.checkNotNullParameter(crystal, "crystal");
        Intrinsics.checkNotNullParameter(gem, "gem");
        this.usernameKey = usernameKey;
        this.gold = gold;
        this.wood = wood;
        this.ore = ore;
        this.mercury = mercury;
        this.sulphur = sulphur;
        this.crystal = crystal;
        this.gem = gem;
        this.diamond = diamond;
    }

    public final String getCrystal() {
        return crystal;
    }

    public final String getDiamond() {
        return diamond;
    }

    public final String getGem() {
        return gem;
    }

    public final String getGold() {
        return gold;
    }

    public final String getMercury() {
        return mercury;
    }

    public final String getOre() {
        return ore;
    }

    public final String getSulphur() {
        return sulphur;
    }

    public final String getUsernameKey() {
        return usernameKey;
    }

    public final String getWood() {
        return wood;
    }
}
