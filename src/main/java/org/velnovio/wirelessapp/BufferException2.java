/*
 * Unchecked exception with no added fields, messages or extra behaviour.
 */
package org.velnovio.wirelessapp;

public class BufferException2 extends RuntimeException {
}
