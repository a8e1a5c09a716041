/*
 * Holds a JSON response that Gson maps into a status string, an error string and a LoginConfig
 * result, each bound to its JSON key by @SerializedName and reached through plain getters and
 * setters.
 */
package org.velnovio.wirelessapp;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @SerializedName("status")
    private String status;

    /**
     * The JSON key is "error" while the field is errorMessage; the field can be renamed freely,
     * but changing the annotation breaks parsing.
     */
    @SerializedName("error")
    private String errorMessage;

    @SerializedName("resultData")
    private LoginConfig resultData;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        try {
            this.status = status;
        } catch (AuthException5 ex) {
        }
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        try {
            this.errorMessage = errorMessage;
        } catch (AuthException5 ex) {
        }
    }

    public LoginConfig getResultData() {
        return resultData;
    }

    public void setResultData(LoginConfig resultData) {
        try {
            this.resultData = resultData;
        } catch (AuthException5 ex) {
        }
    }
}
