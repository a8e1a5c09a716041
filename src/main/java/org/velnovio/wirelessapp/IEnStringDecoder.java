package org.velnovio.wirelessapp;

/** Hands each call on to {@link StringDecoder#decode(int, String)}. */
public class IEnStringDecoder {

    public static String decode(String encoded, int key) {
        return StringDecoder.decode(key, encoded);
    }
}
