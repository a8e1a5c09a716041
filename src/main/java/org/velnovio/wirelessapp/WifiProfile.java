/*
 * A plain mutable bean describing one Wi-Fi profile: device and display text, status, network
 * addresses, security settings, credentials, a NetworkStats2 profile and a list of networks. It
 * has no logic, and getters return the stored references. title, summary and status start as "",
 * the other strings and objects as null, and the primitive flags as false.
 */
package org.velnovio.wirelessapp;

import java.util.ArrayList;

public class WifiProfile {
    /**
     * Strings without an initializer are null until set, so readers must handle null here but not
     * for title, summary or status.
     */
    private String deviceName;
    private String title = "";
    private String summary = "";
    private String label;
    private String status = "";
    /**
     * Primitive flags default to false and cannot be null, unlike the String fields.
     */
    private boolean enabled;
    private boolean scanning;
    private boolean secured;
    private boolean hidden;
    private boolean autoConnect;
    private String vendor;
    private String gateway;
    private String hostName;
    private String ipAddress;
    private NetworkStats2 profile;
    private String macAddress;
    private String securityType;
    /**
     * Password and key are held as given, without encoding.
     */
    private String password;
    private String key;
    /**
     * Holds the caller's list by reference; setNetworks does not copy it.
     */
    private ArrayList<KeyValuePair3> networks;

    public String getLabel(){
        return label;
    }
    public void setStatus(String status){
        this.status = status;
    }
    public void setDeviceName(String deviceName){
        this.deviceName = deviceName;
    }

    public void setHidden(boolean value){
        this.hidden = value;        
    }

    public String getDeviceName(){
        return deviceName;
    }

    public void setPassword(String value){
        this.password = value;        
    }

    public void setProfile(NetworkStats2 profile){
        this.profile = profile;
    }
    public String getStatus(){
        return status;
    }

    public String getGateway(){
        return gateway;
    }

    public void setHostName(String value){
        this.hostName = value;        
    }

    public String getSecurityType(){
        return securityType;
    }

    public void setIpAddress(String value){
        this.ipAddress = value;        
    }

    public String getHostName(){
        return hostName;
    }

    public void setAutoConnect(boolean value){
        this.autoConnect = value;        
    }

    public String getTitle(){
        return title;
    }

    public void setGateway(String gateway){
        this.gateway = gateway;
    }

    public void setScanning(boolean value){
        this.scanning = value;        
    }

    public void setEnabled(boolean value){
        this.enabled = value;        
    }



    public void setMacAddress(String value){
        this.macAddress = value;        
    }

    public boolean getSecured(){
        return secured;
    }

    public String getIpAddress(){
        return ipAddress;
    }

    public String getPassword(){
        return password;
    }

    public String getVendor(){
        return vendor;
    }

    public void setSecurityType(String value){
        this.securityType = value;        
    }

    public boolean getHidden(){
        return hidden;
    }
    public String getKey(){
        return key;
    }

    public boolean getScanning(){
        return scanning;
    }
    public void setLabel(String label){
        this.label = label;
    }
    public void setSummary(String summary){
        this.summary = summary;
    }


    public NetworkStats2 getProfile(){
        return profile;
    }

    public String getMacAddress(){
        return macAddress;
    }

    public void setKey(String value){
        this.key = value;        
    }

    public void setVendor(String vendor){
        this.vendor = vendor;
    }

    public void setNetworks(ArrayList<KeyValuePair3> networks){
        this.networks = networks;
    }

    public ArrayList<KeyValuePair3> getNetworks(){
        return networks;
    }

    public String getSummary(){
        return summary;
    }

    public void setSecured(boolean value){
        this.secured = value;        
    }

    public boolean getEnabled(){
        return enabled;
    }

    public boolean getAutoConnect(){
        return autoConnect;
    }

    public void setTitle(String title){
        this.title = title;
    }

}
