/*
 * Empty unchecked exception; it carries no message or extra fields.
 */
package org.velnovio.wirelessapp;

@SuppressWarnings("serial")
public class SocketRuntimeException extends RuntimeException
{
}
