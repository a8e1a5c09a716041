/*
 * Unchecked exception with only the default constructor, so it carries no message or cause.
 */
package org.velnovio.wirelessapp;

public class ServiceException6 extends RuntimeException {
}
