package org.velnovio.wirelessapp;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST /api/device/diagConfig: status, message, the new session id and the account configuration.
 */
public class ApiResponse3 {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("sessionId")
    private String sessionId;

    @SerializedName("data")
    private AppConfig2 data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getSessionId() {
        return sessionId;
    }

    public AppConfig2 getData() {
        return data;
    }
}
