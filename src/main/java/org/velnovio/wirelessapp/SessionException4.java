/*
 * Unchecked exception; only its type distinguishes it from RuntimeException.
 */
package org.velnovio.wirelessapp;

public class SessionException4 extends RuntimeException {}
