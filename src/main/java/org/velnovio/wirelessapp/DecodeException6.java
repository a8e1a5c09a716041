package org.velnovio.wirelessapp;

/**
 * The type Decode exception.
 */
public class DecodeException6 extends RuntimeException
{
    /**
     * Instantiates a new Decode exception.
     */
    public DecodeException6()
    {
      super();
    }

}
