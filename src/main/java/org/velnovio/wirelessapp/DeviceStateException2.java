package org.velnovio.wirelessapp;

public class DeviceStateException2 extends RuntimeException {

  public DeviceStateException2()
  {
    
  }
}
