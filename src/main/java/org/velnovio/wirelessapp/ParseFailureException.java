/*
 * Unchecked exception with only a no-argument constructor, so it holds no detail.
 */
package org.velnovio.wirelessapp;

public class ParseFailureException extends RuntimeException {
    public ParseFailureException() { }
}
