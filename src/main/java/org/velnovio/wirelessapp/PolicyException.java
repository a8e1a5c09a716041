package org.velnovio.wirelessapp;

/**
 * Unchecked, since it extends RuntimeException. It adds no fields or constructors.
 */
public class PolicyException extends RuntimeException {
}
