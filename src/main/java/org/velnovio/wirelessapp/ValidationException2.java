/*
 * Declares an unchecked exception holding no state beyond RuntimeException.
 */
package org.velnovio.wirelessapp;

public class ValidationException2 extends RuntimeException {

}
