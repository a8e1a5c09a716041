/*
 * Unchecked exception carrying no message or cause; callers need not declare it.
 */
package org.velnovio.wirelessapp;

public class WirelessFaultF extends java.lang.RuntimeException {

  public WirelessFaultF() {
  }
}
