/*
 * Unchecked exception with no message or cause, built with no arguments.
 */
package org.velnovio.wirelessapp;

public class ConfigException15 extends RuntimeException
{
    public ConfigException15()
    {
      super();
    }
}
