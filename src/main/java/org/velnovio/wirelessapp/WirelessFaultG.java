/*
 * Unchecked exception without message or cause; undeclared throws are allowed.
 */
package org.velnovio.wirelessapp;

public class WirelessFaultG extends java.lang.RuntimeException {

  public WirelessFaultG() {
  }
}
