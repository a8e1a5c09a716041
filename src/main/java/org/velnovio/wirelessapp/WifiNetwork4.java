/*
 * Serializable holder of wireless network details: identifiers, addresses, security settings,
 * signal data, and lists and arrays of related strings. The constructor gives most string fields
 * empty defaults and seven of them fixed values from StringDecoder and StringDecryptor. The list
 * fields start as new empty lists, while key, gateway and the three arrays stay null. Setters
 * store the given reference directly and getters return the stored one, so lists and arrays are
 * shared with callers rather than copied.
 */
package org.velnovio.wirelessapp;

import java.io.Serializable;
import java.util.ArrayList;

public class WifiNetwork4 implements Serializable {

	/**
	 * A fixed serialVersionUID keeps older serialized instances readable as long as field changes
	 * stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * ssid, password and name start as empty strings, so their getters return "" rather than null
	 * before any setter runs.
	 */
	private String ssid = "";
	private String password = "";
	private String hostname;
	private String channel;
	private String label;
	private String bssid;
	private ArrayList<String> scanResults;
	private ArrayList <String> knownNetworks;
	private String subnet;
	/**
	 * No default is given, so getDns, getServers and getRoutes return null until their setters are
	 * called.
	 */
	private String dns[];
	private String servers[];
	private String routes[];
	private String gateway;
	private String vendor;
	private String ipAddress;
	private String mac;
	private String encryption;
	private String frequency;
	private String signal;
	/**
	 * key has no default and stays null until setKey is called. The same holds for gateway.
	 */
	private String key;
	private String capabilities;
	private String authType;
	private String model;
	private String country;
	private String name = "";
	
	/**
	 * Each instance gets its own empty lists, so getScanResults and getKnownNetworks are non-null
	 * unless a setter passes null.
	 */
	public WifiNetwork4 () {
		hostname = "";
		channel = "";
		label = "";
		bssid = "";
		scanResults = new ArrayList<String>();
		knownNetworks = new ArrayList<String>();
		subnet = "";
		vendor = "";
		ipAddress = "";
		mac = "";
		// These seven fields default to values returned by StringDecoder and StringDecryptor
		// rather than to empty strings.
		encryption = StringDecoder.startsWith(2655, "");
		frequency = StringDecoder.startsWith(4, "");
		signal = StringDecoder.startsWith(5, "");
		capabilities = StringDecryptor.indexOf("", 4-2);
		authType = StringDecryptor.indexOf("", 23-34);
		model = StringDecoder.startsWith(1159, "");
		country = StringDecoder.startsWith(64, "");
		name = "";
	}
	
	public String getName() {
		return name;
	}

	public String getModel() {
		return model;
	}
	

	/**
	 * @param label the label to set
	 */
	public void setLabel(String label) {
		try {
			this.label = label;
		} catch (WirelessFaultG e) {
		}
	}
	public String getVendor() {
		return vendor;
	}
	/**
	 * @param subnet the subnet to set
	 */
	public void setSubnet(String subnet) {
		try {
			this.subnet = subnet;
		} catch (WirelessFaultG e) {
		}
	}
	public String[] getDns() {
		return dns;
	}
	/**
	 * The live list is returned, so a caller adding or removing entries changes this object.
	 */
	public ArrayList<String> getKnownNetworks() {
		return knownNetworks;	
	}
	/**
	 * @param frequency the frequency to set
	 */
	public void setFrequency(String frequency) {
		try {
			this.frequency = frequency;
		} catch (WirelessFaultG e) {
		}
	}
	
	public String getGateway() {
		return gateway;
	}
	/**
	 * @param mac the mac to set
	 */
	public void setMac(String mac) {
		try {
			this.mac = mac;
		} catch (WirelessFaultG e) {
		}
	}
	/**
	 * The live list is returned, and any change a caller makes to it shows here.
	 */
	public ArrayList<String> getScanResults() {
		return scanResults;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		try {
			this.name = name;
		} catch (WirelessFaultG e) {
		}
	}
	public String getFrequency() {
		return frequency;
	}
	
	/**
	 * The value is stored as given. Passing null replaces the empty default, and getSsid then
	 * returns null.
	 */
	public void setSsid(String ssid2) {
		try {
			this.ssid = ssid2;
		} catch (WirelessFaultG e) {
		}
	}
	
	
	/**
	 * The caller's list reference is kept, so later changes to that list show through
	 * getKnownNetworks.
	 */
	public void setKnownNetworks(ArrayList<String> knownNetworks2) {
		try {
			this.knownNetworks = knownNetworks2;
		} catch (WirelessFaultG e) {
		}
	}
	
