/*
 * Holds int arrays of ids and int constants that name positions in them: each constant named
 * <array>_<n> equals n, the index of one entry in the array with the same prefix, so
 * toolbarAttrs[toolbarAttrs_1] gives 0x7f04004b. Each array lists its values in ascending numeric
 * order. Only the shared name prefix and the matching value tie a constant to its array, so
 * adding, removing or reordering an entry means renumbering every later constant for that array by
 * hand. Some positions have no constant, and the same id can sit at different positions in
 * different arrays. All members are static and final; the class has no instance state and no
 * methods.
 */
package app.resources.ids;

/**
 * Styleable attribute arrays, and the positions of their entries within each array.
 */
public final class AttrStyleableIds {
    /**
     * Positions into fontFamilyAttrs; the array has eight entries and these run 0 through 7 with
     * no gap, so fontFamilyAttrs[fontFamilyAttrs_3] is 0x7f040151. Each is a static final int set
     * from a literal, so Java copies its value into any class that reads it, and a changed value
     * only reaches callers that are recompiled.
     */
    public static final int fontFamilyAttrs_0 = 0;

    public static final int fontFamilyAttrs_1 = 1;

    public static final int fontFamilyAttrs_2 = 2;

    public static final int fontFamilyAttrs_3 = 3;

    public static final int fontFamilyAttrs_4 = 4;

    public static final int fontFamilyAttrs_5 = 5;

    public static final int fontFamilyAttrs_6 = 6;

    public static final int fontFamilyAttrs_7 = 7;

    /**
     * Positions 0 and 1 into the two-entry colorStateAttrs array; colorStateAttrs_1 selects
     * 0x7f040230.
     */
    public static final int colorStateAttrs_0 = 0;

    public static final int colorStateAttrs_1 = 1;

    /**
     * Positions 0 through 11 name all twelve compoundButtonAttrs entries; compoundButtonAttrs_1
     * reaches 0x7f040151, which is position 3 of fontFamilyAttrs, so an id's position depends on
     * the array it is read from.
     */
    public static final int compoundButtonAttrs_0 = 0;

    public static final int compoundButtonAttrs_1 = 1;

    public static final int compoundButtonAttrs_2 = 2;

    public static final int compoundButtonAttrs_3 = 3;

    public static final int compoundButtonAttrs_4 = 4;

    public static final int compoundButtonAttrs_5 = 5;

    public static final int compoundButtonAttrs_6 = 6;

    public static final int compoundButtonAttrs_7 = 7;

    public static final int compoundButtonAttrs_8 = 8;

    public static final int compoundButtonAttrs_9 = 9;

    public static final int compoundButtonAttrs_10 = 10;

    public static final int compoundButtonAttrs_11 = 11;

    /**
     * Positions 0 through 11 into toolbarAttrs; the array holds thirteen entries, so its last one,
     * 0x7f040356 at position 12, has no named position in this class.
     */
    public static final int toolbarAttrs_0 = 0;

    public static final int toolbarAttrs_1 = 1;

    public static final int toolbarAttrs_2 = 2;

    public static final int toolbarAttrs_3 = 3;

    public static final int toolbarAttrs_4 = 4;

    public static final int toolbarAttrs_5 = 5;

    public static final int toolbarAttrs_6 = 6;

    public static final int toolbarAttrs_7 = 7;

    public static final int toolbarAttrs_8 = 8;

    public static final int toolbarAttrs_9 = 9;

    public static final int toolbarAttrs_10 = 10;

    public static final int toolbarAttrs_11 = 11;

    /**
     * Positions into the 41-entry textAppearanceAttrs array; textAppearanceAttrs_5 picks
     * 0x010101E5 and textAppearanceAttrs_6 picks 0x7f040092, where the ascending list moves from
     * the 0x0101 values to the 0x7f04 values.
     */
    public static final int textAppearanceAttrs_0 = 0;

    public static final int textAppearanceAttrs_1 = 1;

    public static final int textAppearanceAttrs_2 = 2;

    public static final int textAppearanceAttrs_3 = 3;

    public static final int textAppearanceAttrs_4 = 4;

    public static final int textAppearanceAttrs_5 = 5;

    public static final int textAppearanceAttrs_6 = 6;

    public static final int textAppearanceAttrs_7 = 7;

    public static final int textAppearanceAttrs_8 = 8;

    public static final int textAppearanceAttrs_9 = 9;

