package org.velnovio.wirelessapp;

/**
 * The type Write exception.
 */
public class WriteException3 extends RuntimeException
{
    /**
     * Instantiates a new Write exception.
     */
    public WriteException3()
    {
      super();
    }

}
