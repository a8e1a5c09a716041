/*
 * Unchecked exception type that adds no state or behavior to RuntimeException.
 */
package org.velnovio.wirelessapp;

public class AppRuntimeException7 extends RuntimeException {
}
