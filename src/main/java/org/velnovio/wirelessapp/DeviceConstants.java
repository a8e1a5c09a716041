package org.velnovio.wirelessapp;

public class DeviceConstants extends ServiceStatus {

  public static final int STATE_OFF = 101;
  public static final int STATE_ON = 102;
}
