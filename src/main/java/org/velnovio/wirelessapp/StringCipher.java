package org.velnovio.wirelessapp;

/** Hands each call on to {@link StringDecoder#decode(int, String)}. */
public class StringCipher {

    public static String indexOf(String encoded, int key) {
        return StringDecoder.decode(key, encoded);
    }

    public static String decode(int key, String encoded) {
        return StringDecoder.decode(key, encoded);
    }

    public static String decode(String encoded, int key) {
        return StringDecoder.decode(key, encoded);
    }

    public static String startsWith(int key, String encoded) {
        return StringDecoder.decode(key, encoded);
    }
}
