/*
 * Another unchecked exception type; it declares no members of its own.
 */
package org.velnovio.wirelessapp;

public class AppStateException4 extends RuntimeException {
}
