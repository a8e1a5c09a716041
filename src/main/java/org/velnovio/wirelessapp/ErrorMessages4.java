package org.velnovio.wirelessapp;

import java.util.HashMap;

public class ErrorMessages4 extends BaseTable {

    public static final int CODE_M = 1;
    public static final int CODE_K = 2;
    public static final int CODE_O = 3;
    public static final int CODE_C = 4;
    public static final int CODE_E = 5;

    public static final HashMap<Integer, String> messages;

    static {
        messages = new HashMap<>();
        messages.put(CODE_M, StringDecoder.startsWith(87, ""));
        messages.put(CODE_K, StringDecoder.startsWith(2135, ""));
        messages.put(CODE_O, StringLookup.indexOf("", -8));
        messages.put(CODE_C, StringLookup.indexOf("", 39));
        messages.put(CODE_E, StringLookup.indexOf("", 625));
    }

    public ErrorMessages4() {
        setInfo(new DeviceInfoReader2(this));
    }

    @Override
    public String getName() {
        return StringLookup.indexOf("", 3);
    }

    @Override
    public HashMap<Integer, String> getMessages() {
        return messages;
    }
}
