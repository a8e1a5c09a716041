package org.velnovio.wirelessapp;

/**
 * RuntimeException subclass with only the default no-argument constructor.
 */
public class TransportException extends RuntimeException {
}
