/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package org.velnovio.wirelessapp;

public class WifiStateException3 extends RuntimeException {

}
