/*
 * Unchecked exception with an empty constructor, carrying neither message nor cause.
 */
package org.velnovio.wirelessapp;

public class StorageException7 extends RuntimeException {
    public StorageException7() { }
}
