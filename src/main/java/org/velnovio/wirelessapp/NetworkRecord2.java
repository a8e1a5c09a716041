/*
 * Serializable value holder for one wireless network entry: bssid, gateway, mac, channel, security
 * and ssid, each read and written through its own getter and setter with no validation or
 * conversion. The five-argument constructor fills bssid, gateway, mac, channel and security in
 * that order but leaves ssid null, so the SSID can only be supplied afterwards through setSsid.
 * The no-argument constructor leaves every field null, which suits code that fills the record
 * field by field.
 */
package org.velnovio.wirelessapp;

import java.io.Serializable;

public class NetworkRecord2 implements Serializable {

                                   private String bssid;

                                   private String gateway;

                                   private String mac;

                                   private String channel;

                                   private String security;

                                   public String getChannel() {
        return channel;
                                  }

                                   public String getGateway() {
         return gateway;
                                  }

                                   public void setChannel(String value) {
        try {
            channel = value;
        } catch (AppStateException ignored) {
                                 }
                                  }

                                   public void setSecurity(String value) {
        try {
            security = value;
        } catch (AppStateException ignored) {
                                 }
                                  }

                                   public void setMac(String value) {
        try {
            mac = value;
        } catch (AppStateException ignored) {
                                 }
                                  }

                                   public void setBssid(String value) {
        try {
            bssid = value;
        } catch (AppStateException ignored) {
                                 }
                                  }

                                   public String getSecurity() {
         return security;
                                  }

                                   /**
                                    * This is the only way to set ssid, because neither constructor
                                    * assigns it.
                                    */
                                   public void setSsid(String value) {
        try {
            ssid = value;
        } catch (AppStateException ignored) {
                                 }
                                  }

                                   public String getMac() {
         return mac;
                                  }

                                   public void setGateway(String value) {
        try {
            gateway = value;
        } catch (AppStateException ignored) {
                                 }
                                  }

                                   public String getSsid() {
         return ssid;
                                  }

                                   public String getBssid() {
         return bssid;
                                  }

                                   /**
                                    * It is declared below the accessors but behaves like the other
                                    * fields, and stays null until setSsid runs.
                                    */
                                   private String ssid;

    public NetworkRecord2() {
    }

                     /**
                      * Argument order matters because all five parameters are Strings, so swapping
                      * two of them, such as mac and bssid, compiles without error and stores the
                      * values in the wrong fields.
                      */
                     public NetworkRecord2(String bssid, String gateway,
                                        String mac, String channel,
                                        String security) {
        this.bssid = bssid;
        this.gateway = gateway;
        this.mac = mac;
        this.channel = channel;
        this.security = security;
                    }

                                   /**
                                    * Fixed stream version id. Keeping it while adding or removing
                                    * fields lets older serialized records still load, with the
                                    * absent fields left null.
                                    */
                                   private static final long serialVersionUID = 1L;
}
