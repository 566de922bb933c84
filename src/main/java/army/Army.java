/*
 * Immutable list item holding an id and seven squad slots, any of which may be null. The equals,
 * hashCode and toString methods cover the id and all seven slots in slot order. Two armies with
 * the same id but different squads are therefore unequal. getId implements ListItem's id accessor
 * and returns the stored id.
 */
package army;

import adapter.ListItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Army implements ListItem {
    private final Squad fifthSquad;
    private final Squad firstSquad;
    private final Squad fourthSquad;
    private final Squad secondSquad;
    private final Squad seventhSquad;
    private final Squad sixthSquad;
    private final Squad thirdSquad;
    private final String armyId;

    /**
     * Only the id is null-checked; each squad argument may be null and is stored as given.
     */
    public Army(String id, Squad firstSquad, Squad secondSquad, Squad thirdSquad, Squad fourthSquad, Squad fifthSquad, Squad sixthSquadValue, Squad seventhSquad) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.armyId = id;
        this.firstSquad = firstSquad;
        this.secondSquad = secondSquad;
        this.thirdSquad = thirdSquad;
        this.fourthSquad = fourthSquad;
        this.fifthSquad = fifthSquad;
        this.sixthSquad = sixthSquadValue;
        this.seventhSquad = seventhSquad;
    }

    // Default-argument constructor: bit 0 of the mask selects the default id "army".
    public Army(String id, Squad firstSquad, Squad secondSquad, Squad thirdSquad, Squad fourthSquad, Squad fifthSquad, Squad sixthSquadValue, Squad seventhSquad,
                int mask,
                DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "army" : id, firstSquad, secondSquad, thirdSquad, fourthSquad, fifthSquad, sixthSquadValue, seventhSquad);
    }

    public final Squad getFifthSquad() {
        return this.fifthSquad;
    }

    public final Squad getFirstSquad() {
        return this.firstSquad;
    }

    public final Squad getFourthSquad() {
        return this.fourthSquad;
    }

    public final Squad getSecondSquad() {
        return this.secondSquad;
    }

    public final Squad getSeventhSquad() {
        return this.seventhSquad;
    }

    public final Squad getSixthSquad() {
        return this.sixthSquad;
    }

    public final Squad getThirdSquad() {
        return this.thirdSquad;
    }

    /**
     * Compares the id first and then each slot in order, stopping at the first difference;
     * Intrinsics.areEqual treats two null slots as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Army)) {
            return false;
        }
        Army army = (Army) obj;
        return Intrinsics.areEqual(getId(), army.getId()) && Intrinsics.areEqual(this.firstSquad, army.firstSquad) && Intrinsics.areEqual(this.secondSquad,
                army.secondSquad) && Intrinsics.areEqual(this.thirdSquad, army.thirdSquad) && Intrinsics.areEqual(this.fourthSquad, army.fourthSquad)
                && Intrinsics.areEqual(this.fifthSquad, army.fifthSquad) && Intrinsics.areEqual(this.sixthSquad, army.sixthSquad) && Intrinsics.areEqual(
                this.seventhSquad, army.seventhSquad);
    }

    @Override
    public String getId() {
        return this.armyId;
    }

    /**
     * Each step adds the next slot's hash to the running value and multiplies by 31, with 0
     * standing in for a null slot. The seventh slot is added last without a multiply. Example with
     * all slots null: the result is id.hashCode() times 31 to the seventh power, in int arithmetic
     * that wraps on overflow.
     */
    public int hashCode() {
        int afterId = getId().hashCode() * 31;
        Squad firstSquad = this.firstSquad;
        int afterFirst = (afterId + (firstSquad == null ? 0 : firstSquad.hashCode())) * 31;
        Squad secondSquad = this.secondSquad;
        int afterSecond = (afterFirst + (secondSquad == null ? 0 : secondSquad.hashCode())) * 31;
        Squad thirdSquad = this.thirdSquad;
        int afterThird = (afterSecond + (thirdSquad == null ? 0 : thirdSquad.hashCode())) * 31;
        Squad fourthSquad = this.fourthSquad;
        int afterFourth = (afterThird + (fourthSquad == null ? 0 : fourthSquad.hashCode())) * 31;
        Squad fifthSquad = this.fifthSquad;
        int afterFifth = (afterFourth + (fifthSquad == null ? 0 : fifthSquad.hashCode())) * 31;
        Squad sixthSquad = this.sixthSquad;
        int afterSixth = (afterFifth + (sixthSquad == null ? 0 : sixthSquad.hashCode())) * 31;
        Squad seventhSquad = this.seventhSquad;
        return afterSixth + (seventhSquad != null ? seventhSquad.hashCode() : 0);
    }

    /**
     * Null slots appear as "null" in the output, because string concatenation prints them that
     * way.
     */
    public String toString() {
        return "Army(id=" + getId() + ", firstSquad=" + this.firstSquad + ", secondSquad=" + this.secondSquad + ", thirdSquad=" + this.thirdSquad + ", fourthSquad="
                + this.fourthSquad + ", fifthSquad=" + this.fifthSquad + ", sixthSquad=" + this.sixthSquad + ", seventhSquad=" + this.seventhSquad + ')';
    }
}
