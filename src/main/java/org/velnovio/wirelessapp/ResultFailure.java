/*
 * Declares an unchecked exception that has only the members it inherits from RuntimeException.
 */
package org.velnovio.wirelessapp;

public class ResultFailure extends RuntimeException {
}
