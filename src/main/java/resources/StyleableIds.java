/*
 * Two integer id arrays, each paired with index constants that name positions in it. Every INDEX_n
 * holds n, so ATTRS_2[ATTRS_2_INDEX_3] is the fourth id.
 */
package resources;

public final class StyleableIds {
    public static final int[] ATTRS_1;
    public static final int ATTRS_1_INDEX_0;
    public static final int ATTRS_1_INDEX_1;
    public static final int[] ATTRS_2;
    public static final int ATTRS_2_INDEX_0;
    public static final int ATTRS_2_INDEX_1;
    public static final int ATTRS_2_INDEX_2;
    public static final int ATTRS_2_INDEX_3;
    public static final int ATTRS_2_INDEX_4;
    public static final int ATTRS_2_INDEX_5;
    public static final int ATTRS_2_INDEX_6;

    static {
        // Two ids, reached through ATTRS_1_INDEX_0 and ATTRS_1_INDEX_1.
        ATTRS_1 = new int[]{2130969074, 2130969428};
        ATTRS_1_INDEX_0 = 0;
        ATTRS_1_INDEX_1 = 1;
        // Seven ids, matching the seven ATTRS_2 index constants 0 through 6.
        ATTRS_2 = new int[]{16842931, 2130969085, 2130969086, 2130969087, 2130969136, 2130969149, 2130969150};
        ATTRS_2_INDEX_0 = 0;
        ATTRS_2_INDEX_1 = 1;
        ATTRS_2_INDEX_2 = 2;
        ATTRS_2_INDEX_3 = 3;
        ATTRS_2_INDEX_4 = 4;
        ATTRS_2_INDEX_5 = 5;
        ATTRS_2_INDEX_6 = 6;
    }
}
