package org.velnovio.wirelessapp;

/**
 * Unchecked RuntimeException subclass, needing no throws declaration.
 */
public class StorageException8 extends RuntimeException {
}
