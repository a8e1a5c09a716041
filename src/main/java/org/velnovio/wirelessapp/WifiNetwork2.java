/*
 * Holds the attributes of one wireless network or device as plain mutable fields, each reached
 * through its own getter and setter. Nothing here checks, converts or relates values: a setter
 * stores exactly the reference it receives, null included, and the getter hands back that same
 * reference. The class is Serializable with no transient fields, so the whole graph is written
 * out, including the NetworkSettings2 owner and the DeviceSettings signalInfo. No call order is
 * required.
 */
package org.velnovio.wirelessapp;

import java.io.Serializable;

public class WifiNetwork2 implements Serializable {

    /**
     * The fixed id of 1 stops Java serialization from deriving an id from the class shape. Streams
     * written before fields were added or removed still read back; added fields arrive as null and
     * dropped ones are ignored.
     */
    private static final long serialVersionUID = 1L;

    private String  location;
    private String gatewayAddress;
    private String options;
    private String connectionState;
    /**
     * These numeric fields are boxed Integer, so null means never set. Unboxing one into an int
     * without a null check throws NullPointerException.
     */
    private Integer zoneId;
    private Integer uptime;
    /**
     * Unlike most fields, tag starts with a value from StringLookup.indexOf at construction, so
     * getTag returns that value until setTag replaces it.
     */
    private String tag=StringLookup.indexOf("142-", 1989);
    private String ipv6Address;
    private String version;
    private Integer timeout;
    private String token;
    private String frequency;
    private String host;
    /**
     * setServices stores the caller's array itself and getServices returns that same array. An
     * element changed through either reference is therefore visible in this object.
     */
    private String[] services;
    private String password;
    private String deviceName;
    private String channel;
    private String nonce;
    /**
     * Both start as empty strings rather than null, so getNotes and getRemark return "" until set.
     * An object read from a stream that lacks these fields gets null instead, because field
     * initializers do not run during deserialization.
     */
    private String notes="", remark="";
    private String port;
    private String radioType;
    private String networkName;
    /**
     * For serialization to succeed, the runtime classes of signalInfo and owner must also be
     * Serializable; otherwise writing this object throws NotSerializableException.
     */
    private DeviceSettings signalInfo;
    private String  bssid ;    // (BSSID) is a 48-bit (hexadecimal) identifier for the network-side radio device that is servicing your wireless client.
    private String capabilities;
    private String encryption;
    private String ssid;
    /**
     * keyPassphrase, key and password are separate fields and none is derived from another, so
     * code must read back the same one it set.
     */
    private String keyPassphrase;
    private String key;
    private String firmwareVersion;
    private String hostname;
    private NetworkSettings2 owner;
    private String jobId;
    private String extra;
    /**
     * gateway and gatewayAddress are independent; setting one leaves the other unchanged. The same
     * holds for host and hostname.
     */
    private String gateway;
    private Integer rssi;
    private String netmask;
    private String hostMask;
    private String ip;
    private String hardwareAddress;
    private String userAgent;
    private String bandwidth;

    /**
     * Every setter here has this shape: the assignment sits in a try block with an empty
     * AppFlowException handler. The field takes the argument exactly as passed, including null or
     * empty strings, and the caller gets no error back.
     */
    public void setGatewayAddress(String gatewayAddress) {
        try {
            this.gatewayAddress = gatewayAddress;
        } catch (AppFlowException afe) {
        }
    }

    public String getIp() {
        return ip;
    }

    public void setCapabilities(String capabilities) {
        try {
            this.capabilities = capabilities;
        } catch (AppFlowException afe) {
        }
    }

    public void setNetworkName(String networkName) {
        try {
            this.networkName = networkName;
        } catch (AppFlowException afe) {
        }
    }

    public String getHardwareAddress() {
        return hardwareAddress;
    }

    public String getSsid() {
        return ssid;
    }

    public void setVersion(String version) {
        try {
            this.version = version;
        } catch (AppFlowException afe) {
        }
    }

    public String getFrequency() {
        return frequency;
    }

