/*
 * Declares an unchecked exception with only members inherited from RuntimeException.
 */
package org.velnovio.wirelessapp;

public class WirelessAppException5 extends RuntimeException {}
