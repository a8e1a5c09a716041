package org.velnovio.wirelessapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationRequest {

    public RegistrationRequest() {
        platform = StringDecoder.startsWith(46, "Oatc}zp");
    }
    // platform
    @SerializedName("platform")
    @Expose
    private String platform;

    public RegistrationRequest(String devId, String custId) {
        platform = StringLookup.indexOf("",125);
        this.uniqueDeviceId = devId;
        this.storeId = custId;
        this.customerUserId = custId;
    }

    // uniqueDeviceId
    @SerializedName("uniqueDeviceId")
    @Expose
    private String uniqueDeviceId;

    // storeId
    @SerializedName("storeId")
    @Expose
    private String storeId;

    // customerUserId
    @SerializedName("customerUserId")
    @Expose
    private String customerUserId;
}
