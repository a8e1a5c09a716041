/*
 * Keeps integer constants grouped by kind in nested final classes, and each group shares one upper
 * 16-bit half: 0x7F04 for AttrIds, 0x7F12 for StyleIds, 0x7F06 for ColorIds, and likewise for
 * views, layouts, strings, dimensions, drawables and the single integer. The static final int
 * fields are compile-time constants, so Java copies their values into the classes that read them;
 * a changed value reaches only code that is compiled again. StyleableAttrs also holds int arrays,
 * built once by a static initializer when that class is first used.
 */
package org.velnovio.wirelessapp;

/**
 * Nothing is declared at this level; each value sits in a nested class.
 */
public final class ResourceIds9 {

    /**
     * 21 constants whose slot numbers follow no value order: attrIdSlot06 holds 0x7F040183,
     * smaller than attrIdSlot01's 0x7F04018C. Fifteen of them reappear as entries in the
     * StyleableAttrs arrays.
     */
    public final static class AttrIds {

        public AttrIds() {
        }

        public static final int attrIdSlot01 = 0x7F04018C;

        public static final int attrIdSlot02 = 0x7F040221;

        public static final int attrIdSlot03 = 0x7F04018D;

        public static final int attrIdSlot04 = 0x7F0400FB;

        public static final int attrIdSlot05 = 0x7F04018E;

        public static final int attrIdSlot06 = 0x7F040183;

        public static final int attrIdSlot07 = 0x7F04018A;

        public static final int attrIdSlot08 = 0x7F040189;

        /**
         * Equal to attrsRow[0]; attrIdSlot20 equals attrsRow[1].
         */
        public static final int attrIdSlot09 = 0x7F0401DC;

        public static final int attrIdSlot10 = 0x7F040185;

        public static final int attrIdSlot11 = 0x7F0401EB;

        public static final int attrIdSlot12 = 0x7F0401E9;

        public static final int attrIdSlot13 = 0x7F040186;

        public static final int attrIdSlot14 = 0x7F040222;

        public static final int attrIdSlot15 = 0x7F040218;

        /**
         * Equal to attrsFrame[2].
         */
        public static final int attrIdSlot16 = 0x7F04002C;

        public static final int attrIdSlot17 = 0x7F040188;

        public static final int attrIdSlot18 = 0x7F0401EA;

        public static final int attrIdSlot19 = 0x7F040187;

        public static final int attrIdSlot20 = 0x7F04030F;

        public static final int attrIdSlot21 = 0x7F04039E;
    }

    /**
     * Eight style constants, ranging from 0x7F12018A to 0x7F1202FB.
     */
    public final static class StyleIds {

        public StyleIds() {
        }

        public static final int styleSlot1 = 0x7F12018B;

        public static final int styleSlot2 = 0x7F12018A;

        public static final int styleSlot3 = 0x7F120192;

        public static final int styleSlot4 = 0x7F12027C;

        public static final int styleSlot5 = 0x7F12027D;

        public static final int styleSlot6 = 0x7F120190;

        public static final int styleSlot7 = 0x7F1202FB;

        public static final int styleSlot8 = 0x7F12018D;
    }

    /**
     * Four constants; colorSlot1 and colorSlot3 hold the adjacent values 0x7F0600E1 and
     * 0x7F0600E2.
     */
    public final static class ColorIds {

        public ColorIds() {
        }

        public static final int colorSlot1 = 0x7F0600E1;

        public static final int colorSlot2 = 0x7F0600F2;

        public static final int colorSlot3 = 0x7F0600E2;

        public static final int colorSlot4 = 0x7F0600F0;
    }

    /**
     * 35 view constants in no value order: viewSlot01, viewSlot22 and viewSlot12 hold the adjacent
     * values 0x7F0A03DC, 0x7F0A03DD and 0x7F0A03DE.
     */
    public final static class ViewIds {

        public ViewIds() {
        }

        public static final int viewSlot01 = 0x7F0A03DC;

        public static final int viewSlot02 = 0x7F0A02C5;

        public static final int viewSlot03 = 0x7F0A02CF;

        public static final int viewSlot04 = 0x7F0A02CE;

        public static final int viewSlot05 = 0x7F0A03FB;

        public static final int viewSlot06 = 0x7F0A01EA;

        public static final int viewSlot07 = 0x7F0A0228;

        public static final int viewSlot08 = 0x7F0A02C7;

        public static final int viewSlot09 = 0x7F0A0425;

        public static final int viewSlot10 = 0x7F0A0050;

        public static final int viewSlot11 = 0x7F0A0250;

        public static final int viewSlot12 = 0x7F0A03DE;

