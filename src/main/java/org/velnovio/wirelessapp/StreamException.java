/*
 * Unchecked exception with no constructor, fields or methods of its own.
 */
package org.velnovio.wirelessapp;

public class StreamException extends RuntimeException {
}
