/*
 * Unchecked exception that carries no message or state of its own.
 */
package org.velnovio.wirelessapp;

public class ServiceException4 extends RuntimeException {
}
