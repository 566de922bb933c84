/*
 * Bundles the choice lists and enabled flags for the norlabex settings: own and opponent team
 * size, and own and opponent minimum and maximum level. Besides plain getters it offers lookups
 * that turn a list into an index. Each lookup gives either the position of the first item marked
 * selected or the position of the item whose form value equals a given string, and returns -1 when
 * there is none. Every lookup walks its list from the start and stops at the first hit.
 */
package app.norlabex;

import java.util.Iterator;
import java.util.List;

import app.model.RadioChoiceItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NorlabexOptions {
    /**
     * Lists are stored as passed, and the index lookups read them on each call, so later changes
     * to a list show up in their results.
     */
    private final List<RadioChoiceItem> teamSizeOptions;
    /**
     * Each boolean pairs with the list or lists named like it and is only stored and returned
     * here.
     */
    private final boolean teamSizeEnabled;
    private final List<RadioChoiceItem> opponentTeamSizeChoices;
    private final boolean opponentTeamSizeEnabled;
    private final List<RadioChoiceItem> minLevelChoices;
    private final List<RadioChoiceItem> maxLevelChoices;
    private final boolean levelRangeEnabled;
    private final List<RadioChoiceItem> opponentMinLevelChoices;
    private final List<RadioChoiceItem> opponentMaxLevelChoices;
    private final boolean opponentLevelRangeEnabled;

    /**
     * Each mode carries its string form value, from "0" for OPTIONAL to "3" for
     * EVERY_ONE_FOR_ONESELF.
     */
    public enum TeamSizeMode {
        OPTIONAL("0"),
        EVEN("1"),
        RANDOM("2"),
        EVERY_ONE_FOR_ONESELF("3");

        private final String value;

        TeamSizeMode(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    /**
     * Arguments are checked before any field is assigned; the first null one raises an exception
     * naming it, and the booleans need no check.
     */
    public NorlabexOptions(TeamSizeMode type, List<RadioChoiceItem> teamSizeOptions, boolean teamSizeEnabled, List<RadioChoiceItem> opponentTeamSizeChoices, boolean opponentTeamSizeEnabled, List<RadioChoiceItem> minLevelChoices, List<RadioChoiceItem> maxLevelChoices, boolean levelRangeEnabled, List<RadioChoiceItem> opponentMinLevelChoices, List<RadioChoiceItem> opponentMaxLevelChoices, boolean opponentLevelRangeEnabled) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(teamSizeOptions, "teamSizeOptions");
        Intrinsics.checkNotNullParameter(opponentTeamSizeChoices, "opponentTeamSizeChoices");
        Intrinsics.checkNotNullParameter(minLevelChoices, "minLevelChoices");
        Intrinsics.checkNotNullParameter(maxLevelChoices, "maxLevelChoices");
        Intrinsics.checkNotNullParameter(opponentMinLevelChoices, "opponentMinLevelChoices");
        Intrinsics.checkNotNullParameter(opponentMaxLevelChoices, "opponentMaxLevelChoices");
        this.teamSizeOptions = teamSizeOptions;
        this.teamSizeEnabled = teamSizeEnabled;
        this.opponentTeamSizeChoices = opponentTeamSizeChoices;
        this.opponentTeamSizeEnabled = opponentTeamSizeEnabled;
        this.minLevelChoices = minLevelChoices;
        this.maxLevelChoices = maxLevelChoices;
        this.levelRangeEnabled = levelRangeEnabled;
        this.opponentMinLevelChoices = opponentMinLevelChoices;
        this.opponentMaxLevelChoices = opponentMaxLevelChoices;
        this.opponentLevelRangeEnabled = opponentLevelRangeEnabled;
    }

    public final boolean isLevelRangeEnabled() {
        return levelRangeEnabled;
    }

    public final List<RadioChoiceItem> getMaxLevelChoices() {
        return maxLevelChoices;
    }

    /**
     * Returns the index of the first item marked selected: with selections false, true, true it
     * returns 1, and with none selected or an empty list it returns -1.
     */
    public final int selectedMaxLevelIndex() {
        Iterator<RadioChoiceItem> it = maxLevelChoices.iterator();
        int i = 0;
        while (it.hasNext()) {
            RadioChoiceItem next = it.next();
            int nextIndex = i + 1;
            // Guards the counter: i turns negative only if it wrapped past Integer.MAX_VALUE, and
            // then an exception is thrown instead of a bogus index being returned.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (next.isSelected()) {
                return i;
            }
            i = nextIndex;
        }
        return -1;
    }

    /**
     * Form values are compared with equals, so "10" matches neither "010" nor " 10". With values
     * "10", "11", "12", the level "11" gives 1 and "13" gives -1.
     */
    public final int indexOfMaxLevel(String level) {
        Intrinsics.checkNotNullParameter(level, "level");
        Iterator<RadioChoiceItem> it = maxLevelChoices.iterator();
        int i = 0;
        while (it.hasNext()) {
            RadioChoiceItem next = it.next();
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (Intrinsics.areEqual(next.getFormValue(), level)) {
                return i;
            }
            i = nextIndex;
        }
        return -1;
    }

    public final List<RadioChoiceItem> getMinLevelChoices() {
        return minLevelChoices;
    }

    /**
     * Same scan as selectedMaxLevelIndex, over the minimum level list; a second selected item is
     * never reached.
     */
    public final int selectedMinLevelIndex() {
        Iterator<RadioChoiceItem> it = minLevelChoices.iterator();
        int i = 0;
        while (it.hasNext()) {
            RadioChoiceItem next = it.next();
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (next.isSelected()) {
                return i;
            }
            i = nextIndex;
        }
        return -1;
    }

    /**
     * Exact string lookup in the minimum level list; duplicate form values resolve to the earliest
     * position.
     */
    public final int indexOfMinLevel(String level) {
        Intrinsics.checkNotNullParameter(level, "level");
        Iterator<RadioChoiceItem> it = minLevelChoices.iterator();
        int i = 0;
        while (it.hasNext()) {
            RadioChoiceItem next = it.next();
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (Intrinsics.areEqual(next.getFormValue(), level)) {
                return i;
            }
            i = nextIndex;
        }
        return -1;
    }

    public final boolean isOpponentLevelRangeEnabled() {
        return opponentLevelRangeEnabled;
    }

    public final List<RadioChoiceItem> getOpponentMaxLevelChoices() {
        return opponentMaxLevelChoices;
    }

    /**
     * Finds the first selected opponent maximum level; -1 means no item is marked selected.
     */
    public final int selectedOpponentMaxLevelIndex() {
        Iterator<RadioChoiceItem> it = opponentMaxLevelChoices.iterator();
        int i = 0;
        while (it.hasNext()) {
            RadioChoiceItem next = it.next();
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (next.isSelected()) {
                return i;
            }
            i = nextIndex;
        }
        return -1;
    }

    /**
     * Looks up an opponent maximum level by form value. Callers must check for -1 before using the
     * result as a list index, since get(-1) throws.
     */
    public final int indexOfOpponentMaxLevel(String level) {
        Intrinsics.checkNotNullParameter(level, "level");
        Iterator<RadioChoiceItem> it = opponentMaxLevelChoices.iterator();
        int i = 0;
        while (it.hasNext()) {
            RadioChoiceItem next = it.next();
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (Intrinsics.areEqual(next.getFormValue(), level)) {
                return i;
            }
            i = nextIndex;
        }
        return -1;
    }

    public final List<RadioChoiceItem> getOpponentMinLevelChoices() {
        return opponentMinLevelChoices;
    }

    /**
     * First selected opponent minimum level, or -1 when none is selected or the list is empty.
     */
    public final int selectedOpponentMinLevelIndex() {
        Iterator<RadioChoiceItem> it = opponentMinLevelChoices.iterator();
        int i = 0;
        while (it.hasNext()) {
            RadioChoiceItem next = it.next();
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (next.isSelected()) {
                return i;
            }
            i = nextIndex;
        }
        return -1;
    }

    /**
     * Opponent minimum level lookup by exact, case-sensitive form value; the selected flags play
     * no part.
     */
    public final int indexOfOpponentMinLevel(String level) {
        Intrinsics.checkNotNullParameter(level, "level");
        Iterator<RadioChoiceItem> it = opponentMinLevelChoices.iterator();
        int i = 0;
        while (it.hasNext()) {
            RadioChoiceItem next = it.next();
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (Intrinsics.areEqual(next.getFormValue(), level)) {
                return i;
            }
            i = nextIndex;
        }
        return -1;
    }

    public final List<RadioChoiceItem> getOpponentTeamSizeChoices() {
        return opponentTeamSizeChoices;
    }

    public final boolean isOpponentTeamSizeEnabled() {
        return opponentTeamSizeEnabled;
    }

    /**
     * Searches only the opponent team size list; the own team size list is reached through
     * selectedTeamSizeIndex and getTeamSizeOptions.
     */
    public final int indexOfOpponentTeamSize(String teamSize) {
        Intrinsics.checkNotNullParameter(teamSize, "teamSize");
        Iterator<RadioChoiceItem> it = opponentTeamSizeChoices.iterator();
        int i = 0;
        while (it.hasNext()) {
            RadioChoiceItem next = it.next();
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (Intrinsics.areEqual(next.getFormValue(), teamSize)) {
                return i;
            }
            i = nextIndex;
        }
        return -1;
    }

    /**
     * Index of the first selected own team size option, or -1; the scan stops at the first
     * selected item.
     */
    public final int selectedTeamSizeIndex() {
        Iterator<RadioChoiceItem> it = teamSizeOptions.iterator();
        int i = 0;
        while (it.hasNext()) {
            RadioChoiceItem next = it.next();
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (next.isSelected()) {
                return i;
            }
            i = nextIndex;
        }
        return -1;
    }

    public final boolean isTeamSizeEnabled() {
        return teamSizeEnabled;
    }

    public final List<RadioChoiceItem> getTeamSizeOptions() {
        return teamSizeOptions;
    }
}
