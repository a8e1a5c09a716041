/*
 * Unchecked exception type with no message, cause or fields of its own.
 */
package org.velnovio.wirelessapp;

public class LinkException2 extends RuntimeException {}
