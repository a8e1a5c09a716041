/*
 * Unchecked exception with no members; the default constructor leaves its message null.
 */
package org.velnovio.wirelessapp;

public class DecodeException extends RuntimeException 
{
}
