/*
 * Declares an unchecked exception that adds no fields, constructors or message.
 */
package org.velnovio.wirelessapp;

public class  ProbeException extends RuntimeException {
}
