/*
 * Wraps one non-null URL string as the click payload that HalloweenViewHolder hands to
 * ItemListener.onItemClick.
 */
package app.halloween;

import kotlin.jvm.internal.Intrinsics;

public final class AttackAction {
    private final String attackUrl;

    public AttackAction(String attackUrl) {
        Intrinsics.checkNotNullParameter(attackUrl, "attackUrl");
        this.attackUrl = attackUrl;
    }

    public final String getAttackUrl() {
        return this.attackUrl;
    }
}
