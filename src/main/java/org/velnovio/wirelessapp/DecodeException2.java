/*
 * Unchecked exception with no fields or message constructor.
 */
package org.velnovio.wirelessapp;

public class DecodeException2 extends RuntimeException {}
