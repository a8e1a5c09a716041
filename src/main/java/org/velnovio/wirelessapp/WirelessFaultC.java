/*
 * Unchecked exception carrying no message or cause; undeclared throws are allowed.
 */
package org.velnovio.wirelessapp;

public class WirelessFaultC extends java.lang.RuntimeException {

  public WirelessFaultC() {
  }
}
