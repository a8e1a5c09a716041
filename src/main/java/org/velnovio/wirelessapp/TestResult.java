package org.velnovio.wirelessapp;

import java.util.Date;

public class TestResult {
    private String title = "";
    private String status = "";
    private String summary = "";
    private String detail = "";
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

}