    public static final int textAppearanceAttrs_10 = 10;

    public static final int textAppearanceAttrs_11 = 11;

    public static final int textAppearanceAttrs_12 = 12;

    public static final int textAppearanceAttrs_13 = 13;

    public static final int textAppearanceAttrs_14 = 14;

    public static final int textAppearanceAttrs_15 = 15;

    public static final int textAppearanceAttrs_16 = 16;

    public static final int textAppearanceAttrs_17 = 17;

    public static final int textAppearanceAttrs_18 = 18;

    public static final int textAppearanceAttrs_19 = 19;

    public static final int textAppearanceAttrs_20 = 20;

    public static final int textAppearanceAttrs_21 = 21;

    public static final int textAppearanceAttrs_22 = 22;

    public static final int textAppearanceAttrs_23 = 23;

    public static final int textAppearanceAttrs_24 = 24;

    public static final int textAppearanceAttrs_25 = 25;

    public static final int textAppearanceAttrs_26 = 26;

    public static final int textAppearanceAttrs_27 = 27;

    public static final int textAppearanceAttrs_28 = 28;

    public static final int textAppearanceAttrs_29 = 29;

    public static final int textAppearanceAttrs_30 = 30;

    public static final int textAppearanceAttrs_31 = 31;

    public static final int textAppearanceAttrs_32 = 32;

    public static final int textAppearanceAttrs_33 = 33;

    public static final int textAppearanceAttrs_34 = 34;

    public static final int textAppearanceAttrs_35 = 35;

    public static final int textAppearanceAttrs_36 = 36;

    /**
     * The names jump from 36 to 38: position 37, which holds 0x7f040356, has no constant, so the
     * names are not contiguous even though each still equals its own position.
     */
    public static final int textAppearanceAttrs_38 = 38;

    public static final int textAppearanceAttrs_39 = 39;

    public static final int textAppearanceAttrs_40 = 40;

    /**
     * Positions 0 through 6 cover all seven dialogAttrs entries; dialogAttrs_4 selects 0x7f040352.
     */
    public static final int dialogAttrs_0 = 0;

    public static final int dialogAttrs_1 = 1;

    public static final int dialogAttrs_2 = 2;

    public static final int dialogAttrs_3 = 3;

    public static final int dialogAttrs_4 = 4;

    public static final int dialogAttrs_5 = 5;

    public static final int dialogAttrs_6 = 6;

    /**
     * Positions 0 through 16 cover all seventeen navigationAttrs entries, ending at
     * navigationAttrs_16 for 0x7f040441.
     */
    public static final int navigationAttrs_0 = 0;

    public static final int navigationAttrs_1 = 1;

    public static final int navigationAttrs_2 = 2;

    public static final int navigationAttrs_3 = 3;

    public static final int navigationAttrs_4 = 4;

    public static final int navigationAttrs_5 = 5;

    public static final int navigationAttrs_6 = 6;

    public static final int navigationAttrs_7 = 7;

    public static final int navigationAttrs_8 = 8;

    public static final int navigationAttrs_9 = 9;

    public static final int navigationAttrs_10 = 10;

    public static final int navigationAttrs_11 = 11;

    public static final int navigationAttrs_12 = 12;

    public static final int navigationAttrs_13 = 13;

    public static final int navigationAttrs_14 = 14;

    public static final int navigationAttrs_15 = 15;

    public static final int navigationAttrs_16 = 16;

    /**
     * Positions 0 and 1 into switchAttrs, covering both of its entries.
     */
    public static final int switchAttrs_0 = 0;

    public static final int switchAttrs_1 = 1;

    /**
     * Positions 0 and 1 into sliderAttrs; sliderAttrs_0 selects 0x7f040054, which is also the
     * single entry of checkboxAttrs.
     */
    public static final int sliderAttrs_0 = 0;

    public static final int sliderAttrs_1 = 1;

    /**
     * Positions 0 through 12 into the seventeen-entry spinnerAttrs array; spinnerAttrs_12 selects
     * 0x7f040341.
     */
    public static final int spinnerAttrs_0 = 0;

    public static final int spinnerAttrs_1 = 1;

    public static final int spinnerAttrs_2 = 2;

    public static final int spinnerAttrs_3 = 3;

    public static final int spinnerAttrs_4 = 4;

    public static final int spinnerAttrs_5 = 5;

    public static final int spinnerAttrs_6 = 6;

