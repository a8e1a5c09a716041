/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package org.velnovio.wirelessapp;

public class FingerprintException2 extends RuntimeException {

}
