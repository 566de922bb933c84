/*
 * Holds one string resource id as a constant, assigned in the static block.
 */
package resources;

public final class StringResId {
    public static final int STRING_ID;

    static {
        STRING_ID = 2131952364;
    }
}
