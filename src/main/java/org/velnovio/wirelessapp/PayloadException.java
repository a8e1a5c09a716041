/*
 * Unchecked exception type that adds no members to RuntimeException.
 */
package org.velnovio.wirelessapp;

public class PayloadException extends RuntimeException {}
