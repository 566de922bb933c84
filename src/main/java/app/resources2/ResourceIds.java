/*
 * Holds, as compile-time constants, a set of integer tables and a set of positions into them, with
 * no methods or run-time state of its own. Each int[] field is one table of values, and each int
 * field, named after a table plus a numeric suffix, gives a position in that table, so a value is
 * read as table[table_n]; for example textAttrs[textAttrs_12] reads 2130969292. The index
 * constants come first, mixed across tables row by row, and the arrays follow at the end. Only the
 * shared naming and the matching positions tie each index to its table.
 */
package app.resources2;

/**
 * Tablas de atributos de estilo y el índice de cada atributo dentro de su tabla.
 * Cada índice se llama como su tabla, seguido de la posición que ocupa en ella.
 */
public final class ResourceIds {
    /**
     * Every index constant in the class equals the number after its last underscore, and each lies
     * inside the bounds of the table it names, so table[table_n] does not throw for any constant
     * declared here. The same number serves many tables: textAttrs_12 and extraAttrs2_12 both hold
     * 12, yet textAttrs[12] is 2130969292 while extraAttrs2[12] is 2130969023, so pair a constant
     * only with the array whose name it carries.
     */
    public static final int textAttrs_12 = 12;
    public static final int buttonAttrs_4 = 4;
    public static final int extraAttrs2_11 = 11;
    public static final int frameAttrs_2 = 2;
    public static final int fontAttrs_9 = 9;
    public static final int widgetAttrs_45 = 45;

    /**
     * These fields are static final ints set from literals, so Java treats them as constant
     * variables and copies their values into any class that reads them at compile time; after a
     * renumbering, every class that uses them must be recompiled or it keeps the old positions.
     */
    public static final int textAttrs_13 = 13;
    public static final int buttonAttrs_5 = 5;
    public static final int extraAttrs2_12 = 12;
    /**
     * compoundAttrs_0 through compoundAttrs_7 cover all eight entries of compoundAttrs.
     * compoundAttrs_4 picks 2130968656, a value that also sits at textAttrs[2], imageAttrs[0],
     * listAttrs[1] and extraAttrs2[6], so one value reaches different positions depending on the
     * table.
     */
    public static final int compoundAttrs_0 = 0;
    public static final int fontAttrs_10 = 10;
    public static final int widgetAttrs_46 = 46;

    public static final int textAttrs_14 = 14;
    public static final int buttonAttrs_6 = 6;
    public static final int extraAttrs2_13 = 13;
    public static final int imageAttrs_0 = 0;
    public static final int compoundAttrs_1 = 1;
    public static final int fontAttrs_12 = 12;
    public static final int widgetAttrs_47 = 47;

    public static final int textAttrs_15 = 15;
    public static final int extraAttrs2_14 = 14;
    public static final int imageAttrs_1 = 1;
    public static final int compoundAttrs_2 = 2;
    public static final int fontAttrs_14 = 14;
    public static final int widgetAttrs_48 = 48;

    public static final int textAttrs_16 = 16;
    public static final int spinnerAttrs_0 = 0;
    public static final int extraAttrs2_15 = 15;
    public static final int imageAttrs_2 = 2;
    public static final int compoundAttrs_3 = 3;
    public static final int widgetAttrs_49 = 49;

    public static final int spinnerAttrs_1 = 1;
    public static final int extraAttrs2_16 = 16;
    public static final int imageAttrs_3 = 3;
    public static final int compoundAttrs_4 = 4;
    public static final int spacingAttrs_0 = 0;
    public static final int widgetAttrs_50 = 50;

    /**
     * dialogAttrs has forty-two entries and its constants run up to dialogAttrs_41; dialogAttrs_4
     * reads 16843039, the same value that textAttrs_0, compoundAttrs_0, videoAttrs_2 and
     * widgetAttrs_2 select in their own tables.
     */
    public static final int dialogAttrs_0 = 0;
    public static final int extraAttrs2_19 = 19;
    public static final int imageAttrs_4 = 4;
    public static final int compoundAttrs_5 = 5;
    public static final int widgetAttrs_51 = 51;

