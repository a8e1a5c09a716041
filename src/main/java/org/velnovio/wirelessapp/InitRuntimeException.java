/*
 * Unchecked exception with no members of its own; the ModeNames static initializer catches it.
 */
package org.velnovio.wirelessapp;

public class InitRuntimeException extends RuntimeException{

}
