/*
 * Unchecked exception type with no fields, constructors or extra behaviour.
 */
package org.velnovio.wirelessapp;

public class TaskRuntimeException extends RuntimeException {}
