package org.velnovio.wirelessapp;

public class StringDecryptor {

    /**
     * XORs each character with the low bits of a running key
     * (the key is incremented per character) and returns the interned result.
     */
    public static String decrypt(String encrypted, int key) {
        char[] chars = encrypted.toCharArray();

        int size = chars.length;

        // (4 << 5) - 1 = 127, with bit 0x20 cleared
        int mask = ((4 << 5) - 1) ^ 0x20;

        for (int i = 0; i != size; i++) {
            int charKey = chars[i] ^ (key & mask);
            key++;
            chars[i] = (char) charKey;
        }

        return String.valueOf(chars, 0, size).intern();
    }

    public static String decrypt(int key, String encrypted) {
        return decrypt(encrypted, key);
    }

    public static String indexOf(String encrypted, int key) {
        return decrypt(encrypted, key);
    }

    public static String startsWith(int key, String encrypted) {
        return decrypt(encrypted, key);
    }

    public static String decode(int key, String encrypted) {
        return decrypt(encrypted, key);
    }
}
