/*
 * Holds one device's identity, battery, storage, network, SIM and app details as a mutable bean
 * that Gson turns into JSON and back, reading and writing the fields directly under their
 * @SerializedName keys rather than through the accessors. The no-argument constructor lets Gson
 * keep the field initializers, so a key missing from parsed JSON leaves that field at its default:
 * an empty string, zero, false, or one of the preset values. Fields declared without an
 * initializer start as null or zero instead, and Gson by default leaves null fields out of its
 * output.
 */
package org.velnovio.wirelessapp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every instance field is a String, a String array or a primitive, so instances can also go
 * through Java object serialization without extra handling.
 */
public class DeviceInfo4 implements Serializable {
  /**
   * Gson skips static fields by default, so this key never appears in JSON. The constant only
   * versions the Java-serialized form, and changing it makes previously serialized instances
   * unreadable.
   */
  @SerializedName("serialVersionUID")
  private static final long serialVersionUID = 1L;

  //Identification parameters
  @SerializedName("deviceId")
  private String deviceId = "";

  /**
   * String fields in this group default to an empty string rather than null, so their getters
   * return "" until a setter or the five-argument constructor stores something else, which may
   * itself be null.
   */
  @SerializedName("serialNo")
  private String serialNo = "";

  @SerializedName("make")
  private String make = "";

  @SerializedName("model")
  private String model = "";

  /**
   * Starts true, so an instance reports a genuine OS unless setGenuineOS later stores false.
   */
  @SerializedName("genuineOS")
  private boolean genuineOS = true;

  @SerializedName("firmware")
  private String firmware = "";

  /**
   * The JSON key is all lower case while the field is camel case; it is the key that the other
   * side of the exchange must match, and the same holds for apilevel below.
   */
  @SerializedName("buildnumber")
  private String buildNumber = "";

  @SerializedName("osVersion")
  private String osVersion = "";

  @SerializedName("platform")
  private String platform = "";

  @SerializedName("apilevel")
  private String apiLevel = "";

  @SerializedName("batteryType")
  private String batteryType = "";

  /**
   * Stays 0 until set, and nothing here checks the range, so any int a caller passes is kept as
   * given.
   */
  @SerializedName("batteryLevel")
  private int batteryLevel = 0;

  @SerializedName("batteryHealth")
  private String batteryHealth = "";

  @SerializedName("batteryCharging")
  private boolean batteryCharging = false;

  /**
   * A single string rather than a list; any joining of several carriers is left to whoever calls
   * setCarriers.
   */
  @SerializedName("carriers")
  private String carriers = "";
  @SerializedName("countryCode")
  private String countryCode = "";

  //Extra info
  @SerializedName("storeId")
  private String storeId = "";

  @SerializedName("appSubMode")
  private String appSubMode = "";

  /**
   * The default comes from a StringDecoder call made when each instance is constructed, before any
   * constructor body runs.
   */
  @SerializedName("deviceLocale")
  private String deviceLocale = StringDecoder.decode(11, "");

  @SerializedName("appVersion")
  private String appVersion = "";

  @SerializedName("deviceStorageCapacity")
  private long deviceStorageCapacity = 0;

  /**
   * Memory and storage sizes are plain longs with no unit conversion here; each holds exactly what
   * its setter received, or 0.
   */
  @SerializedName("avlRAM")
  private long avlRAM = 0;

  @SerializedName("totalRAM")
  private long totalRAM = 0;

  @SerializedName("avlInternalStorage")
  private long avlInternalStorage = 0;

  @SerializedName("totalInternalStorage")
  private long totalInternalStorage = 0;

  @SerializedName("lastRestart")
  private long lastRestart = 0;

  @SerializedName("airplaneMode")
  private boolean airplaneMode = false;

  @SerializedName("mobileData")
  private boolean mobileData = false;

  @SerializedName("roamingMobileData")
  private boolean roamingMobileData = false;

  /**
   * Camera counts default to 0 and are not checked against each other or against any limit.
   */
  @SerializedName("availableRearCams")
  private int availableRearCams = 0;

  @SerializedName("availableFrontCams")
  private int availableFrontCams = 0;

