/*
 * Serializable result of an IMEI lookup, holding status and code strings, device and carrier
 * names, dates and two string lists, featureList and aliases. Every field has a getter and a
 * setter that assigns it directly, and no field depends on another, so callers populate it and
 * read it back in any order. Two accessor pairs differ from their field names: setCheckedResult
 * fills checkResult, which getCheckResult reads, and setBrandLabel fills brandLabel, which
 * getDeviceBrand reads. Unset fields read back as null.
 */
package org.velnovio.wirelessapp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Only the default no-argument constructor exists, so every field starts as null.
 */
public class ImeiLookupResult implements Serializable {
    /**
     * Fixed at 1; changing it stops results serialized under the old value from being read back.
     */
    private static final long serialVersionUID = 1L;
    private String coverageStatus;
    private String manufacturerName;
    private String modelNumber;
    /**
     * Written by setBrandLabel and read back through getDeviceBrand.
     */
    private String brandLabel;
    private String imeiNumber;
    private String warrantyEnd;
    private String networkType;
    /**
     * Written through setCheckedResult, whose name differs from this field's.
     */
    private String checkResult;
    private String resultCode;
    private String statusText;
    private String lastCheckedDate;
    /**
     * Kept by reference: the setter stores the caller's list and the getter returns that same
     * list, so changes show through both ways.
     */
    private ArrayList<String> featureList;
    private String checkId;
    private String countryCode;
    private String checkCode;
    /**
     * Stored and returned by reference, like featureList.
     */
    private ArrayList<String> aliases;
    private String carrierName;

    public String getCoverageStatus() {
        return this.coverageStatus;
    }

    public void setCoverageStatus(String coverageStatus) {
        try {
            this.coverageStatus = coverageStatus;
        } catch (ParseException e) {
        }
    }

    public String getManufacturerName() {
        return this.manufacturerName;
    }

    public void setStatusText(String statusText) {
        try {
            this.statusText = statusText;
        } catch (ParseException e) {
        }
    }

    public String getCheckId() {
        return this.checkId;
    }

    public void setWarrantyEnd(String warrantyEnd) {
        try {
            this.warrantyEnd = warrantyEnd;
        } catch (ParseException e) {
        }
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setAliases(ArrayList<String> aliases) {
        try {
            this.aliases = aliases;
        } catch (ParseException e) {
        }
    }

    public String getResultCode() {
        return this.resultCode;
    }

    public void setCheckCode(String checkCode) {
        try {
            this.checkCode = checkCode;
        } catch (ParseException e) {
        }
    }

    /**
     * Returns null until setFeatureList has run.
     */
    public ArrayList<String> getFeatureList() {
        return this.featureList;
    }

    public void setImeiNumber(String imeiNumber) {
        try {
            this.imeiNumber = imeiNumber;
        } catch (ParseException e) {
        }
    }

    public String getStatusText() {
        return this.statusText;
    }

    public ArrayList<String> getAliases() {
        return this.aliases;
    }

    public void setBrandLabel(String brandLabel) {
        try {
            this.brandLabel = brandLabel;
        } catch (ParseException e) {
        }
    }

    public void setCountryCode(String countryCode) {
        try {
            this.countryCode = countryCode;
        } catch (ParseException e) {
        }
    }

    public void setCheckId(String checkId) {
        try {
            this.checkId = checkId;
        } catch (ParseException e) {
        }
    }

    public void setModelNumber(String modelNumber) {
        try {
            this.modelNumber = modelNumber;
        } catch (ParseException e) {
        }
    }

    public String getModelNumber() {
        return this.modelNumber;
    }

    public String getCarrierName() {
        return this.carrierName;
    }

    public String getImeiNumber() {
        return this.imeiNumber;
    }

    public void setResultCode(String resultCode) {
        try {
            this.resultCode = resultCode;
        } catch (ParseException e) {
        }
    }

    public String getNetworkType() {
        return this.networkType;
    }

    /**
     * The only writer of checkResult; getCheckResult reads what it stored.
     */
    public void setCheckedResult(String checkedResult) {
        try {
            this.checkResult = checkedResult;
        } catch (ParseException e) {
        }
    }

    public void setFeatureList(ArrayList<String> featureList) {
        try {
            this.featureList = featureList;
        } catch (ParseException e) {
        }
    }

    public void setCarrierName(String carrierName) {
        try {
            this.carrierName = carrierName;
        } catch (ParseException e) {
        }
    }

    public String getWarrantyEnd() {
        return this.warrantyEnd;
    }

    public void setManufacturerName(String manufacturerName) {
        try {
            this.manufacturerName = manufacturerName;
        } catch (ParseException e) {
        }
    }

    public String getCheckResult() {
        return this.checkResult;
    }

    public String getCheckCode() {
        return this.checkCode;
    }

    /**
     * Returns brandLabel as last passed to setBrandLabel.
     */
    public String getDeviceBrand() {
        return this.brandLabel;
    }

    public void setNetworkType(String networkType) {
        try {
            this.networkType = networkType;
        } catch (ParseException e) {
        }
    }

    public String getLastCheckedDate() {
        return this.lastCheckedDate;
    }

    public void setLastCheckedDate(String lastCheckedDate) {
        try {
            this.lastCheckedDate = lastCheckedDate;
        } catch (ParseException e) {
        }
    }
}
