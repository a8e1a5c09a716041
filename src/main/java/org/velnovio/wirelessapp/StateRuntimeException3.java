/*
 * Unchecked exception type with no fields, constructors or methods of its own.
 */
package org.velnovio.wirelessapp;

public class StateRuntimeException3 extends RuntimeException {
}
