/*
 * Holds fixed integer ids for app resources, grouped by kind in nested classes: strings,
 * drawables, colors, dimensions, layouts, styles, attributes, views and animations. Styleable
 * follows the Android convention of attribute-id arrays paired with int constants that give
 * positions within those arrays. Nothing here needs setup or any order of calls. The primitive
 * constants are copied into the code that uses them at compile time, so changing one means
 * rebuilding its users.
 */
package org.velnovio.wirelessapp;

public final class Resources2 {
	
	/**
	 * The values are listed out of numeric order, so refer to them by name, never by position or
	 * by offset from a neighbour.
	 */
	public static final class StringIds
	{
		public static final int stringK=2131886480;
		
		public static final int stringD=2131886477;
		
		public static final int stringU=2131886474;
		
		public static final int stringR=2131886475;
		
		public static final int stringS=2131886717;
		
		public static final int stringA=2131886482;
		
		public static final int stringP=2131886716;
	}
	
	/**
	 * The twelve ids here are the consecutive values 2131231112 to 2131231123, each used once;
	 * drawableS is the lowest and drawableB the highest.
	 */
	public static final class DrawableIds
	{
		public static final int drawableN=2131231114;
		
		public static final int drawableBorder=2131231113;
		
		public static final int drawabelX=2131231116;
		
		public static final int drawabelA=2131231119;
		
		public static final int drawableD=2131231122;
		
		public static final int drawableO=2131231117;
		
		public static final int drawableZ=2131231118;
		
		public static final int drawableT=2131231121;
		
		public static final int drawableH=2131231120;
		
		public static final int drawableQ=2131231115;
		
		public static final int drawableB=2131231123;
		
		public static final int drawableS=2131231112;
	}
	
	public static final class ColorIds {
		
		public static final int colorP=2131099874;
		
		public static final int colorU=2131099873;
		
		public static final int colorN=2131099890;
		
		public static final int colorF=2131099888;
	}
	
	/**
	 * The values form two runs: dimenT up to dimenP cover 2131165282 to 2131165288, and the rest
	 * cover 2131165661 to 2131165675.
	 */
	public static final class DimenIds {
		
		public static final int dimenM=2131165670;
		
		public static final int dimenN=2131165663;
		
		public static final int dimenH=2131165287;
		
		public static final int dimenP=2131165288;
		
		public static final int dimenC=2131165285;
		
		public static final int dimenR=2131165286;
		
		public static final int dimenD=2131165662;
		
		public static final int dimenG=2131165284;
		
		public static final int dimenK=2131165671;
		
		public static final int dimenB=2131165666;
		
		public static final int dimenJ=2131165672;
		
		public static final int dimenQ=2131165675;
		
		public static final int dimenW=2131165673;
		
		public static final int dimenS=2131165664;
		
		public static final int dimenT=2131165282;
		
		public static final int dimenY=2131165674;
		
		public static final int dimenV=2131165665;
		
		public static final int dimenF=2131165667;
		
		public static final int dimenI=2131165283;
		
		public static final int dimenO=2131165668;
		
		public static final int dimenZ=2131165669;
		
		public static final int dimenL=2131165661;
	}
	
	public static final class LayoutIds {
		
		public static final int layoutK=2131558603;
		
		public static final int layoutX=2131558596;
		
		public static final int layoutM=2131558595;
		
		public static final int layoutE=2131558609;
		
		public static final int layoutF=2131558604;
		
		public static final int layoutC=2131558608;
		
	}
	
	public static final class StyleIds
	{
		public static final int styleP=2131821470;
	}
	
	/**
	 * attrIdZ, attrIdC, attrIdM, attrIdT, attrIdJ and attrIdY hold the consecutive values
	 * 2130968965 to 2130968970, which are also the first six entries of Styleable.themeAttrs.
	 */
	public static final class AttrIds { 
		
		public static final int attrIdH=2130969502;
		
		public static final int attrIdM=2130968967;
		
		public static final int attrIdZ=2130968965;
		
		public static final int attrIdC=2130968966;
		
		public static final int attrIdA=2130968972;
		
		public static final int attrIdT=2130968968;
		
		public static final int attrIdY=2130968970;
		
