/*
 * Unchecked exception that adds nothing to RuntimeException.
 */
package org.velnovio.wirelessapp;

public class AppErrorException extends RuntimeException {
}
