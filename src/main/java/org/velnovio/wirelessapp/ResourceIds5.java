/*
 * Groups integer resource identifiers into nested constant classes, one for each kind: strings,
 * layouts, views, drawables, dimensions, colors, integers, attributes and one other id.
 * StyleableAttrs also holds five int arrays, built once in a static initializer when that class is
 * first used. Every primitive constant is static final with a literal value, so Java copies it
 * into each class that reads it; a changed value takes effect there only after those classes are
 * recompiled. The arrays are shared objects whose contents remain writable.
 */
package org.velnovio.wirelessapp;

public final class ResourceIds5 {

    /**
     * Pairs five id arrays with 34 small int constants. The constants run from 0 to 11. The
     * longest array, styleableLayoutAttrs, has 12 entries, so each value lies within its index
     * range, while styleableIconAttrs, with length 2, has only indexes 0 and 1.
     */
    public static final class StyleableAttrs {


        /**
         * These fields are final and have no initializer, so Java requires the static block below
         * to assign each one exactly once; dropping or repeating an assignment there is a compile
         * error.
         */
        public static final int[] styleableTextAttrs;
        public static final int[] styleableSpinnerAttrs;
        public static final int[] styleableListAttrs;
        public static final int[] styleableLayoutAttrs;
        public static final int[] styleableIconAttrs;

        /**
         * Several values repeat under different names: VALUE_1, VALUE_6 and VALUE_18 are all 5,
         * and VALUE_9, VALUE_22, VALUE_23, VALUE_27 and VALUE_31 are all 0.
         */
        public static final int VALUE_1 = 5;
        public static final int VALUE_2 = 6;
        public static final int VALUE_3 = 8;
        public static final int VALUE_4 = 9;
        public static final int VALUE_5 = 3;
        public static final int VALUE_6 = 5;
        public static final int VALUE_7 = 10;
        public static final int VALUE_8 = 1;
        public static final int VALUE_9 = 0;
        public static final int VALUE_10 = 1;
        public static final int VALUE_11 = 3;
        public static final int VALUE_12 = 7;
        public static final int VALUE_13 = 8;
        public static final int VALUE_14 = 7;
        public static final int VALUE_15 = 9;
        public static final int VALUE_16 = 1;
        public static final int VALUE_17 = 2;
        public static final int VALUE_18 = 5;
        public static final int VALUE_19 = 1;
        public static final int VALUE_20 = 1;
        public static final int VALUE_21 = 4;
        public static final int VALUE_22 = 0;
        public static final int VALUE_23 = 0;
        public static final int VALUE_24 = 6;
        public static final int VALUE_25 = 11;
        public static final int VALUE_26 = 4;
        public static final int VALUE_27 = 0;
        public static final int VALUE_28 = 2;
        public static final int VALUE_29 = 6;
        public static final int VALUE_30 = 4;
        public static final int VALUE_31 = 0;
        public static final int VALUE_32 = 2;
        public static final int VALUE_33 = 2;
        public static final int VALUE_34 = 3;

