/*
 * Unchecked exception with no message or cause; no throws clause required.
 */
package org.velnovio.wirelessapp;

public class WirelessFaultH extends java.lang.RuntimeException {

  public WirelessFaultH() {
  }
}
