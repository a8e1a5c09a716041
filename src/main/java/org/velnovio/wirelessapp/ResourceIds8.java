package org.velnovio.wirelessapp;

/**
 * Resource identifiers grouped by resource type.
 */
public final class ResourceIds8 {

    public static final class Style {
        public static final int STYLE_1 = 2131886482;
        public static final int STYLE_2 = 2131886716;
        public static final int STYLE_3 = 2131886475;
        public static final int STYLE_4 = 2131886480;
        public static final int STYLE_5 = 2131886474;
        public static final int STYLE_6 = 2131886717;
        public static final int STYLE_7 = 2131886477;
    }

    public static final class Theme {
        public static final int THEME_1 = 2131821470;
    }

    public static final class Layout {
        public static final int LAYOUT_1 = 2131558595;
        public static final int LAYOUT_2 = 2131558603;
        public static final int LAYOUT_3 = 2131558596;
        public static final int LAYOUT_4 = 2131558491;
        public static final int LAYOUT_5 = 2131558608;
        public static final int LAYOUT_6 = 2131558609;
        public static final int LAYOUT_7 = 2131558604;
    }

    public static final class Menu2 {
        public static final int MENU_1 = 2131427352;
    }

    public static final class Id {
        public static final int ID_1 = 2131362503;
        public static final int ID_2 = 2131361852;
        public static final int ID_3 = 2131362837;
        public static final int ID_4 = 2131361845;
        public static final int ID_5 = 2131362778;
        public static final int ID_6 = 2131362511;
        public static final int ID_7 = 2131362103;
        public static final int ID_8 = 2131362782;
        public static final int ID_9 = 2131362337;
        public static final int ID_10 = 2131361846;
        public static final int ID_11 = 2131362384;
        public static final int ID_12 = 2131361835;
        public static final int ID_13 = 2131361830;
        public static final int ID_14 = 2131361856;
        public static final int ID_15 = 2131361848;
        public static final int ID_16 = 2131361853;
        public static final int ID_17 = 2131361826;
        public static final int ID_18 = 2131361825;
        public static final int ID_19 = 2131361842;
        public static final int ID_20 = 2131362510;
        public static final int ID_21 = 2131361909;
        public static final int ID_22 = 2131362509;
        public static final int ID_23 = 2131362780;
        public static final int ID_24 = 2131361844;
        public static final int ID_25 = 2131361878;
        public static final int ID_26 = 2131361857;
        public static final int ID_27 = 2131361849;
        public static final int ID_28 = 2131361872;
        public static final int ID_29 = 2131362781;
        public static final int ID_30 = 2131361854;
        public static final int ID_31 = 2131361833;
        public static final int ID_32 = 2131362632;
        public static final int ID_33 = 2131362631;
        public static final int ID_34 = 2131361855;
        public static final int ID_35 = 2131362383;
        public static final int ID_36 = 2131361847;
        public static final int ID_37 = 2131361838;
        public static final int ID_38 = 2131362842;
        public static final int ID_39 = 2131361839;
        public static final int ID_40 = 2131361850;
        public static final int ID_41 = 2131361988;
        public static final int ID_42 = 2131362344;
        public static final int ID_43 = 2131361840;
        public static final int ID_44 = 2131362239;
        public static final int ID_45 = 2131361871;
        public static final int ID_46 = 2131361837;
        public static final int ID_47 = 2131361851;
        public static final int ID_48 = 2131361843;
        public static final int ID_49 = 2131361869;
        public static final int ID_50 = 2131362772;
        public static final int ID_51 = 2131361829;
        public static final int ID_52 = 2131361827;
        public static final int ID_53 = 2131361836;
        public static final int ID_54 = 2131361932;
        public static final int ID_55 = 2131361841;
        public static final int ID_56 = 2131362810;
        public static final int ID_57 = 2131362280;
        public static final int ID_58 = 2131361879;
        public static final int ID_59 = 2131362282;
        public static final int ID_60 = 2131361828;
        public static final int ID_61 = 2131361831;
        public static final int ID_62 = 2131362773;
        public static final int ID_63 = 2131361832;
        public static final int ID_64 = 2131362774;
        public static final int ID_65 = 2131361834;
        public static final int ID_66 = 2131362811;
        public static final int ID_67 = 2131362771;
    }

