/*
 * Declares an unchecked exception with no added members or constructors.
 */
package org.velnovio.wirelessapp;

public class StateException4 extends RuntimeException  {

}
