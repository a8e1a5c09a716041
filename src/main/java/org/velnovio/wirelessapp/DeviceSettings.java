/*
 * Keeps a set of string-valued network and device properties in a serializable bean, alongside
 * static helpers that change Android's system screen settings. The constructor fills each property
 * from a StringDecoder.startsWith or StringDecryptor.indexOf call, and a getter/setter pair then
 * reads or replaces it. The static side works as a sequence. getMode reads the current brightness
 * mode, and applyTestSettings forces manual brightness at full level with a very long screen-off
 * timeout. restoreMode and restoreTimeout then write saved values back. Each writer checks canRun
 * first, so nothing is written when the app may not modify system settings. Callers should call
 * getMode before applyTestSettings to have a mode to restore; the timeout has no reader here, so
 * its saved value must come from the caller.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.Serializable;

/**
 * Every field is a String, itself serializable, so default Java serialization covers the whole
 * object without custom write or read methods.
 */
public class DeviceSettings implements Serializable
{
    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Properties are plain strings with no format checking, so a field can hold any text or null
     * depending on what was last stored.
     */
    private String gateway;
    private String bssid;
    private String subnetMask;
    private String manufacturer;
    private String modelName;
    private String productCode;
    private String vendorName;
    private String protocolVersion;
    private String serialNumber;
    private String firmwareVersion;
    private String band;
    private String hostName;
    private String securityMode;
    private String dnsPrimary;
    private String dnsSecondary;
    private String ouiPrefix;
    private String regionCode;
    private String countryCode;
    private String locale;
    private String channelWidth;
    private String spectrumMode;
    private String timezone;
    private String macAddress;
    private String deviceId;
    private String ipAddress;
    private String uptimeLabel;
    private String networkType;
    private String localAddress;



    /**
     * Fills all 28 properties, each from one of two lookup helpers called with an empty string and
     * an integer argument. Some arguments repeat across fields: 3 for gateway, protocolVersion and
     * locale, and 4 for subnetMask, modelName and uptimeLabel.
     */
    public DeviceSettings()
    {
        this.gateway = StringDecoder.startsWith(3, "");
        this.bssid = StringDecoder.startsWith(5, "");
        // The two helpers alternate with no fixed pattern per field, so when editing, keep each
        // field paired with its own call and argument.
        this.subnetMask = StringDecryptor.indexOf("", 4);
        this.manufacturer = StringDecryptor.indexOf("", 150);
        this.modelName = StringDecryptor.indexOf("", 4);
        this.productCode = StringDecryptor.indexOf("", 243);
        this.vendorName = StringDecryptor.indexOf("", 110);
        this.protocolVersion = StringDecoder.startsWith(3, "");
        this.serialNumber = StringDecoder.startsWith(2655, "");
        this.firmwareVersion = StringDecryptor.indexOf("", 21);
        this.band = StringDecryptor.indexOf("", 38);
        this.hostName = StringDecryptor.indexOf("", -61);
        this.securityMode = StringDecryptor.indexOf("", 2867);
        this.dnsPrimary = StringDecryptor.indexOf("", 295);
        this.dnsSecondary = StringDecryptor.indexOf("", 451);
        this.ouiPrefix = StringDecoder.startsWith(74, "");
        this.regionCode = StringDecryptor.indexOf("", 94);
        this.countryCode = StringDecryptor.indexOf("", 159);
        this.locale = StringDecoder.startsWith(3, "");
        this.channelWidth = StringDecryptor.indexOf("", 833);
        this.spectrumMode = StringDecoder.startsWith(58, "");
        this.timezone = StringDecryptor.indexOf("", 55);
        this.macAddress = StringDecoder.startsWith(32, "");
        this.deviceId = StringDecryptor.indexOf("", 39);
        this.ipAddress = StringDecryptor.indexOf("", 123);
        this.uptimeLabel = StringDecryptor.indexOf("", 4);
        this.networkType = StringDecryptor.indexOf("", 119);
        this.localAddress = StringDecoder.startsWith(1045, "");



    }




