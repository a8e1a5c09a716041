package org.velnovio.wirelessapp;

/**
 * The type Storage exception.
 */
public class StorageException12 extends RuntimeException
{
    /**
     * Instantiates a new Storage exception.
     */
    public StorageException12()
    {

    }
}
