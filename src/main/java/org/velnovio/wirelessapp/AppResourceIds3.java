/*
 * Holds fixed int identifiers grouped by kind in nested classes, plus int arrays and small int
 * constants in StyleableIds. Each scalar field is a compile-time constant, so Java copies its
 * value into every class that reads it, and a changed value reaches those classes only when they
 * are recompiled.
 */
package org.velnovio.wirelessapp;

public final class AppResourceIds3
{
	public final static class ColorIds
	{
		/**
		 * Four distinct values; field order does not follow numeric order, so search by value
		 * rather than by position.
		 */
		public final static int colorP = 2131099873;
		public final static int colorQ = 2131099888;
		public final static int colorJ = 2131099874;
		public final static int colorG = 2131099890;
	}
	
	
	/**
	 * The 22 values form two unbroken runs, 2131165282 to 2131165288 and 2131165661 to 2131165675,
	 * listed out of order.
	 */
	public final static class DimenIds
	{
		public final static int dimenJ = 2131165672;
		public final static int dimenH = 2131165287;
		public final static int dimenO = 2131165661;
		public final static int dimenL = 2131165286;
		public final static int dimenZ = 2131165283;
		public final static int dimenK = 2131165673;
		public final static int dimenR = 2131165675;
		public final static int dimenT = 2131165670;
		public final static int dimenF = 2131165663;
		public final static int dimenA = 2131165668;
		public final static int dimenB = 2131165664;
		public final static int dimenW = 2131165285;
		public final static int dimenX = 2131165674;
		public final static int dimenD = 2131165284;
		public final static int dimenG = 2131165666;
		public final static int dimenE = 2131165665;
		public final static int dimenQ = 2131165667;
		public final static int dimenN = 2131165288;
		public final static int dimenU = 2131165669;
		public final static int dimenS = 2131165662;
		public final static int dimenY = 2131165282;
		public final static int dimenM = 2131165671;
	}
	
	
	/**
	 * Twelve distinct values that together cover every number from 2131231112 to 2131231123
	 * exactly once.
	 */
	public final static class DrawableIds
	{
		public final static int drawableE = 2131231122;
		public final static int drawableK = 2131231116;
		public final static int drawableS = 2131231113;
		public final static int drawableN = 2131231112;
		public final static int drawableI = 2131231120;
		public final static int drawableO = 2131231123;
		public final static int drawableV = 2131231121;
		public final static int drawableC = 2131231115;
		public final static int drawableG = 2131231117;
		public final static int drawableD = 2131231119;
		public final static int drawableT = 2131231118;
		public final static int drawableL = 2131231114;
	}
	
	
	public final static class IntegerIds
	{
		/**
		 * The only constant in its group.
		 */
		public final static int integerA = 2131427352;
	}
	
	
	public final static class LayoutIds
	{
		public final static int layoutU = 2131558609;
		public final static int layoutY = 2131558603;
		public final static int layoutN = 2131558596;
		public final static int layoutV = 2131558595;
		public final static int layoutZ = 2131558608;
		public final static int layoutO = 2131558604;
	}
	
	
	public final static class StyleIds
	{
		public final static int styleY = 2131821470;
	}
	
	
	public final static class ViewIds
	{
		/**
		 * All values here are distinct, so any one of them identifies a single field; two groups
		 * of nearby values exist, one near 2131361870 and one near 2131362300 to 2131362842.
		 */
		public final static int viewU = 2131362780;
		public final static int viewD = 2131362337;
		public final static int viewI = 2131362810;
		public final static int viewG = 2131362811;
		public final static int viewP = 2131362280;
		public final static int viewJ = 2131362509;
		public final static int viewK = 2131362632;
		public final static int viewM = 2131362631;
		public final static int viewF = 2131362782;
		public final static int viewC = 2131362781;
		public final static int viewFg = 2131362837;
		public final static int viewLu = 2131362842;
		public final static int viewB = 2131362510;
		public final static int viewS = 2131362511;
		public final static int viewQ = 2131361869;
		public final static int viewT = 2131361879;
		public final static int viewW = 2131361878;
		public final static int viewV = 2131362282;
		public final static int viewA = 2131361909;
		public final static int viewO = 2131361932;
		public final static int viewL = 2131361988;
		public final static int viewH = 2131362384;
		public final static int viewR = 2131362344;
		public final static int viewY = 2131362383;
		public final static int viewE = 2131361871;
		public final static int viewX = 2131362239;
		public final static int viewN = 2131362503;
		public final static int viewZ = 2131361872;
	}
	
	
	public final static class AttrIds
	{
		/**
		 * The first six layoutAttrs elements repeat attrM, attrE, attrV, attrH, attrK and attrQ in
		 * that order, and the last themeAttrs element equals attrU, so changing one of these
		 * values here without changing the array breaks that match.
		 */
		public final static int attrE = 2130968966;
		public final static int attrH = 2130968968;
		public final static int attrK = 2130968969;
		public final static int attrQ = 2130968970;
		public final static int attrV = 2130968967;
		public final static int attrW = 2130968963;
		public final static int attrS = 2130968972;
		public final static int attrM = 2130968965;
		public final static int attrG = 2130968974;
		public final static int attrL = 2130968973;
		public final static int attrU = 2130968620;
		public final static int attrN = 2130969502;
	}
	
	
	public final static class StringIds
	{
		public final static int stringN = 2131886475;
		public final static int stringK = 2131886716;
		public final static int stringT = 2131886717;
		public final static int stringO = 2131886477;
		public final static int stringQ = 2131886474;
		public final static int stringV = 2131886480;
		public final static int stringL = 2131886482;
	}
	
	
	public final static class StyleableIds
	{
		/**
		 * Three elements; its third value is AttrIds.attrU, and its first value also opens
		 * frameAttrs.
		 */
		public final static int[] themeAttrs = {16843173, 16843551, 2130968620};
		/**
		 * Seven ascending values running from 2130968965 to 2130968971 with no gaps, each one
		 * above the one before.
		 */
		public final static int[] layoutAttrs = {2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971};
		
