/*
 * Forwards to StringDecoder.decode, taking the text before the key.
 */
package org.velnovio.wirelessapp;

public final class WirelessUtils {

    public static String indexOf(String encoded, int key) {
        return StringDecoder.decode(key, encoded);
    }
}
