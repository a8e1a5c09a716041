package org.velnovio.wirelessapp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    @SerializedName(value = "serialVersionUID")
    private static final long serialVersionUID = 1L;

    @SerializedName(value = "make")
    private String make;

    @SerializedName(value = "model")
    private String model;

    @SerializedName(value = "osVersion")
    private String osVersion;

    @SerializedName(value = "companyName")
    private String companyName;

    @SerializedName(value = "productName")
    private String productName;

    @SerializedName(value = "description")
    private String description;

    @SerializedName(value = "rating")
    private String rating;

    @SerializedName(value = "deviceId")
    private String deviceId;

    @SerializedName(value = "sid")
    private long sid;

    @SerializedName(value = "locale")
    private String locale;


    @SerializedName(value = "buildNumber")
    private String buildNumber;


    public DeviceInfo() {

    }

    public DeviceInfo(String description, String rating, String productName, String companyName, String buildNumber,
                      String locale, long sid) {

        this.description = description;
        this.rating = rating;
        this.productName = productName;
        this.companyName = companyName;
        this.buildNumber = buildNumber;
        this.locale = locale;
        this.sid = sid;
    }

    public String getProductName() {
        return productName;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        try {
            this.rating = rating;
        } catch (WirelessException5 e) {

        }

    }

    public String getModel() {
        return model;
    }

    public void setDescription(String description) {
        try {
            this.description = description;
        } catch (WirelessException5 e) {

        }

    }

    public void setProductName(String productName) {
        try {
            this.productName = productName;
        } catch (WirelessException5 e) {

        }
    }

    public String getOsVersion() {
        return osVersion;
    }

    public long getSid() {
        return sid;
    }

    public void setBuildNumber(String buildNumber) {
        try {
            this.buildNumber = buildNumber;
        } catch (WirelessException5 e) {

        }
    }

    public void setModel(String model) {
        try {
            this.model = model;
        } catch (WirelessException5 e) {

        }

    }

    public String getDescription() {
        return description;
    }

    public void setLocale(String locale) {
        try {
            this.locale = locale;
        } catch (WirelessException5 e) {

        }

    }

    public void setOsVersion(String osVersion) {
        try {
            this.osVersion = osVersion;
        } catch (WirelessException5 e) {

        }

    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLocale() {
        return locale;
    }

    public void setMake(String make) {
        try {
            this.make = make;
        } catch (WirelessException5 e) {

        }
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public void setDeviceId(String deviceId) {
        try {
            this.deviceId = deviceId;
        } catch (WirelessException5 e) {

        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMake() {
        return make;
    }


    public void setCompanyName(String companyName) {
        try {
            this.companyName = companyName;
        } catch (WirelessException5 e) {

        }

    }

    public void setSid(long sid) {
        try {
            this.sid = sid;
        } catch (WirelessException5 e) {

        }
    }
}