        static {
            // Each array is built in a local, filled slot by slot and then stored in its final
            // field, so the order of the assignments fixes the order of the entries. This one ends
            // with 2130968620, the same value as AttrIds.ATTR_7, and begins with the same value as
            // styleableIconAttrs[0].
            int[] arr2 = new int[3];
            arr2[0] = 16843173;
            arr2[1] = 16843551;
            arr2[2] = 2130968620;
            styleableTextAttrs = arr2;
            // This array holds seven consecutive values, 2130968965 through 2130968971. The first
            // six reappear in AttrIds as ATTR_4, ATTR_2, ATTR_6, ATTR_3, ATTR_9 and ATTR_1, while
            // 2130968971 has no AttrIds counterpart.
            int[] arr3 = new int[7];
            arr3[0] = 2130968965;
            arr3[1] = 2130968966;
            arr3[2] = 2130968967;
            arr3[3] = 2130968968;
            arr3[4] = 2130968969;
            arr3[5] = 2130968970;
            arr3[6] = 2130968971;
            styleableSpinnerAttrs = arr3;
            // Ten entries in ascending order; the last five equal AttrIds.ATTR_5, ATTR_10, ATTR_8,
            // ATTR_11 and ATTR_12.
            int[] arr4 = new int[10];
            arr4[0] = 16844082;
            arr4[1] = 16844083;
            arr4[2] = 16844095;
            arr4[3] = 16844143;
            arr4[4] = 16844144;
            arr4[5] = 2130968963;
            arr4[6] = 2130968972;
            arr4[7] = 2130968973;
            arr4[8] = 2130968974;
            arr4[9] = 2130969502;
            styleableListAttrs = arr4;
            // Twelve entries, also in ascending order, make this the largest array here; its last
            // index, 11, equals the largest VALUE constant.
            int[] arr5 = new int[12];
            arr5[0] = 16843165;
            arr5[1] = 16843166;
            arr5[2] = 16843169;
            arr5[3] = 16843170;
            arr5[4] = 16843171;
            arr5[5] = 16843172;
            arr5[6] = 16843265;
            arr5[7] = 16843275;
            arr5[8] = 16844048;
            arr5[9] = 16844049;
            arr5[10] = 16844050;
            arr5[11] = 16844051;
            styleableLayoutAttrs = arr5;
            // Two entries, the first of which repeats styleableTextAttrs[0].
            int[] arr6 = new int[2];
            arr6[0] = 16843173;
            arr6[1] = 16844052;
            styleableIconAttrs = arr6;
        }
    }

    /**
     * Seven string ids listed out of numeric order; STRING_1 is the largest and STRING_6 the
     * smallest.
     */
    public static final class StringIds {

        public static final int STRING_1 = 2131886717;
        public static final int STRING_2 = 2131886475;
        public static final int STRING_3 = 2131886482;
        public static final int STRING_4 = 2131886477;
        public static final int STRING_5 = 2131886480;
        public static final int STRING_6 = 2131886474;
        public static final int STRING_7 = 2131886716;
    }

    public static final class OtherIds {

        public static final int OTHER_1 = 2131821470;
    }

    /**
     * Six ids, not in numeric order; INTEGER_2 and INTEGER_1 are adjacent values, as are INTEGER_5
     * and INTEGER_6.
     */
    public static final class IntegerIds {

        public static final int INTEGER_1 = 2131558604;
        public static final int INTEGER_2 = 2131558603;
        public static final int INTEGER_3 = 2131558608;
        public static final int INTEGER_4 = 2131558609;
        public static final int INTEGER_5 = 2131558595;
        public static final int INTEGER_6 = 2131558596;
    }

    public static final class LayoutIds {

        public static final int LAYOUT_1 = 2131427352;
    }

    /**
     * 28 view ids, several of them adjacent: VIEW_19, VIEW_4 and VIEW_1 are 2131362780, 2131362781
     * and 2131362782.
     */
    public static final class ViewIds {

        public static final int VIEW_1 = 2131362782;
        public static final int VIEW_2 = 2131362837;
        public static final int VIEW_3 = 2131362810;
        public static final int VIEW_4 = 2131362781;
        public static final int VIEW_5 = 2131362842;
        public static final int VIEW_6 = 2131361932;
        public static final int VIEW_7 = 2131362510;
        public static final int VIEW_8 = 2131362337;
        public static final int VIEW_9 = 2131362631;
        public static final int VIEW_10 = 2131362384;
        public static final int VIEW_11 = 2131362632;
        public static final int VIEW_12 = 2131361909;
        public static final int VIEW_13 = 2131362383;
        public static final int VIEW_14 = 2131362509;
        public static final int VIEW_15 = 2131361878;
        public static final int VIEW_16 = 2131362280;
        public static final int VIEW_17 = 2131362344;
        public static final int VIEW_18 = 2131361871;
        public static final int VIEW_19 = 2131362780;
        public static final int VIEW_20 = 2131362511;
        public static final int VIEW_21 = 2131362503;
        public static final int VIEW_22 = 2131362282;
        public static final int VIEW_23 = 2131362239;
        public static final int VIEW_24 = 2131361988;
        public static final int VIEW_25 = 2131361869;
        public static final int VIEW_26 = 2131361872;
        public static final int VIEW_27 = 2131361879;
        public static final int VIEW_28 = 2131362811;
    }

