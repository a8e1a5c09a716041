/*
 * Unchecked exception with only a no-argument constructor, so it carries no message.
 */
package org.velnovio.wirelessapp;

public class TimeoutException4 extends RuntimeException {
    public TimeoutException4() { }
}
