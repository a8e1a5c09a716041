/*
 * Holds int constants grouped by kind in nested classes for attributes, colors, dimensions,
 * drawables, ids, an integer, layouts, a mipmap and strings, plus Styleable, which holds int
 * arrays of attribute values and positions into those arrays. Nothing is computed: every value is
 * a literal, and outside Styleable each constant's name ends with its own value. Styleable links
 * back to AttrRes because several array entries equal AttrRes values, so an INDEX constant applied
 * to an ATTRS array yields a value that can be matched to an AttrRes name.
 */
package org.velnovio.wirelessapp;

/**
 * Every int constant here is static final with a literal value, so Java compiles its value into
 * each class that reads it; after a change, those classes need recompiling to see the new value.
 */
public final class AppResources2 {

    /**
     * Values equal their name suffixes and are listed out of numeric order; 2130968971, found in
     * Styleable.ATTRS_7, has no constant here.
     */
    public static final class AttrRes {

        public static final int ATTR_2130968968 = 2130968968;
        public static final int ATTR_2130968967 = 2130968967;
        public static final int ATTR_2130968969 = 2130968969;
        public static final int ATTR_2130968973 = 2130968973;
        public static final int ATTR_2130968963 = 2130968963;
        public static final int ATTR_2130968965 = 2130968965;
        public static final int ATTR_2130968972 = 2130968972;
        public static final int ATTR_2130968974 = 2130968974;
        public static final int ATTR_2130968970 = 2130968970;
        public static final int ATTR_2130968966 = 2130968966;
        public static final int ATTR_2130969502 = 2130969502;
        public static final int ATTR_2130968620 = 2130968620;
    }

    /**
     * Nothing links a name suffix to its value, so changing one without the other leaves the name
     * stating a different number.
     */
    public static final class ColorRes {

        public static final int COLOR_2131099890 = 2131099890;
        public static final int COLOR_2131099888 = 2131099888;
        public static final int COLOR_2131099874 = 2131099874;
        public static final int COLOR_2131099873 = 2131099873;
    }

    /**
     * The 22 values form two unbroken runs, 2131165282 to 2131165288 and 2131165661 to 2131165675.
     */
    public static final class DimenRes {

        public static final int DIMEN_2131165283 = 2131165283;
        public static final int DIMEN_2131165671 = 2131165671;
        public static final int DIMEN_2131165284 = 2131165284;
        public static final int DIMEN_2131165663 = 2131165663;
        public static final int DIMEN_2131165674 = 2131165674;
        public static final int DIMEN_2131165282 = 2131165282;
        public static final int DIMEN_2131165286 = 2131165286;
        public static final int DIMEN_2131165669 = 2131165669;
        public static final int DIMEN_2131165670 = 2131165670;
        public static final int DIMEN_2131165668 = 2131165668;
        public static final int DIMEN_2131165665 = 2131165665;
        public static final int DIMEN_2131165673 = 2131165673;
        public static final int DIMEN_2131165288 = 2131165288;
        public static final int DIMEN_2131165285 = 2131165285;
        public static final int DIMEN_2131165287 = 2131165287;
        public static final int DIMEN_2131165672 = 2131165672;
        public static final int DIMEN_2131165661 = 2131165661;
        public static final int DIMEN_2131165666 = 2131165666;
        public static final int DIMEN_2131165664 = 2131165664;
        public static final int DIMEN_2131165662 = 2131165662;
        public static final int DIMEN_2131165675 = 2131165675;
        public static final int DIMEN_2131165667 = 2131165667;
    }

    /**
     * The 12 values cover 2131231112 to 2131231123 with no gaps.
     */
    public static final class DrawableRes {

        public static final int DRAWABLE_2131231122 = 2131231122;
        public static final int DRAWABLE_2131231118 = 2131231118;
        public static final int DRAWABLE_2131231113 = 2131231113;
        public static final int DRAWABLE_2131231119 = 2131231119;
        public static final int DRAWABLE_2131231112 = 2131231112;
        public static final int DRAWABLE_2131231114 = 2131231114;
        public static final int DRAWABLE_2131231121 = 2131231121;
        public static final int DRAWABLE_2131231120 = 2131231120;
        public static final int DRAWABLE_2131231117 = 2131231117;
        public static final int DRAWABLE_2131231115 = 2131231115;
        public static final int DRAWABLE_2131231116 = 2131231116;
        public static final int DRAWABLE_2131231123 = 2131231123;
    }

    /**
     * The 28 ids follow no numeric order; declaration order has no effect on the values.
     */
    public static final class IdRes {

        public static final int ID_2131362503 = 2131362503;
        public static final int ID_2131362781 = 2131362781;
        public static final int ID_2131362810 = 2131362810;
        public static final int ID_2131362842 = 2131362842;
        public static final int ID_2131362837 = 2131362837;
        public static final int ID_2131362282 = 2131362282;
        public static final int ID_2131361869 = 2131361869;
        public static final int ID_2131362509 = 2131362509;
        public static final int ID_2131362383 = 2131362383;
        public static final int ID_2131361871 = 2131361871;
        public static final int ID_2131361879 = 2131361879;
        public static final int ID_2131362811 = 2131362811;
        public static final int ID_2131362632 = 2131362632;
        public static final int ID_2131362344 = 2131362344;
        public static final int ID_2131362511 = 2131362511;
        public static final int ID_2131362384 = 2131362384;
        public static final int ID_2131361909 = 2131361909;
        public static final int ID_2131361878 = 2131361878;
        public static final int ID_2131361932 = 2131361932;
        public static final int ID_2131362239 = 2131362239;
        public static final int ID_2131361872 = 2131361872;
        public static final int ID_2131362280 = 2131362280;
        public static final int ID_2131362782 = 2131362782;
        public static final int ID_2131362631 = 2131362631;
        public static final int ID_2131362510 = 2131362510;
        public static final int ID_2131362337 = 2131362337;
        public static final int ID_2131362780 = 2131362780;
        public static final int ID_2131361988 = 2131361988;
    }

