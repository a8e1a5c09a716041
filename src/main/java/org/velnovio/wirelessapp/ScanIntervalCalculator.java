package org.velnovio.wirelessapp;

/**
 * Estimates the battery's state of health (its full charge in percent of the design capacity) from the
 * charge it holds now and its charge level, and judges it against the settings' range.
 */
public class ScanIntervalCalculator {

    private final AppConfig3 config;
    private final int capacity;

    /**
     * @param capacity the design capacity in mAh
     */
    public ScanIntervalCalculator(AppConfig3 config, int capacity) {
        this.config = config;
        this.capacity = capacity;
    }

    public WifiEntry computeScanDelay() {
        TransferStats battery = BatteryInfo.readBatteryDetails(WirelessApplication.getAppContext());
        long percent = battery.getDownloadBytes();
        long chargeCounter = battery.getUploadBytes();
        long health = ConnectionState.sentinelCode;
        if (capacity > 0 && percent > 0 && chargeCounter > 0) {
            // uAh held now / 1000 * 100 / percent = mAh when full; * 100 / capacity = percent of design
            health = chargeCounter * 10 / (percent * capacity);
        }
        return ConnectionState.createResponse(config, health);
    }
}