    public static final int dialogAttrs_1 = 1;
    public static final int switchAttrs_0 = 0;
    public static final int extraAttrs2_20 = 20;
    public static final int imageAttrs_5 = 5;
    public static final int compoundAttrs_6 = 6;
    /**
     * widgetAttrs is the largest table, with sixty-five entries, and widgetAttrs_64 picks its last
     * value, 2130969442; its constants are spread through the rows instead of kept together, so
     * search by the prefix to find them all.
     */
    public static final int widgetAttrs_0 = 0;
    public static final int widgetAttrs_52 = 52;

    public static final int dialogAttrs_2 = 2;
    public static final int switchAttrs_1 = 1;
    public static final int imageAttrs_6 = 6;
    public static final int compoundAttrs_7 = 7;
    public static final int widgetAttrs_1 = 1;
    public static final int widgetAttrs_53 = 53;

    public static final int dialogAttrs_3 = 3;
    public static final int switchAttrs_2 = 2;
    public static final int progressAttrs_0 = 0;
    public static final int imageAttrs_7 = 7;
    public static final int widgetAttrs_2 = 2;
    public static final int widgetAttrs_54 = 54;

    public static final int dialogAttrs_4 = 4;
    public static final int progressAttrs_1 = 1;
    public static final int imageAttrs_8 = 8;
    public static final int overlayAttrs_0 = 0;
    public static final int widgetAttrs_3 = 3;
    public static final int widgetAttrs_57 = 57;

    public static final int dialogAttrs_5 = 5;
    public static final int checkAttrs_0 = 0;
    public static final int progressAttrs_2 = 2;
    public static final int imageAttrs_9 = 9;
    public static final int widgetAttrs_4 = 4;
    public static final int widgetAttrs_58 = 58;

    public static final int dialogAttrs_6 = 6;
    public static final int checkAttrs_1 = 1;
    public static final int imageAttrs_10 = 10;
    public static final int scrollAttrs_0 = 0;
    public static final int widgetAttrs_5 = 5;
    public static final int widgetAttrs_59 = 59;

    public static final int dialogAttrs_7 = 7;
    public static final int menuAttrs_1 = 1;
    public static final int scrollAttrs_1 = 1;
    public static final int widgetAttrs_6 = 6;
    public static final int widgetAttrs_60 = 60;

    public static final int dialogAttrs_8 = 8;
    public static final int listAttrs_0 = 0;
    public static final int menuAttrs_2 = 2;
    public static final int videoAttrs_0 = 0;
    public static final int scrollAttrs_2 = 2;
    public static final int widgetAttrs_7 = 7;
    public static final int widgetAttrs_61 = 61;

    public static final int dialogAttrs_9 = 9;
    public static final int listAttrs_1 = 1;
    public static final int menuAttrs_3 = 3;
    public static final int videoAttrs_1 = 1;
    public static final int widgetAttrs_8 = 8;
    public static final int widgetAttrs_62 = 62;

    public static final int dialogAttrs_10 = 10;
    public static final int listAttrs_2 = 2;
    public static final int menuAttrs_4 = 4;
    public static final int videoAttrs_2 = 2;
    /**
     * colorAttrs positions and values do not move in step: positions 0 to 22 hold 2130969448 to
     * 2130969470 in steps of one, but colorAttrs_23 reads 2130969472, and colorAttrs_25, the last
     * of its twenty-six entries, reads 2130969474. A value therefore cannot be computed as the
     * first entry plus the index and has to be read from the array.
     */
    public static final int colorAttrs_0 = 0;
    public static final int widgetAttrs_9 = 9;
    public static final int widgetAttrs_63 = 63;

