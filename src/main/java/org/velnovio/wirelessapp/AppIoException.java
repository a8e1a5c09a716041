/*
 * Unchecked exception with no members, so it carries no message or cause of its own.
 */
package org.velnovio.wirelessapp;

public class AppIoException extends RuntimeException {}
