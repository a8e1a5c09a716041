/*
 * Static table of message text keyed by integer status codes, exposed through getMessages, plus
 * typed accessors that read single codes through the inherited readValue.
 */
package org.velnovio.wirelessapp;

import java.util.HashMap;

/**
 * Message text keyed by numeric status codes.
 */
public class StatusCodes4 extends BaseTable {
    public static final int CODE_MINUS_3 = -3;
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_3 = 3;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;

    /**
     * Filled once in the static block and shared by every instance; getMessages returns this same
     * map, so changes made through it affect all instances.
     */
    public static final HashMap<Integer, String> MESSAGES = new HashMap<>();
    static {
        MESSAGES.put(CODE_MINUS_3, StringDecoder.decode("", -31));
        MESSAGES.put(CODE_0, StringTable.decode(4, ""));
        MESSAGES.put(CODE_3, StringTable.decode(629, ""));
        MESSAGES.put(CODE_1, StringDecoder.decode("", 6));
        MESSAGES.put(CODE_5, StringTable.decode(68, ""));
        MESSAGES.put(CODE_6, StringTable.decode(3, ""));
        // Codes 6 and 7 are filled by identical decode calls.
        MESSAGES.put(CODE_7, StringTable.decode(3, ""));
        MESSAGES.put(CODE_8, StringTable.decode(5, ""));
        MESSAGES.put(CODE_9, StringDecoder.decode("", 525));
    }

    public StatusCodes4() {
        setInfo(new TelephonyInfo(this));
    }

    @Override
    public String getName() {
        return StringTable.decode(-119, "");
    }

    @Override
    public HashMap<Integer, String> getMessages() {
        return MESSAGES;
    }

    public StatusCode getItem(int index) {
        // Item indexes start six slots into the underlying objects, so getItem(0) reads
        // getObject(6) and getItem(2) reads getObject(8); a non-StatusCode object there makes the
        // cast throw ClassCastException.
        return (StatusCode) getObject(index + 6);
    }

    /**
     * Each accessor passes its code to readValue and lets WirelessException11 propagate.
     */
    public int readCodeOne() throws WirelessException11 {
        return readValue(CODE_1);
    }

    public int readCodeThree() throws WirelessException11 {
        return readValue(CODE_3);
    }

    public int readCodeFive() throws WirelessException11 {
        return readValue(CODE_5);
    }
}
