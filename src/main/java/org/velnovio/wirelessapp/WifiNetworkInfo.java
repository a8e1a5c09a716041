package org.velnovio.wirelessapp;

import java.util.ArrayList;
import java.util.List;

/**
 * A drain-test report as SessionLoader reads it from its XML file (written from its callers SessionLoader and
 * FlashController): the device it was taken on and its readings (SignalConfig: battery level and time).
 */
public class WifiNetworkInfo {

    private String deviceName;
    private String model;
    private String manufacturer;
    private String serialNumber;
    private byte batteryLevel;
    private String displayName;
    private String buildNumber;
    private long reportTime;
    private String uniqueId;
    private String assetInfo;
    private String platform;
    private String osVersion;
    private String apiLevel;
    private String androidVersion;
    private List<SignalConfig> readings = new ArrayList<>();

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setBatteryLevel(byte batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setBuildNumber(String buildNumber) {
        this.buildNumber = buildNumber;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setAssetInfo(String assetInfo) {
        this.assetInfo = assetInfo;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setApiLevel(String apiLevel) {
        this.apiLevel = apiLevel;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setReadings(List<SignalConfig> readings) {
        this.readings = readings;
    }

    /** The readings in the order of the file. */
    public List<SignalConfig> getNeighbors() {
        return readings;
    }
}
