package org.velnovio.wirelessapp;

import android.os.Parcel;

/**
 * Only name, address, connected, timestamp and level go through a Parcel. Payload, size and
 * enabled are not written.
 */
public class WifiScanRecord {

    private String name;
    private String address;
    private long timestamp;
    private boolean connected;
    private int level;
    /**
     * Marked transient, so Java serialization leaves the payload out.
     */
    private transient byte[] payload = null;
    private long size;
    private boolean enabled;

    /**
     * Must read in the same order writeToParcel writes: name, address, connected byte, timestamp,
     * level.
     */
    public WifiScanRecord(Parcel in) {
        name = in.readString();
        address = in.readString();
        connected = in.readByte() == 1;
        timestamp = in.readLong();
        level = in.readInt();
    }

    public WifiScanRecord() {

    }

    /**
     * isChecked sets enabled. Level and connected keep their defaults, 0 and false.
     */
    public WifiScanRecord(String name, String address, long timestamp, byte[] payload,
                          long size, boolean isChecked) {
        this.name = name;
        this.address = address;
        this.timestamp = timestamp;
        this.payload = payload;
        this.size = size;
        enabled = isChecked;
    }

    public WifiScanRecord(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public int describeContents() {
        return 0;
    }

    public void setName(String name) {
        try {
            this.name = name;
        } catch (WirelessLimitException ex) {

        }
    }

    public int getLevel() {
        return level;
    }


    public boolean isConnected() {
        return connected;
    }

    public void setTimestamp(long timestamp) {
        try {
            this.timestamp = timestamp;
        } catch (WirelessLimitException ex) {

        }
    }

    public void setLevel(int level) {
        try {
            this.level = level;
        } catch (WirelessLimitException ex) {

        }
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        try {
            this.address = address;
        } catch (WirelessLimitException ex) {

        }
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        // connected is stored as byte 1 or 0, and the Parcel constructor reads it back by
        // comparing with 1.
        dest.writeByte((byte) (connected ? 1 : 0));
        dest.writeLong(timestamp);
        dest.writeInt(level);
    }


    public boolean isEnabled() {
        return enabled;
    }

    public void setPayload(byte[] payload) {
        try {
            this.payload = payload;
        } catch (WirelessLimitException ex) {

        }
    }

    public long getSize() {
        return size;
    }

    public byte[] getPayload() {
        return payload;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getName() {
        return name;
    }

    public void setConnected(boolean connected) {
        try {
            this.connected = connected;
        } catch (WirelessLimitException ex) {

        }
    }

    public void setSize(long size) {
        try {
            this.size = size;
        } catch (WirelessLimitException ex) {

        }
    }
}
