/*
 * Carries the auto-battle URL, rejected when null, which the task view holder sends to the item
 * listener.
 */
package app.mercenaries.task;

import kotlin.jvm.internal.Intrinsics;

public final class AutoBattleAction {
    private final String url;

    public AutoBattleAction(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }
}
