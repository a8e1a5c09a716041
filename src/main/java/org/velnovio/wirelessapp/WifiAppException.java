/*
 * An unchecked exception type that has only the default constructor.
 */
package org.velnovio.wirelessapp;

public class WifiAppException extends RuntimeException {

}