    /**
     * Together the twelve drawable ids cover 2131231112 through 2131231123 with no gaps and no
     * repeats.
     */
    public static final class DrawableIds {

        public static final int DRAWABLE_1 = 2131231120;
        public static final int DRAWABLE_2 = 2131231121;
        public static final int DRAWABLE_3 = 2131231117;
        public static final int DRAWABLE_4 = 2131231118;
        public static final int DRAWABLE_5 = 2131231114;
        public static final int DRAWABLE_6 = 2131231123;
        public static final int DRAWABLE_7 = 2131231115;
        public static final int DRAWABLE_8 = 2131231122;
        public static final int DRAWABLE_9 = 2131231112;
        public static final int DRAWABLE_10 = 2131231119;
        public static final int DRAWABLE_11 = 2131231113;
        public static final int DRAWABLE_12 = 2131231116;
    }

    /**
     * The 22 dimension ids fill two unbroken ranges, 2131165282 to 2131165288 (seven ids) and
     * 2131165661 to 2131165675 (fifteen ids).
     */
    public static final class DimenIds {

        public static final int DIMEN_1 = 2131165284;
        public static final int DIMEN_2 = 2131165283;
        public static final int DIMEN_3 = 2131165666;
        public static final int DIMEN_4 = 2131165671;
        public static final int DIMEN_5 = 2131165675;
        public static final int DIMEN_6 = 2131165287;
        public static final int DIMEN_7 = 2131165285;
        public static final int DIMEN_8 = 2131165668;
        public static final int DIMEN_9 = 2131165282;
        public static final int DIMEN_10 = 2131165663;
        public static final int DIMEN_11 = 2131165662;
        public static final int DIMEN_12 = 2131165661;
        public static final int DIMEN_13 = 2131165664;
        public static final int DIMEN_14 = 2131165286;
        public static final int DIMEN_15 = 2131165672;
        public static final int DIMEN_16 = 2131165674;
        public static final int DIMEN_17 = 2131165665;
        public static final int DIMEN_18 = 2131165288;
        public static final int DIMEN_19 = 2131165673;
        public static final int DIMEN_20 = 2131165670;
        public static final int DIMEN_21 = 2131165669;
        public static final int DIMEN_22 = 2131165667;
    }

    public static final class ColorIds {

        public static final int COLOR_1 = 2131099890;
        public static final int COLOR_2 = 2131099874;
        public static final int COLOR_3 = 2131099873;
        public static final int COLOR_4 = 2131099888;
    }

    /**
     * Each of these twelve ids also appears in one of the StyleableAttrs arrays, but those arrays
     * hold their own literal copies, so editing a value here does not change them.
     */
    public static final class AttrIds {

        public static final int ATTR_1 = 2130968970;
        public static final int ATTR_2 = 2130968966;
        public static final int ATTR_3 = 2130968968;
        public static final int ATTR_4 = 2130968965;
        public static final int ATTR_5 = 2130968963;
        public static final int ATTR_6 = 2130968967;
        public static final int ATTR_7 = 2130968620;
        public static final int ATTR_8 = 2130968973;
        public static final int ATTR_9 = 2130968969;
        public static final int ATTR_10 = 2130968972;
        public static final int ATTR_11 = 2130968974;
        public static final int ATTR_12 = 2130969502;
    }

}