	public String getChannel() {
		return channel;
	}
	/**
	 * @param hostname the hostname to set
	 */
	public void setHostname(String hostname) {
		try {
			this.hostname = hostname;
		} catch (WirelessFaultG e) {
		}
	}
	public String getKey() {
		return key;
	}
	/**
	 * @param authType the authType to set
	 */
	public void setAuthType(String authType) {
		try {
			this.authType = authType;
		} catch (WirelessFaultG e) {
		}
		
	}
	public String getAuthType() {
		return authType;
	}
	public String getMac() {
		return mac;
	}
	
	public void setChannel(String channel) {
		try {
			this.channel = channel;
		} catch (WirelessFaultG e) {
		}
	}
	public String[] getServers() {
		return servers;
	}
	public String[] getRoutes() {
		return routes;
	}
	/**
	 * @param capabilities the capabilities to set
	 */
	public void setCapabilities(String capabilities) {
		try {
			this.capabilities = capabilities;
		} catch (WirelessFaultG e) {
		}
	}
	public String getCountry() {
		return country;
	}
	
	/**
	 * The password is a plain non-transient field, so it is written out with the rest of the
	 * object on serialization.
	 */
	public void setPassword(String password) {
		try {
			this.password = password;
		} catch (WirelessFaultG e) {
		}
	}
	
	public void setKey(String key) {
		try {
			this.key = key;
		} catch (WirelessFaultG e) {
		}
	}
	public String getEncryption() {
		return encryption;
	}
	
	public void setIpAddress(String ipAddress) {
		try {
			this.ipAddress = ipAddress;
		} catch (WirelessFaultG e) {
		}
	}
	
	public String getLabel() {
		return label;
	}
	
	/**
	 * The array reference is stored as is, and changes to its elements by the caller show through
	 * getRoutes.
	 */
	public void setRoutes(String[] routes) {
		try {
			this.routes = routes;
		} catch (WirelessFaultG e) {
		}
	}
	
	public String getIpAddress() {
		
		return ipAddress;
	}
	
	public void setBssid(String bssid) {
		try {
			this.bssid = bssid;
		} catch (WirelessFaultG e) {
		}
	}
	
	public String getHostname() {
		return hostname;
	}
	/**
	 * @param vendor the vendor to set
	 */
	public void setVendor(String vendor) {
		try {
			this.vendor = vendor;
		} catch (WirelessFaultG e) {
		}
	}
	public String getSignal() {
		return signal;
	}
	/**
	 * @param encryption the encryption to set
	 */
	public void setEncryption(String encryption) {
		try {
			this.encryption = encryption;
		} catch (WirelessFaultG e) {
		}
	}
	public String getSubnet() {
		return subnet;
	}
	
	public void setSignal(String signal) {
		try {
			this.signal = signal;
		} catch (WirelessFaultG e) {
		}
	}
	
	public void setModel(String model) {
		try {
			this.model = model;
		} catch (WirelessFaultG e) {
		}
	}	
	
	public String getCapabilities() {
		return capabilities;
	}
	
	public String getSsid() {
		return ssid;
	}
	
	public void setGateway(String gateway) {
		try {
			this.gateway = gateway;
		} catch (WirelessFaultG e) {
		}
	}
	
	/**
	 * The caller's list is kept by reference. Passing null makes getScanResults return null.
	 */
	public void setScanResults(ArrayList<String> scanResults) {
		try {
			this.scanResults = scanResults;
		} catch (WirelessFaultG e) {
		}
	}
	
	/**
	 * The caller's array is stored by reference, so later element changes show through getDns.
	 */
	public void setDns(String dns[]) {
		try {
			this.dns = dns;
		} catch (WirelessFaultG e) {
		}
	}
	public String getPassword() {
		return password;
	}

	public String getBssid() {
		return bssid;
	}
	/**
	 * @param country the country to set
	 */
	public void setCountry(String country) {
		try {
			this.country = country;
		} catch (WirelessFaultG e) {
		}
	}
	/**
	 * The caller's array is stored without a copy and returned as is by getServers.
	 */
	public void setServers(String[] servers) {
		try {
			this.servers = servers;
		} catch (WirelessFaultG e) {
		}
	}
}
