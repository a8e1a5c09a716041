package org.velnovio.wirelessapp;

/**
 * The type Storage state exception.
 */
public class StorageStateException extends RuntimeException
{
    /**
     * Instantiates a new Storage state exception.
     */
    public StorageStateException()
    {

    }
}
