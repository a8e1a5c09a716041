/*
 * Declares an unchecked exception type with no members beyond RuntimeException's.
 */
package org.velnovio.wirelessapp;

public class ConnectionException10 extends RuntimeException {
}
