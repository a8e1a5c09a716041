package org.velnovio.wirelessapp;

import java.io.Serializable;

public class WifiEntry implements Serializable
{

    private String label;
    private StatusCodes2.Status detail = StatusCodes2.Status.Success;
    private long timestamp;
    private boolean active;
    private String ssid;
    private boolean hidden;
    private int level;
    private boolean connected;
    private int rssi;
    private int channel;
    private int security;
    private double signal;
    private WifiEntry parent;

    public boolean getConnected() {
        return connected;
    }

    public String getLabel() {
        return this.label;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public boolean getActive() {
        return this.active;
    }

    public String getSsid() {
        return this.ssid;
    }

    public double getSignal() {
        return this.signal;
    }

    public StatusCodes2.Status getDetail() {
        return this.detail;
    }

    public WifiEntry getParent() {
        return this.parent;
    }

    public int getSecurity() {
        return this.security;
    }

    public int getChannel() {
        return this.channel;
    }

    public int getRssi() {
        return this.rssi;
    }

    public boolean getHidden() {
        return this.hidden;
    }

    public int getLevel() {
        return this.level;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        // field labels are kept in encoded form and decoded on the fly
        out.append(TextDecoder.decode(22, "WtlplrhdLzstnwMk`hs}oxx_k|e}f."));
        out.append(this.detail);
        out.append(KeyedTextDecoder.decode("*'zly~`y\\jqb}})2", 6));
        out.append(this.label);
        out.append('\'');
        out.append(TextDecoder.decode(375, "{x*53a"));
        out.append(this.signal);
        out.append(TextDecoder.decode(74, "fk+\"!+\u00049 6'=9;<d"));
        out.append(this.channel);
        out.append(TextDecoder.decode(137, "%*fiigz}Ezaqf~xt}'"));
        out.append(this.rssi);
        out.append(TextDecoder.decode(13, "!.\u007fb~tzxpFvlq'<"));
        out.append(this.ssid);
        out.append('\'');
        out.append(TextDecoder.decode(74, "fk=8',;\u00057  h"));
        out.append(this.active);
        out.append(TextDecoder.decode(117, "yv$,8(/\u000f2=b"));
        out.append(this.level);
        out.append(KeyedTextDecoder.decode("zw=7>\b3>c", -10));
        out.append(this.security);
        out.append(KeyedTextDecoder.decode("*'|ly\u007fXdcj-", 6));
        out.append(this.timestamp);
        out.append(KeyedTextDecoder.decode(".#w6SwdfkoHb`j-", 34));
        out.append(this.hidden);
        out.append('}');
        return out.toString();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setDetail(StatusCodes2.Status detail) {
        this.detail = detail;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setSignal(double signal) {
        this.signal = signal;
    }

    public void setSecurity(int security) {
        this.security = security;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setParent(WifiEntry parent) {
        this.parent = parent;
    }
}
