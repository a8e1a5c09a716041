/*
 * Supplies a table of five numeric codes mapped to looked-up message texts, built once in a static
 * initializer and returned by getMessages. getName returns another looked-up text, and each new
 * instance hands itself to a StatusListener2 through setInfo.
 */
package org.velnovio.wirelessapp;

import java.util.HashMap;

public class ErrorMessages3 extends BaseTable {

    public static final int VALUE_1=1;
    public static final int VALUE_2=2;
    public static final int VALUE_4098=4098;
    public static final int VALUE_4097=4097;
    public static final int VALUE_4096=4096;

    public static final HashMap<Integer,String> messages=new HashMap<Integer,String>();

    @Override
    public String getName() {
        return StringLookup.indexOf("", 961);
    }

    static {
        // A LookupException stops the filling silently, so entries put before the failure stay and
        // later codes are absent.
        try {
            messages.put(VALUE_1, StringLookup.indexOf("", -79));
            messages.put(VALUE_2, StringDecoder.startsWith(3, ""));
            messages.put(VALUE_4096, StringDecoder.startsWith(-19, ""));
            messages.put(VALUE_4097, StringLookup.indexOf("", 41));
            messages.put(VALUE_4098, StringDecoder.startsWith(49, ""));
        } catch (LookupException e) {
        }
    }

    @Override
    public HashMap<Integer, String> getMessages() {
        // Returns the one shared static map, so changes made through it are seen by every
        // instance.
        return messages;
    }

    public ErrorMessages3() {
        setInfo(new StatusListener2(this));
    }
}
