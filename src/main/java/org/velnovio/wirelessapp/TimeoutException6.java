/*
 * Declares an unchecked exception type adding nothing to RuntimeException.
 */
package org.velnovio.wirelessapp;

public class TimeoutException6 extends RuntimeException {
}