        public static final int viewSlot13 = 0x7F0A008F;

        public static final int viewSlot14 = 0x7F0A00C4;

        public static final int viewSlot15 = 0x7F0A02CD;

        public static final int viewSlot16 = 0x7F0A0160;

        public static final int viewSlot17 = 0x7F0A008C;

        public static final int viewSlot18 = 0x7F0A0221;

        public static final int viewSlot19 = 0x7F0A0348;

        public static final int viewSlot20 = 0x7F0A041A;

        public static final int viewSlot21 = 0x7F0A0344;

        public static final int viewSlot22 = 0x7F0A03DD;

        public static final int viewSlot23 = 0x7F0A0075;

        public static final int viewSlot24 = 0x7F0A01E8;

        public static final int viewSlot25 = 0x7F0A0347;

        public static final int viewSlot26 = 0x7F0A004D;

        public static final int viewSlot27 = 0x7F0A004F;

        public static final int viewSlot28 = 0x7F0A0415;

        public static final int viewSlot29 = 0x7F0A0056;

        public static final int viewSlot30 = 0x7F0A03FA;

        public static final int viewSlot31 = 0x7F0A01BF;

        public static final int viewSlot32 = 0x7F0A03AC;

        public static final int viewSlot33 = 0x7F0A0248;

        public static final int viewSlot34 = 0x7F0A024F;

        public static final int viewSlot35 = 0x7F0A0057;
    }

    /**
     * Six constants, ranging from 0x7F0D00C3 in layoutSlot6 to 0x7F0D00D1 in layoutSlot3.
     */
    public final static class LayoutIds {

        public LayoutIds() {
        }

        public static final int layoutSlot1 = 0x7F0D00C4;

        public static final int layoutSlot2 = 0x7F0D00D0;

        public static final int layoutSlot3 = 0x7F0D00D1;

        public static final int layoutSlot4 = 0x7F0D00CC;

        public static final int layoutSlot5 = 0x7F0D00CB;

        public static final int layoutSlot6 = 0x7F0D00C3;
    }

    /**
     * Seven int arrays and 43 int constants, attrSlot01 to attrSlot43. The constants take values
     * from 0 to 11 and repeat often. Seven of them are all 0: attrSlot03, 05, 16, 23, 40, 41 and
     * 43. Only a constant's name tells these uses apart.
     */
    public final static class StyleableAttrs {

        /**
         * The array fields are not final and start as null. The static block assigns each one
         * during class initialization, which finishes before any outside access can read them.
         */
        public static int[] attrsButton;

        public static int[] attrsCard;

        public static int[] attrsEmpty;

        public static int[] attrsFrame;

        public static int[] attrsRow;

        public static int[] attrsSearch;

        public static int[] attrsUnused;

        public static final int attrSlot01 = 9;

        public static final int attrSlot02 = 2;

        public static final int attrSlot03 = 0;

        public static final int attrSlot04 = 2;

        public static final int attrSlot05 = 0;

        public static final int attrSlot06 = 8;

        public static final int attrSlot07 = 3;

        public static final int attrSlot08 = 2;

        public static final int attrSlot09 = 6;

        public static final int attrSlot10 = 2;

        public static final int attrSlot11 = 1;

        public static final int attrSlot12 = 1;

        public static final int attrSlot13 = 1;

        public static final int attrSlot14 = 6;

        public static final int attrSlot15 = 10;

        public static final int attrSlot16 = 0;

        public static final int attrSlot17 = 7;

        public static final int attrSlot18 = 3;

        public static final int attrSlot19 = 11;

        public static final int attrSlot20 = 3;

        public static final int attrSlot21 = 1;

        public static final int attrSlot22 = 5;

        public static final int attrSlot23 = 0;

        public static final int attrSlot24 = 2;

        public static final int attrSlot25 = 1;

        public static final int attrSlot26 = 4;

        public static final int attrSlot27 = 1;

        public static final int attrSlot28 = 4;

        public static final int attrSlot29 = 1;

        public static final int attrSlot30 = 4;

        public static final int attrSlot31 = 7;

        public static final int attrSlot32 = 9;

        public static final int attrSlot33 = 5;

        public static final int attrSlot34 = 6;

        public static final int attrSlot35 = 4;

        public static final int attrSlot36 = 5;

        public static final int attrSlot37 = 5;

        public static final int attrSlot38 = 3;

        public static final int attrSlot39 = 6;

        public static final int attrSlot40 = 0;

        public static final int attrSlot41 = 0;

        public static final int attrSlot42 = 8;

