/*
 * Unchecked exception with no message or cause, built with no arguments.
 */
package org.velnovio.wirelessapp;

public class CacheException5 extends RuntimeException
{

    public CacheException5()
    {
        super();
    }

}
