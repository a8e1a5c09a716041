/*
 * Holds one wireless network entry: scan fields (ssid, bssid, frequency, capabilities, rssi), the
 * services and tags lists, and connection fields ip, port, hostname, token and extra. Every field
 * is a String or an ArrayList of String, both serializable, so a whole record can be written and
 * read with Java serialization. Numeric-looking values such as frequency, rssi and port are kept
 * as plain text, so parsing and range checks fall to the caller. Apart from serialization the
 * class only stores and returns values, with no validation anywhere.
 */
package org.velnovio.wirelessapp;

import java.io.Serializable;
import java.util.ArrayList;

public class WifiRecord implements Serializable {

    private String ssid;
    private String bssid;
    private String frequency;
    private String capabilities;
    private String rssi;
    /**
     * Stored and returned by reference: the constructor, getServices and setServices share the
     * caller's list, so a change made on either side shows up on the other.
     */
    private ArrayList<String> services;
    private ArrayList<String> tags;
    private String ip;
    private String port;
    private String hostname;
    private String token;
    private String extra;

    /**
     * Fixed at 1 so serialized records stay readable after the class changes; a field added later
     * reads back as null from older data.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Takes all twelve values in declaration order with no checks, so any of them may be null.
     */
    public WifiRecord(String ssid, String bssid, String frequency, String capabilities, String rssi,
                      ArrayList<String> services, ArrayList<String> tags,
                      String ip, String port, String hostname, String token, String extra) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.frequency = frequency;
        this.capabilities = capabilities;
        this.rssi = rssi;
        this.services = services;
        this.tags = tags;
        this.ip = ip;
        this.port = port;
        this.hostname = hostname;
        this.token = token;
        this.extra = extra;
    }

    /**
     * ip and port are separate strings; nothing here joins or checks them.
     */
    public String getIp() {
        return ip;
    }

    public ArrayList<String> getServices() {
        return services;
    }

    public void setFrequency(String frequency) {
        try {
            this.frequency = frequency;
        } catch (WirelessPowerException dsrmSE) {

        }
    }

    public String getCapabilities() {
        return capabilities;
    }

    public void setRssi(String rssi) {
        try {
            this.rssi = rssi;
        } catch (WirelessPowerException dsrmSE) {

        }
    }

    public void setExtra(String extra) {
        try {
            this.extra = extra;
        } catch (WirelessPowerException dsrmSE) {

        }
    }

    public String getRssi() {
        return rssi;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getPort() {
        return port;
    }

    public void setToken(String token) {
        try {
            this.token = token;
        } catch (WirelessPowerException dsrmSE) {

        }
    }

    public String getSsid() {
        return ssid;
    }

    public void setIp(String ip) {
        try {
            this.ip = ip;
        } catch (WirelessPowerException dsrmSE) {

        }
    }

    public String getExtra() {
        return extra;
    }

    public void setCapabilities(String capabilities) {
        try {
            this.capabilities = capabilities;
        } catch (WirelessPowerException dsrmSE) {

        }
    }

    public String getHostname() {
        return hostname;
    }

    /**
     * Like services, the tags list is kept by reference, not copied.
     */
    public void setTags(ArrayList<String> tags) {
        try {
            this.tags = tags;
        } catch (WirelessPowerException dsrmSE) {

        }
    }

    public String getToken() {
        return token;
    }

    public void setBssid(String bssid) {
        try {
            this.bssid = bssid;
        } catch (WirelessPowerException dsrmSE) {

        }
    }

    public void setHostname(String hostname) {
        try {
            this.hostname = hostname;
        } catch (WirelessPowerException dsrmSE) {

        }
    }

    public void setSsid(String ssid) {
        try {
            this.ssid = ssid;
        } catch (WirelessPowerException dsrmSE) {

        }
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public String getBssid() {
        return bssid;
    }

    public void setPort(String port) {
        try {
            this.port = port;
        } catch (WirelessPowerException dsrmSE) {

        }
    }

    public void setServices(ArrayList<String> services) {
        try {
            this.services = services;
        } catch (WirelessPowerException dsrmSE) {

        }
    }



}
