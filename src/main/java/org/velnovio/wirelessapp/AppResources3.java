package org.velnovio.wirelessapp;

public final class AppResources3
{


	// constants: attr
	public final static class AttrIds
	{
		public static final int ATTR_C = R.attr.attr_c;
		public static final int ATTR_D = R.attr.attr_d;
		public static final int ATTR_E = R.attr.attr_e;
		public static final int ATTR_G = R.attr.attr_g;
		public static final int ATTR_I = R.attr.attr_i;
		public static final int ATTR_J = R.attr.attr_j;
		public static final int ATTR_K = R.attr.attr_k;
		public static final int ATTR_L = R.attr.attr_l;
		public static final int ATTR_O = R.attr.attr_o;
		public static final int ATTR_S = R.attr.attr_s;
		public static final int ATTR_T = R.attr.attr_t;
		public static final int ATTR_V = R.attr.attr_v;

	}

	// constants: color
	public final static class ColorIds
	{
		public static final int COLOR_L = R.color.color_l;
		public static final int COLOR_M = R.color.color_m;
		public static final int COLOR_O = R.color.color_o;
		public static final int COLOR_Z = R.color.color_z;

	}

	// constants: dimen
	public final static class DimenIds
	{
		public static final int DIMEN_B = R.dimen.dimen_b;
		public static final int DIMEN_C = R.dimen.dimen_c;
		public static final int DIMEN_D = R.dimen.dimen_d;
		public static final int DIMEN_E = R.dimen.dimen_e;
		public static final int DIMEN_G = R.dimen.dimen_g;
		public static final int DIMEN_H = R.dimen.dimen_h;
		public static final int DIMEN_I = R.dimen.dimen_i;
		public static final int DIMEN_J = R.dimen.dimen_j;
		public static final int DIMEN_K = R.dimen.dimen_k;
		public static final int DIMEN_L = R.dimen.dimen_l;
		public static final int DIMEN_M = R.dimen.dimen_m;
		public static final int DIMEN_O = R.dimen.dimen_o;
		public static final int DIMEN_P = R.dimen.dimen_p;
		public static final int DIMEN_Q = R.dimen.dimen_q;
		public static final int DIMEN_R = R.dimen.dimen_r;
		public static final int DIMEN_S = R.dimen.dimen_s;
		public static final int DIMEN_T = R.dimen.dimen_t;
		public static final int DIMEN_U = R.dimen.dimen_u;
		public static final int DIMEN_V = R.dimen.dimen_v;
		public static final int DIMEN_X = R.dimen.dimen_x;
		public static final int DIMEN_Y = R.dimen.dimen_y;
		public static final int DIMEN_Z = R.dimen.dimen_z;

	}

	 // constants: drawable
	public final static class DrawableIds
	{
		public static final int DRAWABLE_A = R.drawable.drawable_a;
		public static final int DRAWABLE_F = R.drawable.drawable_f;
		public static final int DRAWABLE_H = R.drawable.drawable_h;
		public static final int DRAWABLE_K = R.drawable.drawable_k;
		public static final int DRAWABLE_M = R.drawable.drawable_m;
		public static final int DRAWABLE_P = R.drawable.drawable_p;
		public static final int DRAWABLE_Q = R.drawable.drawable_q;
		public static final int DRAWABLE_R = R.drawable.drawable_r;
		public static final int DRAWABLE_S = R.drawable.drawable_s;
		public static final int DRAWABLE_U = R.drawable.drawable_u;
		public static final int DRAWABLE_W = R.drawable.drawable_w;
		public static final int DRAWABLE_Y = R.drawable.drawable_y;

	}

	// constants: string
	public final static class StringIds
	{
		public static final int STRING_A = R.string.string_a;
		public static final int STRING_H = R.string.string_h;
		public static final int STRING_I = R.string.string_i;
		public static final int STRING_J = R.string.string_j;
		public static final int STRING_K = R.string.string_k;
		public static final int STRING_V = R.string.string_v;
		public static final int STRING_Y = R.string.string_y;

	}

	// constants: integer
	public final static class IntegerIds
	{
		public static final int INTEGER_L = R.integer.integer_l;

	}

	// constants: menu
	public final static class MenuIds
	{
		public static final int MENU_O = R.menu.menu_o;

	}

	// constants: layout
	public final static class LayoutIds
	{
		public static final int LAYOUT_A = R.layout.layout_a;
		public static final int LAYOUT_H = R.layout.layout_h;
		public static final int LAYOUT_J = R.layout.layout_j;
		public static final int LAYOUT_P = R.layout.layout_p;
		public static final int LAYOUT_S = R.layout.layout_s;
		public static final int LAYOUT_T = R.layout.layout_t;
		public static final int LAYOUT_Y = R.layout.layout_y;

	}

