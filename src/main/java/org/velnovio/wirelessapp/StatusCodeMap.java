/*
 * Table of four status codes, 5, 7, 8 and 10, whose descriptions sit in one static map shared by
 * every instance and exposed through getMessages. Each getter reads its code through the inherited
 * readValue and returns 0 when that read throws WirelessStateException7.
 */
package org.velnovio.wirelessapp;

import java.util.HashMap;

public class StatusCodeMap extends BaseTable {
    public static final HashMap<Integer, String> descriptions;
    public static final int KEY_FIVE = 5;
    public static final int KEY_SEVEN = 7;
    public static final int KEY_EIGHT = 8;
    public static final int KEY_TEN = 10;

    public int getFive() throws WirelessException11 {
        try {
            return readValue(KEY_FIVE);
        } catch (WirelessStateException7 Exc) {
            return 0;
        }
    }

    public int getSeven() throws WirelessException11 {
        try {
            return readValue(KEY_SEVEN);
        } catch (WirelessStateException7 Exc) {
            return 0;
        }
    }

    public int getEight() throws WirelessException11 {
        try {
            return readValue(KEY_EIGHT);
        } catch (WirelessStateException7 Exc) {
            return 0;
        }
    }

    public int getTen() throws WirelessException11 {
        try {
            return readValue(KEY_TEN);
        } catch (WirelessStateException7 Exc) {
            return 0;
        }
    }

    static {
        // If a decoder call throws, the later puts are skipped: a failure on the second put leaves
        // only key 5.
        descriptions = new HashMap<>();
        try {
            descriptions.put(5, TextDecoder.indexOf("", 73));
            descriptions.put(7, StringDecoder.startsWith(202, ""));
            descriptions.put(10, StringDecoder.startsWith(82, ""));
            descriptions.put(8, TextDecoder.indexOf("", 5));

        } catch (WirelessStateException7 Exc) {


        }
    }

    public StatusCodeMap() {
        // Each instance gets its own CodeMapReader bound to it.
        setInfo(new CodeMapReader(this));
    }

    @Override
    public HashMap<Integer, String> getMessages() {
        // The same static map is returned to every caller, so changes to it are seen by all
        // instances.
        return descriptions;
    }

    @Override
    public String getName() {
        return TextDecoder.indexOf("", 2379);
    }
}