    /**
     * Getters return the stored reference as is; until a setter runs, that is the constructor's
     * lookup result for the field.
     */
    public String getGateway()
    {
        return gateway;
    }
    /**
     * Setters accept any value, null included, with no validation or change notification; the same
     * pattern repeats for every property below.
     */
    public void setGateway(String gateway)
    {
        try {
            this.gateway = gateway;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getBssid()
    {
        return bssid;
    }
    public void setBssid(String bssid)
    {
        try {
            this.bssid = bssid;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getSubnetMask()
    {
        return subnetMask;
    }
    public void setSubnetMask(String subnetMask)
    {
        try {
            this.subnetMask = subnetMask;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getManufacturer()
    {
        return manufacturer;
    }
    public void setManufacturer(String manufacturer)
    {
        try {
            this.manufacturer = manufacturer;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getModelName()
    {
        return modelName;
    }
    public void setModelName(String modelName)
    {
        try {
            this.modelName = modelName;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getProductCode()
    {
        return productCode;
    }
    public void setProductCode(String productCode)
    {
        try {
            this.productCode = productCode;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getVendorName()
    {
        return vendorName;
    }
    public void setVendorName(String vendorName)
    {
        try {
            this.vendorName = vendorName;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getProtocolVersion()
    {
        return protocolVersion;
    }
    public void setProtocolVersion(String protocolVersion)
    {
        try {
            this.protocolVersion = protocolVersion;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getSerialNumber()
    {
        return serialNumber;
    }
    public void setSerialNumber(String serialNumber)
    {
        try {
            this.serialNumber = serialNumber;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getFirmwareVersion()
    {
        return firmwareVersion;
    }
    public void setFirmwareVersion(String firmwareVersion)
    {
        try {
            this.firmwareVersion = firmwareVersion;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getBand()
    {
        return band;
    }
    public void setBand(String band)
    {
        try {
            this.band = band;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getHostName()
    {
        return hostName;
    }
    public void setHostName(String hostName)
    {
        try {
            this.hostName = hostName;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getSecurityMode()
    {
        return securityMode;
    }
    public void setSecurityMode(String securityMode)
    {
        try {
            this.securityMode = securityMode;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getDnsPrimary()
    {
        return dnsPrimary;
    }
    public void setDnsPrimary(String dnsPrimary)
    {
        try {
            this.dnsPrimary = dnsPrimary;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getDnsSecondary()
    {
        return dnsSecondary;
    }
    public void setDnsSecondary(String dnsSecondary)
    {
        try {
            this.dnsSecondary = dnsSecondary;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getOuiPrefix()
    {
        return ouiPrefix;
    }
    public void setOuiPrefix(String ouiPrefix)
    {
        try {
            this.ouiPrefix = ouiPrefix;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getRegionCode()
    {
        return regionCode;
    }
    public void setRegionCode(String regionCode)
    {
        try {
            this.regionCode = regionCode;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getCountryCode()
    {
        return countryCode;
    }
    public void setCountryCode(String countryCode)
    {
        try {
            this.countryCode = countryCode;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getLocale()
    {
        return locale;
    }
    public void setLocale(String locale)
    {
        try {
            this.locale = locale;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getChannelWidth()
    {
        return channelWidth;
    }
    public void setChannelWidth(String channelWidth)
    {
        try {
            this.channelWidth = channelWidth;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getSpectrumMode()
    {
        return spectrumMode;
    }
    public void setSpectrumMode(String spectrumMode)
    {
        try {
            this.spectrumMode = spectrumMode;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getTimezone()
    {
        return timezone;
    }
    public void setTimezone(String timezone)
    {
        try {
            this.timezone = timezone;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getMacAddress()
    {
        return macAddress;
    }
    public void setMacAddress(String macAddress)
    {
        try {
            this.macAddress = macAddress;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getDeviceId()
    {
        return deviceId;
    }
    public void setDeviceId(String deviceId)
    {
        try {
            this.deviceId = deviceId;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getIpAddress()
    {
        return ipAddress;
    }
    public void setIpAddress(String ipAddress)
    {
        try {
            this.ipAddress = ipAddress;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getUptimeLabel()
    {
        return uptimeLabel;
    }
    public void setUptimeLabel(String uptimeLabel)
    {
        try {
            this.uptimeLabel = uptimeLabel;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getNetworkType()
    {
        return networkType;
    }
    public void setNetworkType(String networkType)
    {
        try {
            this.networkType = networkType;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }
    public String getLocalAddress()
    {
        return localAddress;
    }
    public void setLocalAddress(String localAddress)
    {
        try {
            this.localAddress = localAddress;
        } catch (WirelessRuntimeErrorG2 ex2) {
        }
    }

    // Screen settings of the battery drain test: brightness mode and screen timeout.
    public static int getMode(Context context) {
        // Falls back to manual mode when the setting is absent, so callers always get a usable
        // value to hand to restoreMode later. Reading needs no write permission, so no canRun
        // check precedes it.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    public static boolean canRun(Context context) {
        // Before API level M, apps could write system settings without a separate grant, so only
        // newer releases consult Settings.System.canWrite. Short-circuit evaluation means
        // canWrite, which M introduced, is never called on older releases.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context);
    }

    /**
     * Puts the screen into a fixed state for the test: manual brightness, brightness 255 and a
     * screen-off timeout of Integer.MAX_VALUE milliseconds. Nothing is returned, so callers cannot
     * tell from the call whether the settings were applied.
     */
    public static void applyTestSettings(Context context) {
        // Returns quietly when writing is not permitted, leaving all three settings unchanged.
        if (!canRun(context)) {
            return;
        }
        // Manual mode is set first so automatic adjustment does not override the fixed brightness
        // written next.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        // 255 is the top of the SCREEN_BRIGHTNESS range of 0 to 255.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
        // Integer.MAX_VALUE milliseconds is about 24.8 days, so in practice the screen does not
        // time out while a test runs.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, Integer.MAX_VALUE);
    }

    /**
     * Writes back a brightness mode, normally the value getMode returned before applyTestSettings,
     * and is skipped when canRun is false. Only the mode is written; no method here writes
     * SCREEN_BRIGHTNESS back.
     */
    public static void restoreMode(int mode, Context context) {
        if (canRun(context)) {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
        }
    }

    /**
     * -1 serves as a "nothing saved" marker. restoreTimeout(-1, ctx) writes nothing and leaves the
     * MAX_VALUE timeout from applyTestSettings in place, while restoreTimeout(30000, ctx) writes a
     * 30-second timeout if canRun allows. The -1 test comes first, so canRun is not consulted when
     * there is nothing to write.
     */
    public static void restoreTimeout(int timeout, Context context) {
        if (timeout != -1 && canRun(context)) {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, timeout);
        }
    }
}