        public static final int attrSlot43 = 0;
        static {
            // In every array built here, the entries rise in numeric value from first to last.
            try {
                int[] frame = new int[3];
                frame[0] = 16843173;
                frame[1] = 16843551;
                // Same value as AttrIds.attrIdSlot16; the two entries before it match no constant
                // in this class.
                frame[2] = 0x7F04002C;
                attrsFrame = frame;
                // Holds attrIdSlot09, then attrIdSlot20.
                attrsRow = new int[] {0x7F0401DC, 0x7F04030F};
                int[] card = new int[7];
                card[0] = 16842931;
                // After card[0], the entries equal attrIdSlot12, 18, 11, 15, 02 and 14 in that
                // order, which puts their values in rising order.
                card[1] = 0x7F0401E9;
                card[2] = 0x7F0401EA;
                card[3] = 0x7F0401EB;
                card[4] = 0x7F040218;
                card[5] = 0x7F040221;
                card[6] = 0x7F040222;
                attrsCard = card;
                int[] button = new int[7];
                // Entries 0 to 5 equal attrIdSlot10, 13, 19, 17, 08 and 07; button[6], 0x7F04018B,
                // matches no AttrIds constant.
                button[0] = 0x7F040185;
                button[1] = 0x7F040186;
                button[2] = 0x7F040187;
                button[3] = 0x7F040188;
                button[4] = 0x7F040189;
                button[5] = 0x7F04018A;
                button[6] = 0x7F04018B;
                attrsButton = button;
                // These are zero-length arrays rather than null, so reading their length gives 0.
                attrsEmpty = new int[0];
                attrsUnused = new int[0];
                int[] search = new int[2];
                // Same first entry, 16843173, as attrsFrame[0].
                search[0] = 16843173;
                search[1] = 16844052;
                attrsSearch = search;
            } catch (ParseException4 e) {

            }
        }
    }

    /**
     * Holds one constant only, like IntegerIds below.
     */
    public final static class StringIds {

        public StringIds() {
        }

        public static final int stringSlot1 = 0x7F11039E;
    }

    /**
     * 22 constants filling two value runs without gaps, 0x7F070062 to 0x7F070068 and 0x7F0701DD to
     * 0x7F0701EB, with slot numbers in no value order.
     */
    public final static class DimenIds {

        public DimenIds() {
        }

        public static final int dimenSlot01 = 0x7F070066;

        public static final int dimenSlot02 = 0x7F0701E7;

        public static final int dimenSlot03 = 0x7F0701E8;

        public static final int dimenSlot04 = 0x7F0701DE;

        public static final int dimenSlot05 = 0x7F0701E9;

        public static final int dimenSlot06 = 0x7F070063;

        public static final int dimenSlot07 = 0x7F070065;

        public static final int dimenSlot08 = 0x7F0701DF;

        public static final int dimenSlot09 = 0x7F0701E1;

        public static final int dimenSlot10 = 0x7F070068;

        public static final int dimenSlot11 = 0x7F070064;

        public static final int dimenSlot12 = 0x7F070062;

        public static final int dimenSlot13 = 0x7F0701E4;

        public static final int dimenSlot14 = 0x7F0701DD;

        public static final int dimenSlot15 = 0x7F0701EA;

        public static final int dimenSlot16 = 0x7F070067;

        public static final int dimenSlot17 = 0x7F0701EB;

        public static final int dimenSlot18 = 0x7F0701E3;

        public static final int dimenSlot19 = 0x7F0701E5;

        public static final int dimenSlot20 = 0x7F0701E6;

        public static final int dimenSlot21 = 0x7F0701E2;

        public static final int dimenSlot22 = 0x7F0701E0;
    }

    /**
     * Twelve constants filling 0x7F080188 to 0x7F080193 without a gap; drawableSlot03 holds the
     * lowest value and drawableSlot12 the highest.
     */
    public final static class DrawableIds {

        public DrawableIds() {
        }

        public static final int drawableSlot01 = 0x7F08018D;

        public static final int drawableSlot02 = 0x7F08018B;

        public static final int drawableSlot03 = 0x7F080188;

        public static final int drawableSlot04 = 0x7F08018F;

        public static final int drawableSlot05 = 0x7F08018E;

        public static final int drawableSlot06 = 0x7F080192;

        public static final int drawableSlot07 = 0x7F080190;

        public static final int drawableSlot08 = 0x7F08018A;

        public static final int drawableSlot09 = 0x7F08018C;

        public static final int drawableSlot10 = 0x7F080189;

        public static final int drawableSlot11 = 0x7F080191;

        public static final int drawableSlot12 = 0x7F080193;
    }

    public final static class IntegerIds {

        public IntegerIds() {
        }

        public static final int integerSlot1 = 0x7F0B0018;
    }
}
