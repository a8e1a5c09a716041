package org.velnovio.wirelessapp;

/**
 * Exception class.
 */
public class AppException2 extends RuntimeException {

}