    public static final class IntegerRes {

        public static final int INTEGER_2131821470 = 2131821470;
    }

    /**
     * Three adjacent pairs: 2131558595 and 2131558596, 2131558603 and 2131558604, 2131558608 and
     * 2131558609.
     */
    public static final class LayoutRes {

        public static final int LAYOUT_2131558596 = 2131558596;
        public static final int LAYOUT_2131558608 = 2131558608;
        public static final int LAYOUT_2131558603 = 2131558603;
        public static final int LAYOUT_2131558609 = 2131558609;
        public static final int LAYOUT_2131558604 = 2131558604;
        public static final int LAYOUT_2131558595 = 2131558595;
    }

    public static final class MipmapRes {
        public static final int MIPMAP_2131427352 = 2131427352;
    }

    // Attribute arrays, named by their length, and the indices into them
    public static final class Styleable {
        /**
         * Suffixes such as _2 and _3 only keep names unique: INDEX_6, INDEX_6_2 and INDEX_6_3 are
         * all 6, and any of them picks the same slot.
         */
        public static final int INDEX_6 = 6;
        public static final int INDEX_0 = 0;
        public static final int INDEX_0_2 = 0;
        public static final int INDEX_4 = 4;
        public static final int INDEX_4_2 = 4;
        public static final int INDEX_2 = 2;
        /**
         * Only ATTRS_12 reaches position 11; used with any other array this index throws
         * ArrayIndexOutOfBoundsException.
         */
        public static final int INDEX_11 = 11;
        public static final int INDEX_5 = 5;
        public static final int INDEX_3 = 3;
        public static final int INDEX_3_2 = 3;
        public static final int INDEX_2_2 = 2;
        /**
         * Position 10 exists only in ATTRS_12, since ATTRS_10 ends at 9.
         */
        public static final int INDEX_10 = 10;
        public static final int INDEX_8 = 8;
        public static final int INDEX_3_3 = 3;
        public static final int INDEX_2_3 = 2;
        public static final int INDEX_0_3 = 0;
        public static final int INDEX_1 = 1;
        public static final int INDEX_5_2 = 5;
        /**
         * In ATTRS_10 this picks 2130969502, matching AttrRes.ATTR_2130969502; ATTRS_12 is the
         * only other array this long.
         */
        public static final int INDEX_9 = 9;
        public static final int INDEX_8_2 = 8;
        public static final int INDEX_0_4 = 0;
        public static final int INDEX_1_2 = 1;
        /**
         * Position 2 holds 2130968620, the value of AttrRes.ATTR_2130968620; position 0, 16843173,
         * also opens ATTRS_2 and has no constant in this file.
         */
        public static final int[] ATTRS_3 = {16843173,16843551,2130968620};
        public static final int INDEX_6_2 = 6;
        /**
         * Positions 0 to 5 hold the AttrRes values 2130968965 to 2130968970, so ATTRS_7[INDEX_3]
         * is 2130968968, equal to ATTR_2130968968. Entries ascend, and inserting one would shift
         * every later slot, so the INDEX constants that point past it would then select a
         * different value.
         */
        public static final int[] ATTRS_7 = {
        2130968965,
        2130968966,
        2130968967,
        2130968968,
        2130968969,
        2130968970,
        2130968971
        };
        public static final int INDEX_1_3 = 1;
        /**
         * ATTRS_7 ends at position 6, so 7 fits only ATTRS_10, where it yields 2130968973, and
         * ATTRS_12.
         */
        public static final int INDEX_7 = 7;
        public static final int INDEX_2_4 = 2;
        public static final int INDEX_5_3 = 5;
        public static final int INDEX_1_4 = 1;
        public static final int INDEX_4_3 = 4;
        public static final int INDEX_6_3 = 6;
        public static final int INDEX_0_5 = 0;
        public static final int INDEX_7_2 = 7;
        public static final int INDEX_1_5 = 1;
        public static final int INDEX_9_2 = 9;
        /**
         * Positions 0 to 4 have no constant in this file; 5 to 9 match AttrRes, for example
         * INDEX_5 gives 2130968963 and INDEX_8 gives 2130968974.
         */
        public static final int[] ATTRS_10 = {
        16844082,16844083,
        16844095,16844143,16844144,
        2130968963,
        2130968972,2130968973,2130968974,
        2130969502
        };
        /**
         * None of its values matches an AttrRes constant, and it is the only array long enough for
         * INDEX_10 and INDEX_11.
         */
        public static final int[] ATTRS_12 = {
        16843165,16843166,16843169,16843170,16843171,16843172,16843265,
                16843275,16844048,16844049,16844050,16844051
        };
        /**
         * INDEX_1 here yields 16844052, a value found in no other array of this class.
         */
        public static final int[] ATTRS_2 = {16843173,16844052};
    }

    /**
     * 2131886716 and 2131886717 are adjacent; the other five lie between 2131886474 and
     * 2131886482.
     */
    public static final class StringRes {

        public static final int STRING_2131886474 = 2131886474;
        public static final int STRING_2131886480 = 2131886480;
        public static final int STRING_2131886475 = 2131886475;
        public static final int STRING_2131886717 = 2131886717;
        public static final int STRING_2131886477 = 2131886477;
        public static final int STRING_2131886482 = 2131886482;
        public static final int STRING_2131886716 = 2131886716;
    }
}