    public static final int spinnerAttrs_7 = 7;

    public static final int spinnerAttrs_8 = 8;

    public static final int spinnerAttrs_9 = 9;

    public static final int spinnerAttrs_10 = 10;

    public static final int spinnerAttrs_11 = 11;

    public static final int spinnerAttrs_12 = 12;

    /**
     * Positions 13 and 14, holding 0x7f040353 and 0x7f040356, have no constants, so the names
     * resume at 15, which selects 0x7f04038f, and 16, the last entry 0x7f040482.
     */
    public static final int spinnerAttrs_15 = 15;

    public static final int spinnerAttrs_16 = 16;

    /**
     * The only position in checkboxAttrs.
     */
    public static final int checkboxAttrs_0 = 0;

    /**
     * Positions 0 and 1 into radioAttrs, covering both entries.
     */
    public static final int radioAttrs_0 = 0;

    public static final int radioAttrs_1 = 1;

    /**
     * Positions 0 through 2 into seekBarAttrs; the first two entries are 0x0101 values and
     * seekBarAttrs_2 selects 0x7f04019e.
     */
    public static final int seekBarAttrs_0 = 0;

    public static final int seekBarAttrs_1 = 1;

    public static final int seekBarAttrs_2 = 2;

    /**
     * The only position in progressAttrs, whose entry is 0x01010220.
     */
    public static final int progressAttrs_0 = 0;

    /**
     * Positions 0 through 16 into the 21-entry textInputAttrs array; textInputAttrs_9 selects
     * 0x7f040151, the same id found at fontFamilyAttrs_3.
     */
    public static final int textInputAttrs_0 = 0;

    public static final int textInputAttrs_1 = 1;

    public static final int textInputAttrs_2 = 2;

    public static final int textInputAttrs_3 = 3;

    public static final int textInputAttrs_4 = 4;

    public static final int textInputAttrs_5 = 5;

    public static final int textInputAttrs_6 = 6;

    public static final int textInputAttrs_7 = 7;

    public static final int textInputAttrs_8 = 8;

    public static final int textInputAttrs_9 = 9;

    public static final int textInputAttrs_10 = 10;

    public static final int textInputAttrs_11 = 11;

    public static final int textInputAttrs_12 = 12;

    public static final int textInputAttrs_13 = 13;

    public static final int textInputAttrs_14 = 14;

    public static final int textInputAttrs_15 = 15;

    public static final int textInputAttrs_16 = 16;

    /**
     * Positions 17 and 18, holding 0x7f040353 and 0x7f040356, have no constants, so the names pick
     * up at 19 and 20 for the last two entries, 0x7f0403d7 and 0x7f0403d8.
     */
    public static final int textInputAttrs_19 = 19;

    public static final int textInputAttrs_20 = 20;

    /**
     * Positions 1 through 8 into the nine-entry snackbarAttrs array; the names start at 1, so
     * position 0, which holds 0x0101020D, has no constant.
     */
    public static final int snackbarAttrs_1 = 1;

    public static final int snackbarAttrs_2 = 2;

    public static final int snackbarAttrs_3 = 3;

    public static final int snackbarAttrs_4 = 4;

    public static final int snackbarAttrs_5 = 5;

    public static final int snackbarAttrs_6 = 6;

    public static final int snackbarAttrs_7 = 7;

    public static final int snackbarAttrs_8 = 8;

    /**
     * Positions 0 through 9 cover all ten bottomSheetAttrs entries; its first four values are the
     * same as positions 1 through 4 of textInputAttrs, one place lower here.
     */
    public static final int bottomSheetAttrs_0 = 0;

    public static final int bottomSheetAttrs_1 = 1;

    public static final int bottomSheetAttrs_2 = 2;

    public static final int bottomSheetAttrs_3 = 3;

    public static final int bottomSheetAttrs_4 = 4;

    public static final int bottomSheetAttrs_5 = 5;

    public static final int bottomSheetAttrs_6 = 6;

    public static final int bottomSheetAttrs_7 = 7;

    public static final int bottomSheetAttrs_8 = 8;

    public static final int bottomSheetAttrs_9 = 9;

    /**
     * Positions 0 and 1 into tabLayoutAttrs.
     */
    public static final int tabLayoutAttrs_0 = 0;

    public static final int tabLayoutAttrs_1 = 1;

