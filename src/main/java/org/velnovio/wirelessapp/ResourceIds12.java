package org.velnovio.wirelessapp;

public final class ResourceIds12 {
    public ResourceIds12() {
    }

    public static final class StyleableAttrs {
        public static final int styleable1 = 0;
        public static final int styleable2 = 5;
        public static final int styleable3 = 1;
        public static final int styleable4 = 1;
        public static final int styleable5 = 2;
        public static final int styleable6 = 3;
        public static final int styleable7 = 8;
        public static final int styleable8 = 3;
        public static final int styleable9 = 9;
        public static final int styleable10 = 7;
        public static final int styleable11 = 1;
        public static final int styleable12 = 4;
        public static final int styleable13 = 6;
        public static final int styleable14 = 1;
        public static final int styleable15 = 1;
        public static final int styleable16 = 0;
        public static final int styleable17 = 0;
        public static final int styleable18 = 0;
        public static final int styleable19 = 1;
        public static final int styleable20 = 2;
        public static final int styleable21 = 5;
        public static final int styleable22 = 3;
        public static final int styleable23 = 11;
        public static final int styleable24 = 10;
        public static final int styleable25 = 0;
        public static final int styleable26 = 1;
        public static final int styleable27 = 4;
        public static final int styleable28 = 2;
        public static final int styleable29 = 6;
        public static final int styleable30 = 4;
        public static final int styleable31 = 2;
        public static final int styleable32 = 5;
        public static final int styleable33 = 6;
        public static final int styleable34 = 7;
        public static final int styleable35 = 5;
        public static final int styleable36 = 3;
        public static final int styleable37 = 0;
        public static final int styleable38 = 9;
        public static final int styleable39 = 4;
        public static final int styleable40 = 8;
        public static final int styleable41 = 6;
        public static final int styleable42 = 2;
        public static final int styleable43 = 0;
        public static final int[] listViewAttrs = new int[]{16843173, 16843551, 2130968620};
        public static final int[] switchAttrs = new int[]{2130969052, 2130969359};
        public static final int[] viewGroupAttrs = new int[]{16842931, 2130969065, 2130969066, 2130969067, 2130969112, 2130969121, 2130969122};
        public static final int[] buttonAttrs = new int[]{2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971};
        public static final int[] emptyAttrs = new int[]{};
        public static final int[] unusedAttrs = new int[]{};
        public static final int[] extraAttrs = new int[]{16843173, 16844052};

        public StyleableAttrs() {
        }
    }

    public static final class StyleIds {
        public static final int style1 = 2131886480;
        public static final int style2 = 2131886474;
        public static final int style3 = 2131886717;
        public static final int style4 = 2131886475;
        public static final int style5 = 2131886477;
        public static final int style6 = 2131886482;
        public static final int style7 = 2131886716;
        public static final int style8 = 2131886843;

        public StyleIds() {
        }
    }

    public static final class StringIds {
        public static final int string1 = 2131821470;
        public static final int string2 = 2131820716;

        public StringIds() {
        }
    }

    public static final class ControlIds {
        public static final int control1 = 2131558608;
        public static final int control2 = 2131558609;
        public static final int control3 = 2131558603;
        public static final int control4 = 2131558595;
        public static final int control5 = 2131558596;
        public static final int control6 = 2131558604;

        public ControlIds() {
        }
    }

    public static final class MiscIds {
        public static final int misc1 = 2131427352;
        public static final int misc2 = 2131427338;

        public MiscIds() {
        }
    }

