package org.velnovio.wirelessapp;

/** Hands each call on to {@link StringDecoder#decode(int, String)}. */
public class StringUtils3 {

    public static String startsWith(int key, String encoded) {
        return StringDecoder.decode(key, encoded);
    }

    public static String startsWith(String encoded, int key) {
        return StringDecoder.decode(key, encoded);
    }
}
