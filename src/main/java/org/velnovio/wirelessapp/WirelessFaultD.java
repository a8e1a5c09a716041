/*
 * Unchecked exception without message or cause; callers need not declare it.
 */
package org.velnovio.wirelessapp;

public class WirelessFaultD extends java.lang.RuntimeException {

  public WirelessFaultD() {
  }
}
