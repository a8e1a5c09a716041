/*
 * Unchecked exception that adds nothing to RuntimeException beyond its default constructor.
 */
package org.velnovio.wirelessapp;

public class ParseRuntimeException2 extends RuntimeException{

}
