package org.velnovio.wirelessapp;

/**
 * Holds shared collaborators. Setters store values as given, and every getter except getCache may
 * return null.
 */
public class ServiceContext {
  private AppConfig3 session;
  private ScanResult2 cache;
  private WifiNetwork config;
  private WifiEntry callback;
  private AppDetails handler;

  public AppConfig3 getSession()
  {
    return this.session;
  }

  public void setCache(ScanResult2 value)
  {
    try {
      this.cache = value;
    } catch(ConnectionException9 ex) {
    }
  }

  public WifiNetwork getConfig()
  {
    return this.config;
  }

  public void setSession(AppConfig3 value)
  {
    try {
      this.session = value;
    } catch(ConnectionException9 ex) {
    }
  }

  public void setCallback(WifiEntry value)
  {
    try {
      this.callback = value;
    } catch(ConnectionException9 ex) {
    }
  }

  public AppDetails getHandler()
  {
    return this.handler;
  }
  public WifiEntry getCallback()
  {
    return this.callback;
  }

  /**
   * Lazily creates an empty ScanResult2, so this never returns null. It is not synchronized, so
   * concurrent first calls may each build their own.
   */
  public ScanResult2 getCache()
  {
    if (this.cache == null)
      this.cache = new ScanResult2();
    return this.cache;
  }

  public void setConfig(WifiNetwork value)
  {
    try {
      this.config = value;
    } catch(ConnectionException9 ex) {
    }
  }

  public void setHandler(AppDetails value)
  {
    try {
      this.handler = value;
    } catch(ConnectionException9 ex) {
    }
  }
}