    public static final int dialogAttrs_11 = 11;
    public static final int listAttrs_3 = 3;
    public static final int menuAttrs_6 = 6;
    public static final int videoAttrs_3 = 3;
    public static final int colorAttrs_1 = 1;
    public static final int widgetAttrs_10 = 10;
    public static final int widgetAttrs_64 = 64;

    public static final int dialogAttrs_12 = 12;
    public static final int listAttrs_4 = 4;
    public static final int menuAttrs_7 = 7;
    public static final int videoAttrs_4 = 4;
    public static final int colorAttrs_2 = 2;
    public static final int widgetAttrs_11 = 11;

    public static final int dialogAttrs_13 = 13;
    public static final int listAttrs_5 = 5;
    public static final int menuAttrs_8 = 8;
    public static final int videoAttrs_5 = 5;
    public static final int colorAttrs_3 = 3;
    public static final int widgetAttrs_12 = 12;
    public static final int stateAttrs_0 = 0;

    public static final int dialogAttrs_14 = 14;
    public static final int listAttrs_6 = 6;
    public static final int menuAttrs_9 = 9;
    public static final int videoAttrs_6 = 6;
    public static final int colorAttrs_4 = 4;
    public static final int widgetAttrs_13 = 13;
    public static final int stateAttrs_1 = 1;

    public static final int dialogAttrs_15 = 15;
    public static final int listAttrs_7 = 7;
    public static final int videoAttrs_7 = 7;
    public static final int colorAttrs_5 = 5;
    public static final int widgetAttrs_14 = 14;
    public static final int stateAttrs_2 = 2;

    public static final int dialogAttrs_16 = 16;
    public static final int listAttrs_8 = 8;
    public static final int pagerAttrs_0 = 0;
    public static final int videoAttrs_8 = 8;
    public static final int colorAttrs_6 = 6;
    public static final int widgetAttrs_15 = 15;

    public static final int dialogAttrs_17 = 17;
    public static final int listAttrs_9 = 9;
    public static final int pagerAttrs_1 = 1;
    public static final int videoAttrs_9 = 9;
    public static final int colorAttrs_7 = 7;
    public static final int widgetAttrs_16 = 16;

    public static final int dialogAttrs_18 = 18;
    public static final int listAttrs_10 = 10;
    public static final int pagerAttrs_2 = 2;
    public static final int videoAttrs_10 = 10;
    public static final int colorAttrs_8 = 8;
    public static final int widgetAttrs_17 = 17;

    public static final int dialogAttrs_19 = 19;
    public static final int listAttrs_11 = 11;
    public static final int pagerAttrs_3 = 3;
    public static final int videoAttrs_11 = 11;
    public static final int colorAttrs_9 = 9;
    public static final int widgetAttrs_18 = 18;

    public static final int dialogAttrs_20 = 20;
    public static final int listAttrs_12 = 12;
    public static final int pagerAttrs_4 = 4;
    public static final int videoAttrs_12 = 12;
    public static final int colorAttrs_10 = 10;
    public static final int widgetAttrs_19 = 19;

    public static final int styleLayoutAttrs_0 = 0;
    public static final int dialogAttrs_21 = 21;
    public static final int listAttrs_15 = 15;
    public static final int pagerAttrs_5 = 5;
    public static final int videoAttrs_13 = 13;
    public static final int colorAttrs_11 = 11;
    public static final int widgetAttrs_20 = 20;

    public static final int styleLayoutAttrs_1 = 1;
    public static final int dialogAttrs_22 = 22;
    public static final int listAttrs_16 = 16;
    public static final int pagerAttrs_6 = 6;
    public static final int videoAttrs_14 = 14;
    public static final int colorAttrs_12 = 12;
    public static final int widgetAttrs_21 = 21;

    public static final int dialogAttrs_23 = 23;
    public static final int pagerAttrs_7 = 7;
    public static final int videoAttrs_15 = 15;
    public static final int colorAttrs_13 = 13;
    public static final int widgetAttrs_22 = 22;