    /**
     * Positions 0 and 1 into stateListAttrs; that array holds the same two values as
     * tabLayoutAttrs, so both pairs of constants pick out equal ids.
     */
    public static final int stateListAttrs_0 = 0;

    public static final int stateListAttrs_1 = 1;

    /**
     * Positions 0 and 1 into menuItemAttrs, whose entries 0x7f040353 and 0x7f040356 are values
     * that sit at unnamed positions in several other arrays.
     */
    public static final int menuItemAttrs_0 = 0;

    public static final int menuItemAttrs_1 = 1;

    /**
     * Positions 0 and 1 into viewPagerAttrs, whose two entries are also positions 1 and 2 of
     * searchViewAttrs.
     */
    public static final int viewPagerAttrs_0 = 0;

    public static final int viewPagerAttrs_1 = 1;

    /**
     * Positions 0 through 2 into searchViewAttrs; searchViewAttrs_1 and viewPagerAttrs_0 name the
     * same id at different positions, so a constant for one array cannot index the other.
     */
    public static final int searchViewAttrs_0 = 0;

    public static final int searchViewAttrs_1 = 1;

    public static final int searchViewAttrs_2 = 2;

    /**
     * Positions 0 through 20 cover all 21 appBarAttrs entries; appBarAttrs_20 selects 0x7f0402c8,
     * the same value as compoundButtonAttrs_11.
     */
    public static final int appBarAttrs_0 = 0;

    public static final int appBarAttrs_1 = 1;

    public static final int appBarAttrs_2 = 2;

    public static final int appBarAttrs_3 = 3;

    public static final int appBarAttrs_4 = 4;

    public static final int appBarAttrs_5 = 5;

    public static final int appBarAttrs_6 = 6;

    public static final int appBarAttrs_7 = 7;

    public static final int appBarAttrs_8 = 8;

    public static final int appBarAttrs_9 = 9;

    public static final int appBarAttrs_10 = 10;

    public static final int appBarAttrs_11 = 11;

    public static final int appBarAttrs_12 = 12;

    public static final int appBarAttrs_13 = 13;

    public static final int appBarAttrs_14 = 14;

    public static final int appBarAttrs_15 = 15;

    public static final int appBarAttrs_16 = 16;

    public static final int appBarAttrs_17 = 17;

    public static final int appBarAttrs_18 = 18;

    public static final int appBarAttrs_19 = 19;

    public static final int appBarAttrs_20 = 20;

    /**
     * The only position in badgeAttrs.
     */
    public static final int badgeAttrs_0 = 0;

    /**
     * The only position in cardAttrs, whose entry is 0x7f04005b.
     */
    public static final int cardAttrs_0 = 0;

    /**
     * Positions 0 through 9 cover all ten chipGroupAttrs entries; the values skip 0x7f0400ee, so
     * chipGroupAttrs_4 selects 0x7f0400ed while chipGroupAttrs_5 selects 0x7f0400ef.
     */
    public static final int chipGroupAttrs_0 = 0;

    public static final int chipGroupAttrs_1 = 1;

    public static final int chipGroupAttrs_2 = 2;

    public static final int chipGroupAttrs_3 = 3;

    public static final int chipGroupAttrs_4 = 4;

    public static final int chipGroupAttrs_5 = 5;

    public static final int chipGroupAttrs_6 = 6;

    public static final int chipGroupAttrs_7 = 7;

    public static final int chipGroupAttrs_8 = 8;

    public static final int chipGroupAttrs_9 = 9;

    /**
     * Positions 0 through 7 cover all eight imageViewAttrs entries, from 0x0101011F at 0 to
     * 0x7f0402bd at 7.
     */
    public static final int imageViewAttrs_0 = 0;

    public static final int imageViewAttrs_1 = 1;

    public static final int imageViewAttrs_2 = 2;

    public static final int imageViewAttrs_3 = 3;

    public static final int imageViewAttrs_4 = 4;

    public static final int imageViewAttrs_5 = 5;

    public static final int imageViewAttrs_6 = 6;

    public static final int imageViewAttrs_7 = 7;

    /**
     * Positions 0 through 10 into the sixteen-entry tooltipAttrs array, covering its first eleven
     * values up to 0x010103AC.
     */
    public static final int tooltipAttrs_0 = 0;

    public static final int tooltipAttrs_1 = 1;

    public static final int tooltipAttrs_2 = 2;

    public static final int tooltipAttrs_3 = 3;

