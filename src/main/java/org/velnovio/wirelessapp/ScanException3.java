/*
 * Unchecked exception type that adds nothing beyond RuntimeException's default constructor.
 */
package org.velnovio.wirelessapp;

public class ScanException3 extends RuntimeException {

}
