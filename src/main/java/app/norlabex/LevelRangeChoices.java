/*
 * Holds the four level radio-choice lists (own and opponent minimum and maximum) and derives from
 * each an integer range from its first to its last form value.
 */
package app.norlabex;

import java.util.List;

import app.model.RadioChoiceItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class LevelRangeChoices {
    private final List<RadioChoiceItem> minChoices;
    private final List<RadioChoiceItem> maxChoices;
    private final List<RadioChoiceItem> opponentMinChoices;
    private final List<RadioChoiceItem> opponentMaxChoices;

    /**
     * The lists are kept as passed. The getters read only their first and last elements, so each
     * list needs at least one item, and its end items need decimal integer form values.
     */
    public LevelRangeChoices(List<RadioChoiceItem> minChoices, List<RadioChoiceItem> maxChoices, List<RadioChoiceItem> opponentMinChoices, List<RadioChoiceItem> opponentMaxChoices) {
        Intrinsics.checkNotNullParameter(minChoices, "minChoices");
        Intrinsics.checkNotNullParameter(maxChoices, "maxChoices");
        Intrinsics.checkNotNullParameter(opponentMinChoices, "opponentMinChoices");
        Intrinsics.checkNotNullParameter(opponentMaxChoices, "opponentMaxChoices");
        this.minChoices = minChoices;
        this.maxChoices = maxChoices;
        this.opponentMinChoices = opponentMinChoices;
        this.opponentMaxChoices = opponentMaxChoices;
    }

    public final IntRange getMaxLevelRange() {
        // With form values "5", "6", "9" the range is 5..9; middle values are never checked. An
        // empty list makes first throw NoSuchElementException, and a non-numeric value throws
        // NumberFormatException.
        return new IntRange(Integer.parseInt(CollectionsKt.first(maxChoices).getFormValue()), Integer.parseInt(CollectionsKt.last(maxChoices).getFormValue()));
    }

    public final IntRange getMinLevelRange() {
        return new IntRange(Integer.parseInt(CollectionsKt.first(minChoices).getFormValue()), Integer.parseInt(CollectionsKt.last(minChoices).getFormValue()));
    }

    public final IntRange getOpponentMaxLevelRange() {
        return new IntRange(Integer.parseInt(CollectionsKt.first(opponentMaxChoices).getFormValue()), Integer.parseInt(CollectionsKt.last(opponentMaxChoices).getFormValue()));
    }

    public final IntRange getOpponentMinLevelRange() {
        return new IntRange(Integer.parseInt(CollectionsKt.first(opponentMinChoices).getFormValue()), Integer.parseInt(CollectionsKt.last(opponentMinChoices).getFormValue()));
    }
}
