/*
 * Groups integer resource identifiers by kind: attributes, booleans, dimensions, drawables, views,
 * menu, layouts, style, strings and styleable data. Callers pass them to Android resource lookups.
 * Every field is a static final primitive or array, so callers use it directly without creating
 * any instance. The int constants are compile-time constants, so Java copies their values into any
 * class that reads them. Changing a value therefore needs those callers to be recompiled as well.
 */
package org.velnovio.wirelessapp;

public final class ResourceIds3 {

    /**
     * Twelve attribute identifiers. attrId12, attrId10, attrId9, attrId1, attrId7 and attrId2
     * appear in that order in styleableArray2, and attrId11 is the last entry of styleableArray1.
     * Editing one of these without editing the array breaks the match.
     */
    public static final class AttrIds {

        public static final int attrId1 = 2130968968;
        public static final int attrId2 = 2130968970;
        public static final int attrId3 = 2130968963;
        public static final int attrId4 = 2130968972;
        public static final int attrId5 = 2130968973;
        public static final int attrId6 = 2130969502;
        public static final int attrId7 = 2130968969;
        public static final int attrId8 = 2130968974;
        public static final int attrId9 = 2130968967;
        public static final int attrId10 = 2130968966;
        public static final int attrId11 = 2130968620;
        public static final int attrId12 = 2130968965;
    }

    /**
     * Four boolean resource identifiers.
     */
    public static final class BoolIds {

        public static final int boolId1 = 2131099890;
        public static final int boolId2 = 2131099873;
        public static final int boolId3 = 2131099888;
        public static final int boolId4 = 2131099874;
    }

    /**
     * Twenty-two dimension identifiers. They are not in numeric order, so the field number does
     * not follow the value.
     */
    public static final class DimenIds {

        public static final int dimenId1 = 2131165285;
        public static final int dimenId2 = 2131165288;
        public static final int dimenId3 = 2131165286;
        public static final int dimenId4 = 2131165666;
        public static final int dimenId5 = 2131165665;
        public static final int dimenId6 = 2131165662;
        public static final int dimenId7 = 2131165674;
        public static final int dimenId8 = 2131165667;
        public static final int dimenId9 = 2131165670;
        public static final int dimenId10 = 2131165663;
        public static final int dimenId11 = 2131165664;
        public static final int dimenId12 = 2131165675;
        public static final int dimenId13 = 2131165282;
        public static final int dimenId14 = 2131165669;
        public static final int dimenId15 = 2131165284;
        public static final int dimenId16 = 2131165287;
        public static final int dimenId17 = 2131165668;
        public static final int dimenId18 = 2131165671;
        public static final int dimenId19 = 2131165672;
        public static final int dimenId20 = 2131165661;
        public static final int dimenId21 = 2131165283;
        public static final int dimenId22 = 2131165673;
    }

    /**
     * Twelve drawable identifiers. Their values are the twelve consecutive numbers from 2131231112
     * to 2131231123, assigned in shuffled order.
     */
    public static final class DrawableIds {

        public static final int drawableId1 = 2131231113;
        public static final int drawableId2 = 2131231117;
        public static final int drawableId3 = 2131231123;
        public static final int drawableId4 = 2131231115;
        public static final int drawableId5 = 2131231121;
        public static final int drawableId6 = 2131231120;
        public static final int drawableId7 = 2131231122;
        public static final int drawableId8 = 2131231114;
        public static final int drawableId9 = 2131231118;
        public static final int drawableId10 = 2131231112;
        public static final int drawableId11 = 2131231116;
        public static final int drawableId12 = 2131231119;
    }

    /**
     * Thirty-eight view identifiers, of which findViewById-style lookups need exact values.
     */
    public static final class ViewIds {

