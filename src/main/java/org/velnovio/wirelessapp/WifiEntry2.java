/*
 * Serializable record of one Wi-Fi network's MAC, display name, signal level, connection flag,
 * SSID, security and password, all filled through setters. Identity is the SSID: equals ignores
 * case when comparing it, and toString gives the display name.
 */
package org.velnovio.wirelessapp;

import java.io.Serializable;

public class WifiEntry2 implements Serializable {
    private String mac;

    private String displayName;

    /**
     * Stored as text; getSignalLevelValue converts it to a number.
     */
    private String signalLevel;

    private boolean connected;

    private String ssid;

    private String security;

    private String password;

    public WifiEntry2() {

    }


    public String getSignalLevel() {
        return signalLevel;
    }

    /**
     * Parses the stored text as a double: "-67" gives -67.0, while null or unparseable text such
     * as "strong" gives 0.0.
     */
    public double getSignalLevelValue() {
        if (getSignalLevel() != null) {
            try {
                return Double.parseDouble(getSignalLevel());
            } catch (NumberFormatException e) {
                return 0.0;
            }
        }
        return 0;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getSsid() {
        return ssid;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setSignalLevel(String signalLevel) {
        this.signalLevel = signalLevel;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    @Override
    public boolean equals(Object obj) {
        // This entry's ssid must be non-null or equalsIgnoreCase throws; a null ssid on the other
        // entry yields false, as does any argument that is not a WifiEntry2, null included.
        if (obj instanceof WifiEntry2) {
            WifiEntry2 other = (WifiEntry2) obj;
            return ssid.equalsIgnoreCase(other.ssid);
        }
        return false;
    }

    @Override
    public int hashCode() {
        try {
            return ssid.hashCode();
        } catch (ConfigParseException2 ex) {
            return (int) 0l;
        }
    }

    @Override
    public String toString() {
        // Returns null when no display name was set.
        return displayName;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public String getSecurity() {
        return security;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
