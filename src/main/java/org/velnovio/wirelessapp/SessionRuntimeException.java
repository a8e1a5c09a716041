/*
 * An unchecked exception adding no fields, constructors or methods to RuntimeException.
 */
package org.velnovio.wirelessapp;

public class SessionRuntimeException extends RuntimeException {
}
