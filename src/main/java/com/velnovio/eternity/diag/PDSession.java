package com.velnovio.eternity.diag;

/**
 * the session the server opens for a device, read from JSON
 */
public class PDSession
{
    private String sessionid;

    public String getSessionid(){ return sessionid; }
}
