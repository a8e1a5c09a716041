/*
 * Holds integer constants grouped into nested classes by kind, with no behaviour of its own; other
 * code reads them by name, such as AppResources.Id.ID_A. Each int field is a compile-time
 * constant, so javac copies its value into every class that uses it, and a changed value takes
 * effect only after those classes are recompiled. Styleable is the one group that mixes kinds: its
 * int[] fields collect Attr constants and literal ints, and its plain int fields hold small values
 * from 0 to 11.
 */
package org.velnovio.wirelessapp;

/**
 * Declared final, with no members besides the nested classes, so it serves only as a namespace for
 * them.
 */
public final class AppResources {
    /**
     * Holds one constant only, ANIMATION_B; no other letters are defined in this group.
     */
    public static final class Animation {
        public static final int ANIMATION_B = 2131427352;
    }

    /**
     * Names skip N, Q, R, T and Y and are not in value order. ATTR_H, ATTR_C, ATTR_D, ATTR_W,
     * ATTR_I, ATTR_M, ATTR_S, ATTR_A, ATTR_X and ATTR_Z run from 2130968963 to 2130968974 in steps
     * of one. 2130968964 is absent, and 2130968971 appears only as a literal in Styleable.ATTRS_V.
     */
    public static final class Attr {
        public static final int ATTR_A = 2130968972;
        public static final int ATTR_B = 2130969065;
        public static final int ATTR_C = 2130968965;
        public static final int ATTR_D = 2130968966;
        public static final int ATTR_E = 2130969122;
        public static final int ATTR_F = 2130969052;
        public static final int ATTR_G = 2130969359;
        public static final int ATTR_H = 2130968963;
        public static final int ATTR_I = 2130968968;
        public static final int ATTR_J = 2130969502;
        public static final int ATTR_K = 2130968620;
        /**
         * ATTR_B, ATTR_L and ATTR_U hold the consecutive values 2130969065 to 2130969067 and
         * appear in that same order in Styleable.ATTRS_N.
         */
        public static final int ATTR_L = 2130969066;
        public static final int ATTR_M = 2130968969;
        public static final int ATTR_O = 2130969112;
        public static final int ATTR_P = 2130968827;
        public static final int ATTR_S = 2130968970;
        public static final int ATTR_U = 2130969067;
        public static final int ATTR_V = 2130969121;
        public static final int ATTR_W = 2130968967;
        public static final int ATTR_X = 2130968973;
        public static final int ATTR_Z = 2130968974;
    }

    /**
     * Four constants between 2131099873 and 2131099890; COLOR2_I and COLOR2_X are adjacent at
     * 2131099873 and 2131099874.
     */
    public static final class Color2 {
        public static final int COLOR2_I = 2131099873;
        public static final int COLOR2_M = 2131099890;
        public static final int COLOR2_O = 2131099888;
        public static final int COLOR2_X = 2131099874;
    }

    /**
     * Values form two unbroken runs. DIMEN_F, M, Y, Z, W, E and G cover 2131165282 to 2131165288,
     * and DIMEN_R through DIMEN_O cover 2131165661 to 2131165675. The letter in a name says
     * nothing about where its value falls.
     */
    public static final class Dimen {
        public static final int DIMEN_A = 2131165665;
        public static final int DIMEN_B = 2131165664;
        public static final int DIMEN_C = 2131165674;
        public static final int DIMEN_D = 2131165663;
        public static final int DIMEN_E = 2131165287;
        public static final int DIMEN_F = 2131165282;
        public static final int DIMEN_G = 2131165288;
        public static final int DIMEN_I = 2131165673;
        public static final int DIMEN_J = 2131165671;
        public static final int DIMEN_M = 2131165283;
        public static final int DIMEN_N = 2131165668;
        public static final int DIMEN_O = 2131165675;
        public static final int DIMEN_P = 2131165662;
        public static final int DIMEN_R = 2131165661;
        public static final int DIMEN_S = 2131165669;
        public static final int DIMEN_T = 2131165667;
        public static final int DIMEN_U = 2131165666;
        public static final int DIMEN_V = 2131165670;
        public static final int DIMEN_W = 2131165286;
        public static final int DIMEN_X = 2131165672;
        public static final int DIMEN_Y = 2131165284;
        public static final int DIMEN_Z = 2131165285;
    }

