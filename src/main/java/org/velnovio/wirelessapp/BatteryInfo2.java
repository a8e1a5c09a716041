/*
 * Holds one shared set of battery readings (temperature, level, charge state, health, capacity,
 * scale, status and several strings) behind a lazily created singleton. Other code fills the
 * fields through setters and reads them back through getters; the object computes nothing from
 * them. The one active query, readBatteryLevel, reads an integer straight from the system's sticky
 * broadcast for a given filter, and it does not update the stored batteryLevel.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.content.IntentFilter;

public class BatteryInfo2 {
    /**
     * Single shared instance, null until the first getInstance call creates it.
     */
    private static BatteryInfo2 instance;

    private String batteryTag = StringLookup.decode("",1551);

    private double batteryTemperature = 0.0;
    private double batteryLevel = 0.0;
    private int chargeState = 0;
    private int batteryHealth = 0;

    private String batteryType;
    private String batteryStatusText = "";

    private double batteryCapacity = 0.0;
    /**
     * -1 marks scale and status as not yet set, while the numeric readings start at 0 and the
     * strings at empty or null.
     */
    private int batteryScale = -1;
    private int batteryStatus = -1;
    private String batteryTechnology;

    /**
     * Synchronized so two threads calling at once cannot both see null and build two instances;
     * after the first call every caller gets the same object.
     */
    public static synchronized BatteryInfo2 getInstance()
    {
        if (instance == null)
        {
            instance = new BatteryInfo2();
        }
        return instance;
    }

    public String getBatteryType() {
        return batteryType;
    }

    public void setBatteryCapacity(double batteryCapacity) {
        try {
            this.batteryCapacity = batteryCapacity;
        }
        catch (ParserException e) {
        }
    }

    public void setBatteryStatusText(String batteryStatusText) {
        try {
            this.batteryStatusText = batteryStatusText;
        }
        catch (ParserException e) {
        }
    }

    public double getBatteryCapacity() {
        return batteryCapacity;
    }

    /**
     * A null receiver makes registerReceiver return the current sticky Intent matching the filter
     * without subscribing to later broadcasts. The int extra is read with -1 as the fallback when
     * the Intent lacks it. The value is returned directly and never stored in a field; it stays 0
     * if a ParserException is caught.
     */
    public int readBatteryLevel(Context context) {
        int value = 0;
        try {
            value = context.registerReceiver(null, new IntentFilter(StringLookup.decode("",121))).getIntExtra(StringDecoder.decode(4,""),-1);
        }
        catch (ParserException e){

        }
        return value;
    }

    public int getChargeState() {
        return chargeState;
    }

    public void setBatteryLevel(double batteryLevel) {
        try {
            this.batteryLevel = batteryLevel;
        }
        catch (ParserException e) {
        }
    }

    public String getBatteryTag() {
        return batteryTag;
    }

    public void setBatteryTechnology(String batteryTechnology) {
        try {
            this.batteryTechnology = batteryTechnology;
        }
        catch (ParserException e) {
        }
    }

    public int getBatteryScale() {
        return batteryScale;
    }

    public void setBatteryStatus(int batteryStatus) {
        try {
            this.batteryStatus = batteryStatus;
        }
        catch (ParserException e) {
        }
    }

    public String getBatteryStatusText() {
        return batteryStatusText;
    }

    public void setBatteryTemperature(double batteryTemperature) {
        try {
            this.batteryTemperature = batteryTemperature;
        }
        catch (ParserException e) {
        }
    }

    public double getBatteryLevel() {
        return batteryLevel;
    }

    public int getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryHealth(int batteryHealth) {
        try {
            this.batteryHealth = batteryHealth;
        }
        catch (ParserException e) {
        }
    }

    public String getBatteryTechnology() {
        return batteryTechnology;
    }

    public void setBatteryScale(int batteryScale) {
        try {
            this.batteryScale = batteryScale;
        }
        catch (ParserException e) {
        }
    }

    public void setBatteryTag(String batteryTag) {
        try {
            this.batteryTag = batteryTag;
        }
        catch (ParserException e) {
        }
    }

    public double getBatteryTemperature() {
        return batteryTemperature;
    }

    public void setChargeState(int chargeState) {
        try {
            this.chargeState = chargeState;
        }
        catch (ParserException e) {
        }
    }

    public void setBatteryType(String batteryType) {
        try {
            this.batteryType = batteryType;
        }
        catch (ParserException e) {
        }
    }

    public int getBatteryHealth() {
        return batteryHealth;
    }
}
