/*
 * Groups fixed resource identifiers by kind (strings, layouts, views, drawables, dimensions,
 * colors, integers, booleans and attributes) into final nested holders. It also holds Styleable
 * index constants and attribute-id arrays. Every int field is a static final literal, so the
 * compiler inlines it into calling code, and a changed value only reaches callers once they are
 * recompiled. No class here has instances or mutable fields apart from the array contents.
 */
package org.velnovio.wirelessapp;

public final class ResourceIds2 {

	/**
	 * Holds seven string ids whose field names carry single letters only, so each value is the
	 * sole link to its resource.
	 */
	public final static class StringIds {
		public final static int STRING_E = 2131886474;
		public final static int STRING_J = 2131886717;
		public final static int STRING_X = 2131886482;
		public final static int STRING_M = 2131886480;
		public final static int STRING_V = 2131886716;
		public final static int STRING_B = 2131886475;
		public final static int STRING_K = 2131886477;

	}

	/**
	 * Holds six layout ids in two pairs and two singles of adjacent values.
	 */
	public final static class LayoutIds {
        public final static int LAYOUT_Y = 2131558595;
		public final static int LAYOUT_M = 2131558596;
		public final static int LAYOUT_Q = 2131558603;
		public final static int LAYOUT_N = 2131558604;	
		public final static int LAYOUT_A = 2131558608;
		public final static int LAYOUT_I = 2131558609;

	}

	/**
	 * Holds 28 view ids, all distinct, so any value maps back to exactly one field.
	 */
	public final static class ViewIds {
		public final static int VIEW_A = 2131362337;
		public final static int VIEW_KU = 2131362842;
		public final static int VIEW_AI = 2131362837;
		public final static int VIEW_B = 2131362632;
		public final static int VIEW_G = 2131362780;
		public final static int VIEW_C = 2131362503;
		public final static int VIEW_D = 2131362511;
		public final static int VIEW_F = 2131361909;
		public final static int VIEW_S = 2131362811;
		public final static int VIEW_J = 2131362280;
		public final static int VIEW_T = 2131362239;
		public final static int VIEW_Y = 2131362810;
		public final static int VIEW_L = 2131361869;
		public final static int VIEW_O = 2131361878;
		public final static int VIEW_P = 2131361879;
		public final static int VIEW_W = 2131362782;
		public final static int VIEW_X  = 2131362781;
		public final static int VIEW_I = 2131362282;
		public final static int VIEW_H = 2131362384;
		public final static int VIEW_N = 2131362509;
		public final static int VIEW_E = 2131362344;
		public final static int VIEW_M = 2131361932;
		public final static int VIEW_Q = 2131362631;
		public final static int VIEW_R = 2131361871;
		public final static int VIEW_U = 2131362383;
		public final static int VIEW_K = 2131361988;
		public final static int VIEW_V = 2131362510;
		public final static int VIEW_Z = 2131361872;
		
	}

	/**
	 * Holds twelve values that fill the run 2131231112 to 2131231123 with no gaps, although field
	 * order doesn't follow numeric order.
	 */
	public final static class DrawableIds {
		public final static int DRAWABLE_A = 2131231117;
		public final static int DRAWABLE_J = 2131231113;
        public final static int DRAWABLE_G = 2131231112;
		public final static int DRAWABLE_M= 2131231114;
		public final static int DRAWABLE_L = 2131231115;
		public final static int DRAWABLE_N = 2131231116;
		public final static int DRAWABLE_W = 2131231122;
		public final static int DRAWABLE_K = 2131231123;	
		public final static int DRAWABLE_R = 2131231119;
		public final static int DRAWABLE_B = 2131231120;
		public final static int DRAWABLE_P = 2131231121;
		public final static int DRAWABLE_T = 2131231118;
		

	}

	/**
	 * Holds 22 values that fill two gapless runs: seven from 2131165282 to 2131165288 and fifteen
	 * from 2131165661 to 2131165675.
	 */
	public final static class DimenIds {
		public final static int DIMEN_A = 2131165663;
		public final static int DIMEN_S = 2131165286;
		public final static int DIMEN_T = 2131165285;
		public final static int DIMEN_X = 2131165287;
		public final static int DIMEN_Y = 2131165675;
		public final static int DIMEN_Q = 2131165664;
		public final static int DIMEN_K = 2131165665;
		public final static int DIMEN_O = 2131165662;
		public final static int DIMEN_V = 2131165661;
		public final static int DIMEN_B = 2131165283;
		public final static int DIMEN_L = 2131165282;
		public final static int DIMEN_C = 2131165288;
		public final static int DIMEN_D = 2131165669;
		public final static int DIMEN_U  = 2131165672;
		public final static int DIMEN_E  = 2131165673;
		public final static int DIMEN_M = 2131165667;
	 	public final static int DIMEN_N = 2131165284;
		public final static int DIMEN_P = 2131165674;
		public final static int DIMEN_H = 2131165668;
		public final static int DIMEN_G = 2131165666;
		public final static int DIMEN_I = 2131165670;
		public final static int DIMEN_J = 2131165671;
		
		
		
	}

