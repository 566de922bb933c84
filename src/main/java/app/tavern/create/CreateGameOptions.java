/*
 * Holds the three choice lists read from the create-game form: in-game timer, game type and gold.
 * The timer and game-type lists must be non-null, or the constructor throws, while gold may be
 * null, which CreateGameFormParser supplies when the form has no gold element.
 */
package app.tavern.create;

import java.util.List;

import app.model.RadioChoiceItem;

import kotlin.jvm.internal.Intrinsics;

public final class CreateGameOptions {
    private final List<RadioChoiceItem> gameTypeChoices;
    private final List<RadioChoiceItem> goldChoices;
    private final List<RadioChoiceItem> inGameTimerChoices;

    /**
     * The parameter order (timer, type, gold) differs from the field order; the parser passes the
     * timeout, ktype and gold choices in this order.
     */
    public CreateGameOptions(List<RadioChoiceItem> inGameTimerChoices, List<RadioChoiceItem> gameTypeChoices, List<RadioChoiceItem> goldChoices) {
        Intrinsics.checkNotNullParameter(inGameTimerChoices, "inGameTimerChoices");
        Intrinsics.checkNotNullParameter(gameTypeChoices, "gameTypeChoices");
        this.inGameTimerChoices = inGameTimerChoices;
        this.gameTypeChoices = gameTypeChoices;
        this.goldChoices = goldChoices;
    }

    public final List<RadioChoiceItem> getGameTypeChoices() {
        return this.gameTypeChoices;
    }

    public final List<RadioChoiceItem> getInGameTimerChoices() {
        return this.inGameTimerChoices;
    }

    public final List<RadioChoiceItem> getGoldChoices() {
        return this.goldChoices;
    }
}
