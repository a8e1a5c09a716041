package org.velnovio.wirelessapp;

/**
 * Unchecked RuntimeException subclass. It defines no state or constructors of its own.
 */
public class SyncException3 extends RuntimeException {
}
