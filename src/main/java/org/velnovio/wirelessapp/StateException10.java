/*
 * Unchecked exception type with only the implicit default constructor.
 */
package org.velnovio.wirelessapp;

public class StateException10 extends RuntimeException {
}
