/*
 * Unchecked exception with an empty constructor, carrying no message or cause.
 */
package org.velnovio.wirelessapp;

public class NetworkException6 extends RuntimeException {
    public NetworkException6() { }
}