	// constants: id
	public final static class ViewIds
	{
		public static final int VIEW_A = R.id.view_a;
		public static final int VIEW_B = R.id.view_b;
		public static final int VIEW_B1 = R.id.view_b1;
		public static final int VIEW_B7 = R.id.view_b7;
		public static final int VIEW_BH = R.id.view_bh;
		public static final int VIEW_BO = R.id.view_bo;
		public static final int VIEW_C = R.id.view_c;
		public static final int VIEW_D_2 = R.id.view_d2;
		public static final int VIEW_D = R.id.view_d;
		public static final int VIEW_DA = R.id.view_da;
		public static final int VIEW_DF = R.id.view_df;
		public static final int VIEW_DJ = R.id.view_dj;
		public static final int VIEW_E = R.id.view_e;
		public static final int VIEW_ES = R.id.view_es;
		public static final int VIEW_EY = R.id.view_ey;
		public static final int VIEW_F = R.id.view_f;
		public static final int VIEW_G = R.id.view_g;
		public static final int VIEW_GM = R.id.view_gm;
		public static final int VIEW_H = R.id.view_h;
		public static final int VIEW_HG = R.id.view_hg;
		public static final int VIEW_HL = R.id.view_hl;
		public static final int VIEW_HT = R.id.view_ht;
		public static final int VIEW_I = R.id.view_i;
		public static final int VIEW_IT = R.id.view_it;
		public static final int VIEW_IX = R.id.view_ix;
		public static final int VIEW_J = R.id.view_j;
		public static final int VIEW_JS = R.id.view_js;
		public static final int VIEW_K = R.id.view_k;
		public static final int VIEW_KR = R.id.view_kr;
		public static final int VIEW_L = R.id.view_l;
		public static final int VIEW_LM = R.id.view_lm;
		public static final int VIEW_LY = R.id.view_ly;
		public static final int VIEW_M = R.id.view_m;
		public static final int VIEW_MN = R.id.view_mn;
		public static final int VIEW_N = R.id.view_n;
		public static final int VIEW_N4 = R.id.view_n4;
		public static final int VIEW_NK = R.id.view_nk;
		public static final int VIEW_NX = R.id.view_nx;
		public static final int VIEW_O = R.id.view_o;
		public static final int VIEW_P = R.id.view_p;
		public static final int VIEW_P9 = R.id.view_p9;
		public static final int VIEW_PG = R.id.view_pg;
		public static final int VIEW_PQ = R.id.view_pq;
		public static final int VIEW_Q = R.id.view_q;
		public static final int VIEW_R = R.id.view_r;
		public static final int VIEW_RH = R.id.view_rh;
		public static final int VIEW_S = R.id.view_s;
		public static final int VIEW_S4 = R.id.view_s4;
		public static final int VIEW_SG = R.id.view_sg;
		public static final int VIEW_T = R.id.view_t;
		public static final int VIEW_TS = R.id.view_ts;
		public static final int VIEW_U = R.id.view_u;
		public static final int VIEW_UO = R.id.view_uo;
		public static final int VIEW_V = R.id.view_v;
		public static final int VIEW_VD = R.id.view_vd;
		public static final int VIEW_VJ = R.id.view_vj;
		public static final int VIEW_VR = R.id.view_vr;
		public static final int VIEW_W = R.id.view_w;
		public static final int VIEW_WK = R.id.view_wk;
		public static final int VIEW_X = R.id.view_x;
		public static final int VIEW_XI = R.id.view_xi;
		public static final int VIEW_Y = R.id.view_y;
		public static final int VIEW_Y6 = R.id.view_y6;
		public static final int VIEW_YB = R.id.view_yb;
		public static final int VIEW_Z = R.id.view_z;
		public static final int VIEW_ZC = R.id.view_zc;
		public static final int VIEW_ZW = R.id.view_zw;

	}

	// constants: styelable
	public final static class Styleable
	{
        public static final int[] ATTRS_L = { 16843173, 16843551, 2130968620 };
        public static final int[] ATTRS_C = { 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971 };
        public static final int[] ATTRS_B = {};
        public static final int[] ATTRS_G = {};
        public static final int[] ATTRS_TM = { 16843173, 16844052 };

        public static final int STYLE_A = 0;
        public static final int STYLE_B5 = 3;
        public static final int STYLE_D = 1;
        public static final int STYLE_DB = 4;
        public static final int STYLE_E = 2;
        public static final int STYLE_F = 3;
        public static final int STYLE_H = 0;
        public static final int STYLE_I = 6;
        public static final int STYLE_IV = 0;
        public static final int STYLE_J = 7;
        public static final int STYLE_K = 2;
        public static final int STYLE_M = 5;
        public static final int STYLE_N = 8;
        public static final int STYLE_N7 = 1;
        public static final int STYLE_NM = 9;
        public static final int STYLE_O = 5;
        public static final int STYLE_P = 9;
        public static final int STYLE_Q = 0;
        public static final int STYLE_Q6 = 8;
        public static final int STYLE_Q7 = 2;
        public static final int STYLE_R = 1;
        public static final int STYLE_S = 3;
        public static final int STYLE_SG = 10;
        public static final int STYLE_T = 2;
        public static final int STYLE_T6 = 6;
        public static final int STYLE_U = 1;
        public static final int STYLE_UE = 11;
        public static final int STYLE_V = 4;
        public static final int STYLE_VH = 5;
        public static final int STYLE_W = 4;
        public static final int STYLE_X = 1;
        public static final int STYLE_Y = 6;
        public static final int STYLE_YV = 7;
        public static final int STYLE_Z = 0;

    }

}
