/*
 * Unchecked exception that declares nothing beyond what it inherits from RuntimeException.
 */
package org.velnovio.wirelessapp;

public class TestRuntimeException extends RuntimeException {

}