    public static final class ViewIds {
        public static final int view1 = 2131362282;
        public static final int view2 = 2131362628;
        public static final int view3 = 2131361879;
        public static final int view4 = 2131361872;
        public static final int view5 = 2131361871;
        public static final int view6 = 2131362781;
        public static final int view7 = 2131361909;
        public static final int view8 = 2131362837;
        public static final int view9 = 2131362509;
        public static final int view10 = 2131362811;
        public static final int view11 = 2131361935;
        public static final int view12 = 2131362810;
        public static final int view13 = 2131362501;
        public static final int view14 = 2131362503;
        public static final int view15 = 2131362780;
        public static final int view16 = 2131362337;
        public static final int view17 = 2131361869;
        public static final int view18 = 2131362632;
        public static final int view19 = 2131362853;
        public static final int view20 = 2131362144;
        public static final int view21 = 2131362782;
        public static final int view22 = 2131362631;
        public static final int view23 = 2131362510;
        public static final int view24 = 2131362383;
        public static final int view25 = 2131362511;
        public static final int view26 = 2131362344;
        public static final int view27 = 2131361988;
        public static final int view28 = 2131361932;
        public static final int view29 = 2131362732;
        public static final int view30 = 2131362280;
        public static final int view31 = 2131362376;
        public static final int view32 = 2131362384;
        public static final int view33 = 2131361878;
        public static final int view34 = 2131362842;
        public static final int view35 = 2131362239;

        public ViewIds() {
        }
    }

    public static final class DrawableIds {
        public static final int drawable1 = 2131231121;
        public static final int drawable2 = 2131231112;
        public static final int drawable3 = 2131231114;
        public static final int drawable4 = 2131231123;
        public static final int drawable5 = 2131231117;
        public static final int drawable6 = 2131231122;
        public static final int drawable7 = 2131231113;
        public static final int drawable8 = 2131231116;
        public static final int drawable9 = 2131231118;
        public static final int drawable10 = 2131231115;
        public static final int drawable11 = 2131231120;
        public static final int drawable12 = 2131231119;

        public DrawableIds() {
        }
    }

    public static final class DimenIds {
        public static final int dimen1 = 2131165664;
        public static final int dimen2 = 2131165670;
        public static final int dimen3 = 2131165661;
        public static final int dimen4 = 2131165673;
        public static final int dimen5 = 2131165286;
        public static final int dimen6 = 2131165282;
        public static final int dimen7 = 2131165668;
        public static final int dimen8 = 2131165284;
        public static final int dimen9 = 2131165288;
        public static final int dimen10 = 2131165662;
        public static final int dimen11 = 2131165663;
        public static final int dimen12 = 2131165287;
        public static final int dimen13 = 2131165666;
        public static final int dimen14 = 2131165667;
        public static final int dimen15 = 2131165669;
        public static final int dimen16 = 2131165283;
        public static final int dimen17 = 2131165671;
        public static final int dimen18 = 2131165672;
        public static final int dimen19 = 2131165665;
        public static final int dimen20 = 2131165675;
        public static final int dimen21 = 2131165674;
        public static final int dimen22 = 2131165285;

        public DimenIds() {
        }
    }

    public static final class ColorIds {
        public static final int color1 = 2131099873;
        public static final int color2 = 2131099874;
        public static final int color3 = 2131099890;
        public static final int color4 = 2131099888;

        public ColorIds() {
        }
    }

    public static final class AttrIds {
        public static final int attrId1 = 2130968974;
        public static final int attrId2 = 2130968972;
        public static final int attrId3 = 2130968969;
        public static final int attrId4 = 2130968968;
        public static final int attrId5 = 2130969052;
        public static final int attrId6 = 2130968973;
        public static final int attrId7 = 2130969067;
        public static final int attrId8 = 2130968965;
        public static final int attrId9 = 2130969065;
        public static final int attrId10 = 2130969502;
        public static final int attrId11 = 2130968967;
        public static final int attrId12 = 2130969112;
        public static final int attrId13 = 2130968827;
        public static final int attrId14 = 2130969359;
        public static final int attrId15 = 2130968963;
        public static final int attrId16 = 2130968620;
        public static final int attrId17 = 2130969121;
        public static final int attrId18 = 2130969066;
        public static final int attrId19 = 2130969122;
        public static final int attrId20 = 2130968970;
        public static final int attrId21 = 2130968966;

        public AttrIds() {
        }
    }
}
