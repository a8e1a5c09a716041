/*
 * Unchecked exception type; throwing it needs no throws declaration.
 */
package org.velnovio.wirelessapp;

public class ChannelException5 extends RuntimeException {
}
