/*
 * Unchecked exception with only the inherited RuntimeException behaviour and a no-argument
 * constructor.
 */
package org.velnovio.wirelessapp;

public class ReceiverRuntimeException extends RuntimeException{

}
