/*
 * Declares a RuntimeException subclass with an empty body, so it is unchecked.
 */
package org.velnovio.wirelessapp;

public class TimeoutFailure extends RuntimeException {
}
