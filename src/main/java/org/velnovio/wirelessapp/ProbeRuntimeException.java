/*
 * Unchecked exception type with no fields, constructors or message of its own.
 */
package org.velnovio.wirelessapp;

public class ProbeRuntimeException extends RuntimeException {

}
