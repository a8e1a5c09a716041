package org.velnovio.wirelessapp;

/** Hands each call on to {@link StringDecoder#decode(int, String)}. */
public class q {

    public static String indexOf(String encoded, int key) {
        return StringDecoder.decode(key, encoded);
    }
}
