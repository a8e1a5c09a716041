/*
 * Unchecked exception with no message or cause; no throws clause required.
 */
package org.velnovio.wirelessapp;

public class WirelessFaultB extends java.lang.RuntimeException {

  public WirelessFaultB() {
  }
}