    public static final int viewAttrs_0 = 0;
    public static final int dialogAttrs_24 = 24;
    public static final int seekAttrs_0 = 0;
    public static final int pagerAttrs_8 = 8;
    public static final int videoAttrs_16 = 16;
    public static final int colorAttrs_14 = 14;
    public static final int widgetAttrs_23 = 23;

    public static final int viewAttrs_1 = 1;
    public static final int dialogAttrs_25 = 25;
    public static final int pagerAttrs_9 = 9;
    public static final int videoAttrs_17 = 17;
    public static final int colorAttrs_15 = 15;
    public static final int widgetAttrs_24 = 24;

    public static final int viewAttrs_2 = 2;
    public static final int dialogAttrs_26 = 26;
    public static final int ratingAttrs_0 = 0;
    public static final int videoAttrs_18 = 18;
    public static final int colorAttrs_16 = 16;
    public static final int widgetAttrs_25 = 25;

    public static final int viewAttrs_3 = 3;
    public static final int dialogAttrs_27 = 27;
    public static final int ratingAttrs_1 = 1;
    public static final int cardAttrs_0 = 0;
    public static final int videoAttrs_19 = 19;
    public static final int colorAttrs_17 = 17;
    public static final int widgetAttrs_26 = 26;

    public static final int viewAttrs_4 = 4;
    public static final int dialogAttrs_28 = 28;
    public static final int cardAttrs_1 = 1;
    public static final int videoAttrs_20 = 20;
    public static final int colorAttrs_18 = 18;
    public static final int widgetAttrs_27 = 27;

    public static final int viewAttrs_5 = 5;
    public static final int dialogAttrs_29 = 29;
    public static final int gridAttrs_0 = 0;
    public static final int colorAttrs_19 = 19;
    public static final int widgetAttrs_28 = 28;

    public static final int viewAttrs_6 = 6;
    public static final int dialogAttrs_30 = 30;
    public static final int gridAttrs_1 = 1;
    public static final int chipAttrs_0 = 0;
    public static final int tooltipAttrs_0 = 0;
    public static final int colorAttrs_20 = 20;
    public static final int widgetAttrs_29 = 29;

    public static final int dialogAttrs_31 = 31;
    public static final int gridAttrs_2 = 2;
    public static final int chipAttrs_1 = 1;
    public static final int colorAttrs_21 = 21;
    public static final int widgetAttrs_30 = 30;

    public static final int iconAttrs_0 = 0;
    public static final int dialogAttrs_32 = 32;
    public static final int expandAttrs_0 = 0;
    public static final int colorAttrs_22 = 22;
    public static final int widgetAttrs_31 = 31;

    public static final int dialogAttrs_33 = 33;
    public static final int extraAttrs1_0 = 0;
    public static final int badgeAttrs_0 = 0;
    public static final int colorAttrs_23 = 23;
    public static final int widgetAttrs_32 = 32;

    public static final int textAttrs_0 = 0;
    public static final int dialogAttrs_34 = 34;
    public static final int badgeAttrs_1 = 1;
    public static final int splitAttrs_0 = 0;
    public static final int colorAttrs_24 = 24;
    public static final int widgetAttrs_33 = 33;

    public static final int textAttrs_1 = 1;
    public static final int dialogAttrs_35 = 35;
    public static final int extraAttrs2_0 = 0;
    public static final int colorAttrs_25 = 25;
    public static final int widgetAttrs_34 = 34;

    public static final int textAttrs_2 = 2;
    public static final int dialogAttrs_36 = 36;
    public static final int extraAttrs2_1 = 1;
    public static final int drawerAttrs_0 = 0;
    public static final int animAttrs_0 = 0;
    public static final int widgetAttrs_35 = 35;

