/*
 * Groups integer resource identifiers by kind into nested constant classes: animators, attributes,
 * colors, dimensions, drawables, layouts, strings, styles, styleable attribute sets and view IDs.
 * Each int here is a compile-time constant, so code that reads one has the number inlined and must
 * be recompiled when a value changes. Several styleable arrays reuse identifiers from AttrIds, and
 * the idx constants are positions within such arrays.
 */
package org.velnovio.wirelessapp;

public final class ResourceIds6 {

    /**
     * Animator resource identifiers, passed wherever the platform expects an animator resource
     * reference.
     */
    public static final class AnimatorIds {

        public static final int animatorP = 2131427338;

        public static final int animatorR = 2131427352;
    }

    /**
     * Attribute identifiers, listed alphabetically by name rather than by value; many reappear
     * inside the StyleableIds arrays, so a change here must be mirrored there.
     */
    public static final class AttrIds {

        public static final int attrA = 2130969066;

        public static final int attrC = 2130968972;

        public static final int attrD = 2130968968;

        public static final int attrE = 2130968970;

        public static final int attrF = 2130969502;

        public static final int attrH = 2130968973;

        public static final int attrI = 2130969067;

        public static final int attrJ = 2130969065;

        public static final int attrK = 2130968974;

        public static final int attrM = 2130969112;

        public static final int attrN = 2130968963;

        public static final int attrO = 2130968966;

        /**
         * Also the entry at position 2 of StyleableIds.styleableSetI.
         */
        public static final int attrP = 2130968620;

        public static final int attrQ = 2130969359;

        public static final int attrS = 2130968967;

        public static final int attrT = 2130969052;

        public static final int attrV = 2130968965;

        public static final int attrW = 2130968969;

        public static final int attrX = 2130969121;

        public static final int attrY = 2130968827;

        public static final int attrZ = 2130969122;
    }

    /**
     * Color resource identifiers; the raw number is not a color, so resolve it through a Context's
     * resources before use.
     */
    public static final class ColorIds {

        public static final int colorL = 2131099888;

        public static final int colorM = 2131099874;

        public static final int colorU = 2131099890;

        public static final int colorW = 2131099873;
    }

    /**
     * Dimension resource identifiers whose values form two contiguous runs, dimenW through dimenE
     * (2131165282 to 2131165288) and dimenQ through dimenJ (2131165661 to 2131165675), though the
     * names are ordered alphabetically.
     */
    public static final class DimenIds {

        public static final int dimenB = 2131165670;

        public static final int dimenC = 2131165662;

        public static final int dimenD = 2131165664;

        public static final int dimenE = 2131165288;

        public static final int dimenF = 2131165673;

        public static final int dimenG = 2131165666;

        public static final int dimenI = 2131165286;

        public static final int dimenJ = 2131165675;

        public static final int dimenL = 2131165285;

        public static final int dimenM = 2131165667;

        public static final int dimenN = 2131165665;

        public static final int dimenO = 2131165287;

        public static final int dimenP = 2131165284;

        public static final int dimenQ = 2131165661;

        public static final int dimenR = 2131165283;

        public static final int dimenT = 2131165674;

        public static final int dimenU = 2131165671;

        public static final int dimenV = 2131165672;

        public static final int dimenW = 2131165282;

        public static final int dimenX = 2131165668;

        public static final int dimenY = 2131165663;

        public static final int dimenZ = 2131165669;
    }

    /**
     * Drawable resource identifiers; the twelve values form one contiguous block from 2131231112
     * (drawableE) to 2131231123 (drawableO).
     */
    public static final class DrawableIds {

        public static final int drawableC = 2131231116;

        public static final int drawableD = 2131231114;

        public static final int drawableE = 2131231112;

        public static final int drawableG = 2131231117;

        public static final int drawableK = 2131231121;

        public static final int drawableN = 2131231113;

        public static final int drawableO = 2131231123;

        public static final int drawableR = 2131231119;

        public static final int drawableT = 2131231120;

        public static final int drawableU = 2131231118;

        public static final int drawableV = 2131231115;

        public static final int drawableW = 2131231122;
    }

    /**
     * Layout resource identifiers, usable wherever a layout reference is expected, such as
     * inflation.
     */
    public static final class LayoutIds {

        public static final int layoutB = 2131558604;

        public static final int layoutF = 2131558608;

        public static final int layoutN = 2131558609;

        public static final int layoutW = 2131558595;

        public static final int layoutY = 2131558596;

        public static final int layoutZ = 2131558603;
    }

    /**
     * String resource identifiers; fetch the text through Resources.getString rather than using
     * the number.
     */
    public static final class StringIds {

        public static final int stringH = 2131886474;

        public static final int stringJ = 2131886477;

        public static final int stringO = 2131886482;

        public static final int stringP = 2131886480;

        public static final int stringT = 2131886716;

        public static final int stringW = 2131886843;

        public static final int stringY = 2131886475;

        public static final int stringZ = 2131886717;
    }

    /**
     * Two style resource identifiers.
     */
    public static final class StyleIds {