	public final static class ColorIds {
		public final static int COLOR_K = 2131099888;
		public final static int COLOR_O = 2131099873;
		public final static int COLOR_S = 2131099874;
		public final static int COLOR_T = 2131099890;
		
	}

	public final static class IntegerIds {
        public final static int INTEGER_K = 2131427352;	
	}

    public final static class BoolIds {
        public final static int BOOL_F = 2131821470;
    }

	/**
	 * Six of these values, ATTR_W, ATTR_K, ATTR_V, ATTR_Q, ATTR_Z and ATTR_D, appear in that order
	 * as the first six entries of Styleable.ATTRS_H, and ATTR_J is the last entry of ATTRS_J.
	 */
	public final static class AttrIds {
      public final static int ATTR_D = 2130968970;
      public final static int ATTR_E = 2130968972;
      public final static int ATTR_J = 2130968620;
      public final static int ATTR_T = 2130969502;
      public final static int ATTR_Q = 2130968968;
	  public final static int ATTR_K = 2130968966;
      public final static int ATTR_W = 2130968965;
      public final static int ATTR_U = 2130968963;
      public final static int ATTR_V = 2130968967;
      public final static int ATTR_X = 2130968974;
      public final static int ATTR_Y = 2130968973;
      public final static int ATTR_Z = 2130968969;
          
	}
    /**
     * The int constants here are positions inside the attribute arrays below, not resource ids.
     * Several share a value; for example, ATTR_D, ATTR_E, ATTR_U and ATTR_C9 are all 2. A value
     * therefore means something only together with the array it indexes, and it must be below that
     * array's length.
     */
    public final static class Styleable {
		
		
        public final static int ATTR_RE = 5;
        public final static int ATTR_UO = 4;
		
		public final static int ATTR_A  = 0;
        public final static int ATTR_B  = 1;
        public final static int ATTR_C  = 3;
        public final static int ATTR_D  = 2;
        
        public final static int ATTR_E  = 2;
        public final static int ATTR_F  = 0;
        public final static int ATTR_G  = 7;
        public final static int ATTR_H  = 7;
        public final static int ATTR_I  = 9;
        
        public final static int ATTR_J  = 9;
        public final static int ATTR_K  = 3;
        public final static int ATTR_L  = 1;
        public final static int ATTR_M  = 8;
        public final static int ATTR_N  = 6;
        
        public final static int ATTR_O  = 1;
        public final static int ATTR_P  = 1;
        public final static int ATTR_Q  = 4;
        public final static int ATTR_R  = 0;
        public final static int ATTR_S  = 5;
        
        public final static int ATTR_T  = 0;
        public final static int ATTR_U  = 2;
        public final static int ATTR_V  = 4;
        public final static int ATTR_W  = 0;
        public final static int ATTR_X  = 5;
        
        public final static int ATTR_Y  = 3;
        public final static int ATTR_Z  = 6;
        public final static int ATTR_N_ = 10;
        public final static int ATTR_ND = 11;
        public final static int ATTR_NP = 8;
        public final static int ATTR_C9 = 2;
        public final static int ATTR_CW = 1;
        
        public final static int ATTR_F2 = 6;
 
        /**
         * final fixes only the array reference; any code can still assign elements, which would
         * change the array for every reader. This array and ATTRS_K hold no ids, so any index into
         * them throws ArrayIndexOutOfBoundsException.
         */
        public final static int[] ATTRS_A = {};
        
        /**
         * Two entries, so only indices 0 and 1 are valid; the first value also opens ATTRS_J.
         */
        public final static int[] ATTRS_BG =  {
       			16843173,
       			16844052,
       	};
        
        /**
         * Seven ascending ids, so valid indices run from 0 to 6. The seventh, 2130968971, matches
         * no AttrIds field.
         */
        public final static int [] ATTRS_H =  {
        		2130968965,
        		2130968966,
        		2130968967,
        		2130968968,
        		2130968969,
        		2130968970,
        		2130968971
        };
        public final static int [] ATTRS_K =  {};
        
        /**
         * Three entries, so valid indices are 0 to 2; the last equals AttrIds.ATTR_J.
         */
        public final static int [] ATTRS_J = {
        		16843173,
        		16843551,
        		2130968620
        };
        
    }
}