    public static final int textAttrs_3 = 3;
    public static final int dialogAttrs_37 = 37;
    public static final int extraAttrs2_2 = 2;
    public static final int drawerAttrs_1 = 1;
    public static final int animAttrs_1 = 1;
    public static final int fontAttrs_0 = 0;
    public static final int widgetAttrs_36 = 36;

    public static final int textAttrs_4 = 4;
    public static final int dialogAttrs_39 = 39;
    public static final int extraAttrs2_3 = 3;
    public static final int drawerAttrs_2 = 2;
    public static final int animAttrs_2 = 2;
    public static final int fontAttrs_1 = 1;
    public static final int widgetAttrs_37 = 37;

    public static final int textAttrs_5 = 5;
    public static final int dialogAttrs_40 = 40;
    public static final int extraAttrs2_4 = 4;
    public static final int animAttrs_3 = 3;
    public static final int fontAttrs_2 = 2;
    public static final int widgetAttrs_38 = 38;

    public static final int textAttrs_6 = 6;
    public static final int dialogAttrs_41 = 41;
    public static final int extraAttrs2_5 = 5;
    public static final int sheetAttrs_0 = 0;
    public static final int animAttrs_4 = 4;
    public static final int fontAttrs_3 = 3;
    public static final int widgetAttrs_39 = 39;

    public static final int textAttrs_7 = 7;
    public static final int extraAttrs2_6 = 6;
    public static final int sheetAttrs_1 = 1;
    public static final int animAttrs_5 = 5;
    public static final int fontAttrs_4 = 4;
    public static final int widgetAttrs_40 = 40;

    public static final int textAttrs_8 = 8;
    public static final int buttonAttrs_0 = 0;
    public static final int extraAttrs2_7 = 7;
    public static final int sheetAttrs_2 = 2;
    public static final int animAttrs_6 = 6;
    public static final int fontAttrs_5 = 5;
    public static final int widgetAttrs_41 = 41;

    public static final int textAttrs_9 = 9;
    public static final int buttonAttrs_1 = 1;
    public static final int extraAttrs2_8 = 8;
    public static final int animAttrs_7 = 7;
    public static final int fontAttrs_6 = 6;
    public static final int widgetAttrs_42 = 42;

    public static final int textAttrs_10 = 10;
    public static final int buttonAttrs_2 = 2;
    public static final int extraAttrs2_9 = 9;
    public static final int frameAttrs_0 = 0;
    public static final int animAttrs_8 = 8;
    public static final int fontAttrs_7 = 7;
    public static final int widgetAttrs_43 = 43;

