package org.velnovio.wirelessapp;

/** Resource identifiers of the application. */
public final class NativeBridge {

  public static final class Styleables {

    public static final int index3 = 3;
    public static final int index5 = 5;
    public static final int index9 = 9;
    public static final int index10 = 10;
    public static final int index3b = 3;
    public static final int index8 = 8;
    public static final int index2 = 2;
    public static final int index1 = 1;
    public static final int index4 = 4;
    public static final int index0 = 0;
    public static final int index0b = 0;
    public static final int index6 = 6;
    public static final int index2b = 2;
    public static final int index3c = 3;
    public static final int index2c = 2;
    public static final int index9b = 9;
    public static final int index2d = 2;
    public static final int index6b = 6;
    public static final int index1b = 1;
    public static final int index6c = 6;
    public static final int index0c = 0;
    public static final int index0d = 0;
    public static final int index7 = 7;
    public static final int index4b = 4;
    public static final int index5b = 5;
    public static final int index1c = 1;
    public static final int index6d = 6;
    public static final int index0e = 0;
    public static final int index2e = 2;
    public static final int index0f = 0;
    public static final int index4c = 4;
    public static final int index0g = 0;
    public static final int index1d = 1;
    public static final int index8b = 8;
    public static final int index7b = 7;
    public static final int index1e = 1;
    public static final int index1f = 1;
    public static final int index1g = 1;
    public static final int index11 = 11;
    public static final int index5c = 5;
    public static final int index3d = 3;
    public static final int index5d = 5;
    public static final int index4d = 4;
    public static final int[] approveStyles = new int[]{16843173, 16843551, 2130968620};
    public static final int[] MainActivity = new int[]{2130969052, 2130969359};
    public static final int[] contentProfile = new int[]{16842931, 2130969065, 2130969066, 2130969067, 2130969112, 2130969121, 2130969122};
    public static final int[] MyRecyclerView = new int[]{2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971};
    public static final int[] FragmentAncestor = new int[]{};
    public static final int[] FragmentDiscovery = new int[]{};
    public static final int[] FragmentFingerPrint = new int[]{16843173, 16844052};

  }

  public static final class StringRes {
    public static final int browse1 = 2131886716;
    public static final int browse2 = 2131886717;
    public static final int register1 = 2131886475;
    public static final int register2 = 2131886477;
    public static final int register3 = 2131886480;
    public static final int AppName = 2131886474;
    public static final int TestConfig = 2131886482;
    public static final int browse3 = 2131886843;
  }

  public static final class StyleRes {
    public static final int AppTheme = 2131821470;
  }

  public static final class LayoutRes {
    public static final int activity_main = 2131558595;
    public static final int browser = 2131558596;
    public static final int finger_print = 2131558491;
    public static final int notification_template_icon_low = 2131558603;
    public static final int notification_template_icon_low_bg = 2131558604;
    public static final int notification_template_lines_media = 2131558608;
    public static final int notification_template_media = 2131558609;
  }

  public static final class IdRes2 {
    public static final int message = 2131427352;
  }

  public static final class IdRes {
    public static final int id_7f0a02ce = 2131362510;
    public static final int id_7f0a0050 = 2131361872;
    public static final int id_7f0a002d = 2131361837;
    public static final int id_7f0a03d3 = 2131362771;
    public static final int id_7f0a03dd = 2131362781;
    public static final int id_7f0a008f = 2131361935;
    public static final int id_7f0a002a = 2131361834;
    public static final int id_7f0a00c4 = 2131361988;
    public static final int id_7f0a0036 = 2131361846;
    public static final int id_7f0a002c = 2131361836;
    public static final int id_7f0a0347 = 2131362631;
    public static final int id_7f0a0137 = 2131362103;
    public static final int id_7f0a01e8 = 2131362280;
    public static final int id_7f0a0035 = 2131361845;
    public static final int id_7f0a0415 = 2131362837;
    public static final int id_7f0a02c7 = 2131362503;
    public static final int id_7f0a003f = 2131361855;
    public static final int id_7f0a002e = 2131361838;
    public static final int id_7f0a0221 = 2131362337;
    public static final int id_7f0a003d = 2131361853;
    public static final int id_7f0a0057 = 2131361879;
    public static final int id_7f0a0026 = 2131361830;
    public static final int id_7f0a0040 = 2131361856;
    public static final int id_7f0a0039 = 2131361849;
    public static final int id_7f0a0037 = 2131361847;
    public static final int id_7f0a003e = 2131361854;
    public static final int id_7f0a004d = 2131361869;
    public static final int id_7f0a0075 = 2131361909;
    public static final int id_7f0a0030 = 2131361840;
    public static final int id_7f0a002b = 2131361835;
    public static final int id_7f0a03de = 2131362782;
    public static final int id_7f0a0031 = 2131361841;
    public static final int id_7f0a008c = 2131361932;
    public static final int id_7f0a004f = 2131361871;
    public static final int id_7f0a0029 = 2131361833;
    public static final int id_7f0a0425 = 2131362853;
    public static final int id_7f0a0032 = 2131361842;
    public static final int id_7f0a03da = 2131362778;
    public static final int id_7f0a0028 = 2131361832;
    public static final int id_7f0a02c5 = 2131362501;
    public static final int id_7f0a0248 = 2131362376;
    public static final int id_7f0a0344 = 2131362628;
    public static final int id_7f0a01bf = 2131362239;
    public static final int id_7f0a0024 = 2131361828;
    public static final int id_7f0a041a = 2131362842;
    public static final int id_7f0a03fb = 2131362811;
    public static final int id_7f0a003a = 2131361850;
    public static final int id_7f0a02cf = 2131362511;
    public static final int id_7f0a0056 = 2131361878;
    public static final int id_7f0a03d5 = 2131362773;
    public static final int id_7f0a0228 = 2131362344;
    public static final int id_7f0a0025 = 2131361829;
    public static final int id_7f0a0250 = 2131362384;
    public static final int id_7f0a0034 = 2131361844;
    public static final int id_7f0a03dc = 2131362780;
    public static final int shutDown = 2131361857;
    public static final int id_7f0a03d4 = 2131362772;
    public static final int id_7f0a0022 = 2131361826;
    public static final int id_7f0a03ac = 2131362732;
    public static final int id_7f0a024f = 2131362383;
    public static final int id_7f0a0021 = 2131361825;
    public static final int id_7f0a0348 = 2131362632;
    public static final int id_7f0a0027 = 2131361831;
    public static final int id_7f0a002f = 2131361839;
    public static final int id_7f0a0033 = 2131361843;
    public static final int id_7f0a003b = 2131361851;
    public static final int id_7f0a0023 = 2131361827;
    public static final int id_7f0a01ea = 2131362282;
    public static final int id_7f0a03d6 = 2131362774;
    public static final int id_7f0a003c = 2131361852;
    public static final int id_7f0a0160 = 2131362144;
    public static final int id_7f0a0038 = 2131361848;
    public static final int id_7f0a02cd = 2131362509;
    public static final int id_7f0a03fa = 2131362810;
  }

