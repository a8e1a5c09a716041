/*
 * Supplies a fixed integer-to-string table to the BaseTable machinery. A static block fills
 * MESSAGES once at class load, getMessages hands that same map to callers, and getName supplies
 * the table's name. Every value comes from StringDecoder.startsWith or StringDecryptor.indexOf,
 * called with an empty string and an integer. The keys run from 2 to 25 with no 19, so get(19),
 * like any key outside that set, returns null.
 */
package org.velnovio.wirelessapp;

import java.util.HashMap;

public class MessageTable extends BaseTable{

    /**
     * Key constants are declared out of numeric order; each value equals the number in its name
     * and is used once as a MESSAGES key.
     */
    public static final int KEY_4 = 4;

    public static final int KEY_6 = 6;

    public static final int KEY_9 = 9;

    public static final int KEY_3 = 3;

    public static final int KEY_25 = 25;

    public static final int KEY_13 = 13;

    public static final int KEY_24 = 24;

    public static final int KEY_18 = 18;

    public static final int KEY_23 = 23;

    public static final int KEY_20 = 20;

    public static final int KEY_17 = 17;

    public static final int KEY_10 = 10;

    public static final int KEY_8 = 8;

    public static final int KEY_21 = 21;

    public static final int KEY_11 = 11;

    public static final int KEY_16 = 16;

    public static final int KEY_7 = 7;

    public static final int KEY_22 = 22;

    public static final int KEY_12 = 12;

    public static final int KEY_5 = 5;

    public static final int KEY_2 = 2;

    public static final int KEY_14 = 14;

    public static final int KEY_15 = 15;

    /**
     * Static and shared by every instance, and the map is mutable, so a put through any
     * getMessages result changes the table everywhere.
     */
    public static final HashMap<Integer,String> MESSAGES;

    static
    {
        MESSAGES = new HashMap<Integer,String>();
        MESSAGES.put(KEY_2,StringDecoder.startsWith(73, ""));
        MESSAGES.put(KEY_3,StringDecoder.startsWith(4, ""));
        MESSAGES.put(KEY_4,StringDecryptor.indexOf("", 52));
        MESSAGES.put(KEY_5,StringDecryptor.indexOf("", 34));
        MESSAGES.put(KEY_6,StringDecoder.startsWith(5, ""));
        MESSAGES.put(KEY_7,StringDecryptor.indexOf("", 6));
        MESSAGES.put(KEY_8,StringDecoder.startsWith(2079, ""));
        MESSAGES.put(KEY_9, StringDecoder.startsWith(5, ""));
        MESSAGES.put(KEY_10,StringDecoder.startsWith(2419, ""));
        MESSAGES.put(KEY_11,StringDecryptor.indexOf("", -52));
        MESSAGES.put(KEY_12,StringDecoder.startsWith(140, ""));
        MESSAGES.put(KEY_13,StringDecryptor.indexOf("", 51));
        MESSAGES.put(KEY_14,StringDecoder.startsWith(121, ""));
        MESSAGES.put(KEY_15,StringDecoder.startsWith(14, ""));
        MESSAGES.put(KEY_16,StringDecoder.startsWith(5, ""));
        MESSAGES.put(KEY_17,StringDecryptor.indexOf("", 1475));
        MESSAGES.put(KEY_18,StringDecoder.startsWith(16, ""));
        MESSAGES.put(KEY_20,StringDecryptor.indexOf("", -12));
        MESSAGES.put(KEY_21,StringDecryptor.indexOf("", 23));
        MESSAGES.put(KEY_22,StringDecryptor.indexOf("", 115));
        MESSAGES.put(KEY_23,StringDecryptor.indexOf("", 56));
        MESSAGES.put(KEY_24,StringDecryptor.indexOf("", -75));
        MESSAGES.put(KEY_25,StringDecoder.startsWith(3, ""));

    }


    @Override
    public String getName()
    {
        // Computes the name on each call rather than caching it.
        return StringDecryptor.indexOf("", -36);
    }



    @Override
    public HashMap<Integer, String> getMessages()
    {
        // Returns the shared map itself, not a copy.
        return MESSAGES;
    }

    /**
     * Passes this to WirelessStateHolder while construction is still running, then stores the
     * holder through BaseTable's setInfo.
     */
    public MessageTable() {
        setInfo(new WirelessStateHolder(this));
    }
}
