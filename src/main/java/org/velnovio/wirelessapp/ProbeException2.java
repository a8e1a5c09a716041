/*
 * Unchecked exception declaring no constructors, fields or message of its own.
 */
package org.velnovio.wirelessapp;

public class ProbeException2 extends RuntimeException {}
