/*
 * Unchecked exception with no members; only the implicit no-argument constructor exists.
 */
package org.velnovio.wirelessapp;

public class BuildFieldException extends RuntimeException {

}
