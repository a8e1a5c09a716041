/*
 * Mutable holder for three device description strings: manufacturer, model name and firmware
 * version. The no-argument constructor leaves each one an empty string, but the three-argument
 * constructor and the setters store whatever they are given, including null, so callers cannot
 * count on non-null getters.
 */
package org.velnovio.wirelessapp;

public class DeviceInfo5 {
    private String manufacturer = "";

    private String modelName = "";

    private String firmwareVersion = "";

    public DeviceInfo5() {
    }

    public DeviceInfo5(final String manufacturer, final String modelName, final String firmwareVersion) {
        this.manufacturer = manufacturer;
        this.modelName = modelName;
        this.firmwareVersion = firmwareVersion;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getModelName() {
        return modelName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }
}
