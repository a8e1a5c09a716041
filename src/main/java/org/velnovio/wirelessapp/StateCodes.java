package org.velnovio.wirelessapp;

/**
 * Class that contains State Codes {@link #STATE_IDLE} , {@link #STATE_SCANNING} , {@link #STATE_CONNECTED}, {@link #STATE_DISCONNECTED}
 */

public class StateCodes extends ServiceStatus {
    public static final int STATE_IDLE = 1281;
    public static final int STATE_SCANNING = 1282;
    public static final int STATE_CONNECTED = 1283;
    public static final int STATE_DISCONNECTED = 1284;
}
