package org.velnovio.wirelessapp;

/**
 * Unchecked RuntimeException subclass with no fields and no extra constructors.
 */
public class CacheException3 extends RuntimeException {
}