		/**
		 * Two separate zero-length arrays; any loop over them runs zero times.
		 */
		public final static int[] emptyAttrsR = {};
		public final static int[] emptyAttrsZ = {};
		/**
		 * Two elements, sharing 16843173 with the first slot of themeAttrs.
		 */
		public final static int frameAttrs[] = new int[] { 16843173, 16844052 };
		
		/**
		 * These small ints are unrelated to the AttrIds fields of the same names; for example
		 * AttrIds.attrE is 2130968966 while this class's attrE is 9.
		 */
		public final static int attrA = 1;
		public final static int attrP = 0;
		public final static int attrW = 0;
		public final static int attrF = 0;
		/**
		 * Defined by reference, so attrW2 always equals attrW, here 0; the same holds below, e.g.
		 * attrH, attrO and attrT2 all follow attrQ and are 2.
		 */
		public final static int attrW2 = attrW;
		public final static int attrI = 0;
		public final static int attrK = 1;
		public final static int attrX = 1;
		public final static int attrLa = 1;
		public final static int attrB = attrK;
		public final static int attrQ = 2;
		public final static int attrD = 3;
		public final static int attrH = attrQ;
		public final static int attrO = attrQ;
		public final static int attrP6 = 4;
		public final static int attrT2 = attrQ;
		public final static int attrS = 3;
		public final static int attrCh = attrS;
		public final static int attrL = 5;
		public final static int attrV = 6;
		public final static int attrWy = attrV;
		public final static int attrY = 4;
		public final static int attrC = attrY;
		public final static int attrJ = attrV;
		public final static int attrRe = 7;
		public final static int attrT = 7;
		public final static int attrKz = attrL;
		public final static int attrU = attrL;
		public final static int attrM = 8;
		public final static int attrGy = attrM;
		public final static int attrE = 9;
		public final static int attrZk = attrE;
		public final static int attrJw = 10;
		public final static int attrQs = 11;
		
	}
}
