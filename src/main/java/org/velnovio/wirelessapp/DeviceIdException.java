/*
 * Unchecked exception declaring nothing, so it carries no message or cause.
 */
package org.velnovio.wirelessapp;

public class DeviceIdException extends RuntimeException {

}
