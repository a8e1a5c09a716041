/*
 * Unchecked exception with no members, so it can only be created with the implicit no-argument
 * constructor.
 */
package org.velnovio.wirelessapp;

public class AppStateException2 extends RuntimeException {}
