/*
 * Holds integer resource identifiers grouped by resource type in nested classes, plus a Styleable
 * table that pairs an attribute id array with index constants into it. Every field is a primitive
 * compile-time constant, so code that reads one gets the number inlined when compiled and must be
 * rebuilt after a value changes. The letter suffixes do not follow value order: for example,
 * AttrRes.attrV holds the smallest attribute value.
 */
package org.velnovio.wirelessapp;

public final class AppResourceIds {

    /**
     * Nine attribute ids spanning 2130968963 to 2130968974, with no constant for 2130968964,
     * 2130968971 or 2130968973.
     */
    public static final class AttrRes {
        public static final int attrB = 2130968967;

        public static final int attrD = 2130968966;

        public static final int attrG = 2130968970;

        public static final int attrJ = 2130968974;

        public static final int attrP = 2130968965;

        public static final int attrV = 2130968963;

        public static final int attrW = 2130968969;

        public static final int attrY = 2130968968;

        public static final int attrZ = 2130968972;
    }

    /**
     * Four bool ids, with boolT holding the lowest value and boolZ the highest.
     */
    public static final class BoolRes {
        public static final int boolJ = 2131034114;

        public static final int boolP = 2131034115;

        public static final int boolT = 2131034112;

        public static final int boolZ = 2131034117;
    }

    /**
     * Four color ids: colorC and colorE are consecutive, and colorF and colorI differ by two.
     */
    public static final class ColorRes {
        public static final int colorC = 2131099873;

        public static final int colorE = 2131099874;

        public static final int colorF = 2131099888;

        public static final int colorI = 2131099890;
    }

    /**
     * Twenty dimension ids in two gap-free runs: five from 2131165282 (dimenY) to 2131165286
     * (dimenL), and fifteen from 2131165661 (dimenP) to 2131165675 (dimenJ).
     */
    public static final class DimenRes {
        public static final int dimenB = 2131165284;

        public static final int dimenC = 2131165673;

        public static final int dimenF = 2131165669;

        public static final int dimenG = 2131165667;

        public static final int dimenH = 2131165662;

        public static final int dimenI = 2131165670;

        public static final int dimenJ = 2131165675;

        public static final int dimenL = 2131165286;

        public static final int dimenM = 2131165663;

        public static final int dimenO = 2131165285;

        public static final int dimenP = 2131165661;

        public static final int dimenQ = 2131165283;

        public static final int dimenR = 2131165672;

        public static final int dimenS = 2131165664;

        public static final int dimenT = 2131165674;

        public static final int dimenU = 2131165668;

        public static final int dimenW = 2131165671;

        public static final int dimenX = 2131165665;

        public static final int dimenY = 2131165282;

        public static final int dimenZ = 2131165666;
    }

    /**
     * Twelve drawable ids that fill 2131231112 (drawableE) through 2131231123 (drawableC) with no
     * gap.
     */
    public static final class DrawableRes {
        public static final int drawableA = 2131231120;

        public static final int drawableB = 2131231119;

        public static final int drawableC = 2131231123;

        public static final int drawableE = 2131231112;

        public static final int drawableK = 2131231121;

        public static final int drawableL = 2131231115;

        public static final int drawableN = 2131231117;

        public static final int drawableP = 2131231114;

        public static final int drawableQ = 2131231122;

        public static final int drawableT = 2131231118;

        public static final int drawableU = 2131231116;

        public static final int drawableV = 2131231113;
    }

    /**
     * Twenty-five view ids; idD and idE hold consecutive values, as do idK, idG and idL.
     */
    public static final class IdRes {
        public static final int idA = 2131361932;

        public static final int idB = 2131362344;

        public static final int idC = 2131362384;

        public static final int idD = 2131361878;

        public static final int idE = 2131361879;

        public static final int idF = 2131362837;

        public static final int idG = 2131362510;

        public static final int idH = 2131362280;

        public static final int idI = 2131362239;

        public static final int idJ = 2131362503;

        public static final int idK = 2131362509;

        public static final int idL = 2131362511;

        public static final int idM = 2131362810;

        public static final int idN = 2131361872;

        public static final int idO = 2131362842;

        public static final int idP = 2131361869;

        public static final int idQ = 2131361909;

        public static final int idR = 2131362631;

        public static final int idT = 2131362337;

        public static final int idU = 2131361871;

        public static final int idV = 2131362632;

        public static final int idW = 2131361988;

        public static final int idX = 2131362383;

        public static final int idY = 2131362811;

        public static final int idZ = 2131362282;
    }

    /**
     * Six layout ids in three consecutive pairs: layoutO and layoutE, layoutD and layoutW, and
     * layoutP and layoutC.
     */
    public static final class LayoutRes {
        public static final int layoutC = 2131558609;

        public static final int layoutD = 2131558603;

        public static final int layoutE = 2131558596;

        public static final int layoutO = 2131558595;

        public static final int layoutP = 2131558608;

        public static final int layoutW = 2131558604;
    }


    public static final class RawRes {
        public static final int rawU = 2131427352;
    }

    /**
     * Seven string ids: five between 2131886474 and 2131886482, plus stringU and stringC as a
     * consecutive pair.
     */
    public static final class StringRes {
        public static final int stringB = 2131886482;

        public static final int stringC = 2131886717;

        public static final int stringF = 2131886480;

        public static final int stringQ = 2131886475;

        public static final int stringS = 2131886474;

        public static final int stringT = 2131886477;

        public static final int stringU = 2131886716;
    }

    public static final class StyleRes {
        public static final int styleG = 2131821470;
    }

    public static final class Styleable {
        /**
         * Seven attribute ids in ascending order. The first six equal AttrRes.attrP, attrD, attrB,
         * attrY, attrW and attrG, and the last one, 2130968971, matches no AttrRes constant. Being
         * final fixes only the reference, so every reader shares these same elements.
         */
        public static final int[] attrIds = new int[]{
                2130968965, 2130968966, 2130968967,
                2130968968, 2130968969, 2130968970,
                2130968971
        };

        public static final int styleableD = 0;
        public static final int styleableF = 1;
        public static final int styleableX = 2;
        public static final int styleableN = 3;
        public static final int styleableH = 4;
        public static final int styleableT = 5;
        public static final int styleableE = 6;
        public static final int styleableM = 7;
        public static final int styleableQ = 8;
        public static final int styleableK = 9;

        /**
         * styleableI through styleableJ are indices 0 to 6, one per entry of attrIds; for example,
         * attrIds[styleableB] is 2130968968, the same as AttrRes.attrY.
         */
        public static final int styleableI = 0;
        public static final int styleableW = 1;
        public static final int styleableZ = 2;
        public static final int styleableB = 3;
        public static final int styleableP = 4;
        public static final int styleableV = 5;
        public static final int styleableJ = 6;

        /**
         * Zero-length, so indexing it with any value throws ArrayIndexOutOfBoundsException.
         */
        public static final int[] emptyAttrIds = new int[]{};
    }
}
