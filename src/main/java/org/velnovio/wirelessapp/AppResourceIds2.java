/*
 * Holds fixed integer identifiers in nested classes grouped by kind: attribute, color, dimension,
 * drawable, theme, view, menu, style and layout. StyleableIds pairs five int arrays, each in
 * ascending order, with small constants from 0 to 11 that fit the index range of those arrays.
 * There are no methods. Every field is static final with a constant value, so the compiler copies
 * each value into the code that reads it, and a changed value only takes effect once that code is
 * recompiled.
 */
package org.velnovio.wirelessapp;

public final class AppResourceIds2 {

	/**
	 * Every value here also sits in a StyleableIds array. attrIdL is the last entry of
	 * attrsGroupOne. attrIdA, attrIdH, attrIdF, attrIdZ, attrIdJ and attrIdO fill positions 0 to 5
	 * of attrsGroupTwo. attrIdK, attrIdY, attrIdI, attrIdU and attrIdV fill positions 5 to 9 of
	 * attrsGroupThree.
	 */
	public static final class AttrIds {
		public static final int attrIdJ = 2130968969;
		public static final int attrIdH = 2130968966;
		public static final int attrIdY = 2130968972;
		public static final int attrIdI = 2130968973;
		public static final int attrIdK = 2130968963;
		public static final int attrIdZ = 2130968968;
		public static final int attrIdA = 2130968965;
		public static final int attrIdO = 2130968970;
		public static final int attrIdF = 2130968967;
		public static final int attrIdU = 2130968974;
		public static final int attrIdV = 2130969502;
		public static final int attrIdL = 2130968620;
	}
	
	public static final class StyleableIds {
		/**
		 * Three entries, so only indices 0 to 2 fit. Inserting or removing an element in any of
		 * these arrays shifts every later position, and any index constant that pairs with that
		 * array must change with it.
		 */
		public static final int[] attrsGroupOne = {
				16843173,
				16843551,
				2130968620
		};
		/**
		 * Seven entries, indices 0 to 6. The last value, 2130968971, has no named constant in
		 * AttrIds, so it can be reached only through this array.
		 */
		public static final int[] attrsGroupTwo = {				
				2130968965,
				2130968966,
				2130968967,
				2130968968,
				2130968969,
				2130968970,
				2130968971
		};
		/**
		 * Ten entries, indices 0 to 9. The first five values are far below the AttrIds range, and
		 * the last five equal AttrIds constants.
		 */
		public static final int[] attrsGroupThree = {				
				16844082,
				16844083,
				16844095,
				16844143,
				16844144,
				2130968963,
				2130968972,
				2130968973,
				2130968974,
				2130969502
		};
		/**
		 * Twelve entries, the longest array here, and the only one that index 10 (attrY6) or 11
		 * (attrJu) can address without going out of bounds.
		 */
		public static final int[] attrsGroupFour = {				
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
				16844051
		};
		/**
		 * Two entries. The first value equals the first value of attrsGroupOne, so the same
		 * identifier sits at index 0 in both arrays.
		 */
		public static final int[] attrsGroupFive = {				
				16843173,
				16844052
		};
		/**
		 * Several of these constants share a value: attrA and attrMi are both 8, and attrB, attrJ,
		 * attrU, attrT and attrEs are all 0. Read as positions, the array a constant is paired
		 * with decides what it selects. A value from 7 to 9 fits only attrsGroupThree or
		 * attrsGroupFour, and a value from 3 to 6 does not fit attrsGroupOne or attrsGroupFive.
		 */
		public static final int attrA = 8;
		public static final int attrB = 0;
		public static final int attrD = 4;
		public static final int attrG = 1;
		public static final int attrF = 7;
		public static final int attrI = 2;
		public static final int attrH = 1;
		public static final int attrGl = 2;
		public static final int attrHi = 5;
		public static final int attrK = 1;
		public static final int attrJ = 0;
		public static final int attrMi = 8;
		public static final int attrW9 = 9;
		public static final int attrN = 1;
		public static final int attrP = 5;
		public static final int attrM = 9;
		public static final int attrY6 = 10;
		public static final int attrJu = 11;
		public static final int attrQ = 3;
		public static final int attrQ4 = 6;
		public static final int attrEUnder = 4;
		public static final int attrR = 6;
		public static final int attrS = 6;
		public static final int attrL = 2;
		public static final int attrU = 0;
		public static final int attrT = 0;
		public static final int attrV = 4;
		public static final int attrX = 2;
		public static final int attrZ = 5;
		public static final int attrY = 3;
		public static final int attrAz = 3;
		public static final int attrEs = 0;
		public static final int attrI7 = 7;
		public static final int attrNu = 1;
		
	}
	