    public static final int tooltipAttrs_4 = 4;

    public static final int tooltipAttrs_5 = 5;

    public static final int tooltipAttrs_6 = 6;

    public static final int tooltipAttrs_7 = 7;

    public static final int tooltipAttrs_8 = 8;

    public static final int tooltipAttrs_9 = 9;

    public static final int tooltipAttrs_10 = 10;

    /**
     * Position 11, which holds 0x01010585, has no constant; tooltipAttrs_12 selects 0x7f040194.
     */
    public static final int tooltipAttrs_12 = 12;

    /**
     * Position 13, holding 0x7f04019c, has no constant either; tooltipAttrs_14 selects 0x7f040406,
     * and the last entry, 0x7f040422 at position 15, is also unnamed.
     */
    public static final int tooltipAttrs_14 = 14;

    /**
     * The only position in drawerAttrs, whose entry is 0x7f040420.
     */
    public static final int drawerAttrs_0 = 0;

    /**
     * Positions 0 through 51 into coordinatorAttrs, the largest array here with 62 entries;
     * coordinatorAttrs_14 selects 0x7f0400f4, the first value after the run 0x7f040065 to
     * 0x7f04006f at positions 3 to 13.
     */
    public static final int coordinatorAttrs_0 = 0;

    public static final int coordinatorAttrs_1 = 1;

    public static final int coordinatorAttrs_2 = 2;

    public static final int coordinatorAttrs_3 = 3;

    public static final int coordinatorAttrs_4 = 4;

    public static final int coordinatorAttrs_5 = 5;

    public static final int coordinatorAttrs_6 = 6;

    public static final int coordinatorAttrs_7 = 7;

    public static final int coordinatorAttrs_8 = 8;

    public static final int coordinatorAttrs_9 = 9;

    public static final int coordinatorAttrs_10 = 10;

    public static final int coordinatorAttrs_11 = 11;

    public static final int coordinatorAttrs_12 = 12;

    public static final int coordinatorAttrs_13 = 13;

    public static final int coordinatorAttrs_14 = 14;

    public static final int coordinatorAttrs_15 = 15;

    public static final int coordinatorAttrs_16 = 16;

    public static final int coordinatorAttrs_17 = 17;

    public static final int coordinatorAttrs_18 = 18;

    public static final int coordinatorAttrs_19 = 19;

    public static final int coordinatorAttrs_20 = 20;

    public static final int coordinatorAttrs_21 = 21;

    public static final int coordinatorAttrs_22 = 22;

    public static final int coordinatorAttrs_23 = 23;

    public static final int coordinatorAttrs_24 = 24;

    public static final int coordinatorAttrs_25 = 25;

    public static final int coordinatorAttrs_26 = 26;

    public static final int coordinatorAttrs_27 = 27;

    public static final int coordinatorAttrs_28 = 28;

    public static final int coordinatorAttrs_29 = 29;

    public static final int coordinatorAttrs_30 = 30;

    public static final int coordinatorAttrs_31 = 31;

    public static final int coordinatorAttrs_32 = 32;

    public static final int coordinatorAttrs_33 = 33;

    public static final int coordinatorAttrs_34 = 34;

    public static final int coordinatorAttrs_35 = 35;

    public static final int coordinatorAttrs_36 = 36;

    public static final int coordinatorAttrs_37 = 37;

    public static final int coordinatorAttrs_38 = 38;

    public static final int coordinatorAttrs_39 = 39;

    public static final int coordinatorAttrs_40 = 40;

    public static final int coordinatorAttrs_41 = 41;

    public static final int coordinatorAttrs_42 = 42;

    public static final int coordinatorAttrs_43 = 43;

    public static final int coordinatorAttrs_44 = 44;

    public static final int coordinatorAttrs_45 = 45;

    public static final int coordinatorAttrs_46 = 46;

    public static final int coordinatorAttrs_47 = 47;

    public static final int coordinatorAttrs_48 = 48;

    public static final int coordinatorAttrs_49 = 49;

    public static final int coordinatorAttrs_50 = 50;

    public static final int coordinatorAttrs_51 = 51;

    /**
     * Positions 52 and 53, holding 0x7f040353 and 0x7f040356, have no constants, so the names
     * resume at 54, which selects 0x7f0403c9, and run to 61, the last entry 0x7f0403e1.
     */
    public static final int coordinatorAttrs_54 = 54;

