/*
 * Unchecked exception type that adds nothing beyond what RuntimeException provides.
 */
package org.velnovio.wirelessapp;

public class AppRuntimeException5 extends RuntimeException {

}
