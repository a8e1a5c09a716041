/*
 * Unchecked exception with only the implicit no-argument constructor, so it carries no message.
 */
package org.velnovio.wirelessapp;

public class ProtocolException5 extends RuntimeException {}
