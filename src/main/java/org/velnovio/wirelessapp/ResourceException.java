/*
 * Defines an unchecked exception that carries no message or extra fields.
 */
package org.velnovio.wirelessapp;

public class ResourceException extends RuntimeException {

}