    public static final int textAttrs_11 = 11;
    public static final int buttonAttrs_3 = 3;
    public static final int extraAttrs2_10 = 10;
    public static final int frameAttrs_1 = 1;
    public static final int animAttrs_9 = 9;
    public static final int fontAttrs_8 = 8;
    public static final int widgetAttrs_44 = 44;
    /**
     * Every table from here down keeps its values in ascending order, and each position is one
     * that an index constant above can name. Inserting a value in order shifts every later entry
     * of that table up by one, so the matching constants would then point at the wrong values
     * until they are renumbered as well.
     */
    public static final int[] styleLayoutAttrs = { 2130969158, 2130969159 };
    public static final int[] viewAttrs = {
        2130968648, 2130968658, 2130968660, 2130969018, 2130969216, 2130969280, 2130969591
    };
    /**
     * iconAttrs, seekAttrs, extraAttrs1, tooltipAttrs, expandAttrs, splitAttrs, overlayAttrs and
     * spacingAttrs each hold one value, so their only valid index is 0 and each has just a _0
     * constant.
     */
    public static final int[] iconAttrs = { 2130969050 };
    /**
     * textAttrs has eighteen entries; the constants above reach textAttrs_16, which reads
     * 2130969377. Its last two values, 2130969377 and 2130969380, recur as a pair in dialogAttrs,
     * listAttrs, extraAttrs2, videoAttrs, badgeAttrs and widgetAttrs, at different positions in
     * each.
     */
    public static final int[] textAttrs = {
        16843039, 16843840, 2130968656, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968673, 2130968674, 2130968675, 2130968997, 2130969292, 2130969294, 2130969295, 2130969298, 2130969377, 2130969380
    };
    /**
     * Because the order is ascending, the seven values below 2130968732 fill positions 0 to 6, so
     * dialogAttrs_0 through dialogAttrs_6 select them and dialogAttrs_7 is the first to read
     * 2130968732.
     */
    public static final int[] dialogAttrs = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968732, 2130968733, 2130968736, 2130968737, 2130968739, 2130968740, 2130968741, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968754, 2130968755, 2130968756, 2130968758, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968923, 2130969009, 2130969021, 2130969025, 2130969358, 2130969377, 2130969380, 2130969390, 2130969510, 2130969519
    };
    /**
     * buttonAttrs_4 and progressAttrs_1 both read 2130969374, and buttonAttrs_6 and
     * progressAttrs_2 both read 2130969397, so these two tables share values at different
     * positions.
     */
    public static final int[] buttonAttrs = { 2130968731, 2130968750, 2130968751, 2130968752, 2130969374, 2130969396, 2130969397 };
    public static final int[] spinnerAttrs = { 2130968768, 2130968771 };
    public static final int[] switchAttrs = { 2130968769, 2130969208, 2130969375 };
    /**
     * checkAttrs_0 and seekAttrs_0 read the same value, 2130968665, from two separate tables.
     */
    public static final int[] checkAttrs = { 2130968665, 2130968666 };
    /**
     * listAttrs_0 reads 16842766, the same value as widgetAttrs_0, and listAttrs_16 reads its last
     * value, 2130969588, out of seventeen entries.
     */
    public static final int[] listAttrs = {
        16842766, 2130968656, 2130968657, 2130968679, 2130968911, 2130968923, 2130968951, 2130968952, 2130969009, 2130969019, 2130969218, 2130969333, 2130969358, 2130969377, 2130969380, 2130969390, 2130969588
    };
    public static final int[] seekAttrs = { 2130968665 };
    public static final int[] ratingAttrs = { 2130969064, 2130969166 };
    public static final int[] gridAttrs = { 16843017, 16843264, 2130968994 };
    public static final int[] extraAttrs1 = { 16843296 };
    /**
     * extraAttrs2 has twenty-one entries and extraAttrs2_20 reads its last value, 2130969432. It
     * is a separate table from extraAttrs1, whose only value, 16843296, does not appear here, so
     * the two prefixes must not be mixed.
     */
    public static final int[] extraAttrs2 = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968656, 2130968657, 2130968840, 2130968911, 2130969020, 2130969022, 2130969023, 2130969024, 2130969026, 2130969027, 2130969358, 2130969377, 2130969380, 2130969431, 2130969432
    };
    public static final int[] progressAttrs = { 2130968730, 2130969374, 2130969397 };
    public static final int[] menuAttrs = {
        16843277, 2130968867, 2130968868, 2130968869, 2130968870, 2130969278, 2130969343, 2130969616, 2130969617, 2130969618
    };
    /**
     * pagerAttrs starts with the same four consecutive values found at extraAttrs2 positions 1 to
     * 4, so pagerAttrs_0 and extraAttrs2_1 both read 16843191, while pagerAttrs_9 reads
     * 2130969070.
     */
    public static final int[] pagerAttrs = {
        16843191, 16843192, 16843193, 16843194, 2130969048, 2130969057, 2130969058, 2130969065, 2130969066, 2130969070
    };
    /**
     * cardAttrs and chipAttrs hold the same two values in the same order, yet each initializer
     * creates its own array object; cardAttrs_1 and chipAttrs_1 both read 2130969589, which is
     * also the single entry of overlayAttrs.
     */
    public static final int[] cardAttrs = { 2130968708, 2130969589 };
    public static final int[] chipAttrs = { 2130968708, 2130969589 };
    public static final int[] badgeAttrs = { 2130969377, 2130969380 };
    public static final int[] drawerAttrs = { 16843958, 16844159, 2130969165 };
    /**
     * drawerAttrs and sheetAttrs share their values at positions 1 and 2, 16844159 and 2130969165,
     * while position 0 differs, 16843958 against 16842804.
     */
    public static final int[] sheetAttrs = { 16842804, 16844159, 2130969165 };
    public static final int[] frameAttrs = { 2130969272, 2130969436, 2130969545 };
    /**
     * imageAttrs has eleven entries up to imageAttrs_10; imageAttrs_8 reads 2130969070, which is
     * also the last entry of pagerAttrs and the value at videoAttrs_19.
     */
    public static final int[] imageAttrs = {
        2130968656, 2130968911, 2130969047, 2130969052, 2130969053, 2130969056, 2130969068, 2130969069, 2130969070, 2130969077, 2130969224
    };
    /**
     * videoAttrs has twenty-three entries, and its constants reach videoAttrs_20, which reads
     * 2130969224, the same value as imageAttrs_10.
     */
    public static final int[] videoAttrs = {
        16842964, 16842973, 16843039, 2130968911, 2130969002, 2130969047, 2130969049, 2130969051, 2130969052, 2130969053, 2130969054, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969067, 2130969070, 2130969224, 2130969377, 2130969380
    };
    public static final int[] tooltipAttrs = { 2130969208 };
    public static final int[] expandAttrs = { 2130969044 };
    public static final int[] splitAttrs = { 2130968672 };
    /**
     * animAttrs skips one value between its fifth and sixth entries, going from 2130968839 to
     * 2130968841, so animAttrs_5 reads 2130968841 and not the first value plus five.
     */
    public static final int[] animAttrs = {
        2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845
    };
    public static final int[] compoundAttrs = {
        16843039, 2130968613, 2130968631, 2130968653, 2130968656, 2130968657, 2130968911, 2130969214
    };
    public static final int[] overlayAttrs = { 2130969589 };
    /**
     * scrollAttrs_2 reads 16843087, the same value that dialogAttrs_5 selects.
     */
    public static final int[] scrollAttrs = { 16842754, 16842994, 16843087 };
    public static final int[] colorAttrs = {
        2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969472, 2130969473, 2130969474
    };
    /**
     * fontAttrs holds sixteen values; fontAttrs_3 reads 16842904, as dialogAttrs_2 does,
     * fontAttrs_12 reads 2130968982 and fontAttrs_14 reads 2130969480.
     */
    public static final int[] fontAttrs = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968982, 2130968991, 2130969480, 2130969514
    };
    public static final int[] spacingAttrs = { 2130969512 };
    /**
     * The values rise in runs of consecutive numbers broken by jumps; for example positions 57 to
     * 61 hold 2130969417 to 2130969421 and position 62 jumps to 2130969440, so the value at a
     * position cannot be worked out from the position alone and has to be read through the array.
     */
    public static final int[] widgetAttrs = {
        16842766, 16842906, 16843039, 16843071, 16843088, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968935, 2130969004, 2130969005, 2130969006, 2130969007, 2130969012, 2130969013, 2130969014, 2130969015, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969315, 2130969316, 2130969317, 2130969329, 2130969330, 2130969331, 2130969377, 2130969380, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969440, 2130969441, 2130969442
    };
    /**
     * stateAttrs_0 reads 16842804, the same value that dialogAttrs_0 and sheetAttrs_0 select, and
     * stateAttrs_1 and stateAttrs_2 read 2130968921 and 2130968922.
     */
    public static final int[] stateAttrs = { 16842804, 2130968921, 2130968922 };
}
