package org.velnovio.wirelessapp;

/** Hands each call on to {@link StringDecoder#decode(int, String)}. */
public class Decryptor {

    public static String get(String encoded, int key) {
        return StringDecoder.decode(key, encoded);
    }
}
