/*
 * Error table that maps four numeric codes to message text, filling a static map once when the
 * class loads. getMessages returns that same map to every instance, and the constructor attaches a
 * TitleFormatter built over the new table.
 */
package org.velnovio.wirelessapp;

import java.util.HashMap;

public class ErrorMessages2 extends BaseTable
{

    public static final HashMap<Integer, String> messages = new HashMap<Integer, String>();

    static
    {
        try {
            // The CODE constants are compile-time constants, so using them here, before their
            // declarations, is valid.
            messages.put(ErrorMessages2.CODE_1299, StringDecoder.startsWith(4, ""));
            messages.put(ErrorMessages2.CODE_1300, StringDecoder.startsWith(315, ""));
            messages.put(ErrorMessages2.CODE_1301, StringDecryptor.indexOf("", 3));
            messages.put(ErrorMessages2.CODE_8192, StringDecryptor.indexOf("", 69));
        } catch (StateRuntimeException3 e) {}
    }

    public ErrorMessages2()
    {
        setInfo(new TitleFormatter(this));
    }

    @Override
    public String getName()
    {
        return StringDecryptor.indexOf("", 0 + 64 + 80 + 37);
    }

    @Override
    public HashMap<Integer, String> getMessages() {
        return messages;
    }

    public static final int CODE_1299 = 1299;
    public static final int CODE_1300 = 1300;

    public static final int CODE_1301 = 1301;
    public static final int CODE_8192 = 8192;

}
