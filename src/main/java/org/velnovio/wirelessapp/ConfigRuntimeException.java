/*
 * Unchecked exception with no message or cause, distinguished only by type.
 */
package org.velnovio.wirelessapp;

public class ConfigRuntimeException extends RuntimeException
{

    public ConfigRuntimeException()
    {

    }
}
