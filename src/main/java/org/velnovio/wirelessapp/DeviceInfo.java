package org.velnovio.wirelessapp;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.Method;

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

    private static String getRadioVersion() {
        String radio = Build.RADIO;
        if (TextUtils.isEmpty(radio) || radio.equalsIgnoreCase(StringDecoder.startsWith(198, ""))) {
            radio = readProperty(StringDecoder.startsWith(106, ""));
        }
        if (radio == null) {
            radio = "";
        } else if (radio.equalsIgnoreCase(StringDecoder.startsWith(18, ""))) {
            radio = "";
        }
        return radio;
    }

    // Reads a system property through reflection; returns "" on failure.
    private static String readProperty(String name) {
        String value = "";
        try {
            Class systemPropertiesClass = Class.forName(StringDecoder.startsWith(3021, ""));
            Class[] parameterTypes = new Class[1];
            parameterTypes[0] = String.class;
            Method get = systemPropertiesClass.getMethod(TextDecoder.indexOf("", 611), parameterTypes);
            Object[] parameters = new Object[1];
            parameters[0] = name;
            value = (String) get.invoke(systemPropertiesClass, parameters);
        } catch (final Exception ex1) {
            Logger2.log(StringDecoder.startsWith(3, ""), TextDecoder.indexOf("", 47), ex1, 6);
            value = "";
        }
        return value;
    }

    private static final String manufacturer;

    static {
        String temp;
        try {
            temp = Build.MANUFACTURER;
        } catch (final BuildInfoException ex) {
            temp = null;
        }
        manufacturer = temp;
    }

    public static String getDisplayVersion() {
        String display = Build.DISPLAY;
        if (manufacturer.equalsIgnoreCase(StringDecoder.startsWith(33 + 87, ""))) {
            String property = readProperty(StringDecoder.startsWith(-68 + 33, ""));
            if (!TextUtils.isEmpty(property)) {
                if (TextDecoder.indexOf("", 9).equalsIgnoreCase(Build.BRAND)) {
                    if (property.contains("")) {
                        String[] outPut = property.split("");
                        if (outPut.length == 2) {
                            if (outPut[0].length() >= 10 && outPut[1].length() == 3) {
                                property = outPut[0];
                            }
                        }
                    } else if (display.contains("")) {
                        String[] outPut = display.split(StringDecoder.startsWith(15 - 9, ""));
                        if (outPut.length == 2) {
                            if (outPut[1].length() >= 10 && property.startsWith(outPut[1])) {
                                property = outPut[1];
                            }
                        }
                    }
                }
                if (TextDecoder.indexOf("", 120 - 5).equalsIgnoreCase(Build.MODEL)) {
                    String radioVersion = getRadioVersion();
                    property = new StringBuilder().append(property).append("")
                            .append(radioVersion).toString();
                }
                return property;
            }
            return display;
        }
        if (StringDecoder.startsWith(441 - 210, "").equalsIgnoreCase(manufacturer)) {
            String property = readProperty(TextDecoder.indexOf("", 3));
            if (!TextUtils.isEmpty(property)) {
                return property;
            }
        }
        if (StringDecoder.startsWith(-111, "").equalsIgnoreCase(manufacturer)) {
            String property = readProperty(StringDecoder.startsWith(611 - 236, ""));
            if (!TextUtils.isEmpty(property)) {
                return property;
            }
        }
        if (TextDecoder.indexOf("", 5 - 1).equalsIgnoreCase(manufacturer)) {
            String property = readProperty(StringDecoder.startsWith(771 - 778, ""));
            if (!TextUtils.isEmpty(property)) {
                return property;
            }
        }
        return display;
    }
}
