/*
 * Holds Android resource identifiers as plain constants, grouped by resource type in nested
 * classes, plus Styleable attribute arrays with index constants into them. Each constant's name
 * repeats its value, so changing a value means changing the name too, and every reference to it.
 * No code runs here; other classes only read these values. The literals stay valid only while they
 * agree with the identifiers the build assigns to the app's resources.
 */
package org.velnovio.wirelessapp;

/**
 * Holds resource ids and styleable attribute sets.
 * 
 */
public final class ResourceIds13
{

  /**
   * View ids. Every value shares the high bits 0x7F0A, the same package and type; for example,
   * 2131362837 is 0x7F0A0415.
   */
  public final static class IdRes
  {
    public final static int ID_2131362837 = 2131362837;
    public final static int ID_2131361988 = 2131361988;
    public final static int ID_2131362781 = 2131362781;
    public final static int ID_2131362239 = 2131362239;
    public final static int ID_2131362282 = 2131362282;
    public final static int ID_2131361909 = 2131361909;
    public final static int ID_2131361871 = 2131361871;
    public final static int ID_2131362811 = 2131362811;
    public final static int ID_2131361878 = 2131361878;
    public final static int ID_2131362782 = 2131362782;
    public final static int ID_2131362384 = 2131362384;
    public final static int ID_2131361869 = 2131361869;
    public final static int ID_2131362510 = 2131362510;
    public final static int ID_2131362780 = 2131362780;
    public final static int ID_2131361879 = 2131361879;
    public final static int ID_2131362383 = 2131362383;
    public final static int ID_2131362280 = 2131362280;
    public final static int ID_2131362810 = 2131362810;
    public final static int ID_2131362337 = 2131362337;
    public final static int ID_2131362509 = 2131362509;
    public final static int ID_2131362503 = 2131362503;
    public final static int ID_2131362632 = 2131362632;
    public final static int ID_2131361932 = 2131361932;
    public final static int ID_2131361872 = 2131361872;
    public final static int ID_2131362511 = 2131362511;
    public final static int ID_2131362842 = 2131362842;
    public final static int ID_2131362344 = 2131362344;
    public final static int ID_2131362631 = 2131362631;
  }
  
  /**
   * Attribute ids. Several also appear as entries in the Styleable arrays below; for example,
   * 2130968620 is the last entry of ATTRS_3.
   */
  public final static class AttrRes
  {
    public final static int ATTR_2130968967 = 2130968967;
    public final static int ATTR_2130968968 = 2130968968;
    public final static int ATTR_2130968620 = 2130968620;
    public final static int ATTR_2130968969 = 2130968969;
    public final static int ATTR_2130968966 = 2130968966;
    public final static int ATTR_2130969502 = 2130969502;
    public final static int ATTR_2130968970 = 2130968970;
    public final static int ATTR_2130968974 = 2130968974;
    public final static int ATTR_2130968972 = 2130968972;
    public final static int ATTR_2130968973 = 2130968973;
    public final static int ATTR_2130968963 = 2130968963;
    public final static int ATTR_2130968965 = 2130968965;
  }

  /**
   * Twelve drawable ids forming the unbroken run 2131231112 through 2131231123. They are declared
   * out of order, which has no effect on their values.
   */
  public final static class DrawableRes
  {
    public final static int DRAWABLE_2131231120 = 2131231120;
    public final static int DRAWABLE_2131231112 = 2131231112;
    public final static int DRAWABLE_2131231113 = 2131231113;
    public final static int DRAWABLE_2131231121 = 2131231121;
    public final static int DRAWABLE_2131231116 = 2131231116;
    public final static int DRAWABLE_2131231118 = 2131231118;
    public final static int DRAWABLE_2131231119 = 2131231119;
    public final static int DRAWABLE_2131231115 = 2131231115;
    public final static int DRAWABLE_2131231117 = 2131231117;
    public final static int DRAWABLE_2131231123 = 2131231123;
    public final static int DRAWABLE_2131231122 = 2131231122;
    public final static int DRAWABLE_2131231114 = 2131231114;
  }

  /**
   * Dimension ids in two consecutive runs, 2131165282 to 2131165288 and 2131165661 to 2131165675,
   * making 22 constants in all.
   */
  public final static class DimenRes
  {
    public final static int DIMEN_2131165284 = 2131165284;
    public final static int DIMEN_2131165662 = 2131165662;
    public final static int DIMEN_2131165670 = 2131165670;
    public final static int DIMEN_2131165287 = 2131165287;
    public final static int DIMEN_2131165674 = 2131165674;
    public final static int DIMEN_2131165283 = 2131165283;
    public final static int DIMEN_2131165661 = 2131165661;
    public final static int DIMEN_2131165663 = 2131165663;
    public final static int DIMEN_2131165671 = 2131165671;
    public final static int DIMEN_2131165666 = 2131165666;
    public final static int DIMEN_2131165286 = 2131165286;
    public final static int DIMEN_2131165285 = 2131165285;
    public final static int DIMEN_2131165664 = 2131165664;
    public final static int DIMEN_2131165665 = 2131165665;
    public final static int DIMEN_2131165667 = 2131165667;
    public final static int DIMEN_2131165669 = 2131165669;
    public final static int DIMEN_2131165672 = 2131165672;
    public final static int DIMEN_2131165675 = 2131165675;
    public final static int DIMEN_2131165282 = 2131165282;
    public final static int DIMEN_2131165668 = 2131165668;
    public final static int DIMEN_2131165673 = 2131165673;
    public final static int DIMEN_2131165288 = 2131165288;
  }

