/*
 * Declares an unchecked exception type with no fields or constructors of its own.
 */
package org.velnovio.wirelessapp;

public class NetworkException2 extends RuntimeException {
}
