/*
 * List item that groups a list of Talent values under an id. The four-argument constructor is the
 * Kotlin default-argument entry point: when bit 1 of the mask is set, it substitutes "id_talents"
 * for the id. Equality and hashing cover both the id and the list.
 */
package ui.talents;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import adapter.ListItem;

public final class Talents implements ListItem {
    private final String id;
    private final List<Talent> values;

    public Talents(String id, List<Talent> values) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(values, "values");
        this.id = id;
        this.values = values;
    }

    /**
     * For example, mask 1 gives the id "id_talents" whatever str holds, while mask 0 keeps str,
     * which the main constructor then rejects if it is null.
     */
    public Talents(String str, List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "id_talents" : str, list);
    }

    public final List<Talent> getValues() {
        return this.values;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Talents)) {
            return false;
        }
        Talents talents = (Talents) other;
        // The list comparison is element-by-element through Talent.equals, so order matters: the
        // same talents in a different order are not equal.
        if (!Intrinsics.areEqual(getId(), talents.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.values, talents.values)) {
            return false;
        }
        return true;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public int hashCode() {
        return (getId().hashCode() * 31) + this.values.hashCode();
    }

    public String toString() {
        return "Talents(id=" + getId() + ", values=" + this.values + ")";
    }
}
