/*
 * Builds the URL query string for creating a game from the chosen timer, game type and optional
 * gold values.
 */
package app.tavern.create;

import kotlin.jvm.internal.Intrinsics;

public final class CreateGameQuery {
    private final String gameType;
    private final String gold;
    private final String inGameTimer;

    public CreateGameQuery(String inGameTimer, String gameType, String gold) {
        Intrinsics.checkNotNullParameter(inGameTimer, "inGameTimer");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        this.inGameTimer = inGameTimer;
        this.gameType = gameType;
        this.gold = gold;
    }

    /**
     * Joins the values in a fixed order and sends gold=0 when gold is null; for example, timer 3,
     * type 1 and no gold give timeout=3&ktype=1&gold=0.
     */
    public final String toQueryString() {
        String it = this.gold;
        String gold = it != null ? Intrinsics.stringPlus("gold=", it) : "gold=0";
        return "timeout=" + this.inGameTimer + "&ktype=" + this.gameType + "&" + gold;
    }
}
