package org.velnovio.wirelessapp;

public class SensorScanConstants extends ServiceStatus {
    public static final int STATUS_SCAN_STARTED = 257;
    public static final int STATUS_SCAN_COMPLETE = 258;
    public static final int STATUS_SCAN_FAILED= 260;
}
