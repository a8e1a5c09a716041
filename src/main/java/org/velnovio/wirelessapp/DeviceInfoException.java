package org.velnovio.wirelessapp;

public class DeviceInfoException extends RuntimeException {

  public DeviceInfoException()
  {
    
  }
}
