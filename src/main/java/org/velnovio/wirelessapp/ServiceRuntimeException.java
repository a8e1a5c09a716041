/*
 * Plain unchecked exception; it declares no fields, constructors or methods of its own.
 */
package org.velnovio.wirelessapp;

public class ServiceRuntimeException extends RuntimeException{

}
