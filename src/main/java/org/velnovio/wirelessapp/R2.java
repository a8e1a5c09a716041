package org.velnovio.wirelessapp;

public final class R2
{
	public static final class Styleable
	{
		public static final int index4_1 = 4;
		public static final int index0_1 = 0;
		public static final int index1_1 = 1;
		public static final int index7_1 = 7;
		public static final int index8_1 = 8;
		public static final int index1_2 = 1;
		public static final int index9_1 = 9;
		public static final int index5_1 = 5;
		public static final int index0_2 = 0;
		public static final int index1_3 = 1;
		public static final int index2_1 = 2;
		public static final int index0_3 = 0;
		public static final int index4_2 = 4;
		public static final int index6_1 = 6;
		public static final int index3_1 = 3;
		public static final int index6_2 = 6;
		public static final int index4_3 = 4;
		public static final int index5_2 = 5;
		public static final int index5_3 = 5;
		public static final int index2_2 = 2;
		public static final int index8_2 = 8;
		public static final int index0_4 = 0;
		public static final int index1_4 = 1;
		public static final int index6_3 = 6;
		public static final int index9_2 = 9;
		public static final int index3_2 = 3;
		public static final int index0_5 = 0;
		public static final int index2_3 = 2;
		public static final int index10_1 = 10;
		public static final int index11_1 = 11;
		public static final int index3_3 = 3;
		public static final int index7_2 = 7;
		public static final int index1_5 = 1;
		public static final int index2_4 = 2;
		public static final int[] frameworkAndAppAttrs = {16843173, 16843551, 2130968620};
		public static final int[] appAttrs = {2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971};
		public static final int[] emptyAttrs = {};
		public static final int[] otherEmptyAttrs = {};
		public static final int[] frameworkAttrs = {16843173, 16844052};
	}
	public static final class Style
	{
		public static final int style_027d = 2131886717;
		public static final int style_018d = 2131886477;
		public static final int style_0192 = 2131886482;
		public static final int style_018b = 2131886475;
		public static final int style_0190 = 2131886480;
		public static final int style_027c = 2131886716;
		public static final int style_018a = 2131886474;
	}
	public static final class StringRes
	{
		public static final int string_039e = 2131821470;
	}
	public static final class LayoutRes
	{
		public static final int layout_00c3 = 2131558595;
		public static final int layout_00c4 = 2131558596;
		public static final int layout_00cc = 2131558604;
		public static final int layout_00d0 = 2131558608;
		public static final int layout_00cb = 2131558603;
		public static final int layout_00d1 = 2131558609;
	}
	public static final class IntegerRes
	{
		public static final int integer_0018 = 2131427352;
	}
	public static final class Id
	{
		public static final int id_01bf = 2131362239;
		public static final int id_03dd = 2131362781;
		public static final int id_02ce = 2131362510;
		public static final int id_0347 = 2131362631;
		public static final int id_03dc = 2131362780;
		public static final int id_0415 = 2131362837;
		public static final int id_01e8 = 2131362280;
		public static final int id_02cd = 2131362509;
		public static final int id_041a = 2131362842;
		public static final int id_0057 = 2131361879;
		public static final int id_0050 = 2131361872;
		public static final int id_008c = 2131361932;
		public static final int id_0228 = 2131362344;
		public static final int id_00c4 = 2131361988;
		public static final int id_004f = 2131361871;
		public static final int id_0348 = 2131362632;
		public static final int id_01ea = 2131362282;
		public static final int id_0056 = 2131361878;
		public static final int id_03fb = 2131362811;
		public static final int id_0250 = 2131362384;
		public static final int id_0075 = 2131361909;
		public static final int id_024f = 2131362383;
		public static final int id_02c7 = 2131362503;
		public static final int id_02cf = 2131362511;
		public static final int id_0221 = 2131362337;
		public static final int id_03de = 2131362782;
		public static final int id_004d = 2131361869;
		public static final int id_03fa = 2131362810;
	}
	public static final class DrawableRes
	{
		public static final int drawable_0192 = 2131231122;
		public static final int drawable_0190 = 2131231120;
		public static final int drawable_018d = 2131231117;
		public static final int drawable_0193 = 2131231123;
		public static final int drawable_0188 = 2131231112;
		public static final int drawable_018b = 2131231115;
		public static final int drawable_0191 = 2131231121;
		public static final int drawable_018e = 2131231118;
		public static final int drawable_0189 = 2131231113;
		public static final int drawable_018f = 2131231119;
		public static final int drawable_018c = 2131231116;
		public static final int drawable_018a = 2131231114;
	}
	public static final class Dimen
	{
		public static final int dimen_01dd = 2131165661;
		public static final int dimen_01e4 = 2131165668;
		public static final int dimen_0067 = 2131165287;
		public static final int dimen_0063 = 2131165283;
		public static final int dimen_0064 = 2131165284;
		public static final int dimen_01de = 2131165662;
		public static final int dimen_01df = 2131165663;
		public static final int dimen_01e7 = 2131165671;
		public static final int dimen_01e0 = 2131165664;
		public static final int dimen_01e9 = 2131165673;
		public static final int dimen_0066 = 2131165286;
		public static final int dimen_01e6 = 2131165670;
		public static final int dimen_0068 = 2131165288;
		public static final int dimen_01ea = 2131165674;
		public static final int dimen_01e8 = 2131165672;
		public static final int dimen_01e5 = 2131165669;
		public static final int dimen_0065 = 2131165285;
		public static final int dimen_0062 = 2131165282;
		public static final int dimen_01e2 = 2131165666;
		public static final int dimen_01e1 = 2131165665;
		public static final int dimen_01e3 = 2131165667;
		public static final int dimen_01eb = 2131165675;
	}
	public static final class Color
	{
		public static final int color_00f2 = 2131099890;
		public static final int color_00f0 = 2131099888;
		public static final int color_00e1 = 2131099873;
		public static final int color_00e2 = 2131099874;
	}
	public static final class Attr
	{
		public static final int attr_0185 = 2130968965;
		public static final int attr_0189 = 2130968969;
		public static final int attr_0188 = 2130968968;
		public static final int attr_018e = 2130968974;
		public static final int attr_018c = 2130968972;
		public static final int attr_0183 = 2130968963;
		public static final int attr_018a = 2130968970;
		public static final int attr_0187 = 2130968967;
		public static final int attr_039e = 2130969502;
		public static final int attr_018d = 2130968973;
		public static final int attr_002c = 2130968620;
		public static final int attr_0186 = 2130968966;
	}
}
