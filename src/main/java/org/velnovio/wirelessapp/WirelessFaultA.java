/*
 * Unchecked exception with no message or cause; callers need not declare it.
 */
package org.velnovio.wirelessapp;

public class WirelessFaultA extends java.lang.RuntimeException {

  public WirelessFaultA() {
  }
}
