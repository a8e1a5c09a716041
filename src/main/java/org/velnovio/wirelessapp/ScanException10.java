/*
 * Plain unchecked exception type that adds no state or behaviour.
 */
package org.velnovio.wirelessapp;

public class ScanException10 extends RuntimeException {}
