/*
 * Runtime exception subclass with an empty body and only the default constructor.
 */
package org.velnovio.wirelessapp;

public class ImeiException extends RuntimeException {

}
