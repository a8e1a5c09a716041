/*
 * RuntimeException subclass with no extra state or behaviour.
 */
package org.velnovio.wirelessapp;

public class RecordException extends RuntimeException {
}
