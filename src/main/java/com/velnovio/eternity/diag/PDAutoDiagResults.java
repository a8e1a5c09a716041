package com.velnovio.eternity.diag;

/**
 * results of the automatic diagnostics, posted as the data of a command (JSON)
 */
public class PDAutoDiagResults
{
    private String autobrightness;
    private String batcharging;
    private int batlevel;
    private String battemp;
    private String batvolatage;
    private String bluetoothsetting;
    private String brightnessvalue;
    private String gpssetting;
    private String hotspotsetting;
    private String internaltotal;
    private String internalfree;
    private String lastrestart;
    private String nfcsetting;
    private String rooted;
    private String screentimeout;
    private String sdcard;
    private String sdtotal;
    private String sdfree;

    public void setAutobrightness( String p_autobrightness ){ autobrightness = p_autobrightness; }
    public void setBatcharging( String p_batcharging ){ batcharging = p_batcharging; }
    public void setBatlevel( int p_batlevel ){ batlevel = p_batlevel; }
    public void setBattemp( String p_battemp ){ battemp = p_battemp; }
    public void setBatvolatage( String p_batvolatage ){ batvolatage = p_batvolatage; }
    public void setBluetoothsetting( String p_bluetoothsetting ){ bluetoothsetting = p_bluetoothsetting; }
    public void setBrightnessvalue( String p_brightnessvalue ){ brightnessvalue = p_brightnessvalue; }
    public void setGpssetting( String p_gpssetting ){ gpssetting = p_gpssetting; }
    public void setHotspotsetting( String p_hotspotsetting ){ hotspotsetting = p_hotspotsetting; }
    public void setInternaltotal( String p_internaltotal ){ internaltotal = p_internaltotal; }
    public void setInternalfree( String p_internalfree ){ internalfree = p_internalfree; }
    public void setLastrestart( String p_lastrestart ){ lastrestart = p_lastrestart; }
    public void setNfcsetting( String p_nfcsetting ){ nfcsetting = p_nfcsetting; }
    public void setRooted( String p_rooted ){ rooted = p_rooted; }
    public void setScreentimeout( String p_screentimeout ){ screentimeout = p_screentimeout; }
    public void setSdcard( String p_sdcard ){ sdcard = p_sdcard; }
    public void setSdtotal( String p_sdtotal ){ sdtotal = p_sdtotal; }
    public void setSdfree( String p_sdfree ){ sdfree = p_sdfree; }
}
