/*
 * Unchecked exception class with no message or fields of its own.
 */
package org.velnovio.wirelessapp;

public class StorageException10 extends RuntimeException {
}
