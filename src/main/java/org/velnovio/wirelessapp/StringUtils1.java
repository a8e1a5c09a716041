package org.velnovio.wirelessapp;

/** Hands each call on to {@link StringDecoder#decode(int, String)}. */
public class StringUtils1 {

    public static String indexOf(int key, String encoded) {
        return StringDecoder.decode(key, encoded);
    }

    public static String indexOf(String encoded, int key) {
        return StringDecoder.decode(key, encoded);
    }
}
