package org.velnovio.wirelessapp;

public final class ResourceIds10 {

    public static final class AttrIds {
        public static final int attrRes01 = 2130968970;
        public static final int attrRes02 = 2130968937;
        public static final int attrRes03 = 2130968969;
        public static final int attrRes04 = 2130968967;
        public static final int attrRes05 = 2130969064;
        public static final int attrRes06 = 2130968972;
        public static final int attrRes07 = 2130968966;
        public static final int attrRes08 = 2130968936;
        public static final int attrRes09 = 2130968965;
        public static final int attrRes10 = 2130968963;
        public static final int attrRes11 = 2130969285;
        public static final int attrRes12 = 2130968968;
        public static final int attrRes13 = 2130968938;
        public static final int attrRes14 = 2130968620;
        public static final int attrRes15 = 2130968935;
        public static final int attrRes16 = 2130969346;
        public static final int attrRes17 = 2130969340;
        public static final int attrRes18 = 2130969278;
        public static final int attrRes19 = 2130968939;
        public static final int attrRes20 = 2130968974;
        public static final int attrRes21 = 2130968973;
        public static final int attrRes22 = 2130969502;
    }

    public static final class ColorIds {
        public static final int colorRes1 = 2131099873;
        public static final int colorRes2 = 2131099874;
        public static final int colorRes3 = 2131099888;
        public static final int colorRes4 = 2131099890;
    }

    public static final class DimenIds {
        public static final int dimenRes01 = 2131165428;
        public static final int dimenRes02 = 2131165669;
        public static final int dimenRes03 = 2131165663;
        public static final int dimenRes04 = 2131165667;
        public static final int dimenRes05 = 2131165284;
        public static final int dimenRes06 = 2131165286;
        public static final int dimenRes07 = 2131165283;
        public static final int dimenRes08 = 2131165673;
        public static final int dimenRes09 = 2131165287;
        public static final int dimenRes10 = 2131165672;
        public static final int dimenRes11 = 2131165410;
        public static final int dimenRes12 = 2131165674;
        public static final int dimenRes13 = 2131165661;
        public static final int dimenRes14 = 2131165664;
        public static final int dimenRes15 = 2131165670;
        public static final int dimenRes16 = 2131165427;
        public static final int dimenRes17 = 2131165282;
        public static final int dimenRes18 = 2131165662;
        public static final int dimenRes19 = 2131165666;
        public static final int dimenRes20 = 2131165675;
        public static final int dimenRes21 = 2131165426;
        public static final int dimenRes22 = 2131165409;
        public static final int dimenRes23 = 2131165671;
        public static final int dimenRes24 = 2131165408;
        public static final int dimenRes25 = 2131165665;
        public static final int dimenRes26 = 2131165668;
        public static final int dimenRes27 = 2131165288;
        public static final int dimenRes28 = 2131165285;
    }

    public static final class DrawableIds {
        public static final int drawableRes01 = 2131231113;
        public static final int drawableRes02 = 2131231117;
        public static final int drawableRes03 = 2131231120;
        public static final int drawableRes04 = 2131231115;
        public static final int drawableRes05 = 2131231118;
        public static final int drawableRes06 = 2131231122;
        public static final int drawableRes07 = 2131231114;
        public static final int drawableRes08 = 2131231112;
        public static final int drawableRes09 = 2131231121;
        public static final int drawableRes10 = 2131231116;
        public static final int drawableRes11 = 2131231119;
        public static final int drawableRes12 = 2131231123;
    }

