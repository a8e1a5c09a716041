/*
 * Holds only public static int and int[] constants, grouped into nested classes whose members are
 * named by one or two characters. There are no methods, instances or state. The int fields are
 * compile-time constants, so code that reads them gets the values inlined, and a change here
 * reaches callers only once they are recompiled. The int[] fields are not inlined and are read at
 * run time.
 */
package org.velnovio.wirelessapp;

public final class ResourceIds4 {
    /**
     * Twenty-two distinct values; the letters f, q, r and t are unused. The values form two runs,
     * 2131165282 to 2131165288 and 2131165661 to 2131165675, in an order unrelated to the letters,
     * so no value can be inferred from a name.
     */
    public static final class Dimen {
        public static final int a = 2131165669;
        public static final int b = 2131165288;
        public static final int c = 2131165664;
        public static final int d = 2131165673;
        public static final int e = 2131165285;
        public static final int g = 2131165667;
        public static final int h = 2131165283;
        public static final int i = 2131165287;
        public static final int j = 2131165286;
        public static final int k = 2131165663;
        public static final int l = 2131165675;
        public static final int m = 2131165671;
        public static final int n = 2131165661;
        public static final int o = 2131165284;
        public static final int p = 2131165662;
        public static final int s = 2131165665;
        public static final int u = 2131165282;
        public static final int v = 2131165674;
        public static final int w = 2131165670;
        public static final int x = 2131165668;
        public static final int y = 2131165672;
        public static final int z = 2131165666;
    }
    /**
     * Fifteen fields that cover every number from 2131558595 to 2131558609 exactly once, again in
     * an order unrelated to the letters.
     */
    public static final class Layout {
        public static final int a = 2131558602;
        public static final int c = 2131558605;
        public static final int g = 2131558596;
        public static final int i = 2131558597;
        public static final int k = 2131558601;
        public static final int l = 2131558606;
        public static final int m = 2131558595;
        public static final int o = 2131558607;
        public static final int p = 2131558609;
        public static final int q = 2131558598;
        public static final int r = 2131558608;
        public static final int s = 2131558600;
        public static final int t = 2131558604;
        public static final int v = 2131558603;
        public static final int w = 2131558599;
    }
    /**
     * Forty distinct values. Names mix single letters with two-character ones such as d5, x_ and
     * ao, and ao is declared last, so neither the names nor the values are sorted.
     */
    public static final class Id {
        public static final int a = 2131362239;
        public static final int b = 2131361988;
        public static final int c = 2131362344;
        public static final int d = 2131361871;
        public static final int d5 = 2131362632;
        public static final int e = 2131361861;
        public static final int f = 2131361960;
        public static final int g = 2131362282;
        public static final int ge = 2131362842;
        public static final int h = 2131361869;
        public static final int hi = 2131362732;
        public static final int i = 2131361878;
        public static final int j = 2131361879;
        public static final int k = 2131361932;
        public static final int kn = 2131362738;
        public static final int l = 2131362280;
        public static final int lu = 2131362628;
        public static final int m = 2131362383;
        public static final int n = 2131362384;
        public static final int n4 = 2131362837;
        public static final int n8 = 2131362781;
        public static final int o = 2131361935;
        public static final int on = 2131362511;
        public static final int p = 2131361872;
        public static final int pt = 2131362853;
        public static final int q = 2131362501;
        public static final int r = 2131362510;
        public static final int rz = 2131362810;
        public static final int s = 2131362509;
        public static final int t = 2131362337;
        public static final int u = 2131362376;
        public static final int v = 2131362503;
        public static final int w = 2131361909;
        public static final int wq = 2131362782;
        public static final int x = 2131362427;
        public static final int x_ = 2131362780;
        public static final int xc = 2131362811;
        public static final int y = 2131362144;
        public static final int z = 2131362147;
        public static final int ao = 2131362631;
    }
    public static final class Theme {
        public static final int h = 2131821470;
    }
    /**
     * Thirteen values. Ten of them run without gaps from 2131886474 to 2131886483, while m, g and
     * h stand apart at 2131886716, 2131886717 and 2131886843.
     */
    public static final class Style {
        public static final int c = 2131886483;
        public static final int d = 2131886479;
        public static final int f = 2131886474;
        public static final int g = 2131886717;
        public static final int h = 2131886843;
        public static final int j = 2131886476;
        public static final int l = 2131886477;
        public static final int m = 2131886716;
        public static final int p = 2131886475;
        public static final int q = 2131886482;
        public static final int s = 2131886481;
        public static final int u = 2131886480;
        public static final int z = 2131886478;
    }
    public static final class Menu2 {
        public static final int p = 2131427332;
        public static final int z = 2131427352;
    }
    /**
     * Twenty-one distinct values, many of which reappear inside the Styleable arrays: o in m, q
     * and w in n, six in j and six in g. Those array literals repeat the numbers instead of
     * referring to these fields, so changing a value here leaves the arrays unchanged.
     */
    public static final class Attr {
        public static final int c = 2130968963;
        public static final int d = 2130969502;
        public static final int e = 2130968969;
        public static final int f = 2130968973;
        public static final int g = 2130968970;
        public static final int i = 2130969121;
        public static final int j = 2130968968;
        public static final int k = 2130968827;
        public static final int l = 2130968965;
        public static final int m = 2130968967;
        public static final int n = 2130969122;
        public static final int o = 2130968620;
        public static final int p = 2130969066;
        public static final int q = 2130969052;
        public static final int r = 2130969067;
        public static final int t = 2130969112;
        public static final int u = 2130968974;
        public static final int v = 2130968966;
        public static final int w = 2130969359;
        public static final int x = 2130969065;
        public static final int y = 2130968972;
    }
    /**
     * Seven values. y, d and l run from 2131099873 to 2131099875, i, k and b run from 2131099888
     * to 2131099890, and s sits alone at 2131099880.
     */
    public static final class Color2 {
        public static final int b = 2131099890;
        public static final int d = 2131099874;
        public static final int i = 2131099888;
        public static final int k = 2131099889;
        public static final int l = 2131099875;
        public static final int s = 2131099880;
        public static final int y = 2131099873;
    }
    /**
     * Twelve fields covering every number from 2131231112 to 2131231123 exactly once.
     */
    public static final class Drawable2 {
        public static final int b = 2131231113;
        public static final int d = 2131231121;
        public static final int h = 2131231114;
        public static final int l = 2131231122;
        public static final int o = 2131231116;
        public static final int q = 2131231123;
        public static final int t = 2131231115;
        public static final int u = 2131231117;
        public static final int w = 2131231118;
        public static final int x = 2131231119;
        public static final int y = 2131231120;
        public static final int z = 2131231112;
    }
    /**
     * Plain int fields come first, then int arrays. Each int value from 0 to 9 is shared by two to
     * seven names, while 10 and 11 belong to br and df alone, so a value by itself does not
     * identify a field.
     */
    public static final class Styleable {

