package com.velnovio.eternity.diag;

/**
 * the device a session is opened for, sent as JSON
 */
public class PDDeviceInfo
{
    private String deviceid;
    private String make;
    private String model;
    private String platform;
    private String fw;

    public String getDeviceid(){ return deviceid; }
    public void setDeviceid( String p_deviceid ){ deviceid = p_deviceid; }
    public void setMake( String p_make ){ make = p_make; }
    public void setModel( String p_model ){ model = p_model; }
    public void setPlatform( String p_platform ){ platform = p_platform; }
    public void setFw( String p_fw ){ fw = p_fw; }
}
