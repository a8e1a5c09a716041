/*
 * Holds one test's outcome as a Serializable value: title, status, summary, detail and timestamp,
 * each with a getter and a setter. A second group of measured figures has setters, and reason is
 * the only one of them that can be read back. String fields start empty, and setters store the
 * given value as it is, null included.
 */
package org.velnovio.wirelessapp;

import java.io.Serializable;
import java.util.Date;

public class TestResult implements Serializable {
    private String title = "";
    private String status = "";
    private String summary = "";
    private String detail = "";
    /**
     * Set at construction, so a result that never calls setTimestamp carries the time it was
     * created.
     */
    private Date timestamp = new Date();


    public String getTitle() {
        return title;
    }

    public void setSummary(String summary) {
        try {
            this.summary = summary;
        }
        catch(WirelessConfigException6 e){

        }
    }

    public void setTitle(String title) {
        try {
            this.title = title;
        }
        catch(WirelessConfigException6 e){

        }
    }

    public void setTimestamp(Date timestamp) {
        try {
            this.timestamp = timestamp;
        }
        catch(WirelessConfigException6 e){

        }
    }


    public String getSummary() {
        return summary;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setStatus(String status) {
        try {
            this.status = status;
        }
        catch(WirelessConfigException6 e){

        }
    }

    public void setDetail(String detail) {
        try {
            this.detail = detail;
        }
        catch(WirelessConfigException6 e){

        }
    }

    public String getDetail() {
        return detail;
    }

    public String getStatus() {
        return status;
    }


    // The battery drain test's outcome (BatteryFlashActivity).
    private int startLevel;
    private int endLevel;
    private int score;
    private String grade = "";
    /**
     * Stays -1 until setReason is called.
     */
    private int reason = -1;
    private long referenceValue;
    private double rate;
    private double scale;
    private int energyPercent;
    private int capacityPercent;
    private String log = "";

    /**
     * Writes the same field as setStatus(String): setStatus(3) makes getStatus return "3".
     */
    public void setStatus(int status) {
        this.status = String.valueOf(status);
    }

    public void setStartLevel(int startLevel) {
        this.startLevel = startLevel;
    }

    public void setEndLevel(int endLevel) {
        this.endLevel = endLevel;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public void setReferenceValue(long referenceValue) {
        this.referenceValue = referenceValue;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setEnergyPercent(int energyPercent) {
        this.energyPercent = energyPercent;
    }

    public void setCapacityPercent(int capacityPercent) {
        this.capacityPercent = capacityPercent;
    }

    public void setLog(String log) {
        this.log = log;
    }
}