    /**
     * Twelve values cover 2131231112 to 2131231123 without gaps, starting at DRAWABLE2_Y and
     * ending at DRAWABLE2_K.
     */
    public static final class Drawable2 {
        public static final int DRAWABLE2_C = 2131231122;
        public static final int DRAWABLE2_E = 2131231113;
        public static final int DRAWABLE2_F = 2131231114;
        public static final int DRAWABLE2_H = 2131231121;
        public static final int DRAWABLE2_J = 2131231120;
        public static final int DRAWABLE2_K = 2131231123;
        public static final int DRAWABLE2_M = 2131231117;
        public static final int DRAWABLE2_Q = 2131231116;
        public static final int DRAWABLE2_T = 2131231119;
        public static final int DRAWABLE2_V = 2131231115;
        public static final int DRAWABLE2_Y = 2131231112;
        public static final int DRAWABLE2_Z = 2131231118;
    }

    /**
     * Two-character names such as ID_HI and ID_T5 are separate constants, not variants of ID_H or
     * ID_T. Values are distinct but unordered.
     */
    public static final class Id {
        public static final int ID_A = 2131361988;
        public static final int ID_B = 2131361871;
        public static final int ID_C = 2131362344;
        public static final int ID_D = 2131362628;
        public static final int ID_E = 2131362144;
        public static final int ID_F = 2131362384;
        public static final int ID_G = 2131362383;
        public static final int ID_H = 2131362631;
        public static final int ID_HI = 2131362781;
        public static final int ID_I = 2131361909;
        public static final int ID_J = 2131362511;
        public static final int ID_JT = 2131362782;
        public static final int ID_K = 2131361872;
        public static final int ID_L = 2131361878;
        public static final int ID_M = 2131362503;
        public static final int ID_MR = 2131362780;
        public static final int ID_N = 2131362376;
        public static final int ID_NJ = 2131362810;
        public static final int ID_O = 2131362280;
        public static final int ID_OG = 2131362842;
        public static final int ID_P = 2131361869;
        public static final int ID_Q = 2131361879;
        public static final int ID_R = 2131362282;
        public static final int ID_RX = 2131362811;
        public static final int ID_S = 2131362239;
        public static final int ID_T = 2131362337;
        public static final int ID_T5 = 2131362853;
        public static final int ID_U = 2131361935;
        public static final int ID_V = 2131362632;
        public static final int ID_W = 2131362509;
        public static final int ID_WY = 2131362837;
        public static final int ID_X = 2131362510;
        public static final int ID_Y = 2131361932;
        public static final int ID_YK = 2131362732;
        public static final int ID_Z = 2131362501;
    }

    /**
     * Contains two adjacent pairs: LAYOUT_W and LAYOUT_T are 2131558595 and 2131558596, and
     * LAYOUT_F and LAYOUT_G are 2131558603 and 2131558604.
     */
    public static final class Layout {
        public static final int LAYOUT_F = 2131558603;
        public static final int LAYOUT_G = 2131558604;
        public static final int LAYOUT_J = 2131558609;
        public static final int LAYOUT_O = 2131558608;
        public static final int LAYOUT_T = 2131558596;
        public static final int LAYOUT_W = 2131558595;
    }

    /**
     * Inside AppResources and its nested classes, the bare name String means this nested class
     * rather than java.lang.String, so code added here must write java.lang.String out in full to
     * use text.
     */
    public static final class String {
        public static final int STRING_C = 2131886474;
        public static final int STRING_D = 2131886477;
        public static final int STRING_N = 2131886716;
        public static final int STRING_P = 2131886480;
        public static final int STRING_Q = 2131886482;
        public static final int STRING_W = 2131886717;
        public static final int STRING_X = 2131886475;
        public static final int STRING_Y = 2131886843;
    }

    /**
     * Holds a single constant, STYLE_B.
     */
    public static final class Style {
        public static final int STYLE_B = 2131821470;
    }

