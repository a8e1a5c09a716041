/*
 * RuntimeException subclass with a no-argument constructor and no fields of its own.
 */
package org.velnovio.wirelessapp;

public class ScanException12 extends RuntimeException {
    public ScanException12() { }
}