  /**
   * Four color ids, in two pairs of neighbouring values.
   */
  public final static class ColorRes
  {
    public final static int COLOR_2131099873 = 2131099873;
    public final static int COLOR_2131099890 = 2131099890;
    public final static int COLOR_2131099888 = 2131099888;
    public final static int COLOR_2131099874 = 2131099874;
  }

  /**
   * The single boolean resource id.
   */
  public final static class BoolRes
  {
    public final static int BOOL_2131427352 = 2131427352;
  }

  /**
   * Six layout ids in three adjacent pairs.
   */
  public final static class LayoutRes
  {
    public final static int LAYOUT_2131558608 = 2131558608;
    public final static int LAYOUT_2131558603 = 2131558603;
    public final static int LAYOUT_2131558604 = 2131558604;
    public final static int LAYOUT_2131558609 = 2131558609;
    public final static int LAYOUT_2131558595 = 2131558595;
    public final static int LAYOUT_2131558596 = 2131558596;
  }

  /**
   * The single string resource id.
   */
  public final static class StringRes
  {
    public final static int STRING_2131821470 = 2131821470;
  }

  /**
   * Seven style ids.
   */
  public final static class StyleRes
  {
    public final static int STYLE_2131886480 = 2131886480;
    public final static int STYLE_2131886482 = 2131886482;
    public final static int STYLE_2131886716 = 2131886716;
    public final static int STYLE_2131886475 = 2131886475;
    public final static int STYLE_2131886717 = 2131886717;
    public final static int STYLE_2131886474 = 2131886474;
    public final static int STYLE_2131886477 = 2131886477;
  }

  /**
   * Attribute sets and positions into them. Each ATTRS array is in ascending numeric order, with
   * framework ids (prefix 0x0101, e.g. 16843173 is 0x010101A5) before app ids (prefix 0x7F).
   * Letter suffixes on the INDEX names only keep the names unique where values repeat, so
   * INDEX_0_A through INDEX_0_E are all 0. The arrays are final only as references; their elements
   * can still be written, so callers should treat them as read-only.
   */
  public static final class Styleable
  {
    public static final int INDEX_0_A = 0;
    public static final int INDEX_5_A = 5;
    public static final int INDEX_7_A = 7;
    public static final int INDEX_1_A = 1;
    public static final int INDEX_0_B = 0;
    public static final int INDEX_1_B = 1;
    public static final int INDEX_2_A = 2;
    public static final int INDEX_5_B = 5;
    public static final int INDEX_0_C = 0;
    /**
     * Index 11 fits only ATTRS_12, the one array with twelve entries; any shorter array throws
     * ArrayIndexOutOfBoundsException for it.
     */
    public static final int INDEX_11 = 11;
    public static final int INDEX_3_A = 3;
    public static final int INDEX_2_B = 2;
    public static final int INDEX_0_D = 0;
    public static final int INDEX_3_B = 3;
    public static final int INDEX_1_C = 1;
    public static final int INDEX_4_A = 4;
    public static final int INDEX_0_E = 0;
    public static final int INDEX_9_A = 9;
    public static final int INDEX_8_A = 8;
    public static final int INDEX_2_C = 2;
    public static final int INDEX_6_A = 6;
    public static final int INDEX_1_D = 1;
    public static final int INDEX_4_B = 4;
    public static final int INDEX_3_C = 3;
    public static final int INDEX_7_B = 7;
    public static final int INDEX_6_B = 6;
    public static final int INDEX_5_C = 5;
    public static final int INDEX_1_E = 1;
    public static final int INDEX_9_B = 9;
    public static final int INDEX_4_C = 4;
    public static final int INDEX_6_C = 6;
    public static final int INDEX_8_B = 8;
    public static final int INDEX_2_D = 2;
    /**
     * Like INDEX_11, index 10 is in range only for ATTRS_12, since ATTRS_10 ends at index 9.
     */
    public static final int INDEX_10 = 10;

    /**
     * The suffix of each ATTRS name equals its length. Here there are three entries: two framework
     * ids followed by the app attribute 2130968620.
     */
    public static final int[] ATTRS_3 = {
      16843173,
      16843551,
      2130968620,
    };


    /**
     * Seven consecutive app attribute ids, 2130968965 through 2130968971.
     */
    public static final int[] ATTRS_7 = {
      2130968965,
      2130968966,
      2130968967,
      2130968968,
      2130968969,
      2130968970,
      2130968971,
    };


    /**
     * Five framework ids followed by five app ids. The app ids match the AttrRes constants
     * 2130968963, 2130968972, 2130968973, 2130968974 and 2130969502.
     */
    public static final int[] ATTRS_10 = {
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130968963,
      2130968972,
      2130968973,
      2130968974,
      2130969502,
    };


    /**
     * All twelve entries are framework ids, and this is the only array long enough for INDEX_10
     * and INDEX_11.
     */
    public static final int[] ATTRS_12 = {
      16843165,
      16843166,
      16843169,
      16843170,
      16843171,
      16843172,
      16843265,
      16843275,
      16844048,
      16844049,
      16844050,
      16844051,
    };


    /**
     * Two framework ids. The first, 16843173, is also the first entry of ATTRS_3.
     */
    public static final int[] ATTRS_2 = {
      16843173,
      16844052,
    };
  };
}
