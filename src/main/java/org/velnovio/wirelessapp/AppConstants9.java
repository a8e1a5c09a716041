/*
 * Holds shared static values: eight empty-string constants, integer constants 0 through 28, and
 * twenty-one text fields. A static block fills the text fields once, when the class is first
 * initialized. Each text field is set by calling StringDecryptor.indexOf or
 * StringDecoder.startsWith with a number and a string. The text fields are not final, so any code
 * can reassign them, and readers see whatever was written last.
 */
package org.velnovio.wirelessapp;

public class AppConstants9 {

    /**
     * All eight EMPTY_ constants hold the same empty string, and they are not declared in numeric
     * order.
     */
    public static final String EMPTY_2 = "";
    public static final String EMPTY_8 = "";
    public static final String EMPTY_7 = "";
    public static final String EMPTY_4 = "";
    public static final String EMPTY_5 = "";
    public static final String EMPTY_6 = "";
    public static final String EMPTY_3 = "";
    public static final String EMPTY_1 = "";
    /**
     * Each INDEX_n constant equals n, from 0 through 28. As compile-time constants, their values
     * are copied into the code that uses them, so changing one means recompiling those users.
     */
    public static final int INDEX_18 = 18;
    public static final int INDEX_17 = 17;
    public static final int INDEX_16 = 16;
    public static final int INDEX_15 = 15;
    public static final int INDEX_14 = 14;
    public static final int INDEX_13 = 13;
    public static final int INDEX_12 = 12;
    public static final int INDEX_11 = 11;
    public static final int INDEX_10 = 10;
    public static final int INDEX_9 = 9;
    public static final int INDEX_8 = 8;
    public static final int INDEX_7 = 7;
    public static final int INDEX_6 = 6;
    public static final int INDEX_5 = 5;
    public static final int INDEX_4 = 4;
    public static final int INDEX_3 = 3;
    public static final int INDEX_2 = 2;
    public static final int INDEX_1 = 1;
    public static final int INDEX_0 = 0;
    public static final int INDEX_19 = 19;
    public static final int INDEX_20 = 20;
    public static final int INDEX_21 = 21;
    public static final int INDEX_22 = 22;
    public static final int INDEX_23 = 23;
    public static final int INDEX_24 = 24;
    public static final int INDEX_25 = 25;
    public static final int INDEX_26 = 26;
    public static final int INDEX_27 = 27;
    public static final int INDEX_28 = 28;

    /**
     * These fields start as null and get values only in the static block below, assigned in order
     * from text1 to text21.
     */
    public static String text2;
    public static String text4;
    public static String text1;
    public static String text5;
    public static String text6;
    public static String text7;
    public static String text3;
    public static String text8;
    public static String text10;
    public static String text9;
    public static String text11;
    public static String text12;
    public static String text13;
    public static String text14;
    public static String text15;
    public static String text16;
    public static String text17;
    public static String text18;
    public static String text19;
    public static String text20;
    public static String text21;

    // Decodes the obfuscated strings once when the class is loaded
    static {
        // The calls run one after another. A ReadException from any call ends the block, so that
        // field and every later one stay null while earlier ones keep their values.
        try {
            text1 = StringDecryptor.indexOf("", 3);
            text2 = StringDecoder.startsWith(6, "");
            text3 = StringDecoder.startsWith(3843, "");
            text4 = StringDecoder.startsWith(533, "");
            text5 = StringDecoder.startsWith(9, "");
            text6 = StringDecoder.startsWith(3233, "");
            // Same arguments as the text1 call.
            text7 = StringDecryptor.indexOf("", 3);
            text8 = StringDecoder.startsWith(4, "");
            text9 = StringDecoder.startsWith(106, "");
            // Same arguments as the text8 call.
            text10 = StringDecoder.startsWith(4, "");
            text11 = StringDecryptor.indexOf("", 20);
            text12 = StringDecryptor.indexOf("", 150);
            text13 = StringDecryptor.indexOf("", 4);
            text14 = StringDecryptor.indexOf("", -37);
            text15 = StringDecryptor.indexOf("", 15);
            text16 = StringDecoder.startsWith(44, "");
            text17 = StringDecryptor.indexOf("", 153);
            text18 = StringDecryptor.indexOf("", 819);
            text19 = StringDecryptor.indexOf("", 29);
            text20 = StringDecoder.startsWith(-112, "");
            text21 = StringDecoder.startsWith(88, "");
        } catch (ReadException e) {
        }
    }

}
