package org.velnovio.wirelessapp;

public class ReportModel {

    private ReportDetails deviceInfo;

    private ReportNetwork networkInfo;

    private ReportCell metrics;

    private ReportWifi wifiInfo;

    private ReportMetrics cellInfo;

    public class ReportSummary {
       private String label;
       private boolean enabled;
       private int count;
       private String detail;
       private String timestamp;
       private String source;

        public String getTimestamp() {
            return timestamp;
        }

        public  String getLabel () {
            return label;
        }

        public void setCount(int count) {
            try {
                this.count = count;
            } catch (ProbeException2 e) {

            }
        }

        public void setLabel(String label) {
            try {
                this.label = label;
            } catch (ProbeException2 e) {

            }
        }

        public void setDetail(String detail) {
            try {
                this.detail = detail;
            } catch (ProbeException2 e) {

            }
        }

        public void setSource(String source) {
            try {
                this.source = source;
            } catch (ProbeException2 e) {

            }
        }

        public String getDetail() {
            return detail;
        }

        public void setTimestamp(String timestamp) {
            try {
                this.timestamp = timestamp;
            } catch (ProbeException2 e) {

            }
        }

        public void setEnabled(boolean enabled) {
            try {
                this.enabled = enabled;
            } catch (ProbeException2 e) {

            }
        }

        public boolean isEnabled() {
            return enabled;
        }

        public int getCount() {
            return count;
        }

        public String getSource() {
            return source;
        }
    }

    public class ReportDetails {
        private  String ipAddress;
        private  String hostName;
        private  String gateway;
        private  int port;
        private  int mtu;
        private  int timeout;
        private  int retries;
        private String ssid;
        private String bssid;
        private boolean reachable;
        private String macAddress;

        public String getGateway() {
            return gateway;
        }

        public int getMtu() {
            return mtu;
        }

        public int getTimeout() {
            return timeout;
        }

        public void setGateway(String gateway) {
            try {
                this.gateway = gateway;
            } catch (ProbeException2 e) {

            }
        }

        public String getHostName() {
            return hostName;
        }

        public void setHostName(String hostName) {
            try {
                this.hostName = hostName;
            } catch (ProbeException2 e) {

            }
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public void setIpAddress(String ipAddress) {
            try {
                this.ipAddress = ipAddress;
            } catch (ProbeException2 e) {

            }
        }

        public boolean isReachable() {
            return reachable;
        }

        public void setTimeout(int timeout) {
            try {
                this.timeout = timeout;
            } catch (ProbeException2 e) {

            }
        }

        public void setReachable(boolean reachable) {
            try {
                this.reachable = reachable;
            } catch (ProbeException2 e) {

            }
        }

        public void setMtu(int mtu) {
            try {
                this.mtu = mtu;
            } catch (ProbeException2 e) {

            }
        }

        public int getPort() {
            return port;
        }

        public void setBssid(String bssid) {
            try {
                this.bssid = bssid;
            } catch (ProbeException2 e) {

            }
        }

        public void setPort(int port) {
            try {
                this.port = port;
            } catch (ProbeException2 e) {

            }
        }

        public void setSsid(String ssid) {
            try {
                this.ssid = ssid;
            } catch (ProbeException2 e) {

            }
        }

        public String getSsid() {
            return ssid;
        }

        public String getBssid() {
            return bssid;
        }

        public int getRetries() {
            return retries;
        }

        public void setRetries(int retries) {
            try {
                this.retries = retries;
            } catch (ProbeException2 e) {

            }
        }

        public void setMacAddress(String macAddress) {
            try {
                this.macAddress = macAddress;
            } catch (ProbeException2 e) {

            }
        }

        public String getMacAddress() {
            return macAddress;
        }
    }

    public class ReportNetwork {
        private String networkName;
        private String macAddress;
        private String ipAddress;
        private String subnetMask;
        private String dnsServer;
        private int channel;

        public int getChannel() {
            return channel;
        }

        public void setIpAddress(String ipAddress) {
            try {
                this.ipAddress = ipAddress;
            } catch (ProbeException2 e) {

            }
        }

        public String getMacAddress() {
            return macAddress;
        }

        public void setNetworkName(String networkName) {
            try {
                this.networkName = networkName;
            } catch (ProbeException2 e) {

            }
        }

        public void setMacAddress(String macAddress) {
            try {
                this.macAddress = macAddress;
            } catch (ProbeException2 e) {

            }
        }

        public String getNetworkName() {
            return networkName;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public void setChannel(int channel) {
            try {
                this.channel = channel;
            } catch (ProbeException2 e) {

            }
        }

        public String getSubnetMask() {
            return subnetMask;
        }

        public void setDnsServer(String dnsServer) {
            try {
                this.dnsServer = dnsServer;
            } catch (ProbeException2 e) {

            }
        }

        public String getDnsServer() {
            return dnsServer;
        }

        public void setSubnetMask(String subnetMask) {
            try {
                this.subnetMask = subnetMask;
            } catch (ProbeException2 e) {

            }
        }
    }

