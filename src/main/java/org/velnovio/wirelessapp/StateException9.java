/*
 * Unchecked exception type whose only constructor is the default one.
 */
package org.velnovio.wirelessapp;

public class StateException9 extends RuntimeException {
}
