package org.velnovio.wirelessapp;

import java.util.HashMap;

public class ErrorMessages extends BaseTable{
    public static final HashMap<Integer,String> MESSAGES;
    public static final int DEFAULT_CODE=0;

    static {
        MESSAGES=new HashMap<>();
        try {
            MESSAGES.put(DEFAULT_CODE, StringDecoder.startsWith(5,""));
        } catch (TransferStateException ex) {
        }
    }

    public ErrorMessages() {
        setInfo(new LabelProvider(this));
    }

    @Override
    public String getName() {
        return StringDecoder.startsWith(73,"");
    }

    @Override
    public HashMap<Integer,String> getMessages() {
        return MESSAGES;
    }
}