  public static final class DrawableRes {
    public static final int ic_launcher_foreground = 2131231114;
    public static final int ic_sign = 2131231115;
    public static final int ic_util = 2131231116;
    public static final int learn = 2131231117;
    public static final int matching = 2131231118;
    public static final int result = 2131231119;
    public static final int drawable_7f080190 = 2131231120;
    public static final int start = 2131231121;
    public static final int drawable_7f080192 = 2131231122;
    public static final int drawable_7f080193 = 2131231123;
    public static final int drawable_7f080189 = 2131231113;
    public static final int drawable_7f080188 = 2131231112;
  }

  public static final class DimenRes {
    public static final int dimen_7f0701df = 2131165663;
    public static final int actual = 2131165664;
    public static final int algorithm = 2131165665;
    public static final int api31 = 2131165666;
    public static final int cards = 2131165667;
    public static final int con = 2131165668;
    public static final int correct = 2131165669;
    public static final int dimen_7f0701e6 = 2131165670;
    public static final int dimen_7f0701e7 = 2131165671;
    public static final int dimen_7f0701e8 = 2131165672;
    public static final int dimen_7f0701e9 = 2131165673;
    public static final int dimen_7f0701ea = 2131165674;
    public static final int dimen_7f0701eb = 2131165675;
    public static final int dimen_7f0701dd = 2131165661;
    public static final int dimen_7f0701de = 2131165662;
    public static final int dimen_7f070062 = 2131165282;
    public static final int dimen_7f070063 = 2131165283;
    public static final int dimen_7f070064 = 2131165284;
    public static final int dimen_7f070065 = 2131165285;
    public static final int dimen_7f070066 = 2131165286;
    public static final int dimen_7f070067 = 2131165287;
    public static final int dimen_7f070068 = 2131165288;
  }

  public static final class ColorRes {
    public static final int cardTwo = 2131099873;
    public static final int card_one = 2131099874;
    public static final int color_7f0600f0 = 2131099888;
    public static final int color_7f0600f2 = 2131099890;
  }

  public static final class AttrRes {
    public static final int attr_7f04018d = 2130968973;
    public static final int attr_7f040221 = 2130969121;
    public static final int attr_7f040187 = 2130968967;
    public static final int attr_7f040189 = 2130968969;
    public static final int attr_7f04030f = 2130969359;
    public static final int attr_7f040188 = 2130968968;
    public static final int attr_7f040185 = 2130968965;
    public static final int attr_7f040183 = 2130968963;
    public static final int attr_7f04002c = 2130968620;
    public static final int attr_7f04039e = 2130969502;
    public static final int attr_7f0401eb = 2130969067;
    public static final int attr_7f0401ea = 2130969066;
    public static final int attr_7f040186 = 2130968966;
    public static final int attr_7f0401dc = 2130969052;
    public static final int attr_7f04018a = 2130968970;
    public static final int attr_7f04018c = 2130968972;
    public static final int attr_7f040222 = 2130969122;
    public static final int attr_7f040218 = 2130969112;
    public static final int attr_7f04018e = 2130968974;
    public static final int attr_7f0400fb = 2130968827;
    public static final int attr_7f0401e9 = 2130969065;
  }
}
