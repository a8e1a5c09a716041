/*
 * An unchecked exception type whose only constructor takes no arguments and sets no message.
 */
package org.velnovio.wirelessapp;

public class BatteryCheckException extends RuntimeException {
    public BatteryCheckException() {
    }
}
