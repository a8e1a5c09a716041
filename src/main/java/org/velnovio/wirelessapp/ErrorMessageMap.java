/*
 * Supplies a name and a code-to-message map to its base table; the map is static, so every
 * instance shares and mutates the same entries.
 */
package org.velnovio.wirelessapp;

import java.util.HashMap;

public class ErrorMessageMap extends BaseTable {
    public static final HashMap<Integer, String> MESSAGES = new HashMap<>();

    public ErrorMessageMap() {
        setInfo(new TestResultHolder(this));
    }


    @Override
    public String getName() {
        return StringDecoder.startsWith(231, "");
    }

    @Override
    public HashMap<Integer, String> getMessages() {
        return MESSAGES;
    }
}
