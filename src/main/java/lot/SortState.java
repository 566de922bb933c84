/*
 * Immutable pair of a sort direction flag and the list of offered sort choices; the list must be
 * non-null.
 */
package lot;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.model.RadioChoiceItem;

public final class SortState {
    private final boolean ascending;
    private final List<RadioChoiceItem> sortOptions;

    public SortState(boolean ascending, List<RadioChoiceItem> sortOptions) {
        Intrinsics.checkNotNullParameter(sortOptions, "sortOptions");
        this.ascending = ascending;
        // The list is stored as given, not copied, so later changes by the caller show through
        // getSortOptions.
        this.sortOptions = sortOptions;
    }

    public final boolean getAscending() {
        return this.ascending;
    }

    public final List<RadioChoiceItem> getSortOptions() {
        return this.sortOptions;
    }
}
