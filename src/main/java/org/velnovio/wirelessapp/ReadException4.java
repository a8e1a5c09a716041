package org.velnovio.wirelessapp;

/**
 * The type Read exception.
 */
public class ReadException4 extends RuntimeException
{
    /**
     * Instantiates a new Read exception.
     */
    public ReadException4()
    {
      super();
    }

}