    public static final class ViewIds {
        public static final int idRes01 = 2131362280;
        public static final int idRes02 = 2131361847;
        public static final int idRes03 = 2131362631;
        public static final int idRes04 = 2131362782;
        public static final int idRes05 = 2131361825;
        public static final int idRes06 = 2131361856;
        public static final int idRes07 = 2131361833;
        public static final int idRes08 = 2131362282;
        public static final int idRes09 = 2131361857;
        public static final int idRes10 = 2131361835;
        public static final int idRes11 = 2131362773;
        public static final int idRes12 = 2131361832;
        public static final int idRes13 = 2131362384;
        public static final int idRes14 = 2131361830;
        public static final int idRes15 = 2131362239;
        public static final int idRes16 = 2131361836;
        public static final int idRes17 = 2131361855;
        public static final int idRes18 = 2131362103;
        public static final int idRes19 = 2131361879;
        public static final int idRes20 = 2131362842;
        public static final int idRes21 = 2131361829;
        public static final int idRes22 = 2131361841;
        public static final int idRes23 = 2131362511;
        public static final int idRes24 = 2131361872;
        public static final int idRes25 = 2131361845;
        public static final int idRes26 = 2131362778;
        public static final int idRes27 = 2131362811;
        public static final int idRes28 = 2131361848;
        public static final int idRes29 = 2131362503;
        public static final int idRes30 = 2131362510;
        public static final int idRes31 = 2131361827;
        public static final int idRes32 = 2131361843;
        public static final int idRes33 = 2131362337;
        public static final int idRes34 = 2131362771;
        public static final int idRes35 = 2131361853;
        public static final int idRes36 = 2131361831;
        public static final int idRes37 = 2131361932;
        public static final int idRes38 = 2131361846;
        public static final int idRes39 = 2131361988;
        public static final int idRes40 = 2131362632;
        public static final int idRes41 = 2131361850;
        public static final int idRes42 = 2131362780;
        public static final int idRes43 = 2131361909;
        public static final int idRes44 = 2131361842;
        public static final int idRes45 = 2131361871;
        public static final int idRes46 = 2131361840;
        public static final int idRes47 = 2131362351;
        public static final int idRes48 = 2131361828;
        public static final int idRes49 = 2131362774;
        public static final int idRes50 = 2131361838;
        public static final int idRes51 = 2131361852;
        public static final int idRes52 = 2131361869;
        public static final int idRes53 = 2131361849;
        public static final int idRes54 = 2131362509;
        public static final int idRes55 = 2131361826;
        public static final int idRes56 = 2131362772;
        public static final int idRes57 = 2131361854;
        public static final int idRes58 = 2131361837;
        public static final int idRes59 = 2131362810;
        public static final int idRes60 = 2131361834;
        public static final int idRes61 = 2131362781;
        public static final int idRes62 = 2131361878;
        public static final int idRes63 = 2131361839;
        public static final int idRes64 = 2131362383;
        public static final int idRes65 = 2131361844;
        public static final int idRes66 = 2131362344;
        public static final int idRes67 = 2131362837;
        public static final int idRes68 = 2131361851;
    }

    public static final class LayoutIds {
        public static final int layoutRes1 = 2131427352;
    }

    public static final class MenuIds {
        public static final int menuRes1 = 2131558595;
        public static final int menuRes2 = 2131558608;
        public static final int menuRes3 = 2131558604;
        public static final int menuRes4 = 2131558491;
        public static final int menuRes5 = 2131558609;
        public static final int menuRes6 = 2131558603;
        public static final int menuRes7 = 2131558596;
    }

    public static final class MiscIds {
        public static final int miscRes1 = 2131821470;
    }

    public static final class StyleIds {
        public static final int styleRes1 = 2131886477;
        public static final int styleRes2 = 2131886475;
        public static final int styleRes3 = 2131886480;
        public static final int styleRes4 = 2131886482;
        public static final int styleRes5 = 2131886717;
        public static final int styleRes6 = 2131886474;
        public static final int styleRes7 = 2131886716;
    }

    public static final class StyleableIds {
        public static final int attrId01 = 5;
        public static final int attrId02 = 0;
        public static final int attrId03 = 2;
        public static final int attrId04 = 4;
        public static final int attrId05 = 2;
        public static final int attrId06 = 1;
        public static final int attrId07 = 8;
        public static final int attrId08 = 3;
        public static final int attrId09 = 2;
        public static final int attrId10 = 4;
        public static final int attrId11 = 0;
        public static final int attrId12 = 0;
        public static final int attrId13 = 1;
        public static final int attrId14 = 0;
        public static final int attrId15 = 1;
        public static final int attrId16 = 8;
        public static final int attrId17 = 8;
        public static final int attrId18 = 1;
        public static final int attrId19 = 0;
        public static final int attrId20 = 2;
        public static final int attrId21 = 11;
        public static final int attrId22 = 6;
        public static final int attrId23 = 5;
        public static final int attrId24 = 3;
        public static final int attrId25 = 6;
        public static final int attrId26 = 5;
        public static final int attrId27 = 1;
        public static final int attrId28 = 5;
        public static final int attrId29 = 7;
        public static final int attrId30 = 9;
        public static final int attrId31 = 6;
        public static final int attrId32 = 11;
        public static final int attrId33 = 7;
        public static final int attrId34 = 7;
        public static final int attrId35 = 3;
        public static final int attrId36 = 4;
        public static final int attrId37 = 3;
        public static final int attrId38 = 1;
        public static final int attrId39 = 9;
        public static final int attrId40 = 4;
        public static final int attrId41 = 0;
        public static final int attrId42 = 9;
        public static final int attrId43 = 6;
        public static final int attrId44 = 10;
        public static final int attrId45 = 10;
        public static final int attrId46 = 2;
        public static final int attrId47 = 0;
        public static final int[] styleableSet1;
        public static final int[] styleableSet2;
        public static final int[] styleableSet3;
        public static final int[] styleableSet4;
        public static final int[] styleableSet5;
        public static final int[] styleableSet6;
        public static final int[] styleableSet7;

        static {
            try {
                styleableSet1 = new int[]{16843173, 16843551, 2130968620};
                styleableSet2 = new int[]{2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971};
                styleableSet3 = new int[]{};
                styleableSet4 = new int[]{};
                styleableSet5 = new int[]{16843173, 16844052};
                styleableSet6 = new int[]{};
                styleableSet7 = new int[]{16842948};
            } catch (WirelessRuntimeErrorH e) {
                throw e;
            }
        }
    }
}
