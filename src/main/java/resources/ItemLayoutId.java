/*
 * Holds one layout resource id as a constant, assigned in the static block.
 */
package resources;

public final class ItemLayoutId {
    public static final int LAYOUT_ID;

    static {
        LAYOUT_ID = 2130968834;
    }
}