        public static final int styleB = 2131821470;

        public static final int styleM = 2131820716;
    }

    /**
     * Attribute arrays and index constants for reading styled attributes. An array is passed to
     * obtainStyledAttributes and the returned TypedArray is read by position, so an index must
     * equal its attribute's position in the array it is used with. Every non-empty array here is
     * in ascending numeric order; inserting an entry shifts the positions after it, and the
     * matching indices must change too.
     */
    public static final class StyleableIds {

        /**
         * Holds AttrIds.attrT at position 0 and AttrIds.attrQ at position 1.
         */
        public static final int[] styleableSetB = {
            2130969052, 2130969359
        };

        public static final int idxT = 3;

        public static final int idxQ = 0;

        /**
         * Two identifiers that have no named constant in AttrIds.
         */
        public static final int[] styleableSetCe = {
            16843173, 16844052
        };

        public static final int idxA = 0;

        public static final int idxO = 1;

        /**
         * Empty array: a TypedArray obtained with it has no positions, so no index applies.
         */
        public static final int[] styleableSetH = {
        };


        /**
         * Two identifiers without an AttrIds constant, then AttrIds.attrP at position 2.
         */
        public static final int[] styleableSetI = {
            16843173, 16843551, 2130968620
        };

        public static final int idxVo = 5;

        public static final int idxU = 4;

        public static final int idxTg = 9;

        /**
         * Also empty, so no index can be read from it.
         */
        public static final int[] styleableSetOc = {
        };


        /**
         * Positions 0 to 5 hold attrV, attrO, attrS, attrD, attrW and attrE; the last entry,
         * 2130968971, has no AttrIds constant.
         */
        public static final int[] styleableSetP = {
            2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971
        };

        public static final int idxZq = 9;

        public static final int idxJ = 4;

        public static final int idxBk = 8;

        public static final int idxZn = 3;

        public static final int idxEb = 6;

        public static final int idxUm = 4;

        public static final int idxC = 1;

        /**
         * Position 0 has no AttrIds constant; positions 1 to 6 hold attrJ, attrA, attrI, attrM,
         * attrX and attrZ.
         */
        public static final int[] styleableSetX = {
            16842931, 2130969065, 2130969066, 2130969067, 2130969112, 2130969121, 2130969122
        };

        /**
         * The code does not tie these index constants to a particular array, and many share a
         * value (idxS, idxDz, idxH4, idxY and idxV are all 0), so check which array each one is
         * read with.
         */
        public static final int idxS = 0;

        public static final int idxL3 = 10;

        public static final int idxZr = 7;

        public static final int idxQx = 2;

        public static final int idxL = 2;

        public static final int idxZ = 5;

        public static final int idxSk = 8;

        public static final int idxDn = 1;

        public static final int idxEj = 1;

        public static final int idxG = 1;

        public static final int idxGc = 11;

        public static final int idxDz = 0;

        public static final int idxH4 = 0;

        public static final int idxN = 2;

        public static final int idxR = 6;

        public static final int idxX4 = 2;

        public static final int idxIl = 3;

        public static final int idxHUnderscore = 7;

        public static final int idxY = 0;

        public static final int idxJ9 = 5;

        public static final int idxM = 6;

        public static final int idxK = 5;

        public static final int idx0 = 4;

        public static final int idxF = 3;

        public static final int idxJg = 6;

        public static final int idxD = 2;

        public static final int idxE = 1;

        public static final int idxV = 0;

        public static final int idxW = 1;
    }

    /**
     * View identifiers for findViewById; the lookup returns null unless the inflated layout holds
     * a view with that ID.
     */
    public static final class ViewIds {

        public static final int idA = 2131362282;

        public static final int idB = 2131362501;

        public static final int idC = 2131362628;

        public static final int idD = 2131361932;

        public static final int idDf = 2131362781;

        public static final int idE = 2131362511;

        public static final int idEy = 2131362782;

        public static final int idF = 2131361935;

        public static final int idG = 2131362239;

        public static final int idH = 2131361879;

        public static final int idI = 2131362383;

        public static final int idJ = 2131362337;

        public static final int idK = 2131361988;

        public static final int idL = 2131362509;

        public static final int idM = 2131362510;

        public static final int idN = 2131361869;

        public static final int idN4 = 2131362853;

        public static final int idO = 2131362503;

        public static final int idP = 2131362344;

        public static final int idPk = 2131362810;

        public static final int idQ = 2131362280;

        public static final int idQb = 2131362732;

        public static final int idR = 2131361872;

        public static final int idRz = 2131362811;

        public static final int idS = 2131362632;

        public static final int idT = 2131362144;

        public static final int idU = 2131361878;

        public static final int idV = 2131361871;

        public static final int idVd = 2131362837;

        public static final int idVi = 2131362842;

        public static final int idVk = 2131362780;

        public static final int idW = 2131361909;

        public static final int idX = 2131362384;

        public static final int idY = 2131362631;

        public static final int idZ = 2131362376;
    }
}