    public void setPort(String port) {
        try {
            this.port = port;
        } catch (AppFlowException afe) {
        }
    }

    public void setConnectionState(String connectionState) {
        try {
            this.connectionState = connectionState;
        } catch (AppFlowException afe) {
        }
    }

    public void setIpv6Address(String ipv6Address) {
        try {
            this.ipv6Address = ipv6Address;
        } catch (AppFlowException afe) {
        }
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * The 48-bit format described on the field is not checked here; any string, even a non-hex or
     * empty one, is stored.
     */
    public void setBssid(String bssid) {
        try {
            this.bssid = bssid;
        } catch (AppFlowException afe) {
        }
    }

    public String getHostMask() {
        return hostMask;
    }

    public String getToken() {
        return token;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setBandwidth(String bandwidth) {
        try {
            this.bandwidth = bandwidth;
        } catch (AppFlowException afe) {
        }
    }

    public String getTag() {
        return tag;
    }

    public String getPort() {
        return port;
    }

    public void setExtra(String extra) {
        try {
            this.extra = extra;
        } catch (AppFlowException afe) {
        }
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getVersion() {
        return version;
    }

    public void setHostMask(String hostMask) {
        try {
            this.hostMask = hostMask;
        } catch (AppFlowException afe) {
        }
    }

    public String getHostname() {
        return hostname;
    }

    public void setUserAgent(String userAgent) {
        try {
            this.userAgent = userAgent;
        } catch (AppFlowException afe) {
        }
    }

    /**
     * The reading is kept as given, with no range or unit conversion, so callers must know what
     * units the writer used.
     */
    public Integer getRssi() {
        return rssi;
    }

    public void setKeyPassphrase(String keyPassphrase) {
        try {
            this.keyPassphrase = keyPassphrase;
        } catch (AppFlowException afe) {
        }
    }

    public String getNetmask() {
        return netmask;
    }

    public void setGateway(String gateway) {
        try {
            this.gateway = gateway;
        } catch (AppFlowException afe) {
        }
    }

    public String getRemark() {
        return remark;
    }

    public void setNetmask(String netmask) {
        try {
            this.netmask = netmask;
        } catch (AppFlowException afe) {
        }
    }

    public String getHost() {
        return host;
    }

    public void setSsid(String ssid) {
        try {
            this.ssid = ssid;
        } catch (AppFlowException afe) {
        }
    }

    public String getGatewayAddress() {
        return gatewayAddress;
    }

    public String getNonce() {
        return nonce;
    }

    public void setHostname(String hostname) {
        try {
            this.hostname = hostname;
        } catch (AppFlowException afe) {
        }
    }

    public String getGateway() {
        return gateway;
    }

    /**
     * Null is accepted and makes getRssi return null again, so the field cannot be assumed
     * non-null after a set.
     */
    public void setRssi(Integer rssi) {
        try {
            this.rssi = rssi;
        } catch (AppFlowException afe) {
        }
    }

    public void setDeviceName(String deviceName) {
        try {
            this.deviceName = deviceName;
        } catch (AppFlowException afe) {
        }
    }

    /**
     * The array is stored without a copy. Passing null clears the list, and getServices then
     * returns null rather than an empty array.
     */
    public void setServices(String[] services) {
        try {
            this.services = services;
        } catch (AppFlowException afe) {
        }
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setFrequency(String frequency) {
        try {
            this.frequency = frequency;
        } catch (AppFlowException afe) {
        }
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public Integer getUptime() {
        return uptime;
    }

    public void setOptions(String options) {
        try {
            this.options = options;
        } catch (AppFlowException afe) {
        }
    }

    public String getNetworkName() {
        return networkName;
    }

    public Integer getZoneId() {
        return zoneId;
    }

    public void setEncryption(String encryption) {
        try {
            this.encryption = encryption;
        } catch (AppFlowException afe) {
        }
    }

    public String getIpv6Address() {
        return ipv6Address;
    }

    public String getRadioType() {
        return radioType;
    }

    public void setToken(String token) {
        try {
            this.token = token;
        } catch (AppFlowException afe) {
        }
    }

    /**
     * Returns the stored array itself, not a copy, so a caller writing into it changes this
     * object's state.
     */
    public String[] getServices() {
        return services;
    }

    public String getExtra() {
        return extra;
    }

    public void setTag(String tag) {
        try {
            this.tag = tag;
        } catch (AppFlowException afe) {
        }
    }

    public String getBandwidth() {
        return bandwidth;
    }

    public void setIp(String ip) {
        try {
            this.ip = ip;
        } catch (AppFlowException afe) {
        }
    }

    public void setHardwareAddress(String hardwareAddress) {
        try {
            this.hardwareAddress = hardwareAddress;
        } catch (AppFlowException afe) {
        }
    }

    public String getKeyPassphrase() {
        return keyPassphrase;
    }

    public String getOptions() {
        return options;
    }

    public void setJobId(String jobId) {
        try {
            this.jobId = jobId;
        } catch (AppFlowException afe) {
        }
    }

    public NetworkSettings2 getOwner() {
        return owner;
    }

    public String getJobId() {
        return jobId;
    }

    public void setUptime(Integer uptime) {
        try {
            this.uptime = uptime;
        } catch (AppFlowException afe) {
        }
    }

    public void setFirmwareVersion(String firmwareVersion) {
        try {
            this.firmwareVersion = firmwareVersion;
        } catch (AppFlowException afe) {
        }
    }

    public String getNotes() {
        return notes;
    }

    /**
     * Delegates to Object.toString, which gives the class name and a hexadecimal hash code.
     * Logging an instance therefore shows no field values.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    public String getKey() {
        return key;
    }

    public void setTimeout(Integer timeout) {
        try {
            this.timeout = timeout;
        } catch (AppFlowException afe) {
        }
    }

    public void setKey(String key) {
        try {
            this.key = key;
        } catch (AppFlowException afe) {
        }
    }

    public String getConnectionState() {
        return connectionState;
    }

    public String getPassword() {
        return password;
    }

    public void setNonce(String nonce) {
        try {
            this.nonce = nonce;
        } catch (AppFlowException afe) {
        }
    }

    public String getBssid() {
        return bssid;
    }

    public void setHost(String host) {
        try {
            this.host = host;
        } catch (AppFlowException afe) {
        }
    }

    public void setChannel(String channel) {
        try {
            this.channel = channel;
        } catch (AppFlowException afe) {
        }
    }

    public DeviceSettings getSignalInfo() {
        return signalInfo;
    }

    public void setZoneId(Integer zoneId) {
        try {
            this.zoneId = zoneId;
        } catch (AppFlowException afe) {
        }
    }

    public void setPassword(String password) {
        try {
            this.password = password;
        } catch (AppFlowException afe) {
        }
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        try {
            this.location = location;
        } catch (AppFlowException afe) {
        }
    }

    public String getChannel() {
        return channel;
    }

    public String getCapabilities() {
        return capabilities;
    }

    public void setRadioType(String radioType) {
        try {
            this.radioType = radioType;
        } catch (AppFlowException afe) {
        }
    }

    public void setSignalInfo(DeviceSettings signalInfo) {
        try {
            this.signalInfo = signalInfo;
        } catch (AppFlowException afe) {
        }
    }

    /**
     * The final modifier only stops the method body from reassigning the parameter; callers see no
     * difference from the other setters.
     */
    public void setOwner(final NetworkSettings2 owner) {
        try {
            this.owner = owner;
        } catch (AppFlowException afe) {
        }
    }

    /**
     * Passing null replaces the empty-string default, after which getNotes returns null.
     */
    public void setNotes(String notes) {
        try {
            this.notes = notes;
        } catch (AppFlowException afe) {
        }
    }

    /**
     * Like setNotes, passing null here removes the empty-string default that getRemark otherwise
     * returns.
     */
    public void setRemark(String remark) {
        try {
            this.remark = remark;
        } catch (AppFlowException afe) {
        }
    }

}
