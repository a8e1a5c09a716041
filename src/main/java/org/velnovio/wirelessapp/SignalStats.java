package org.velnovio.wirelessapp;

import java.util.HashMap;

public class SignalStats {
    private double yieldRate;
    public HashMap<String, SettingsRecord> peersByAddress;
    private double throughput;
    private int channelCount;
    private int zoneId;
    private int quality;
    public HashMap<String, SettingsRecord> networksByName;
    private double height;
    private double kbytes;
    public HashMap<String, AppInfo> sessionsById;
    public HashMap<String, SettingsRecord> cacheEntries;
    private int lineCount;
    private double rssi;
    private int queueDepth;
    private double latency;
    private int streamCount;
    private double maxSpeed;
    private double gain;
    public HashMap<String, SettingsRecord> devicesByName;
    private double uptime;
    private int threadCount;
    private int frequency;
    private double averageRssi;
    private double intervalSec;
    public HashMap<String, SettingsRecord> vmsByName;
    private double packetLoss;
    public HashMap<String, SettingsRecord> vendorsByName;
    private double offset;
    private double distance;
    private double weight;
    private double channelWidth;
    private double bandwidth;

    public HashMap<String, SettingsRecord> getCacheEntries() {
        return cacheEntries;
    }

    public void setLineCount(int value) {
        try {
            lineCount = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public HashMap<String, SettingsRecord> getPeersByAddress() {
        return peersByAddress;
    }

    public void setThroughput(double value) {
        try {
            throughput = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public double getHeight() {
        return height;
    }

    public double getBandwidth() {
        return bandwidth;
    }

    public void setSessionsById(HashMap<String, AppInfo> value) {
        try {
            sessionsById = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public void setStreamCount(int value) {
        try {
            streamCount = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public double getGain() {
        return gain;
    }

    public void setKbytes(double value) {
        try {
            kbytes = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public void setChannelCount(int value) {
        try {
            channelCount = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public HashMap<String, SettingsRecord> getNetworksByName() {
        return networksByName;
    }

    public void setAverageRssi(double value) {
        try {
            averageRssi = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public double getUptime() {
        return uptime;
    }

    public void setLatency(double value) {
        try {
            latency = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public double getRssi() {
        return rssi;
    }

    public void setChannelWidth(double value) {
        try {
            channelWidth = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public void setZoneId(int value) {
        try {
            zoneId = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public int getStreamCount() {
        return streamCount;
    }

    public void setPacketLoss(double value) {
        try {
            packetLoss = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public double getLatency() {
        return latency;
    }

    public void setGain(double value) {
        try {
            gain = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public int getQueueDepth() {
        return queueDepth;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public void setVmsByName(HashMap<String, SettingsRecord> value) {
        try {
            vmsByName = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public void setRssi(double value) {
        try {
            rssi = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public void setQueueDepth(int value) {
        try {
            queueDepth = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public double getAverageRssi() {
        return averageRssi;
    }

    public void setHeight(double value) {
        try {
            height = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public int getZoneId() {
        return zoneId;
    }

    public double getYieldRate() {
        return yieldRate;
    }

    public void setDevicesByName(HashMap<String, SettingsRecord> value) {
        try {
            devicesByName = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public int getThreadCount() {
        return threadCount;
    }

    public void setWeight(double value) {
        try {
            weight = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public void setFrequency(int value) {
        try {
            frequency = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public int getQuality() {
        return quality;
    }

    public void setNetworksByName(HashMap<String, SettingsRecord> value) {
        try {
            networksByName = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public void setIntervalSec(double value) {
        try {
            intervalSec = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public void setQuality(int value) {
        try {
            quality = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public double getKbytes() {
        return kbytes;
    }

    public int getLineCount() {
        return lineCount;
    }

    public void setDistance(double value) {
        try {
            distance = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public HashMap<String, SettingsRecord> getVendorsByName() {
        return vendorsByName;
    }

    public HashMap<String, AppInfo> getSessionsById() {
        return sessionsById;
    }

    public void setCacheEntries(HashMap<String, SettingsRecord> value) {
        try {
            cacheEntries = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public double getThroughput() {
        return throughput;
    }

    public void setMaxSpeed(double value) {
        try {
            maxSpeed = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public void setThreadCount(int value) {
        try {
            threadCount = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public double getIntervalSec() {
        return intervalSec;
    }

    public HashMap<String, SettingsRecord> getDevicesByName() {
        return devicesByName;
    }

    public double getPacketLoss() {
        return packetLoss;
    }

    public double getChannelWidth() {
        return channelWidth;
    }

    public double getWeight() {
        return weight;
    }

    public void setOffset(double value) {
        try {
            offset = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public HashMap<String, SettingsRecord> getVmsByName() {
        return vmsByName;
    }

    public void setBandwidth(double value) {
        try {
            bandwidth = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public double getDistance() {
        return distance;
    }

    public void setPeersByAddress(HashMap<String, SettingsRecord> value) {
        try {
            peersByAddress = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public void setUptime(double value) {
        try {
            uptime = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getFrequency() {
        return frequency;
    }

    public double getOffset() {
        return offset;
    }

    public void setVendorsByName(HashMap<String, SettingsRecord> value) {
        try {
            vendorsByName = value;
        } catch (WirelessStateException5 e) {
        }
    }

    public void setYieldRate(double value) {
        try {
            yieldRate = value;
        } catch (WirelessStateException5 e) {
        }
    }
}
