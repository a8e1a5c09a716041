package org.velnovio.wirelessapp;

/**
 * Extends RuntimeException, so callers are not forced to catch it.
 */
public class JsonParseException extends RuntimeException
{
}
