/*
 * Declares an unchecked exception; only the implicit no-argument constructor exists.
 */
package org.velnovio.wirelessapp;

public class ProcessingException extends RuntimeException {

}
