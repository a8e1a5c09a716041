/*
 * Unchecked exception with no members; only the default constructor exists.
 */
package org.velnovio.wirelessapp;

public class SocketFailureException extends RuntimeException {
}
