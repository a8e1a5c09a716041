package org.velnovio.wirelessapp;

/**
 * Unchecked, since it extends RuntimeException. Methods throwing it need no throws declaration.
 */
public class AuthException6 extends RuntimeException {
}