        public static final int viewId1 = 2131362811;
        public static final int viewId2 = 2131362280;
        public static final int viewId3 = 2131362862;
        public static final int viewId4 = 2131362383;
        public static final int viewId5 = 2131362632;
        public static final int viewId6 = 2131362384;
        public static final int viewId7 = 2131361932;
        public static final int viewId8 = 2131361872;
        public static final int viewId9 = 2131362781;
        public static final int viewId10 = 2131362503;
        public static final int viewId11 = 2131361988;
        public static final int viewId12 = 2131362344;
        public static final int viewId13 = 2131362337;
        public static final int viewId14 = 2131362509;
        public static final int viewId15 = 2131362239;
        public static final int viewId16 = 2131361871;
        public static final int viewId17 = 2131362528;
        public static final int viewId18 = 2131361869;
        public static final int viewId19 = 2131362510;
        public static final int viewId20 = 2131362863;
        public static final int viewId21 = 2131362782;
        public static final int viewId22 = 2131361879;
        public static final int viewId23 = 2131362861;
        public static final int viewId24 = 2131362246;
        public static final int viewId25 = 2131362638;
        public static final int viewId26 = 2131362837;
        public static final int viewId27 = 2131362864;
        public static final int viewId28 = 2131362631;
        public static final int viewId29 = 2131362842;
        public static final int viewId30 = 2131361878;
        public static final int viewId31 = 2131362780;
        public static final int viewId32 = 2131361909;
        public static final int viewId33 = 2131362282;
        public static final int viewId34 = 2131362810;
        public static final int viewId35 = 2131362511;
        public static final int viewId36 = 2131362247;
        public static final int viewId37 = 2131362865;
        public static final int viewId38 = 2131362639;
    }

    /**
     * The single menu identifier.
     */
    public static final class MenuIds {

        public static final int menuId1 = 2131427352;
    }

    /**
     * Six layout identifiers.
     */
    public static final class LayoutIds {

        public static final int layoutId1 = 2131558608;
        public static final int layoutId2 = 2131558609;
        public static final int layoutId3 = 2131558604;
        public static final int layoutId4 = 2131558596;
        public static final int layoutId5 = 2131558603;
        public static final int layoutId6 = 2131558595;
    }

    /**
     * The single style identifier.
     */
    public static final class StyleIds {

        public static final int styleId1 = 2131821470;
    }

    /**
     * Seven string identifiers.
     */
    public static final class StringIds {

        public static final int stringId1 = 2131886480;
        public static final int stringId2 = 2131886482;
        public static final int stringId3 = 2131886717;
        public static final int stringId4 = 2131886474;
        public static final int stringId5 = 2131886477;
        public static final int stringId6 = 2131886716;
        public static final int stringId7 = 2131886475;
    }

    /**
     * Thirty-four small position values from 0 to 11, plus five int arrays. Values repeat, for
     * example 4 for both styleableIndex5 and styleableIndex10, so a value alone does not identify
     * its field.
     */
    public static final class StyleableIds {

        public static final int styleableIndex1 = 6;
        public static final int styleableIndex2 = 8;
        public static final int styleableIndex3 = 5;
        public static final int styleableIndex4 = 1;
        public static final int styleableIndex5 = 4;
        public static final int styleableIndex6 = 9;
        public static final int styleableIndex7 = 2;
        public static final int styleableIndex8 = 7;
        public static final int styleableIndex9 = 3;
        public static final int styleableIndex10 = 4;
        public static final int styleableIndex11 = 9;
        public static final int styleableIndex12 = 0;
        public static final int styleableIndex13 = 1;
        public static final int styleableIndex14 = 1;
        public static final int styleableIndex15 = 2;
        public static final int styleableIndex16 = 11;
        public static final int styleableIndex17 = 0;
        public static final int styleableIndex18 = 0;
        public static final int styleableIndex19 = 1;
        public static final int styleableIndex20 = 3;
        public static final int styleableIndex21 = 3;
        public static final int styleableIndex22 = 6;
        public static final int styleableIndex23 = 5;
        public static final int styleableIndex24 = 7;
        public static final int styleableIndex25 = 1;
        public static final int styleableIndex26 = 2;
        public static final int styleableIndex27 = 5;
        public static final int styleableIndex28 = 2;
        public static final int styleableIndex29 = 6;
        public static final int styleableIndex30 = 4;
        public static final int styleableIndex31 = 0;
        public static final int styleableIndex32 = 0;
        public static final int styleableIndex33 = 10;
        public static final int styleableIndex34 = 8;
        /**
         * Three entries; the last one equals attrId11.
         */
        public static final int[] styleableArray1 = new int[] {16843173, 16843551, 2130968620};
        /**
         * Seven consecutive ascending values, 2130968965 to 2130968971. The first six equal
         * AttrIds members, and the last has no AttrIds field.
         */
        public static final int[] styleableArray2 = new int[] {2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971};
        /**
         * Zero-length arrays, so any position read from them is out of range.
         */
        public static final int[] styleableArray3 = new int[] {};
        public static final int[] styleableArray4 = new int[] {};
        /**
         * Two entries; the first is the same value as the first entry of styleableArray1.
         */
        public static final int[] styleableArray5 = new int[] {16843173, 16844052};
    }
}
