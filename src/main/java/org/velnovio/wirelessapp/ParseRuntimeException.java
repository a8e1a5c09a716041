/*
 * Unchecked exception; with only the implicit no-argument constructor, it is thrown without a
 * message or cause.
 */
package org.velnovio.wirelessapp;

public class ParseRuntimeException extends RuntimeException
{
}