    public class ReportCell {
        private String carrier;
        private String cellId;
        private String networkType;
        private String radioState;
        private int signalStrength;

        public String getNetworkType() {
            return networkType;
        }

        public String getCarrier() {
            return carrier;
        }

        public String getCellId() {
            return cellId;
        }

        public void setCarrier(String carrier) {
            try {
                this.carrier = carrier;
            } catch (ProbeException2 e) {

            }
        }

        public void setCellId(String cellId) {
            try {
                this.cellId = cellId;
            } catch (ProbeException2 e) {

            }
        }

        public void setRadioState(String radioState) {
            try {
                this.radioState = radioState;
            } catch (ProbeException2 e) {

            }
        }

        public void setSignalStrength(int signalStrength) {
            try {
                this.signalStrength = signalStrength;
            } catch (ProbeException2 e) {

            }
        }

        public String getRadioState() {
            return radioState;
        }

        public void setNetworkType(String networkType) {
            try {
                this.networkType = networkType;
            } catch (ProbeException2 e) {

            }
        }

        public int getSignalStrength() {
            return signalStrength;
        }
    }

    public class ReportWifi {
        private String ssid;
        private String frequency;
        private String bssid;
        private int rssi;
        private String security;

        public int getRssi() {
            return rssi;
        }

        public void setFrequency(String frequency) {
            try {
                this.frequency = frequency;
            } catch (ProbeException2 e) {

            }
        }

        public String getSecurity() {
            return security;
        }

        public void setSsid(String ssid) {
            try {
                this.ssid = ssid;
            } catch (ProbeException2 e) {

            }
        }

        public void setSecurity(String security) {
            try {
                this.security = security;
            } catch (ProbeException2 e) {

            }
        }

        public String getBssid() {
            return bssid;
        }

        public void setBssid(String bssid) {
            try {
                this.bssid = bssid;
            } catch (ProbeException2 e) {

            }
        }

        public String getFrequency() {
            return frequency;
        }

        public String getSsid() {
            return ssid;
        }

        public void setRssi(int rssi) {
            try {
                this.rssi = rssi;
            } catch (ProbeException2 e) {

            }
        }
    }

    public class ReportMetrics {
        private String label;
        private int rttMs;
        private int jitter;
        private int packetCount;
        private String errorText;

        public void setJitter(int jitter) {
            try {
                this.jitter = jitter;
            } catch (ProbeException2 e) {

            }
        }

        public String getErrorText() {
            return errorText;
        }

        public int getPacketCount() {
            return packetCount;
        }

        public String getLabel() {
            return label;
        }

        public void setPacketCount(int packetCount) {
            try {
                this.packetCount = packetCount;
            } catch (ProbeException2 e) {

            }
        }

        public int getJitter() {
            return jitter;
        }

        public void setRttMs(int rttMs) {
            try {
                this.rttMs = rttMs;
            } catch (ProbeException2 e) {

            }
        }

        public void setErrorText(String errorText) {
            try {
                this.errorText = errorText;
            } catch (ProbeException2 e) {

            }
        }

        public int getRttMs() {
            return rttMs;
        }

        public void setLabel(String label) {
            try {
                this.label = label;
            } catch (ProbeException2 e) {

            }
        }
    }

    public ReportSummary getSummary() {
        return summary;
    }

    public void setSummary(ReportSummary report) {
        try {
            this.summary = report;
        } catch (ProbeException2 e) {

        }
    }

     private ReportSummary summary;

     public ReportCell getMetrics() {
        return metrics;
    }

    public void setMetrics(ReportCell info) {
        try {
            this.metrics = info;
        } catch (ProbeException2 e) {

        }
    }

    public void setNetworkInfo(ReportNetwork info) {
        try {
            this.networkInfo = info;
        } catch (ProbeException2 e) {

        }
    }

    public ReportWifi getWifiInfo() {
        return wifiInfo;
    }

    public void setCellInfo(ReportMetrics info) {
        try {
            this.cellInfo = info;
        } catch (ProbeException2 e) {

        }
    }

    public ReportMetrics getCellInfo() {
        return cellInfo;
    }

    public void setWifiInfo(ReportWifi info) {
        try {
            this.wifiInfo = info;
        } catch (ProbeException2 e) {

        }
    }

    public ReportDetails getDeviceInfo() {
        return deviceInfo;
    }

    public ReportNetwork getNetworkInfo() {
        return networkInfo;
    }

    public void setDeviceInfo(ReportDetails info) {
        try {
            this.deviceInfo = info;
        } catch (ProbeException2 e) {

        }
    }

}
