/*
 * Describes a rounded top or bottom cap as a list item, identified by an id and given a height in
 * dp. Equality, hashing and the text form all go through static helpers that use the id, the top
 * flag and the height, so two instances with the same three values are interchangeable in a list.
 */
package app.decoration;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import adapter.ListItem;

public final class RoundedDecoration implements ListItem {
    private final String decorationId;
    private final boolean top;
    private final int heightDp;

    public RoundedDecoration(String id, boolean top, int heightDp) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.decorationId = id;
        this.top = top;
        this.heightDp = heightDp;
    }

    // Bit 0 of the mask selects the default id, bit 2 the default height.
    public RoundedDecoration(String id, boolean top, int heightDp, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of the mask is never read, so top always comes from the argument; for example mask
        // 5 with id "x" and height 20 yields id "rounded_decoration" and height 8.
        this((mask & 1) != 0 ? "rounded_decoration" : id, top, (mask & 4) != 0 ? 8 : heightDp);
    }

    public final int getHeightDp() { return this.heightDp; }

    public final boolean isTop() { return this.top; }

    public static boolean _eq(RoundedDecoration roundedDecoration, Object obj) {
        if (roundedDecoration == obj) {
            return true;
        }
        if (!(obj instanceof RoundedDecoration)) {
            return false;
        }
        RoundedDecoration other = (RoundedDecoration) obj;
        if (!Intrinsics.areEqual(roundedDecoration.getId(), other.getId())) {
            return false;
        }
        return (roundedDecoration.top == other.top) && roundedDecoration.heightDp == other.heightDp;
    }

    public static int _hash(RoundedDecoration decoration) {
        // Worked example: for an id hash h, top true and height 8, the result is (h*31 + 1)*31 +
        // 8; top false adds 0 instead of 1.
        int hashCode = decoration.getId().hashCode() * 31;
        boolean top = decoration.top;
        int topHash = 0;
        if (top) {
            topHash = 1;
        }
        return ((hashCode + topHash) * 31) + decoration.heightDp;
    }

    public static String _str(RoundedDecoration decoration) {
        String id = decoration.getId();
        boolean top = decoration.top;
        int heightDp = decoration.heightDp;

        StringBuilder sb = new StringBuilder(32);
        sb.append("RoundedDecoration(id=");
        sb.append(id);
        sb.append(", top=");
        sb.append(top);
        sb.append(", heightDp=");
        sb.append(heightDp);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        return _eq(this, o);
    }

    @Override
    public int hashCode() {
        return _hash(this);
    }

    @Override
    public String toString() {
        return _str(this);
    }
    /**
     * Returns the id passed to the constructor, which is also the key that equality and hashing
     * compare.
     */
    @Override // adapter.ListItem
    public String getId() {
        return this.decorationId;
    }
}
