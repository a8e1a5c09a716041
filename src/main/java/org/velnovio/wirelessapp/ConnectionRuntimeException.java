/*
 * Unchecked exception type that declares no fields, constructors or methods itself.
 */
package org.velnovio.wirelessapp;

public class ConnectionRuntimeException extends RuntimeException {
}
