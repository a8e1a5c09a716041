/*
 * Serializable record of one device report: strings such as manufacturer, model, carrier, status
 * and dates, an int count, an array of tags and a list of WifiRecord entries. Each field has a
 * plain getter and setter, and no method reads one field to build another, so callers fill the
 * object and read it back in any order. Two identifier pairs are crossed against their field
 * names: getImei and setImei use imei2, while getSerial and setSerial use imei. Object fields read
 * back as null until set, and count as 0.
 */
package org.velnovio.wirelessapp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No constructor is declared, so the default no-argument one creates an empty report for callers
 * to fill through the setters.
 */
public class DeviceReport implements Serializable {
    /**
     * Fixed at 1; changing it makes reports serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Read and written only by getSerial and setSerial, never by the Imei accessors.
     */
    private String imei;
    /**
     * Backing field for getImei and setImei.
     */
    private String imei2;
    private String manufacturer;
    private String model;
    private String network;
    private String carrier;
    private String operator;
    private String status;
    private String reportStatus;
    private String checkedAt;
    private String lastSeen;
    /**
     * Stored exactly as given, with no range check, so zero and negative values are kept.
     */
    private int count;
    private String blacklistState;
    private String warranty;
    private String simStatus;
    private String region;
    /**
     * Serialized along with the report, so writing a report whose list holds entries needs each
     * WifiRecord to be serializable as well.
     */
    private ArrayList<WifiRecord> entries;
    private String fileId;
    private String ipAddress;
    /**
     * Kept by reference: setTags stores the caller's array and getTags returns that same array, so
     * element changes on either side show through.
     */
    private String[] tags;
    private String brand;
    private String ownerName;
    private String color;
    private String deviceType;
    private String reportDate;

    /**
     * Returns imei2, the value last passed to setImei, not the field behind getSerial.
     */
    public String getImei() {
        return this.imei2;
    }

    public void setImei(String imei) {
        try {
            this.imei2 = imei;
        } catch (ServiceException e) {
        }
    }

    public String getBrand() {
        return this.brand;
    }

    public void setStatus(String status) {
        try {
            this.status = status;
        } catch (ServiceException e) {
        }
    }

    public String getOperator() {
        return this.operator;
    }

    public void setLastSeen(String lastSeen) {
        try {
            this.lastSeen = lastSeen;
        } catch (ServiceException e) {
        }
    }

    public String getOwnerName() {
        return this.ownerName;
    }

    public void setCheckedAt(String checkedAt) {
        try {
            this.checkedAt = checkedAt;
        } catch (ServiceException e) {
        }
    }

    public int getCount() {
        return this.count;
    }

    public void setIpAddress(String ipAddress) {
        try {
            this.ipAddress = ipAddress;
        } catch (ServiceException e) {
        }
    }

    /**
     * Stores the caller's list itself, so later additions to that list appear in getEntries.
     */
    public void setEntries(ArrayList<WifiRecord> entries) {
        try {
            this.entries = entries;
        } catch (ServiceException e) {
        }
    }

    public String getReportStatus() {
        return this.reportStatus;
    }

    public void setReportStatus(String reportStatus) {
        try {
            this.reportStatus = reportStatus;
        } catch (ServiceException e) {
        }
    }

    public String getNetwork() {
        return this.network;
    }

    public void setCarrier(String carrier) {
        try {
            this.carrier = carrier;
        } catch (ServiceException e) {
        }
    }

    public void setBrand(String brand) {
        try {
            this.brand = brand;
        } catch (ServiceException e) {
        }
    }

    public String getBlacklistState() {
        return this.blacklistState;
    }

    public void setColor(String color) {
        try {
            this.color = color;
        } catch (ServiceException e) {
        }
    }

    public String getDeviceType() {
        return this.deviceType;
    }

    public void setRegion(String region) {
        try {
            this.region = region;
        } catch (ServiceException e) {
        }
    }

    public void setTags(String[] tags) {
        try {
            this.tags = tags;
        } catch (ServiceException e) {
        }
    }

    public String getSimStatus() {
        return this.simStatus;
    }

    public void setManufacturer(String manufacturer) {
        try {
            this.manufacturer = manufacturer;
        } catch (ServiceException e) {
        }
    }

    public String getWarranty() {
        return this.warranty;
    }

    public void setNetwork(String network) {
        try {
            this.network = network;
        } catch (ServiceException e) {
        }
    }

    /**
     * Returns null until setEntries has run, so callers should check before iterating.
     */
    public ArrayList<WifiRecord> getEntries() {
        return this.entries;
    }

    public void setReportDate(String reportDate) {
        try {
            this.reportDate = reportDate;
        } catch (ServiceException e) {
        }
    }

    public String getReportDate() {
        return this.reportDate;
    }

    public String getCarrier() {
        return this.carrier;
    }

    public void setOwnerName(String ownerName) {
        try {
            this.ownerName = ownerName;
        } catch (ServiceException e) {
        }
    }

    public String getLastSeen() {
        return this.lastSeen;
    }

    public void setOperator(String operator) {
        try {
            this.operator = operator;
        } catch (ServiceException e) {
        }
    }

    public void setCount(int count) {
        try {
            this.count = count;
        } catch (ServiceException e) {
        }
    }

    public String getStatus() {
        return this.status;
    }

    public String getIpAddress() {
        return this.ipAddress;
    }

    public void setBlacklistState(String blacklistState) {
        try {
            this.blacklistState = blacklistState;
        } catch (ServiceException e) {
        }
    }

    /**
     * Returns the stored array itself, or null if setTags was never called.
     */
    public String[] getTags() {
        return this.tags;
    }

    public void setModel(String model) {
        try {
            this.model = model;
        } catch (ServiceException e) {
        }
    }

    /**
     * Returns the imei field, which only setSerial writes.
     */
    public String getSerial() {
        return this.imei;
    }

    public String getModel() {
        return this.model;
    }

    public void setDeviceType(String deviceType) {
        try {
            this.deviceType = deviceType;
        } catch (ServiceException e) {
        }
    }

    public String getCheckedAt() {
        return this.checkedAt;
    }

    public void setSimStatus(String simStatus) {
        try {
            this.simStatus = simStatus;
        } catch (ServiceException e) {
        }
    }

    public String getColor() {
        return this.color;
    }

    public String getRegion() {
        return this.region;
    }

    public void setFileId(String fileId) {
        try {
            this.fileId = fileId;
        } catch (ServiceException e) {
        }
    }

    public String getFileId() {
        return this.fileId;
    }

    /**
     * Writes the imei field; setImei leaves this field untouched and writes imei2 instead.
     */
    public void setSerial(String serial) {
        try {
            this.imei = serial;
        } catch (ServiceException e) {
        }
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public void setWarranty(String warranty) {
        try {
            this.warranty = warranty;
        } catch (ServiceException e) {
        }
    }
}
