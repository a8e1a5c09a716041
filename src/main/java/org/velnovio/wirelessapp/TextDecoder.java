package org.velnovio.wirelessapp;

/** Hands each call on to {@link StringDecoder#decode(int, String)}, as {@link StringCipher} does. */
public class TextDecoder extends StringCipher {
}
