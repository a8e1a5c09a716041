/*
 * Unchecked exception type; everything it has comes from RuntimeException.
 */
package org.velnovio.wirelessapp;

public class ScrapeFailure extends RuntimeException {
}
