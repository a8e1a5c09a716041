package com.obdator.sdk.axis.model;

/**
 * Body of POST /Auth on the licensing service.
 */
public class AuthRequest {
    private String deviceId;
    private String guid;
    private String mid1;
    private String mid2;
    private String mid3;
    private String keycode;
    private String apiKey;
    private String os;

    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getGuid() { return guid; }
    public void setGuid(String guid) { this.guid = guid; }
    public String getMid1() { return mid1; }
    public void setMid1(String mid1) { this.mid1 = mid1; }
    public String getMid2() { return mid2; }
    public void setMid2(String mid2) { this.mid2 = mid2; }
    public String getMid3() { return mid3; }
    public void setMid3(String mid3) { this.mid3 = mid3; }
    public String getKeycode() { return keycode; }
    public void setKeycode(String keycode) { this.keycode = keycode; }
    public String getApiKey() { return apiKey; }
    public void setApiKey(String apiKey) { this.apiKey = apiKey; }

    public AuthRequest os(String os) {
        this.os = os;
        return this;
    }
}
