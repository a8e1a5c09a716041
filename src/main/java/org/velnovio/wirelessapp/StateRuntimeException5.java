/*
 * Unchecked exception type carrying no message or data beyond what RuntimeException provides.
 */
package org.velnovio.wirelessapp;

public class StateRuntimeException5 extends RuntimeException{

}
