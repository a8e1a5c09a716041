package org.velnovio.wirelessapp;

public class DeviceLookupException extends RuntimeException {

  public DeviceLookupException()
  {
    
  }
}
