package org.velnovio.wirelessapp;

/**
 * The type Parcel init exception.
 */
public class ParcelInitException extends RuntimeException
{
    /**
     * Instantiates a new Parcel init exception.
     */
    public ParcelInitException()
    {
        super();
    }
}