    public static final class Drawable2 {
        public static final int DRAWABLE_1 = 2131231120;
        public static final int DRAWABLE_2 = 2131231113;
        public static final int DRAWABLE_3 = 2131231122;
        public static final int DRAWABLE_4 = 2131231117;
        public static final int DRAWABLE_5 = 2131231121;
        public static final int DRAWABLE_6 = 2131231123;
        public static final int DRAWABLE_7 = 2131231115;
        public static final int DRAWABLE_8 = 2131231114;
        public static final int DRAWABLE_9 = 2131231112;
        public static final int DRAWABLE_10 = 2131231116;
        public static final int DRAWABLE_11 = 2131231119;
        public static final int DRAWABLE_12 = 2131231118;
    }

    public static final class Dimen {
        public static final int DIMEN_1 = 2131165286;
        public static final int DIMEN_2 = 2131165666;
        public static final int DIMEN_3 = 2131165287;
        public static final int DIMEN_4 = 2131165672;
        public static final int DIMEN_5 = 2131165288;
        public static final int DIMEN_6 = 2131165285;
        public static final int DIMEN_7 = 2131165284;
        public static final int DIMEN_8 = 2131165661;
        public static final int DIMEN_9 = 2131165671;
        public static final int DIMEN_10 = 2131165664;
        public static final int DIMEN_11 = 2131165670;
        public static final int DIMEN_12 = 2131165662;
        public static final int DIMEN_13 = 2131165674;
        public static final int DIMEN_14 = 2131165667;
        public static final int DIMEN_15 = 2131165665;
        public static final int DIMEN_16 = 2131165673;
        public static final int DIMEN_17 = 2131165675;
        public static final int DIMEN_18 = 2131165283;
        public static final int DIMEN_19 = 2131165663;
        public static final int DIMEN_20 = 2131165282;
        public static final int DIMEN_21 = 2131165668;
        public static final int DIMEN_22 = 2131165669;
    }

    public static final class Color2 {
        public static final int COLOR_1 = 2131099873;
        public static final int COLOR_2 = 2131099890;
        public static final int COLOR_3 = 2131099888;
        public static final int COLOR_4 = 2131099874;
    }

    public static final class Styleable {
        public static final int ATTR_1 = 6;
        public static final int ATTR_2 = 8;
        public static final int ATTR_3 = 5;
        public static final int ATTR_4 = 4;
        public static final int ATTR_5 = 4;
        public static final int ATTR_6 = 9;
        public static final int ATTR_7 = 1;
        public static final int ATTR_8 = 3;
        public static final int ATTR_9 = 1;
        public static final int ATTR_10 = 5;
        public static final int ATTR_11 = 3;
        public static final int ATTR_12 = 3;
        public static final int ATTR_13 = 0;
        public static final int ATTR_14 = 8;
        public static final int ATTR_15 = 11;
        public static final int ATTR_16 = 0;
        public static final int ATTR_17 = 7;
        public static final int ATTR_18 = 0;
        public static final int ATTR_19 = 9;
        public static final int ATTR_20 = 0;
        public static final int ATTR_21 = 6;
        public static final int ATTR_22 = 1;
        public static final int ATTR_23 = 2;
        public static final int ATTR_24 = 0;
        public static final int ATTR_25 = 2;
        public static final int ATTR_26 = 1;
        public static final int ATTR_27 = 4;
        public static final int ATTR_28 = 6;
        public static final int ATTR_29 = 7;
        public static final int ATTR_30 = 5;
        public static final int ATTR_31 = 10;
        public static final int ATTR_32 = 2;
        public static final int ATTR_33 = 1;
        public static final int ATTR_34 = 2;
        public static final int[] STYLEABLE_ARRAY_1 = {
                16843173, 16843551, 2130968620
        };
        public static final int[] STYLEABLE_ARRAY_2 = {
                2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971
        };
        public static final int[] STYLEABLE_ARRAY_3 = {};
        public static final int[] STYLEABLE_ARRAY_4 = {};
        public static final int[] STYLEABLE_ARRAY_5 = {
                16843173, 16844052
        };
    }

    public static final class Attr {
        public static final int ATTR_1 = 2130968973;
        public static final int ATTR_2 = 2130968966;
        public static final int ATTR_3 = 2130968972;
        public static final int ATTR_4 = 2130968620;
        public static final int ATTR_5 = 2130968963;
        public static final int ATTR_6 = 2130968965;
        public static final int ATTR_7 = 2130968968;
        public static final int ATTR_8 = 2130968967;
        public static final int ATTR_9 = 2130968970;
        public static final int ATTR_10 = 2130968974;
        public static final int ATTR_11 = 2130968969;
        public static final int ATTR_12 = 2130969502;
    }
}
