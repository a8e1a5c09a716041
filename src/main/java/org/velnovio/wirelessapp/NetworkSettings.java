/*
 * Holds the outcome of network checks, such as Wi-Fi state, airplane mode, mobile data, roaming,
 * APN and data limiter flags, in one lazily created shared object. Every field has a
 * @SerializedName key for Gson, and the class is Serializable, so the object can be written as
 * JSON or Java-serialized. Writes go through setters that wrap a plain assignment in a try that
 * catches ProbeException, and the airplaneModeOn flag is written by ignoreValue.
 */
package org.velnovio.wirelessapp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NetworkSettings implements Serializable {
    /**
     * Null until the first getInstance call; this class never clears it afterwards.
     */
    private static NetworkSettings instance;

    /**
     * Private, so outside code gets the object only through getInstance; deserialization by Gson
     * or Java serialization still creates separate objects.
     */
    private NetworkSettings() {}

    /**
     * The JSON key equals the field name, so renaming the field keeps the key, while changing the
     * annotation changes the stored format.
     */
    @SerializedName("rectified")
    private boolean rectified = false;
    /*
     * WiFi State
     */
    @SerializedName("wifiStatus")
    private boolean wifiStatus = false;
    /*
     * APN settings are correct or not
     */
    @SerializedName("apnSettingsVerified")
    private boolean apnSettingsVerified = false;
    @SerializedName("airplaneModeOn")
    private boolean airplaneModeOn = false;
    @SerializedName("mobileData")
    private boolean mobileData = false;
    @SerializedName("roamingMobileData")
    private boolean roamingMobileData = false;
    @SerializedName("connectedNetworkTypeVerified")
    private boolean connectedNetworkTypeVerified = false;
    @SerializedName("dataLimiterSetting")
    private boolean dataLimiterSetting = false;
    @SerializedName("airplaneModeToggled")
    private boolean airplaneModeToggled = false;
    /**
     * Both string defaults come from StringDecoder when the object is constructed; when Gson
     * builds an object through the no-arg constructor, keys absent from the JSON keep these
     * defaults.
     */
    @SerializedName("connectedNetworkType")
    private String connectedNetworkType = StringDecoder.startsWith(3, "");
    @SerializedName("defaultMobileData")
    private String defaultMobileData = StringDecoder.startsWith(97, "");

    /**
     * synchronized makes the null check and the creation atomic, so concurrent first calls share
     * one instance rather than each building their own.
     */
    public static synchronized NetworkSettings getInstance() {
        if (NetworkSettings.instance == null) {
            NetworkSettings.instance = new NetworkSettings();
        }
        return NetworkSettings.instance;
    }

    /**
     * Each setter only assigns the field; the ProbeException catch discards anything thrown.
     */
    public void setMobileData(boolean mobileData) {
        try {
            this.mobileData = mobileData;
        } catch (ProbeException probeException) {
        }
    }

    public boolean getDataLimiterSetting() {
        return this.dataLimiterSetting;
    }

    public boolean getRoamingMobileData() {
        return this.roamingMobileData;
    }

    public boolean getAirplaneModeToggled() {
        return this.airplaneModeToggled;
    }

    public void setApnSettingsVerified(boolean apnSettingsVerified) {
        try {
            this.apnSettingsVerified = apnSettingsVerified;
        } catch (ProbeException probeException) {
        }
    }

    public String getDefaultMobileData() {
        return this.defaultMobileData;
    }

    public void setConnectedNetworkType(String connectedNetworkType) {
        try {
            this.connectedNetworkType = connectedNetworkType;
        } catch (ProbeException e) {
        }
    }

    public void setRectified(boolean rectified) {
        try {
            this.rectified = rectified;
        } catch (ProbeException e) {
        }
    }

    public boolean getApnSettingsVerified() {
        return this.apnSettingsVerified;
    }

    public void setDefaultMobileData(String defaultMobileData) {
        try {
            this.defaultMobileData = defaultMobileData;
        } catch (ProbeException e3) {
        }
    }

    public boolean getMobileData() {
        return this.mobileData;
    }

    public boolean getAirplaneModeOn() {
        return this.airplaneModeOn;
    }

    public String getConnectedNetworkType() {
        return this.connectedNetworkType;
    }

    public void setDataLimiterSetting(boolean dataLimiterSetting) {
        try {
            this.dataLimiterSetting = dataLimiterSetting;
        } catch (ProbeException probeException) {
        }
    }

    public void setConnectedNetworkTypeVerified(boolean connectedNetworkTypeVerified) {
        try {
            this.connectedNetworkTypeVerified = connectedNetworkTypeVerified;
        } catch (ProbeException e) {
        }
    }

    public boolean getWifiStatus() {
        return this.wifiStatus;
    }

    public void setRoamingMobileData(boolean roamingMobileData) {
        try {
            this.roamingMobileData = roamingMobileData;
        } catch (ProbeException probeException) {
        }
    }

    public boolean getConnectedNetworkTypeVerified() {
        return this.connectedNetworkTypeVerified;
    }

    /**
     * ignoreValue is the only method that writes airplaneModeOn; it stores the argument like the
     * other setters.
     */
    public void ignoreValue(boolean airplaneModeOn) {
        try {
            this.airplaneModeOn = airplaneModeOn;
        } catch (ProbeException probeException) {
        }
    }

    public void setAirplaneModeToggled(boolean airplaneModeToggled) {
        try {
            this.airplaneModeToggled = airplaneModeToggled;
        } catch (ProbeException probeException) {
        }
    }

    public boolean getRectified() {
        return this.rectified;
    }

    public void setWifiStatus(boolean wifiStatus) {
        try {
            this.wifiStatus = wifiStatus;
        } catch (ProbeException probeException) {
        }
    }
}
