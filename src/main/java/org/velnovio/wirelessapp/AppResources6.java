package org.velnovio.wirelessapp;

public final class AppResources6 {

	public static final class LayoutIds {
		public static final int LAYOUT_A = 0x7f0d00cc;
		public static final int LAYOUT_C = 0x7f0d00d0;
		public static final int LAYOUT_F = 0x7f0d00d1;
		public static final int LAYOUT_K = 0x7f0d00c4;
		public static final int LAYOUT_Q = 0x7f0d00c3;
		public static final int LAYOUT_R = 0x7f0d00cb;
	}

	public static final class ViewIds {
		public static final int VIEW_A = 0x7f0a00c4;
		public static final int VIEW_B = 0x7f0a01e8;
		public static final int VIEW_C = 0x7f0a0057;
		public static final int VIEW_D = 0x7f0a01ea;
		public static final int VIEW_E = 0x7f0a03fb;
		public static final int VIEW_F = 0x7f0a03dc;
		public static final int VIEW_G = 0x7f0a02cf;
		public static final int VIEW_H = 0x7f0a0228;
		public static final int VIEW_HB = 0x7f0a0415;
		public static final int VIEW_I = 0x7f0a03de;
		public static final int VIEW_J = 0x7f0a01bf;
		public static final int VIEW_K = 0x7f0a0348;
		public static final int VIEW_L = 0x7f0a02cd;
		public static final int VIEW_M = 0x7f0a03fa;
		public static final int VIEW_ML = 0x7f0a041a;
		public static final int VIEW_N = 0x7f0a004d;
		public static final int VIEW_O = 0x7f0a0221;
		public static final int VIEW_P = 0x7f0a0050;
		public static final int VIEW_Q = 0x7f0a02ce;
		public static final int VIEW_R = 0x7f0a0250;
		public static final int VIEW_S = 0x7f0a0056;
		public static final int VIEW_T = 0x7f0a0075;
		public static final int VIEW_U = 0x7f0a004f;
		public static final int VIEW_V = 0x7f0a03dd;
		public static final int VIEW_W = 0x7f0a024f;
		public static final int VIEW_X = 0x7f0a0347;
		public static final int VIEW_Y = 0x7f0a02c7;
		public static final int VIEW_Z = 0x7f0a008c;
	}

	public static final class DrawableIds {
		public static final int DRAWABLE_A = 0x7f08018c;
		public static final int DRAWABLE_C = 0x7f080190;
		public static final int DRAWABLE_I = 0x7f08018d;
		public static final int DRAWABLE_O = 0x7f080188;
		public static final int DRAWABLE_P = 0x7f08018b;
		public static final int DRAWABLE_Q = 0x7f080193;
		public static final int DRAWABLE_R = 0x7f08018e;
		public static final int DRAWABLE_S = 0x7f080191;
		public static final int DRAWABLE_U = 0x7f080189;
		public static final int DRAWABLE_V = 0x7f08018f;
		public static final int DRAWABLE_X = 0x7f080192;
		public static final int DRAWABLE_Y = 0x7f08018a;
	}

	public static final class DimensionIds {
		public static final int DIMENSION_A = 0x7f0701e4;
		public static final int DIMENSION_B = 0x7f0701e2;
		public static final int DIMENSION_C = 0x7f070064;
		public static final int DIMENSION_D = 0x7f0701e1;
		public static final int DIMENSION_E = 0x7f0701e0;
		public static final int DIMENSION_F = 0x7f0701df;
		public static final int DIMENSION_G = 0x7f0701e7;
		public static final int DIMENSION_H = 0x7f0701de;
		public static final int DIMENSION_I = 0x7f0701ea;
		public static final int DIMENSION_J = 0x7f0701e6;
		public static final int DIMENSION_L = 0x7f0701dd;
		public static final int DIMENSION_N = 0x7f0701e9;
		public static final int DIMENSION_O = 0x7f070063;
		public static final int DIMENSION_P = 0x7f0701e5;
		public static final int DIMENSION_Q = 0x7f070065;
		public static final int DIMENSION_R = 0x7f0701eb;
		public static final int DIMENSION_S = 0x7f070066;
		public static final int DIMENSION_T = 0x7f070068;
		public static final int DIMENSION_W = 0x7f0701e3;
		public static final int DIMENSION_X = 0x7f0701e8;
		public static final int DIMENSION_Y = 0x7f070067;
		public static final int DIMENSION_Z = 0x7f070062;
	}

