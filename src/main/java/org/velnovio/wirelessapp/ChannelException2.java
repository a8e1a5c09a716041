/*
 * Unchecked exception type that adds no members to RuntimeException.
 */
package org.velnovio.wirelessapp;

public class ChannelException2 extends RuntimeException {}
