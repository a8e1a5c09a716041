/*
 * Unchecked exception type that adds no fields, constructors or behaviour.
 */
package org.velnovio.wirelessapp;

public class AppRuntimeException2 extends RuntimeException{
}