		public static final int attrIdJ=2130968969;
		
		public static final int attrIdP=2130968974;
		
		public static final int attrIdS=2130968973;

		public static final int attrIdN=2130968620;
		
		public static final int attrIdL=2130968963;
		
	}
	
	/**
	 * idNa and idV0 are separate constants from idN and idV, each with its own value.
	 */
	public static final class ViewIds {
		
		public static final int idP=2131361871;
		
		public static final int idY=2131362344;
		
		public static final int idZ=2131362631;
		
		public static final int idO=2131361932;
		
		public static final int idW=2131362280;
		
		public static final int idF=2131362511;
		
		public static final int idK=2131362782;
		
		public static final int idH=2131362780;
		
		public static final int idU=2131362383;
		
		public static final int idS=2131362781;
		
		public static final int idD=2131362510;
		
		public static final int idG=2131362239;
		
		public static final int idL=2131362811;
		
		public static final int idE=2131362810;
		
		public static final int idA=2131362282;
		
		public static final int idJ=2131361879;
		
		public static final int idNa=2131362842;
		
		public static final int idI=2131362632;
		
		public static final int idV0=2131362837;
		
		public static final int idN=2131362337;
		
		public static final int idM=2131362509;
		
		public static final int idC=2131362503;
		
		public static final int idR=2131361869;
		
		public static final int idQ=2131361872;
		
		public static final int idX=2131361909;
		
		public static final int idV=2131361878;
		
		public static final int idT=2131361988;
		
		public static final int idB=2131362384;
	}
			
	public static final class AnimIds {
		
		public static final int animA=2131427352;
	}
	
	/**
	 * Index constants reuse values across names; for example, attrK, attrC, attrL4, attrS and
	 * attrT are all 0. An index is only meaningful for the array it is used with.
	 */
	public static final class Styleable {
       
	
		/**
		 * Seven entries, so only indexes 0 to 6 select from it; the last value, 2130968971, has no
		 * matching AttrIds constant.
		 */
		public static final int[] themeAttrs={2130968965,2130968966,2130968967,
			2130968968,2130968969,2130968970,
			2130968971};
				
		public static final int attrO=4;
		
		public static final int attrOj=1;
		
		public static final int attrP=6;
		
		public static final int attrC1=2;
		
		public static final int attrH=2;
		
		public static final int attrP5=8;
		
		public static final int attrK=0;
		
		public static final int attrBs=10;
		
		public static final int attrAv=4;
		
		public static final int attrC=0;
		
		public static final int attrA=1;
		
		public static final int attrQ=3; 
		
		public static final int attrMx=7;
		
		public static final int attrG7=11;
		
		public static final int attrF5=9;
		
	    public static final int attrOt=5;
	    
	    public static final int attrLt=6;
	    
	    public static final int attrL2=3;
	    
	    public static final int attrZ=7;
	    
	    public static final int attrL4=0;
	    
	    public static final int attrV=2;
	    
	    public static final int attrD=5;
	    
	    public static final int attrS=0;
	    
	    public static final int attrB=1;
	    
	    public static final int attrT=0;
	    
	    public static final int attrW=1;
	    
	    public static final int attrU=8;
	    
	    public static final int attrG=9;
	    
	    public static final int attrN=5;
	    
	    public static final int attrY=3;
	    
	    public static final int attrI=1;
	    
	    public static final int attrL=4;
	    
	    public static final int attrM=6;
	    
	    public static final int attrX=2;
	    
	    /**
	     * Three entries, the platform color and alpha attributes followed by AttrIds.attrIdN, so
	     * the valid indexes are 0 to 2.
	     */
	    public static final int[] tintAttrs={android.R.attr.color,android.R.attr.alpha,
	    	AttrIds.attrIdN};
	    
	    /**
	     * Zero-length, so no index can be used with it; emptyAttrsE is the same.
	     */
	    public static final int[] emptyAttrsF={};
	    
	    public static final int[] emptyAttrsE={};
	    
	    /**
	     * Written as raw literals rather than through android.R.attr; two entries, so the valid
	     * indexes are 0 and 1.
	     */
	    public static final int[] windowAttrs={16843173,
	    	16844052};
	}
}
