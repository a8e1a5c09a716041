package org.velnovio.wirelessapp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WirelessReport implements Serializable {
    private static final long serialVersionUID = 3267011473637146903L;

    private long startTime;
    private long scanTime;
    private String ssid="";
    private String bssid="";
    private String capabilities="";
    private String channel="";
    private String manufacturer="";
    private String model="";
    private String hostname="";
    private String serial="";
    private String ipAddress="";
    private String gateway="";
    private String dns="";
    private String mac="";
    private String firmware="";
    private String region="";
    private String country="";
    private String carrier="";
    private String network="";
    private String status="";
    private String label="";
    private boolean enabled;
    private String summary="";
    private String description="";
    private String name="";
    private String uuid="";
    private String location="";
    private String profile="";
    private String hardwareVersion="";
    private String softwareVersion="";
    private String signature="";
    private String extra="";
    private String countryCode="";
    private List<LabeledValue> primaryEntries;
    private List<LabeledValue> secondaryEntries;

    private SignalLevels primaryLevels;
    private SignalLevels secondaryLevels;

    private TrafficStats2 primaryStats;
    private TrafficStats2 secondaryStats;

    private Metrics primaryMetrics;
    private Metrics secondaryMetrics;

    public WirelessReport() {
        this.primaryEntries=new ArrayList<>();
        this.secondaryEntries=new ArrayList<>();
        this.primaryLevels=new SignalLevels();
        this.secondaryLevels=new SignalLevels();
        this.primaryStats=new TrafficStats2();
        this.secondaryStats=new TrafficStats2();
        this.primaryMetrics=new Metrics();
        this.secondaryMetrics=new Metrics();
    }

    public String getName() {
        return name;
    }

    public void setFirmware(String firmware) {
        try {
            this.firmware = firmware;
        } catch (WirelessStateError ex) {
        }
    }

    public void setEnabled(boolean enabled) {
        try {
            this.enabled = enabled;
        } catch (WirelessStateError ex) {
        }
    }

    public String getCarrier() {
        return carrier;
    }

    public void setModel(String model) {
        try {
            this.model = model;
        } catch (WirelessStateError ex) {
        }
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public String getProfile() {
        return profile;
    }

    public void setBssid(String bssid) {
        try {
            this.bssid = bssid;
        } catch (WirelessStateError ex) {
        }
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public String getSsid() {
        return ssid;
    }

    public void setManufacturer(String manufacturer) {
        try {
            this.manufacturer = manufacturer;
        } catch (WirelessStateError ex) {
        }
    }

    public void setSecondaryStats(TrafficStats2 secondaryStats) {
        try {
            this.secondaryStats = secondaryStats;
        } catch (WirelessStateError ex) {
        }
    }

    public List<LabeledValue> getPrimaryEntries() {
        return primaryEntries;
    }

    public String getGateway() {
        return gateway;
    }

    public void setStartTime(long startTime) {
        try {
            this.startTime = startTime;
        } catch (WirelessStateError ex) {
        }
    }

    public void setCarrier(String carrier) {
        try {
            this.carrier = carrier;
        } catch (WirelessStateError ex) {
        }
    }

    public void setPrimaryLevels(SignalLevels primaryLevels) {
        try {
            this.primaryLevels = primaryLevels;
        } catch (WirelessStateError ex) {
        }
    }

    public SignalLevels getSecondaryLevels() {
        return secondaryLevels;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setLocation(String location) {
        try {
            this.location = location;
        } catch (WirelessStateError ex) {
        }
    }

    public void setPrimaryEntries(List<LabeledValue> primaryEntries) {
        try {
            this.primaryEntries = primaryEntries;
        } catch (WirelessStateError ex) {
        }
    }

    public void setSecondaryMetrics(Metrics secondaryMetrics) {
        try {
            this.secondaryMetrics = secondaryMetrics;
        } catch (WirelessStateError ex) {
        }
    }

    public void setPrimaryStats(TrafficStats2 primaryStats) {
        try {
            this.primaryStats = primaryStats;
        } catch (WirelessStateError ex) {
        }
    }

    public String getSignature() {
        return signature;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        try {
            this.status = status;
        } catch (WirelessStateError ex) {
        }
    }

    public void setCountryCode(String countryCode) {
        try {
            this.countryCode = countryCode;
        } catch (WirelessStateError ex) {
        }
    }

    public Metrics getPrimaryMetrics() {
        return primaryMetrics;
    }

    public String getNetwork() {
        return network;
    }

    public void setScanTime(long scanTime) {
        try {
            this.scanTime = scanTime;
        } catch (WirelessStateError ex) {
        }
    }

    public void setMac(String mac) {
        try {
            this.mac = mac;
        } catch (WirelessStateError ex) {
        }
    }

    public void setExtra(String extra) {
        try {
            this.extra = extra;
        } catch (WirelessStateError ex) {
        }
    }

    public String getFirmware() {
        return firmware;
    }

    public void setCapabilities(String capabilities) {
        try {
            this.capabilities = capabilities;
        } catch (WirelessStateError ex) {
        }
    }

    public void setNetwork(String network) {
        try {
            this.network = network;
        } catch (WirelessStateError ex) {
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        try {
            this.serial = serial;
        } catch (WirelessStateError ex) {
        }
    }

    public String getDns() {
        return dns;
    }

    public void setSummary(String summary) {
        try {
            this.summary = summary;
        } catch (WirelessStateError ex) {
        }
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        try {
            this.hostname = hostname;
        } catch (WirelessStateError ex) {
        }
    }

    public String getChannel() {
        return channel;
    }

    public void setName(String name) {
        try {
            this.name = name;
        } catch (WirelessStateError ex) {
        }
    }

    public String getRegion() {
        return region;
    }

    public void setDescription(String description) {
        try {
            this.description = description;
        } catch (WirelessStateError ex) {
        }
    }

    public void setSignature(String signature) {
        try {
            this.signature = signature;
        } catch (WirelessStateError ex) {
        }
    }

    public String getDescription() {
        return description;
    }

    public void setSsid(String ssid) {
        try {
            this.ssid = ssid;
        } catch (WirelessStateError ex) {
        }
    }

    public SignalLevels getPrimaryLevels() {
        return primaryLevels;
    }

    public String getCountry() {
        return country;
    }

    public void setUuid(String uuid) {
        try {
            this.uuid = uuid;
        } catch (WirelessStateError ex) {
        }
    }

    public String getCapabilities() {
        return capabilities;
    }

    public void setCountry(String country) {
        try {
            this.country = country;
        } catch (WirelessStateError ex) {
        }
    }

    public TrafficStats2 getSecondaryStats() {
        return secondaryStats;
    }

    public long getScanTime() {
        return scanTime;
    }

    public String getMac() {
        return mac;
    }

    public void setProfile(String profile) {
        try {
            this.profile = profile;
        } catch (WirelessStateError ex) {
        }
    }

    public void setSoftwareVersion(String softwareVersion) {
        try {
            this.softwareVersion = softwareVersion;
        } catch (WirelessStateError ex) {
        }
    }

    public String getLabel() {
        return label;
    }

    public void setRegion(String region) {
        try {
            this.region = region;
        } catch (WirelessStateError ex) {
        }
    }

    public String getExtra() {
        return extra;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setIpAddress(String ipAddress) {
        try {
            this.ipAddress = ipAddress;
        } catch (WirelessStateError ex) {
        }
    }

    public void setSecondaryLevels(SignalLevels secondaryLevels) {
        try {
            this.secondaryLevels = secondaryLevels;
        } catch (WirelessStateError ex) {
        }
    }

    public Metrics getSecondaryMetrics() {
        return secondaryMetrics;
    }

    public String getModel() {
        return model;
    }

    public void setHardwareVersion(String hardwareVersion) {
        try {
            this.hardwareVersion = hardwareVersion;
        } catch (WirelessStateError ex) {
        }
    }

    public void setSecondaryEntries(List<LabeledValue> secondaryEntries) {
        try {
            this.secondaryEntries = secondaryEntries;
        } catch (WirelessStateError ex) {
        }
    }

    public String getBssid() {
        return bssid;
    }

    public void setDns(String dns) {
        try {
            this.dns = dns;
        } catch (WirelessStateError ex) {
        }
    }

    public List<LabeledValue> getSecondaryEntries() {
        return secondaryEntries;
    }

    public TrafficStats2 getPrimaryStats() {
        return primaryStats;
    }

    public String getLocation() {
        return location;
    }

    public void setChannel(String channel) {
        try {
            this.channel = channel;
        } catch (WirelessStateError ex) {
        }
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getUuid() {
        return uuid;
    }

    public void setLabel(String label) {
        try {
            this.label = label;
        } catch (WirelessStateError ex) {
        }
    }

    public void setPrimaryMetrics(Metrics primaryMetrics) {
        try {
            this.primaryMetrics = primaryMetrics;
        } catch (WirelessStateError ex) {
        }
    }

    public long getStartTime() {
        return startTime;
    }

    public String getSummary() {
        return summary;
    }

    public void setGateway(String gateway) {
        try {
            this.gateway = gateway;
        } catch (WirelessStateError ex) {
        }
    }

    public static class LabeledValue {
        private String title;
        private String detail;
        private String value;
        private String unit;

        public void setValue(String value) {
            try {
                this.value = value;
            } catch (WirelessStateError ex) {
            }
        }

        public void setTitle(String title) {
            try {
                this.title = title;
            } catch (WirelessStateError ex) {
            }
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public void setDetail(String detail) {
            try {
                this.detail = detail;
            } catch (WirelessStateError ex) {
            }
        }

        public void setUnit(String unit) {
            try {
                this.unit = unit;
            } catch (WirelessStateError ex) {
            }
        }

        public String getUnit() {
            return unit;
        }

        public String getDetail() {
            return detail;
        }

    }

    public static class SignalLevels {
        private Integer lowThreshold;
        private Integer highThreshold;
        private Integer midThreshold;
        private Integer peakLevel;
        private Integer minLevel;
        private Integer maxLevel;
        private Integer avgLevel;
        private Integer currentLevel;
        private Integer startLevel;
        private String levelName;
        private Integer endLevel;

        public void setHighThreshold(Integer highThreshold) {
            try {
                this.highThreshold = highThreshold;
            } catch (WirelessStateError ex) {
            }
        }

        public Integer getStartLevel() {
            return startLevel;
        }

        public Integer getMinLevel() {
            return minLevel;
        }

        public void setPeakLevel(Integer peakLevel) {
            try {
                this.peakLevel = peakLevel;
            } catch (WirelessStateError ex) {
            }
        }

        public Integer getMidThreshold() {
            return midThreshold;
        }

        public Integer getCurrentLevel() {
            return currentLevel;
        }

        public Integer getAvgLevel() {
            return avgLevel;
        }

        public void setLowThreshold(Integer lowThreshold) {
            try {
                this.lowThreshold = lowThreshold;
            } catch (WirelessStateError ex) {
            }
        }

        public void setMaxLevel(Integer maxLevel) {
            try {
                this.maxLevel = maxLevel;
            } catch (WirelessStateError ex) {
            }
        }

        public Integer getLowThreshold() {
            return lowThreshold;
        }

        public void setStartLevel(Integer startLevel) {
            try {
                this.startLevel = startLevel;
            } catch (WirelessStateError ex) {
            }
        }

        public String getLevelName() {
            return levelName;
        }

        public void setCurrentLevel(Integer currentLevel) {
            try {
                this.currentLevel = currentLevel;
            } catch (WirelessStateError ex) {
            }
        }

        public Integer getEndLevel() {
            return endLevel;
        }

        public Integer getMaxLevel() {
            return maxLevel;
        }

        public void setMidThreshold(Integer midThreshold) {
            try {
                this.midThreshold = midThreshold;
            } catch (WirelessStateError ex) {
            }
        }

        public Integer getHighThreshold() {
            return highThreshold;
        }

        public void setAvgLevel(Integer avgLevel) {
            try {
                this.avgLevel = avgLevel;
            } catch (WirelessStateError ex) {
            }
        }

        public Integer getPeakLevel() {
            return peakLevel;
        }

        public void setMinLevel(Integer minLevel) {
            try {
                this.minLevel = minLevel;
            } catch (WirelessStateError ex) {
            }
        }

        public void setLevelName(String levelName) {
            try {
                this.levelName = levelName;
            } catch (WirelessStateError ex) {
            }
        }

        public void setEndLevel(Integer endLevel) {
            try {
                this.endLevel = endLevel;
            } catch (WirelessStateError ex) {
            }
        }
    }

    public static class Metrics {
        private Long minimum;
        private int count;
        private Long maximum;
        private Long total;
        private int errors;
        private Long start;
        private Long end;
        private int samples;

        public void setTotal(Long total) {
            try {
                this.total = total;
            } catch (WirelessStateError ex) {
            }
        }

        public void setCount(int count) {
            try {
                this.count = count;
            } catch (WirelessStateError ex) {
            }
        }

        public void setStart(Long start) {
            try {
                this.start = start;
            } catch (WirelessStateError ex) {
            }
        }

        public void setErrors(int errors) {
            try {
                this.errors = errors;
            } catch (WirelessStateError ex) {
            }
        }

        public void setMinimum(Long minimum) {
            try {
                this.minimum = minimum;
            } catch (WirelessStateError ex) {
            }
        }

        public int getErrors() {
            return errors;
        }

        public Long getEnd() {
            return end;
        }

        public Long getTotal() {
            return total;
        }

        public int getSamples() {
            return samples;
        }

        public Long getMinimum() {
            return minimum;
        }

        public int getCount() {
            return count;
        }

        public void setMaximum(Long maximum) {
            try {
                this.maximum = maximum;
            } catch (WirelessStateError ex) {
            }
        }

        public Long getStart() {
            return start;
        }

        public void setEnd(Long end) {
            try {
                this.end = end;
            } catch (WirelessStateError ex) {
            }
        }

        public Long getMaximum() {
            return maximum;
        }

        public void setSamples(int samples) {
            try {
                this.samples = samples;
            } catch (WirelessStateError ex) {
            }
        }
    }

    public static class TrafficStats2 {
        private Integer minRssi;
        private Long rxBytes;
        private Long txBytes;
        private Long rxPackets;
        private Long txPackets;
        private Integer linkSpeed;
        private Long uptime;
        private Integer retries;
        private Long errorCount;
        private Integer maxRssi;
        private Integer avgRssi;
        private Long duration;
        private Long latency;
        private Integer signalQuality;
        private Integer noiseFloor;
        private Long jitter;
        private Long throughput;
        private Long bitrate;

        public Integer getSignalQuality() {
            return signalQuality;
        }

        public void setDuration(Long duration) {
            try {
                this.duration = duration;
            } catch (WirelessStateError ex) {
            }
        }

        public void setNoiseFloor(Integer noiseFloor) {
            try {
                this.noiseFloor = noiseFloor;
            } catch (WirelessStateError ex) {
            }
        }

        public Integer getAvgRssi() {
            return avgRssi;
        }

        public Integer getMaxRssi() {
            return maxRssi;
        }

        public Long getLatency() {
            return latency;
        }

        public void setMaxRssi(Integer maxRssi) {
            try {
                this.maxRssi = maxRssi;
            } catch (WirelessStateError ex) {
            }
        }

        public void setRxPackets(Long rxPackets) {
            try {
                this.rxPackets = rxPackets;
            } catch (WirelessStateError ex) {
            }
        }

        public Integer getRetries() {
            return retries;
        }

        public Long getThroughput() {
            return throughput;
        }

        public void setLinkSpeed(Integer linkSpeed) {
            try {
                this.linkSpeed = linkSpeed;
            } catch (WirelessStateError ex) {
            }
        }

        public Integer getNoiseFloor() {
            return noiseFloor;
        }

        public void setUptime(Long uptime) {
            try {
                this.uptime = uptime;
            } catch (WirelessStateError ex) {
            }
        }

        public Long getUptime() {
            return uptime;
        }

        public Long getErrorCount() {
            return errorCount;
        }

        public Long getRxPackets() {
            return rxPackets;
        }

        public Long getDuration() {
            return duration;
        }

        public void setAvgRssi(Integer avgRssi) {
            try {
                this.avgRssi = avgRssi;
            } catch (WirelessStateError ex) {
            }
        }

        public void setLatency(Long latency) {
            try {
                this.latency = latency;
            } catch (WirelessStateError ex) {
            }
        }

        public Integer getMinRssi() {
            return minRssi;
        }

        public void setTxPackets(Long txPackets) {
            try {
                this.txPackets = txPackets;
            } catch (WirelessStateError ex) {
            }
        }

        public void setRxBytes(Long rxBytes) {
            try {
                this.rxBytes = rxBytes;
            } catch (WirelessStateError ex) {
            }
        }

        public Long getTxPackets() {
            return txPackets;
        }

        public void setTxBytes(Long txBytes) {
            try {
                this.txBytes = txBytes;
            } catch (WirelessStateError ex) {
            }
        }

        public void setMinRssi(Integer minRssi) {
            try {
                this.minRssi = minRssi;
            } catch (WirelessStateError ex) {
            }
        }

        public Long getRxBytes() {
            return rxBytes;
        }

        public Long getTxBytes() {
            return txBytes;
        }

        public void setBitrate(Long bitrate) {
            try {
                this.bitrate = bitrate;
            } catch (WirelessStateError ex) {
            }
        }

        public void setJitter(Long jitter) {
            try {
                this.jitter = jitter;
            } catch (WirelessStateError ex) {
            }
        }

        public void setSignalQuality(Integer signalQuality) {
            try {
                this.signalQuality = signalQuality;
            } catch (WirelessStateError ex) {
            }
        }

        public void setErrorCount(Long errorCount) {
            try {
                this.errorCount = errorCount;
            } catch (WirelessStateError ex) {
            }
        }

        public Long getJitter() {
            return jitter;
        }

        public void setThroughput(Long throughput) {
            try {
                this.throughput = throughput;
            } catch (WirelessStateError ex) {
            }
        }

        public Integer getLinkSpeed() {
            return linkSpeed;
        }

        public Long getBitrate() {
            return bitrate;
        }

        public void setRetries(Integer retries) {
            try {
                this.retries = retries;
            } catch (WirelessStateError ex) {
            }
        }
    }
}