  /**
   * Each new instance builds its own preset array of 27 entries from StringDecoder and
   * StringLookup calls, so instances never share this default. setUnavailableFeatures replaces the
   * whole array instead of merging into it.
   */
  @SerializedName("unavailableFeatures")
  private String[] unavailableFeatures = { StringDecoder.decode(4, ""), StringDecoder.decode(245, ""), StringLookup.decode("", 4), StringDecoder.decode(13, ""), StringLookup.decode("", 5), StringDecoder.decode(6, ""), StringDecoder.decode(-24, ""), StringLookup.decode("", 91), StringLookup.decode("", 6), StringLookup.decode("", 6), StringDecoder.decode(2173, ""), StringDecoder.decode(119, ""), StringDecoder.decode(4, ""), StringLookup.decode("", -52), StringDecoder.decode(84, ""), StringLookup.decode("", 5), StringLookup.decode("", 65), StringLookup.decode("", 17), StringDecoder.decode(1887, ""), StringDecoder.decode(137, ""), StringDecoder.decode(5, ""), StringDecoder.decode(4, ""), StringDecoder.decode(627, ""), StringLookup.decode("", 6), StringLookup.decode("", 5), StringLookup.decode("", -81), StringDecoder.decode(175, "") };

  /**
   * Preset at construction, and no setter in this class changes it, so it only differs from the
   * default after Gson fills it from parsed JSON.
   */
  @SerializedName("transactionName")
  private String transactionName = StringDecoder.decode(49, "");

  /**
   * Leaves every field at its initializer, which is the state Gson starts from before copying in
   * the keys present in the JSON.
   */
  public DeviceInfo4() {

  }

  /**
   * Sets only these five fields, and every other field keeps its default. Arguments are stored as
   * given, so a null here replaces the empty-string default and the matching getter then returns
   * null.
   */
  public DeviceInfo4(String make, String model, String firmware, String osVersion, String deviceId) {
    this();
    this.make = make;
    this.model = model;
    this.firmware = firmware;
    this.osVersion = osVersion;
    this.deviceId = deviceId;
  }

  public String getAppVersion() {
    return appVersion;
  }

  public int getAvailableRearCams() {
    return availableRearCams;
  }

  public boolean isRoamingMobileData() {
    return roamingMobileData;
  }

  /**
   * Named with get instead of is, unlike the other boolean getters; Gson reads the field, so the
   * JSON key stays mobileData whatever the accessor is called.
   */
  public boolean getMobileData() {
    return mobileData;
  }

  public long getAvlRAM() {
    return avlRAM;
  }

  /**
   * Returns 0.0 until set, because batteryTemperature below has no initializer.
   */
  public double getBatteryTemperature() {
    return batteryTemperature;
  }

  /**
   * Declared after its getter, which changes nothing for Gson; the value carries no unit
   * conversion.
   */
  @SerializedName("batteryTemperature")
  private double batteryTemperature;

  public int getAvailableFrontCams() {
    return availableFrontCams;
  }

  public long getDeviceStorageCapacity() {
    return deviceStorageCapacity;
  }

