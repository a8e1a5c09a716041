/*
 * Unchecked exception with no message or cause, distinguished only by type.
 */
package org.velnovio.wirelessapp;

public class StateRuntimeException extends RuntimeException
{
    public StateRuntimeException()
    {

    }
}
