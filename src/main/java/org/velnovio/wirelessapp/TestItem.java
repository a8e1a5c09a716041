/*
 * Carries the data of one test item: name, value, type (also read and written as status or
 * result), texts, start time, duration and a pass flag. Equality and hashing go through the name,
 * which also serves as key and toString, and getScore turns the type into a numeric rank. The
 * duration is derived, so setStartTime must run before setEndTime, which stores their difference.
 * Items can be copied with clone and serialized.
 */
package org.velnovio.wirelessapp;

import android.text.TextUtils;

import java.io.Serializable;

public class TestItem implements Cloneable, Serializable {
    /**
     * No constructor sets this; it is filled only by setDuration or setEndTime.
     */
    private long duration;
    private String name = "";
    private String description;
    private String label;
    private String summary;
    private boolean passed;
    private String detail;
    /**
     * Read by setEndTime, and it stays 0 until setStartTime is called.
     */
    private long startTime;
    private String value = "";
    private String type;

    public TestItem() {
        this.type = (StringDecryptor.indexOf("", 5));
    }

    public TestItem(String sName, String sValue) {
        this.type = (StringDecryptor.indexOf("", 1403));
        this.name = sName;
        this.value = sValue;
    }

    /**
     * The type first gets the default string and is then overwritten with sType, so the caller's
     * type wins, even when it is null.
     */
    public TestItem(String sName, String sValue, String sType) {
        this.type = (StringDecryptor.indexOf("", 5));
        this.name = sName;
        this.value = sValue;
        this.type = sType;
    }

    /**
     * Unlike the two-argument form, label and description are set too, while summary and detail
     * stay null.
     */
    public TestItem(String sTitle, String sValue, String sDescription, String sLabel) {
        this.type = (StringDecryptor.indexOf("", 4));
        this.name = sTitle;
        this.value = sValue;
        this.label = sLabel;
        this.description = sDescription;
    }

    public TestItem(String sTitle, String sValue, String sDescription, String sLabel, String sSummary) {
        this.type = (StringDecryptor.indexOf("", 3));
        this.name = sTitle;
        this.value = sValue;
        this.label = sLabel;
        this.description = sDescription;
        this.summary = sSummary;
    }

    public String getName() {
        return this.name;
    }

    public void setDuration(long duration) {
        try {
            this.duration = duration;
        } catch (WirelessTimeout ex) {
                return;
        }
    }

    public void setDetail(String detail) {
        try {
            this.detail = detail;
        } catch (WirelessTimeout ex) {
                return;
        }
    }

    @Override
    public TestItem clone() throws CloneNotSupportedException {
        try {
            TestItem testItem = (TestItem) super.clone();
            return testItem;
        } catch (WirelessTimeout ex) {
            return null;
        }
    }

    public String getSummary() {
        return this.summary;
    }

    public String getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object o) {
        // Matches any object whose toString equals the name ignoring case, so another TestItem
        // named "Wifi" and the plain String "WIFI" both compare equal to an item named "wifi".
        try {
            return o.toString().equalsIgnoreCase(this.name);
        } catch (WirelessTimeout ex) {
            return false;
        }
    }

    public String getLabel() {
        return this.label;
    }

    public String getDetail() {
        return this.detail;
    }

    public String getDescription() {
        return this.description;
    }

    @Override
    public int hashCode() {
        try {
            return this.name.hashCode();
        } catch (WirelessTimeout ex) {
            return 0;
        }
    }

    public void setStartTime(long startTime) {
        try {
            this.startTime = startTime;
        } catch (WirelessTimeout ex) {
                return;
        }
    }

    public void setName(String name) {
        try {
            this.name = name;
        } catch (WirelessTimeout ex) {
                return;
        }
    }

    public long getDuration() {
        return this.duration;
    }

    public void setValue(String value) {
        try {
            this.value = value;
        } catch (WirelessTimeout ex) {
                return;
        }
    }

    public void setPassed(boolean passed) {
        try {
            this.passed = passed;
        } catch (WirelessTimeout ex) {
                return;
        }
    }

    public boolean isPassed() {
        return this.passed;
    }

    public void setType(String type) {
        try {
            this.type = type;
        } catch (WirelessTimeout ex) {
                return;
        }
    }

    @Override
    public String toString() {
        return this.name;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setSummary(String summary) {
        try {
            this.summary = summary;
        } catch (WirelessTimeout ex) {
                return;
        }
    }

    // Maps the item type to its sort score; unknown or empty types get 100.
    public Integer getScore() {
        // Null and empty types both return 100 here, before the type is used for hashCode below,
        // so hashCode is never called on null.
        if (TextUtils.isEmpty(getType())) {
            return 100;
        }
        String type = getType();
        int i = -1;
        // First pass: the hash picks a candidate and the equals check confirms it, so a different
        // string that shares one of these hash values leaves i at -1 and falls through to the
        // default 100.
        switch (type.hashCode()) {
            case -1429540080:
                  if (type.equals(StringDecryptor.indexOf("", 3)))
                    i = 5;
                break;
            case -1159781697:
                  if (type.equals(StringDecoder.startsWith(1677, "")))
                    i = 7;
                break;
            case -595928767:
                  if (type.equals(StringDecoder.startsWith(3, "")))
                    i = 8;
                break;
            case -99277886:
                  if (type.equals(StringDecryptor.indexOf("", 1599)))
                    i = 1;
                break;
            case 2150174:
                  if (type.equals(StringDecoder.startsWith(-18, "")))
                    i = 0;
                break;
            case 2402104:
                  if (type.equals(StringDecryptor.indexOf("", 96)))
                    i = 4;
                break;
            case 2448401:
                  if (type.equals(StringDecryptor.indexOf("", 6)))
                    i = 3;
                break;
            case 335091975:
                  if (type.equals(StringDecoder.startsWith(37, "")))
                    i = 2;
                break;
            case 1006971606:
                  if (type.equals(StringDecryptor.indexOf("", 2385)))
                    i = 6;
                break;
        }
        // Second pass turns the index into the score, giving the nine recognised types 10, 20, 30,
        // 40, 45, 50, 55, 60 or 65 in index order; for example, a type matching the 2150174 branch
        // sets i to 0 and returns 10.
        switch (i) {
            case 0:
                return 10;
            case 1:
                return 20;
            case 2:
                return 30;
            case 3:
                return 40;
            case 4:
                return 45;
            case 5:
                return 50;
            case 6:
                return 55;
            case 7:
                return 60;
            case 8:
                return 65;
            default:
                return 100;
        }
    }

    public String getValue() {
        return this.value;
    }

    // The name is the item's key in the result maps.
    public String getKey() {
        return this.name;
    }

    // The type holds the test's status (pass, fail, skip ...).
    public String getStatus() {
        return this.type;
    }

    /**
     * setStatus, setResult and setType all write the same field, and getType and getStatus both
     * return it.
     */
    public void setStatus(String status) {
        setType(status);
    }

    public void setResult(String result) {
        setType(result);
    }

    /**
     * Stores endTime minus startTime, so a startTime of 1000 and an endTime of 4500 give 3500. If
     * setStartTime was never called, the duration equals endTime itself, and an endTime before the
     * start gives a negative value.
     */
    public void setEndTime(long endTime) {
        setDuration(endTime - this.startTime);
    }
}