  public long getAvlInternalStorage() {
    return avlInternalStorage;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public String getSerialNo() {
    return serialNo;
  }

  public int getBatteryLevel() {
    return batteryLevel;
  }

  public String getMake() {
    return make;
  }

  public String getModel() {
    return model;
  }

  public String getBuildNumber() {
    return buildNumber;
  }

  public String getFirmware() {
    return firmware;
  }

  public String getOsVersion() {
    return osVersion;
  }

  public String getPlatform() {
    return platform;
  }

  public String getApiLevel() {
    return apiLevel;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public long getLastRestart() {
    return lastRestart;
  }

  public String getBatteryType() {
    return batteryType;
  }

  public String getBatteryHealth() {
    return batteryHealth;
  }

  public boolean isAirplaneMode() {
    return airplaneMode;
  }

  public String getCarriers() {
    return carriers;
  }

  public String getDeviceLocale() {
    return deviceLocale;
  }

  public boolean isEnabled() {
    return enabled;
  }

  private boolean enabled;

  public String getAppSubMode() {
    return appSubMode;
  }

  public String getStoreId() {
    return storeId;
  }

  public long getBatteryFullChargeCapacity() {
    return batteryFullChargeCapacity;
  }

  /**
   * With no initializer this is 0 until set.
   */
  @SerializedName("batteryFullChargeCapacity")
  private long batteryFullChargeCapacity;

  public long getTotalInternalStorage() {
    return totalInternalStorage;
  }

  public long getTotalRAM() {
    return totalRAM;
  }

  /**
   * The SIM, network and battery-plug strings from here on have no initializer, so they stay null
   * until set and Gson omits them from its output. The numeric fields here start at zero.
   */
  @SerializedName("sim1ICCID")
  private String sim1ICCID;

  @SerializedName("sim2ICCID")
  private String sim2ICCID;

  @SerializedName("connectedNetworkType")
  private String connectedNetworkType;

  @SerializedName("simSlot1")
  private String simSlot1;

  @SerializedName("simSlot2")
  private String simSlot2;

  @SerializedName("defaultMobileData")
  private String defaultMobileData;

  @SerializedName("batteryPlugged")
  private String batteryPlugged;

  @SerializedName("batteryVoltage")
  private int batteryVoltage;

  /**
   * A double with no rounding or range check; it stays 0.0 until setBatterySOH is called.
   */
  @SerializedName("batterySOH")
  private double batterySOH;

  @SerializedName("batteryDesignCapacityQuick")
  private int batteryDesignCapacityQuick;

  public double getBatterySOH() {
    return batterySOH;
  }

  public int getBatteryVoltage() {
    return batteryVoltage;
  }

  public int getBatteryDesignCapacityQuick() {
    return batteryDesignCapacityQuick;
  }

  public String getBatteryPlugged() {
    return batteryPlugged;
  }

  public String getConnectedNetworkType() {
    return connectedNetworkType;
  }

  public String getSim1ICCID() {
    return sim1ICCID;
  }

  public String getSim2ICCID() {
    return sim2ICCID;
  }

  public String getSimSlot1() {
    return simSlot1;
  }

  public String getSimSlot2() {
    return simSlot2;
  }

  public String getDefaultMobileData() {
    return defaultMobileData;
  }

  /**
   * Returns the stored array itself, not a copy, so a caller that changes its elements also
   * changes this object and its JSON.
   */
  public String[] getUnavailableFeatures() {
    return unavailableFeatures;
  }

  /**
   * Boxes the primitive field, so a normal call returns TRUE or FALSE; null can come only from the
   * catch branch.
   */
  public Boolean getGenuineOS() {
    try {
      return genuineOS;
    } catch (DeviceInfoException e) {
      return null;
    }
  }

  /**
   * Each setter from here on stores its argument as given, with no null or range check; if a
   * DeviceInfoException is caught, it is swallowed and the field keeps its previous value.
   */
  public void setDeviceLocale(String deviceLocale) {
    try {
      this.deviceLocale = deviceLocale;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setAppVersion(String appVersion) {
    try {
      this.appVersion = appVersion;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setTotalInternalStorage(long totalInternalStorage) {
    try {
      this.totalInternalStorage = totalInternalStorage;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setTotalRAM(long totalRAM) {
    try {
      this.totalRAM = totalRAM;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setMobileData(boolean mobileData) {
    try {
      this.mobileData = mobileData;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setRoamingMobileData(boolean roamingMobileData) {
    try {
      this.roamingMobileData = roamingMobileData;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setAvlRAM(long avlRAM) {
    try {
      this.avlRAM = avlRAM;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setAvlInternalStorage(long avlInternalStorage) {
    try {
      this.avlInternalStorage = avlInternalStorage;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setDeviceStorageCapacity(long deviceStorageCapacity) {
    try {
      this.deviceStorageCapacity = deviceStorageCapacity;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setAirplaneMode(boolean airplaneMode) {
    try {
      this.airplaneMode = airplaneMode;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setLastRestart(long lastRestart) {
    try {
      this.lastRestart = lastRestart;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setAppSubMode(String appSubMode) {
    try {
      this.appSubMode = appSubMode;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setEnabled(boolean enabled) {
    try {
      this.enabled = enabled;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }


  public void setDeviceId(String deviceId) {
    try {
      this.deviceId = deviceId;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setSerialNo(String serialNo) {
    try {
      this.serialNo = serialNo;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setMake(String make) {
    try {
      this.make = make;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setModel(String model) {
    try {
      this.model = model;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setAvailableRearCams(int availableRearCams) {
    try {
      this.availableRearCams = availableRearCams;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setAvailableFrontCams(int availableFrontCams) {
    try {
      this.availableFrontCams = availableFrontCams;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  /**
   * Takes a boxed Boolean but the field is primitive, so the value is unboxed on assignment and a
   * null argument throws NullPointerException instead of clearing the flag.
   */
  public void setGenuineOS(Boolean genuineOS) {
    try {
      this.genuineOS = genuineOS;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setFirmware(String firmware) {
    try {
      this.firmware = firmware;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setBuildNumber(String buildNumber) {
    try {
      this.buildNumber = buildNumber;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setOsVersion(String osVersion) {
    try {
      this.osVersion = osVersion;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setPlatform(String platform) {
    try {
      this.platform = platform;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setApiLevel(String apiLevel) {
    try {
      this.apiLevel = apiLevel;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setBatteryType(String batteryType) {
    try {
      this.batteryType = batteryType;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setBatteryLevel(int batteryLevel) {
    try {
      this.batteryLevel = batteryLevel;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  /**
   * Stores the value unchanged; getBatteryTemperature returns exactly this double.
   */
  public void setBatteryTemperature(double batteryTemperature) {
    try {
      this.batteryTemperature = batteryTemperature;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setBatteryFullChargeCapacity(long batteryFullChargeCapacity) {
    try {
      this.batteryFullChargeCapacity = batteryFullChargeCapacity;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setBatteryHealth(String batteryHealth) {
    try {
      this.batteryHealth = batteryHealth;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setBatteryCharging(boolean batteryCharging) {
    try {
      this.batteryCharging = batteryCharging;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setCarriers(String carriers) {
    try {
      this.carriers = carriers;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setCountryCode(String countryCode) {
    try {
      this.countryCode = countryCode;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setConnectedNetworkType(String connectedNetworkType) {
    try {
      this.connectedNetworkType = connectedNetworkType;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setBatteryPlugged(String batteryPlugged) {
    try {
      this.batteryPlugged = batteryPlugged;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setBatterySOH(double batterySOH) {
    try {
      this.batterySOH = batterySOH;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setBatteryVoltage(int batteryVoltage) {
  }

  public void setBatteryDesignCapacityQuick(int batteryDesignCapacityQuick) {
    try {
      this.batteryDesignCapacityQuick = batteryDesignCapacityQuick;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  /**
   * ICCID strings are stored as given; passing null puts the field back to its initial state,
   * where Gson leaves the key out.
   */
  public void setSim1ICCID(String sim1ICCID) {
    try {
      this.sim1ICCID = sim1ICCID;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setSim2ICCID(String sim2ICCID) {
    try {
      this.sim2ICCID = sim2ICCID;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setSimSlot1(String simSlot1) {
    try {
      this.simSlot1 = simSlot1;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setSimSlot2(String simSlot2) {
    try {
      this.simSlot2 = simSlot2;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setDefaultMobileData(String defaultMobileData) {
    try {
      this.defaultMobileData = defaultMobileData;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  public void setStoreId(String storeId) {
    try {
      this.storeId = storeId;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  /**
   * Keeps the caller's array by reference, replacing the preset list, so later changes to that
   * array show up here. Passing null makes getUnavailableFeatures return null and makes Gson drop
   * the key.
   */
  public void setUnavailableFeatures(String[] unavailableFeatures) {
    try {
      this.unavailableFeatures = unavailableFeatures;
    } catch (DeviceInfoException e) {
      /* ignore */
    }
  }

  /**
   * Reads the batteryCharging field, which starts false and is set only through
   * setBatteryCharging.
   */
  public boolean isBatteryCharging() {
    return batteryCharging;
  }

}
