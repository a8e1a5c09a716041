package org.velnovio.wirelessapp;

/** Hands each call on to {@link StringDecoder#decode(int, String)}. */
public class KeyedTextCodec {

    public static String decode(int key, String encoded) {
        return StringDecoder.decode(key, encoded);
    }
}
