/*
 * Immutable event carrying a squad's info URL; ArmyViewHolder's handler creates it and passes it
 * to the item listener's onItemClick.
 */
package army;

import kotlin.jvm.internal.Intrinsics;

public final class ArmyInfo {
    private final String armyInfoUrl;

    public ArmyInfo(String armyInfoUrl) {
        Intrinsics.checkNotNullParameter(armyInfoUrl, "armyInfoUrl");
        this.armyInfoUrl = armyInfoUrl;
    }

    public final String getArmyInfoUrl() {
        return armyInfoUrl;
    }
}
