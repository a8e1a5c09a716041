/*
 * Holds a fixed table from integer result codes to message strings, built once when the class
 * loads and shared by every instance through getMessages. Each instance registers a
 * CodeMapListener on itself at construction and reports its name through getName.
 */
package org.velnovio.wirelessapp;

import java.util.HashMap;

public class ResultCodeMessages extends BaseTable {
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    /**
     * A key in CODE_MESSAGES alongside the codes 2 to 11, so a lookup with 3840 finds its own
     * message.
     */
    public static final int CODE_MASK = 3840;
    /**
     * There is one static map for the class, and getMessages returns this same object, so a change
     * made through any instance is seen by all of them.
     */
    public static final HashMap<Integer, String> CODE_MESSAGES;
    
    static {
        CODE_MESSAGES = new HashMap<>();
        // If a lookup throws CodeTableException, the entries put before it stay in the map, the
        // later ones are missing, and class loading still completes.
        try {
            CODE_MESSAGES.put(CODE_6, (StringDecryptor.indexOf("", 1035)));
            CODE_MESSAGES.put(CODE_4, (StringDecryptor.indexOf("", 48)));
            CODE_MESSAGES.put(CODE_10, (StringDecryptor.indexOf("", 214)));
            CODE_MESSAGES.put(CODE_11, (StringDecryptor.indexOf("", 405)));
            CODE_MESSAGES.put(CODE_8, (StringDecryptor.indexOf("", 2491)));
            CODE_MESSAGES.put(CODE_5, (StringDecryptor.indexOf("", 2379)));
            CODE_MESSAGES.put(CODE_3, (StringDecoder.startsWith(299, "")));
            CODE_MESSAGES.put(CODE_2, (StringDecryptor.indexOf("", 549)));
            CODE_MESSAGES.put(CODE_9, (StringDecoder.startsWith(6, "")));
            CODE_MESSAGES.put(Integer.valueOf(CODE_MASK), (StringDecryptor.indexOf("", 21)));
            CODE_MESSAGES.put(CODE_7, (StringDecoder.startsWith(23, "")));
        } catch (CodeTableException ex) {
        }
    }

    public ResultCodeMessages() {
        setInfo(new CodeMapListener(this));
    }

    @Override
    public String getName() {
        return StringDecoder.startsWith(14, "");
    }

    @Override
    public HashMap<Integer, String> getMessages() {
        return CODE_MESSAGES;
    }
}
