/*
 * Supplies a fixed table of twenty numeric error codes and their messages to the BaseTable
 * framework. The messages are resolved once, when the class loads, through StringLookup and
 * StringDecoder calls, and every instance hands out that one static map through getMessages. Each
 * instance also attaches a LabelResolver bound to itself and reports a name fetched the same way.
 */
package org.velnovio.wirelessapp;

import java.util.HashMap;

public class ErrorCodeTable2 extends BaseTable
{
    /**
     * Codes run from 1 to 20 with no gaps and serve as the keys of codeMessages.
     */
    public static final int ERROR_CODE_1 = 1;
    public static final int ERROR_CODE_2 = 2;
    public static final int ERROR_CODE_3 = 3;
    public static final int ERROR_CODE_4 = 4;
    public static final int ERROR_CODE_5 = 5;
    public static final int ERROR_CODE_6 = 6;
    public static final int ERROR_CODE_7 = 7;
    public static final int ERROR_CODE_8 = 8;
    public static final int ERROR_CODE_9 = 9;
    public static final int ERROR_CODE_10 = 10;
    public static final int ERROR_CODE_11 = 11;
    public static final int ERROR_CODE_12 = 12;
    public static final int ERROR_CODE_13 = 13;
    public static final int ERROR_CODE_14 = 14;
    public static final int ERROR_CODE_15 = 15;
    public static final int ERROR_CODE_16 = 16;
    public static final int ERROR_CODE_17 = 17;
    public static final int ERROR_CODE_18 = 18;
    public static final int ERROR_CODE_19 = 19;
    public static final int ERROR_CODE_20 = 20;


    /**
     * Public and static, so all instances and any caller share and can alter this one map.
     */
    public static final HashMap<Integer,String> codeMessages = new HashMap<Integer, String>();
    static
    {
        // Insertion order does not matter for a HashMap. Codes 1 and 11 use identical lookup
        // arguments, as do 13 and 14. If a call throws WirelessIoException2, the puts after it are
        // skipped and the class still loads with a partial map.
        try {
            codeMessages.put(ERROR_CODE_20, StringLookup.indexOf("", 177));
            codeMessages.put(ERROR_CODE_12, StringDecoder.startsWith(1025, ""));
            codeMessages.put(ERROR_CODE_10, StringLookup.indexOf("", 99));
            codeMessages.put(ERROR_CODE_5, StringLookup.indexOf("", -56));
            codeMessages.put(ERROR_CODE_4, StringLookup.indexOf("", 2867));
            codeMessages.put(ERROR_CODE_3, StringLookup.indexOf("", -67));
            codeMessages.put(ERROR_CODE_6, StringLookup.indexOf("", 315));
            codeMessages.put(ERROR_CODE_2, StringLookup.indexOf("", 901));
            codeMessages.put(ERROR_CODE_1, StringLookup.indexOf("", 3));
            codeMessages.put(ERROR_CODE_13, StringDecoder.startsWith(6, ""));
            codeMessages.put(ERROR_CODE_11, StringLookup.indexOf("", 3));
            codeMessages.put(ERROR_CODE_8, StringDecoder.startsWith(-29, ""));
            codeMessages.put(ERROR_CODE_9, StringDecoder.startsWith(301, ""));
            codeMessages.put(ERROR_CODE_14, StringDecoder.startsWith(6, ""));
            codeMessages.put(ERROR_CODE_15, StringDecoder.startsWith(143, ""));
            codeMessages.put(ERROR_CODE_16, StringDecoder.startsWith(15, ""));
            codeMessages.put(ERROR_CODE_17, StringLookup.indexOf("", 21));
            codeMessages.put(ERROR_CODE_18, StringDecoder.startsWith(4, ""));
            codeMessages.put(ERROR_CODE_19, StringLookup.indexOf("", 126));
            codeMessages.put(ERROR_CODE_7, StringLookup.indexOf("", 621));
        } catch (WirelessIoException2 e) {
        }
    }

    public ErrorCodeTable2()
    {
        // setInfo comes from BaseTable; the resolver is built around this table.
        setInfo(new LabelResolver(this));
    }

    @Override
    public String getName() {
        // Fetched again on every call rather than cached.
        return StringLookup.indexOf("", 539);
    }

    @Override
    public HashMap<Integer, String> getMessages() {
        // Returns the shared static map, not a copy.
        return codeMessages;
    }
}
