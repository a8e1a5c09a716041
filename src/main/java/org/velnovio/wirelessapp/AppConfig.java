/*
 * Holds app settings as a bean that Gson can fill from JSON. Each field is bound to a JSON key
 * through @SerializedName, so {"captureIMEI":true} sets captureImei. Gson reads and writes the
 * public fields directly, so the getter and setter pairs run only when other code calls them. Keys
 * missing from the JSON leave booleans false and strings null.
 */
package org.velnovio.wirelessapp;

import com.google.gson.annotations.SerializedName;

public class AppConfig {

    /** Test mode of a new session: none chosen yet. */
    public static final String DEFAULT_MODE = null;

    @SerializedName("enabled")
    public boolean enabled;

    @SerializedName("language")
    public String language;

    @SerializedName("storeCode")
    public String storeCode;

    @SerializedName("password")
    public String password;

    /**
     * The JSON key "captureIMEI" differs in case from the field name, so JSON must use this exact
     * spelling.
     */
    @SerializedName("captureIMEI")
    public boolean captureImei;

    @SerializedName("serverUrl")
    public String serverUrl;

    /**
     * The JSON key is "isPasswordrequired" with a lowercase r, and it is matched exactly as
     * written here.
     */
    @SerializedName("isPasswordrequired")
    public boolean passwordRequired;

    @SerializedName("isRepIdValidationRequired")
    public boolean repIdValidationRequired;

    @SerializedName("product")
    public String product;

    @SerializedName("companyName")
    public String companyName;

    public void setCompanyName(String companyName) {
        // Each setter assigns its field inside a try block that catches ConfigSaveException and
        // discards it, so the setter returns normally whether or not one is thrown.
        try{this.companyName = companyName;}catch (ConfigSaveException ignored){}
    }

    public boolean isCaptureImei() {
        return captureImei;
    }

    public void setProduct(String product) {
        try {
            this.product = product;
        }catch (ConfigSaveException ignored){}
    }

    /**
     * Whatever its name, the argument is stored in captureImei, which isCaptureImei returns.
     */
    public void setCaptureImei(boolean mfiModel) {
        try {
            this.captureImei = mfiModel;
        }catch (ConfigSaveException ignored){}
    }

    public void setServerUrl(String serverUrl) {
        try {
            this.serverUrl = serverUrl;
        }catch (ConfigSaveException ignored){}
    }

    public void setPasswordRequired(boolean passwordRequired) {
        try {
            this.passwordRequired = passwordRequired;
        }catch (ConfigSaveException ignored){}
    }


    public String getServerUrl() { return serverUrl;}

    public boolean isPasswordRequired() {
        return passwordRequired;
    }


    public String getCompanyName() {
        return companyName;
    }


    public void setPassword(String password) {
        try {
            this.password = password;
        }catch (ConfigSaveException ignored){}
    }


    public String getLanguage() {
        return language;
    }



    public boolean isEnabled() {
        return enabled;
    }

    public void setRepIdValidationRequired(boolean repIdValidationRequired) {
        try {
            this.repIdValidationRequired = repIdValidationRequired;
        }catch (ConfigSaveException ignored){}
    }


    public String getPassword() {
        return password;
    }



    public void setStoreCode(String storeCode) {
        try {
            this.storeCode = storeCode;
        }catch (ConfigSaveException ignored){}
    }



    public String getProduct() { return product;}

    public void setEnabled(boolean enabled) {
        try {
            this.enabled = enabled;
        }catch (ConfigSaveException ignored){}
    }

    public boolean isRepIdValidationRequired() {
        return repIdValidationRequired;
    }



    public String getStoreCode() {
        return storeCode;
    }



    public void setLanguage(String language) {
        try {
            this.language = language;
        }catch (ConfigSaveException ignored){}
    }


}
