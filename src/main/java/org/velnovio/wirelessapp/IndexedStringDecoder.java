package org.velnovio.wirelessapp;

/** Hands each call on to {@link StringDecoder#decode(int, String)}. */
public class IndexedStringDecoder {

    public static String startsWith(int key, String encoded) {
        return StringDecoder.decode(key, encoded);
    }
}