	public static final class ColorIds {
	    public static final int colorX = 2131099874;
	    public static final int colorS = 2131099890;
	    public static final int colorQ = 2131099873;
	    public static final int colorO = 2131099888;
	}
	
	/**
	 * Twenty-two distinct ids in two clusters: 2131165282 to 2131165288, and 2131165661 to
	 * 2131165675.
	 */
	public static final class DimenIds {
		public static final int dimenZ = 2131165670;
		public static final int dimenS = 2131165671;
		public static final int dimenC = 2131165662;
		public static final int dimenD = 2131165674;
		public static final int dimenH = 2131165669;
		public static final int dimenU = 2131165287;
		public static final int dimenK = 2131165663;
		public static final int dimenG = 2131165665;
		public static final int dimenP = 2131165675;
		public static final int dimenW = 2131165673;
		public static final int dimenM = 2131165661;
		public static final int dimenA = 2131165286;
		public static final int dimenQ = 2131165666;
		public static final int dimenO = 2131165664;
		public static final int dimenT = 2131165672;
		public static final int dimenB = 2131165667;
		public static final int dimenY = 2131165283;
		public static final int dimenE = 2131165285;
		public static final int dimenL = 2131165282;
		public static final int dimenR = 2131165288;
		public static final int dimenF = 2131165668;
		public static final int dimenN = 2131165284;
	}
	
	/**
	 * Twelve ids forming the unbroken run 2131231112 to 2131231123, declared out of numeric order.
	 */
	public static final class DrawableIds {
		public static final int drawableC = 2131231112;
		public static final int drawableZ = 2131231115;
		public static final int drawableP = 2131231113;
		public static final int drawableY = 2131231114;
		public static final int drawableW = 2131231117;
		public static final int drawableH = 2131231119;
		public static final int drawableL = 2131231118;
		public static final int drawableD = 2131231116;
		public static final int drawableF = 2131231123;
		public static final int drawableS = 2131231122;
		public static final int drawableN = 2131231120;
		public static final int drawableO = 2131231121;
	}
	
	public static final class ThemeIds {
		public static final int themeI = 2131886477;
		public static final int themeQ = 2131886474;
		public static final int themeR = 2131886482;
		public static final int themeT = 2131886480;
		public static final int themeV = 2131886716;
		public static final int themeW = 2131886717;
		public static final int themeX = 2131886475;
	}
	
	/**
	 * Twenty-eight ids, all distinct. None of them appears in the StyleableIds arrays.
	 */
	public static final class ViewIds {
		public static final int viewV = 2131362282;
		public static final int viewA = 2131361872;
		public static final int viewD = 2131362632;
		public static final int viewS = 2131362384;
		public static final int viewP = 2131362503;
		public static final int viewZ = 2131361879;
		public static final int viewN = 2131361878;
		public static final int viewX = 2131361988;
		public static final int viewY = 2131362383;
		public static final int viewO = 2131362337;
		public static final int viewM = 2131362510;
		public static final int viewB = 2131362780;
			public static final int viewIh = 2131362842;
		public static final int viewL = 2131362811;
		public static final int viewW = 2131362810;
	    public static final int viewI = 2131361909;
		public static final int viewK = 2131362280;
		public static final int viewF = 2131361932;
		public static final int viewU = 2131362631;
		public static final int viewE = 2131362781;
		public static final int viewH = 2131362511;
		public static final int viewG = 2131362239;
		public static final int viewC = 2131362509;
		public static final int viewT = 2131362344;
		public static final int viewR = 2131361869;
		public static final int viewQ = 2131361871;
		public static final int viewJ = 2131362782;
		public static final int viewVExtra = 2131362837;
	}
	
	public static final class MenuIds {
		public static final int menuK = 2131427352;
	}
	
	public static final class StyleIds {
		public static final int styleZ = 2131821470;
	}
	
	public static final class LayoutIds {
		public static final int layoutP = 2131558608;
		public static final int layoutG = 2131558595;
		public static final int layoutB = 2131558596;
		public static final int layoutL = 2131558609;
		public static final int layoutH = 2131558603; 
		public static final int layoutO = 2131558604;
	}
}
