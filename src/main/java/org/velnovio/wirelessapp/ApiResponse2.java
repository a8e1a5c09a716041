package org.velnovio.wirelessapp;

import com.google.gson.annotations.SerializedName;

public class ApiResponse2 {

    @SerializedName("status")
    private String status;

    @SerializedName("resultData")
    private AppConfig resultData;

    @SerializedName("error")
    private String error;


    public void setStatus(String status) {
        try {
            this.status = status;
        } catch (WirelessFaultF ignore) {
        }
    }

    public String getStatus() {
        return status;
    }

    public AppConfig getResultData() {
        return resultData;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        try {
            this.error = error;
        } catch (WirelessFaultF ignore) {
        }
    }

    public void setResultData(AppConfig resultData) {
        try {
            this.resultData = resultData;
        } catch (WirelessFaultF ignore) {
        }
    }
}
