package org.velnovio.wirelessapp;

/**
 * RuntimeException subclass, so it propagates without being declared in method signatures.
 */
public class StoreException extends RuntimeException
{
}
