/*
 * Holds login settings that Gson maps from JSON, binding each field to a key through
 * SerializedName and exposing it again through plain getters and setters. The fields are public,
 * so code can also read or write them directly.
 */
package org.velnovio.wirelessapp;

import com.google.gson.annotations.SerializedName;

public class LoginConfig {
    /**
     * Gson writes this field under the first name; when reading, it also accepts the alternate
     * key.
     */
    @SerializedName(value = "companyName", alternate = {"customer"})
    public String companyName;

    @SerializedName(value = "serverUrl", alternate = {"serverURL"})
    public String serverUrl;

    @SerializedName("product")
    public String product;

    @SerializedName("storeCode")
    public String storeCode;

    @SerializedName("pin")
    public String pin;

    /**
     * When reading, the value can come from either the password key or the alternate key.
     */
    @SerializedName(value = "password", alternate = {"secretKey"})
    public String password;

    /**
     * Primitive booleans stay false when their key is absent from the input.
     */
    @SerializedName("captureIMEI")
    public boolean captureImei;

    @SerializedName("isRepIdValidationRequired")
    public boolean repIdRequired;

    /**
     * The key must match the input spelling exactly, including case, or the flag stays false.
     */
    @SerializedName("isPasswordrequired")
    public boolean passwordRequired;

    @SerializedName("language")
    public String language;

    @SerializedName("")
    public boolean unkeyedFlag;

    public boolean isUnkeyedFlag() {
        return unkeyedFlag;
    }

    public void setUnkeyedFlag(boolean unkeyedFlag) {
        this.unkeyedFlag = unkeyedFlag;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    /**
     * pin has a getter but no setter, so it is set only through the public field or by Gson.
     */
    public String getPin() {
        return pin;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean isCaptureImei() {
        return captureImei;
    }

    public void setCaptureImei(boolean captureImei) {
        this.captureImei = captureImei;
    }

    public boolean isRepIdRequired() {
        return repIdRequired;
    }

    public void setRepIdRequired(boolean repIdRequired) {
        this.repIdRequired = repIdRequired;
    }

    public boolean isPasswordRequired() {
        return passwordRequired;
    }

    /**
     * The parameter name differs, but the value goes to passwordRequired.
     */
    public void setPasswordRequired(boolean enablePassword) {
        this.passwordRequired = enablePassword;
    }
}