    public static final int coordinatorAttrs_55 = 55;

    public static final int coordinatorAttrs_56 = 56;

    public static final int coordinatorAttrs_57 = 57;

    public static final int coordinatorAttrs_58 = 58;

    public static final int coordinatorAttrs_59 = 59;

    public static final int coordinatorAttrs_60 = 60;

    public static final int coordinatorAttrs_61 = 61;

    /**
     * Positions 0 through 2 cover all three bannerAttrs entries; bannerAttrs_0 selects 0x01010034,
     * also position 0 of textAppearanceAttrs and of searchViewAttrs.
     */
    public static final int bannerAttrs_0 = 0;

    public static final int bannerAttrs_1 = 1;

    public static final int bannerAttrs_2 = 2;

    /**
     * Eight ids, three 0x0101 values then five 0x7f04 values; inserting a value in ascending order
     * shifts every later entry, so each later fontFamilyAttrs constant would need to grow by one
     * to keep pointing at the same id.
     */
    public static final int[] fontFamilyAttrs = {
        0x010100D4,
        0x0101048F,
        0x01010540,
        0x7f040151,
        0x7f040167,
        0x7f040231,
        0x7f040232,
        0x7f0403d5
    };

    /**
     * Two consecutive values, 0x7f04022f and 0x7f040230.
     */
    public static final int[] colorStateAttrs = {
        0x7f04022f,
        0x7f040230
    };

    /**
     * Twelve ids; the first, 0x7f04004b, also appears in toolbarAttrs, spinnerAttrs,
     * textInputAttrs and imageViewAttrs, at positions 1, 1, 6 and 4 respectively.
     */
    public static final int[] compoundButtonAttrs = {
        0x7f04004b,
        0x7f040151,
        0x7f0401cd,
        0x7f0401d0,
        0x7f0401d2,
        0x7f0401d3,
        0x7f0401d6,
        0x7f0401e2,
        0x7f0401e3,
        0x7f0401e4,
        0x7f0401e9,
        0x7f0402c8
    };

    /**
     * Thirteen ids, one more than its constants cover; 0x7f040353 and 0x7f040356 close the list,
     * and only the first of them is named, by toolbarAttrs_11.
     */
    public static final int[] toolbarAttrs = {
        0x01010440,
        0x7f04004b,
        0x7f040056,
        0x7f040057,
        0x7f040058,
        0x7f040059,
        0x7f04005a,
        0x7f04005c,
        0x7f04005d,
        0x7f04005e,
        0x7f0401a1,
        0x7f040353,
        0x7f040356
    };

    /**
     * Forty-one ids; 37 is the only position without a constant.
     */
    public static final int[] textAppearanceAttrs = {
        0x01010034,
        0x01010098,
        0x010100AB,
        0x0101011F,
        0x0101014F,
        0x010101E5,
        0x7f040092,
        0x7f040093,
        0x7f040094,
        0x7f040095,
        0x7f040097,
        0x7f040098,
        0x7f040099,
        0x7f04009b,
        0x7f04009c,
        0x7f04009d,
        0x7f04009e,
        0x7f04009f,
        0x7f0400a0,
        0x7f0400a1,
        0x7f0400a6,
        0x7f0400a7,
        0x7f0400a8,
        0x7f0400aa,
        0x7f0400ae,
        0x7f0400af,
        0x7f0400b0,
        0x7f0400b1,
        0x7f0400b2,
        0x7f0400b3,
        0x7f0400b4,
        0x7f04015c,
        0x7f0401ad,
        0x7f0401ba,
        0x7f0401be,
        0x7f040341,
        0x7f040353,
        0x7f040356,
        0x7f04038f,
        0x7f04041f,
        0x7f040423
    };

    /**
     * Seven ids, read by dialogAttrs_0 through dialogAttrs_6.
     */
    public static final int[] dialogAttrs = {
        0x7f040091,
        0x7f0400a2,
        0x7f0400a3,
        0x7f0400a4,
        0x7f040352,
        0x7f0403aa,
        0x7f0403ab
    };

    /**
     * Seventeen ids, including the run 0x7f040168 through 0x7f04016e at positions 3 to 9.
     */
    public static final int[] navigationAttrs = {
        0x7f0400b8,
        0x7f0400b9,
        0x7f0400e5,
        0x7f040168,
        0x7f040169,
        0x7f04016a,
        0x7f04016b,
        0x7f04016c,
        0x7f04016d,
        0x7f04016e,
        0x7f0402c2,
        0x7f040346,
        0x7f040348,
        0x7f0403d6,
        0x7f040436,
        0x7f040437,
        0x7f040441
    };