    /**
     * Plain int fields hold values 0 to 11 with many repeats, so a value does not identify a
     * field. For example, STYLEABLE__C and STYLEABLE_AI are both 9, and STYLEABLE_F, G, J, S, T,
     * AA and MF are all 0. Names with a doubled or trailing underscore, such as STYLEABLE__C and
     * STYLEABLE_B_, are distinct fields.
     */
    public static final class Styleable {
        /**
         * Refers to Attr constants by name, so the array picks up their values; it is built when
         * Styleable is first initialized.
         */
        public static final int[] ATTRS_C = new int[]{Attr.ATTR_F, Attr.ATTR_G};
        public static final int STYLEABLE__C = 9;
        public static final int STYLEABLE__V = 5;
        public static final int STYLEABLE_A = 1;
        public static final int STYLEABLE_AA = 0;
        public static final int STYLEABLE_AI = 9;
        public static final int STYLEABLE_B = 6;
        public static final int STYLEABLE_B_ = 7;
        public static final int STYLEABLE_D = 4;
        public static final int STYLEABLE_E = 1;
        public static final int STYLEABLE_EK = 4;
        public static final int STYLEABLE_F = 0;
        public static final int STYLEABLE_G = 0;
        public static final int STYLEABLE_GC = 3;
        public static final int STYLEABLE_GM = 6;
        public static final int STYLEABLE_H = 2;
        public static final int STYLEABLE_HE = 3;
        public static final int STYLEABLE_HJ = 2;
        public static final int STYLEABLE_I = 1;
        public static final int STYLEABLE_I4 = 5;
        public static final int STYLEABLE_IT = 6;
        public static final int STYLEABLE_J = 0;
        public static final int STYLEABLE_K = 6;
        public static final int STYLEABLE_KM = 1;
        public static final int STYLEABLE_L = 2;
        public static final int STYLEABLE_LA = 8;
        public static final int STYLEABLE_M = 1;
        public static final int STYLEABLE_M7 = 11;
        public static final int STYLEABLE_MF = 0;
        public static final int STYLEABLE_O = 2;
        public static final int STYLEABLE_O3 = 7;
        public static final int STYLEABLE_OA = 8;
        public static final int STYLEABLE_P = 4;
        public static final int STYLEABLE_Q = 1;
        public static final int STYLEABLE_R = 5;
        public static final int STYLEABLE_S = 0;
        public static final int STYLEABLE_S9 = 1;
        public static final int STYLEABLE_T = 0;
        public static final int STYLEABLE_U = 5;
        public static final int STYLEABLE_UF = 4;
        public static final int STYLEABLE_WU = 10;
        public static final int STYLEABLE_X = 3;
        public static final int STYLEABLE_Z = 3;
        public static final int STYLEABLE_ZB = 2;
        /**
         * Arrays may mix literal ints with Attr constants; ATTRS_IQ and ATTRS_W both start with
         * 16843173. For every array here, final fixes only the reference, and the elements
         * themselves stay writable.
         */
        public static final int[] ATTRS_IQ = new int[]{16843173, 16844052};
        public static final int[] ATTRS_N = new int[]{16842931, Attr.ATTR_B, Attr.ATTR_L, Attr.ATTR_U, Attr.ATTR_O, Attr.ATTR_V, Attr.ATTR_E};
        /**
         * ATTRS_O5 and ATTRS_Y are two separate arrays of length 0, each with its own identity.
         */
        public static final int[] ATTRS_O5 = new int[0];
        /**
         * The first six elements follow the value order of ATTR_C through ATTR_S. The last,
         * 2130968971, is a literal that falls between ATTR_S and ATTR_A.
         */
        public static final int[] ATTRS_V = new int[]{Attr.ATTR_C, Attr.ATTR_D, Attr.ATTR_W, Attr.ATTR_I, Attr.ATTR_M, Attr.ATTR_S, 2130968971};
        public static final int[] ATTRS_W = new int[]{16843173, 16843551, Attr.ATTR_K};
        public static final int[] ATTRS_Y = new int[0];
    }
}