	public static final class ThemeIds {
		public static final int THEME_B = 0x7f11039e;
	}

	public static final class StyleIds {
		public static final int STYLE_C = 0x7f12018b;
		public static final int STYLE_F = 0x7f12027d;
		public static final int STYLE_G = 0x7f12027c;
		public static final int STYLE_H = 0x7f120190;
		public static final int STYLE_L = 0x7f12018d;
		public static final int STYLE_T = 0x7f120192;
		public static final int STYLE_Z = 0x7f12018a;
	}

	public static final class ColorIds {
		public static final int COLOR_B = 0x7f0600f2;
		public static final int COLOR_N = 0x7f0600f0;
		public static final int COLOR_S = 0x7f0600e2;
		public static final int COLOR_T = 0x7f0600e1;
	}

	public static final class AttrIds {
		public static final int ATTR_A = 0x7f040186;
		public static final int ATTR_C = 0x7f04039e;
		public static final int ATTR_D = 0x7f04018c;
		public static final int ATTR_E = 0x7f04018a;
		public static final int ATTR_F = 0x7f040188;
		public static final int ATTR_H = 0x7f040187;
		public static final int ATTR_J = 0x7f040183;
		public static final int ATTR_K = 0x7f040185;
		public static final int ATTR_O = 0x7f040189;
		public static final int ATTR_P = 0x7f04018e;
		public static final int ATTR_U = 0x7f04002c;
		public static final int ATTR_W = 0x7f04018d;
	}

	public static final class StyleableAttrs {
		public static final int[] STYLEABLE_Q = { 0x7f040185, 0x7f040186, 0x7f040187, 0x7f040188, 0x7f040189, 0x7f04018a, 0x7f04018b };
		public static final int STYLEABLE_Y = 0;
		public static final int STYLEABLE_OY = 1;
		public static final int STYLEABLE_FY = 3;
		public static final int STYLEABLE_KR = 10;
		public static final int STYLEABLE_N = 0;
		public static final int STYLEABLE_R = 1;
		public static final int STYLEABLE_W = 5;
		public static final int STYLEABLE_HF = 6;
		public static final int STYLEABLE_U = 7;
		public static final int STYLEABLE_I = 6;
		public static final int STYLEABLE_L = 2;
		public static final int STYLEABLE_H = 1;
		public static final int STYLEABLE_O6 = 7;
		public static final int STYLEABLE_S = 0;
		public static final int STYLEABLE_F2 = 2;
		public static final int STYLEABLE_F0 = 9;
		public static final int STYLEABLE_WK = 4;
		public static final int STYLEABLE_K = 4;
		public static final int STYLEABLE_F = 1;
		public static final int STYLEABLE_D = 3;
		public static final int STYLEABLE_S7 = 0;
		public static final int STYLEABLE_X = 6;
		public static final int STYLEABLE_I7 = 8;
		public static final int STYLEABLE_J = 2;
		public static final int STYLEABLE_V = 2;
		public static final int STYLEABLE_E = 9;
		public static final int STYLEABLE_B = 1;
		public static final int STYLEABLE_G = 3;
		public static final int STYLEABLE_C = 8;
		public static final int STYLEABLE_F6 = 11;
		public static final int STYLEABLE_P1 = 5;
		public static final int STYLEABLE_M = 5;
		public static final int STYLEABLE_A = 4;
		public static final int STYLEABLE_T = 0;
		public static final int[] STYLEABLE_O = {};
		public static final int[] STYLEABLE_Z = { 0x010101a5, 0x0101031f, 0x7f04002c };
		public static final int[] STYLEABLE_P = {};
		public static final int[] STYLEABLE_YP = { 0x010101a5, 0x01010514 };
	}

	public static final class DimenIds {
		public static final int DIMEN_U = 0x7f0b0018;
	}
}
