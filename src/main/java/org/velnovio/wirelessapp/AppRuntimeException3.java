/*
 * Unchecked exception type that adds nothing beyond what RuntimeException inherits.
 */
package org.velnovio.wirelessapp;

public class AppRuntimeException3 extends RuntimeException {
}
