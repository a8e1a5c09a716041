package org.velnovio.wirelessapp;

/** Hands each call on to {@link StringDecoder#decode(int, String)}. */
public class Decoder {

    public static String get(int key, String encoded) {
        return StringDecoder.decode(key, encoded);
    }
}
