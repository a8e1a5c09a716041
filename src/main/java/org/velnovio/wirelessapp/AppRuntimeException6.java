/*
 * An unchecked exception type that adds no fields, constructors or methods.
 */
package org.velnovio.wirelessapp;

public class AppRuntimeException6 extends RuntimeException {
}
