/*
 * Exception whose three constructors pass a message, a cause, or both straight to
 * WrappedException.
 */
package org.velnovio.wirelessapp;

/**
 * Specialized Wireless exception
 */
public class WirelessException11 extends WrappedException
{

  private static final long serialVersionUID = 8612756143363919682L;

  public WirelessException11(String message)
  {
    super(message);
  }

  public WirelessException11(String message, Throwable cause)
  {
    super(message, cause);
  }

  public WirelessException11(Throwable cause)
  {
    super(cause);
  }

}