        public static final int b = 0;
        public static final int b2 = 0;
        public static final int p = 0;
        public static final int s = 0;
        public static final int t = 0;
        public static final int x4 = 0;
        public static final int z = 0;

        public static final int z8 = 1;
        public static final int l = 1;
        public static final int h = 1;
        public static final int ry = 1;
        public static final int d = 1;
        public static final int e = 1;
        public static final int q = 1;

        public static final int r = 2;
        public static final int o = 2;
        public static final int w = 2;
        public static final int d7 = 2;
        public static final int r6 = 2;
        public static final int x = 3;
        public static final int i = 3;
        public static final int tw = 3;
        public static final int rd = 3;
        public static final int v = 4;
        public static final int f = 4;
        public static final int ob = 4;
        public static final int xb = 4;
        public static final int y = 5;
        public static final int a = 5;
        public static final int md = 5;
        public static final int cu = 5;
        public static final int c = 6;
        public static final int gg = 6;
        public static final int k = 6;
        public static final int _5 = 6;

        public static final int vm = 7;
        public static final int rt = 7;
        public static final int tf = 8;
        public static final int _c = 8;
        public static final int dk = 9;
        public static final int p1 = 9;
        public static final int df = 11;

        /**
         * br is declared after df although its value is one lower; declaration order in this class
         * does not follow the values.
         */
        public static final int br = 10;

        /**
         * Each non-empty array is in ascending numeric order, and 16843173 appears in both m and
         * n4.
         */
        public static final int[] m = {16843173,16843551,2130968620};
        public static final int[] n = {2130969052,2130969359};
        /**
         * Apart from the leading 16842931, the elements equal Attr.x, p, r, t, i and n, in that
         * order.
         */
        public static final int[] j = {16842931,2130969065,2130969066,2130969067,2130969112,2130969121,2130969122};
        /**
         * The first six elements equal Attr.l, v, m, j, e and g. The last, 2130968971, matches no
         * Attr field.
         */
        public static final int[] g = {2130968965,2130968966,2130968967,2130968968,2130968969,2130968970,2130968971};
        /**
         * u and zr have length zero, so any index read on them throws
         * ArrayIndexOutOfBoundsException.
         */
        public static final int[] u = {};
        public static final int[] zr = {};
        public static final int[] n4 = {16843173,16844052};
    }
}