    /**
     * Two consecutive values at positions 0 and 1.
     */
    public static final int[] switchAttrs = {
        0x7f0401f7,
        0x7f0401f8
    };

    /**
     * Two ids, 0x7f040054 and 0x7f040055, at positions 0 and 1.
     */
    public static final int[] sliderAttrs = {
        0x7f040054,
        0x7f040055
    };

    /**
     * Seventeen ids; 15 of them have constants, since positions 13 and 14 are unnamed.
     */
    public static final int[] spinnerAttrs = {
        0x0101000E,
        0x7f04004b,
        0x7f04004c,
        0x7f04005f,
        0x7f040151,
        0x7f04015c,
        0x7f040176,
        0x7f040177,
        0x7f0401ad,
        0x7f0401b8,
        0x7f0402c1,
        0x7f040331,
        0x7f040341,
        0x7f040353,
        0x7f040356,
        0x7f04038f,
        0x7f040482
    };

    /**
     * A single id, so checkboxAttrs_0 is the only index within the array's bounds.
     */
    public static final int[] checkboxAttrs = {
        0x7f040054
    };

    /**
     * Two ids at positions 0 and 1.
     */
    public static final int[] radioAttrs = {
        0x7f0401de,
        0x7f040235
    };

    /**
     * Three ids; two 0x0101 values come before one 0x7f04 value, as the ascending order requires.
     */
    public static final int[] seekBarAttrs = {
        0x01010109,
        0x01010200,
        0x7f04019e
    };

    /**
     * A single id at position 0.
     */
    public static final int[] progressAttrs = {
        0x01010220
    };

    /**
     * Twenty-one ids; positions 17 and 18 lack constants, leaving 19 named positions.
     */
    public static final int[] textInputAttrs = {
        0x010100D4,
        0x010101B7,
        0x010101B8,
        0x010101B9,
        0x010101BA,
        0x010101E5,
        0x7f04004b,
        0x7f04004c,
        0x7f0400ee,
        0x7f040151,
        0x7f0401b9,
        0x7f0401bb,
        0x7f0401bc,
        0x7f0401bd,
        0x7f0401bf,
        0x7f0401c0,
        0x7f040341,
        0x7f040353,
        0x7f040356,
        0x7f0403d7,
        0x7f0403d8
    };

    /**
     * Nine ids; position 0 has no constant, so snackbarAttrs_1 is the lowest named position.
     */
    public static final int[] snackbarAttrs = {
        0x0101020D,
        0x7f040128,
        0x7f040129,
        0x7f04012a,
        0x7f04012b,
        0x7f040337,
        0x7f04049b,
        0x7f04049c,
        0x7f04049d
    };

    /**
     * Ten ids, four 0x0101 values then six 0x7f04 values.
     */
    public static final int[] bottomSheetAttrs = {
        0x010101B7,
        0x010101B8,
        0x010101B9,
        0x010101BA,
        0x7f0401ce,
        0x7f0401d7,
        0x7f0401d8,
        0x7f0401df,
        0x7f0401e0,
        0x7f0401e4
    };

    /**
     * Two ids, 0x7f04007d and 0x7f040483.
     */
    public static final int[] tabLayoutAttrs = {
        0x7f04007d,
        0x7f040483
    };

    /**
     * The same two values in the same order as tabLayoutAttrs, but a separate array object, so a
     * change to one array's contents leaves the other as it was.
     */
    public static final int[] stateListAttrs = {
        0x7f04007d,
        0x7f040483
    };

    /**
     * Two ids that also close toolbarAttrs, there at positions 11 and 12.
     */
    public static final int[] menuItemAttrs = {
        0x7f040353,
        0x7f040356
    };

    /**
     * Two ids matching the last two entries of searchViewAttrs.
     */
    public static final int[] viewPagerAttrs = {
        0x0101057F,
        0x7f040234
    };

    /**
     * Three ids; without the first one this list equals viewPagerAttrs.
     */
    public static final int[] searchViewAttrs = {
        0x01010034,
        0x0101057F,
        0x7f040234
    };

