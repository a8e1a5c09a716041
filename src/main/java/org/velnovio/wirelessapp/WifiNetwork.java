package org.velnovio.wirelessapp;

import java.util.ArrayList;

public class WifiNetwork {
    private String name;
    private String macAddress;
    private int signalLevel;
    private boolean enabled;
    private boolean connected;
    private String ipAddress;
    private DeviceKey info;
    private long durationMillis;
    private double distance;

    private int channel;
    private int frequency;


    public ArrayList<SessionToken> getResults() {
        return results;
    }

    private ArrayList<SessionToken> results;
    private String bssid;
    private long timestamp;

    public boolean isConnected() {
        return connected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setResults(ArrayList<SessionToken> results) {
        try {
            this.results = results;
        } catch (NetworkException4 e) {

        }
    }

    public void setEnabled(boolean enabled) {
        try {
            this.enabled = enabled;
        } catch (NetworkException4 e) {

        }

    }

    public String getBssid() {
        return bssid;
    }

    public void setInfo(DeviceKey info) {
        try {
            this.info = info;
        } catch (NetworkException4 e) {

        }

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        try {
            this.name = name;
        } catch (NetworkException4 e) {

        }

    }


    public int getSignalLevel() {
        return signalLevel;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setChannel(int channel) {
        try {
            this.channel = channel;
        } catch (NetworkException4 e) {

        }

    }

    public void setConnected(boolean connected) {
        try {
            this.connected = connected;
        } catch (NetworkException4 e) {

        }

    }

    public DeviceKey getInfo() {
        return info;
    }

    public void setFrequency(int frequency) {
        try {
            this.frequency = frequency;
        } catch (NetworkException4 e) {

        }

    }

    public void setDurationMillis(long durationMillis) {
        try {
            this.durationMillis = durationMillis;
        } catch (NetworkException4 e) {

        }

    }

    public void setTimestamp(long timestamp) {
        try {
            this.timestamp = timestamp;
        } catch (NetworkException4 e) {

        }

    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        try {
            this.macAddress = macAddress;
        } catch (NetworkException4 e) {

        }
    }

    public void setSignalLevel(int signalLevel) {
        try {
            this.signalLevel = signalLevel;
        } catch (NetworkException4 e) {

        }
    }

    public void setIpAddress(String ipAddress) {
        try {
            this.ipAddress = ipAddress;
        } catch (NetworkException4 e) {

        }
    }

    public void setBssid(String bssid) {
        try {
            this.bssid = bssid;
        } catch (NetworkException4 e) {

        }
    }

    public long getDurationMillis() {
        return durationMillis;
    }

    public int getChannel() {
        return channel;
    }

    public void setDistance(double distance) {
        try {
            this.distance = distance;
        } catch (NetworkException4 e) {

        }
    }

    public double getDistance() {
        return distance;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
