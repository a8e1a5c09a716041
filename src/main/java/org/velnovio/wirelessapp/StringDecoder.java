/*
 * Static XOR string transform; every overload delegates to decode(int, String), some of them with
 * the arguments swapped.
 */
package org.velnovio.wirelessapp;

public class StringDecoder {

    public static String decode(int seed, String encoded)
    {
        char[] ca = encoded.toCharArray();
        int end = ca.length;
        // mask is 127 ^ 32 = 0x5F, and & binds before ^, so each char is XORed with (k & 0x5F).
        // For example, with seed 3, 'a' (97) becomes 97 ^ 3 = 98, which is 'b'. XOR is its own
        // inverse.
        final int mask = ((4 << 5) - 1) ^ 0x20;

        // Each character is XORed with the masked low bits of a running key
        for(int i = 0, k = seed; i != end; i++, k++)
            ca[i] = (char)(ca[i] ^ k & mask);

        return String.valueOf(ca, 0, end).intern();
    }

    public static String decode(String encoded, int seed) {
        return decode(seed, encoded);
    }

    public static String startsWith(int seed, String encoded) {
        return decode(seed, encoded);
    }

    public static String decodeString(int seed, String encoded) {
        return decode(seed, encoded);
    }

    public static String indexOf(String encoded, int seed) {
        return decode(seed, encoded);
    }

    public static String lookup(String encoded, int seed) {
        return decode(seed, encoded);
    }
}