    /**
     * Twenty-one ids, all named by appBarAttrs_0 through appBarAttrs_20; the run from 0x7f0401d7
     * to 0x7f0401dd fills positions 11 to 17.
     */
    public static final int[] appBarAttrs = {
        0x010100D4,
        0x010100DD,
        0x0101011F,
        0x7f040151,
        0x7f0401a7,
        0x7f0401cd,
        0x7f0401cf,
        0x7f0401d1,
        0x7f0401d2,
        0x7f0401d3,
        0x7f0401d4,
        0x7f0401d7,
        0x7f0401d8,
        0x7f0401d9,
        0x7f0401da,
        0x7f0401db,
        0x7f0401dc,
        0x7f0401dd,
        0x7f0401e1,
        0x7f0401e4,
        0x7f0402c8
    };

    /**
     * A single id at position 0.
     */
    public static final int[] badgeAttrs = {
        0x7f0401ca
    };

    /**
     * One id, 0x7f04005b, read through cardAttrs_0.
     */
    public static final int[] cardAttrs = {
        0x7f04005b
    };

    /**
     * Ten ids at positions 0 to 9.
     */
    public static final int[] chipGroupAttrs = {
        0x7f0400e9,
        0x7f0400ea,
        0x7f0400eb,
        0x7f0400ec,
        0x7f0400ed,
        0x7f0400ef,
        0x7f0400f0,
        0x7f0400f1,
        0x7f0400f2,
        0x7f0400f3
    };

    /**
     * Eight ids, the first a 0x0101 value and the rest 0x7f04 values.
     */
    public static final int[] imageViewAttrs = {
        0x0101011F,
        0x7f040021,
        0x7f040032,
        0x7f040048,
        0x7f04004b,
        0x7f04004c,
        0x7f040151,
        0x7f0402bd
    };

    /**
     * Sixteen ids: twelve 0x0101 values at positions 0 to 11, then four 0x7f04 values; positions
     * 11, 13 and 15 have no constant.
     */
    public static final int[] tooltipAttrs = {
        0x01010095,
        0x01010096,
        0x01010097,
        0x01010098,
        0x0101009A,
        0x0101009B,
        0x01010161,
        0x01010162,
        0x01010163,
        0x01010164,
        0x010103AC,
        0x01010585,
        0x7f040194,
        0x7f04019c,
        0x7f040406,
        0x7f040422
    };

    /**
     * One id at position 0.
     */
    public static final int[] drawerAttrs = {
        0x7f040420
    };

    /**
     * Sixty-two ids; three 0x0101 values come first, and positions 52 and 53 are the only ones
     * without a constant.
     */
    public static final int[] coordinatorAttrs = {
        0x0101000E,
        0x0101009A,
        0x01010150,
        0x7f040065,
        0x7f040066,
        0x7f040067,
        0x7f040068,
        0x7f040069,
        0x7f04006a,
        0x7f04006b,
        0x7f04006c,
        0x7f04006d,
        0x7f04006e,
        0x7f04006f,
        0x7f0400f4,
        0x7f0400f5,
        0x7f0400f6,
        0x7f0400f7,
        0x7f0400f8,
        0x7f0400f9,
        0x7f040154,
        0x7f040155,
        0x7f040156,
        0x7f040157,
        0x7f040158,
        0x7f040159,
        0x7f04015e,
        0x7f04015f,
        0x7f040160,
        0x7f040161,
        0x7f040162,
        0x7f040163,
        0x7f040164,
        0x7f0401a9,
        0x7f0401aa,
        0x7f0401ab,
        0x7f0401ac,
        0x7f0401b0,
        0x7f0401b1,
        0x7f0401b2,
        0x7f0401b3,
        0x7f040304,
        0x7f040305,
        0x7f040306,
        0x7f040307,
        0x7f040308,
        0x7f040321,
        0x7f040322,
        0x7f040323,
        0x7f04032d,
        0x7f04032e,
        0x7f04032f,
        0x7f040353,
        0x7f040356,
        0x7f0403c9,
        0x7f0403ca,
        0x7f0403cb,
        0x7f0403cc,
        0x7f0403cd,
        0x7f0403df,
        0x7f0403e0,
        0x7f0403e1
    };

    /**
     * Three ids; the first matches position 0 of textAppearanceAttrs and searchViewAttrs.
     */
    public static final int[] bannerAttrs = {
        0x01010034,
        0x7f04015a,
        0x7f04015b
    };
}
