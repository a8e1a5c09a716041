/*
 * Unchecked exception type that declares nothing beyond inherited RuntimeException members.
 */
package org.velnovio.wirelessapp;

public class SessionRuntimeException2 extends RuntimeException {
}
