/*
 * RuntimeException subclass with one empty constructor and no message or cause.
 */
package org.velnovio.wirelessapp;

public class ValidationException6 extends RuntimeException {
    public ValidationException6() { }
}
