/*
 * Unchecked exception with no fields or message constructor.
 */
package org.velnovio.wirelessapp;

public class ReflectionException extends RuntimeException {}
