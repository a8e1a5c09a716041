/*
 * Serializable holder for one test's results: integer ratings and counters, ping and throughput
 * values, a label, an address, a vendor and a channel. Every field has a plain getter and setter
 * with no validation.
 */
package org.velnovio.wirelessapp;

import java.io.Serializable;

public class TestResult2 implements Serializable {
    /**
     * The level constants are plain ints; nothing in this class checks that level holds one of
     * them.
     */
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_OK = 1;
    public static final int LEVEL_FAIR = 2;
    public static final int LEVEL_POOR = 3;
    public static final int LEVEL_GOOD = 4;
    public static final int LEVEL_VERY_GOOD = 5;
    /**
     * Label texts for named ratings; the constructor doesn't use them, and the default label comes
     * from StringCodec.
     */
    public static final String GOOD_LABEL = "Good";
    public static final String VERY_GOOD_LABEL = "VeryGood";
    public static final int MODE_SINGLE = 1;
    public static final int MODE_NONE = 0;
    public static final String EXTRA_INFO_KEY = "INFO_EXTRA";
    public static final String EMPTY_TEXT = "";
    private int quality;
    private int grade;
    private int retries;
    private int level;
    private String label;
    private double ping;
    private double throughput;
    private String address;
    private int count;
    private int channel;
    private int uploadSpeed;
    private String vendor;

    /**
     * Defaults: quality and grade start at -1, the other int fields at 0, ping and throughput at
     * 0.0, and address and vendor empty. The label is decoded by StringCodec with argument 11.
     */
    public TestResult2() {
        this.quality = -1;
        this.grade = -1;
        this.retries = 0;
        this.uploadSpeed = 0;
        this.count = 0;
        this.level = 0;
        this.channel = 0;
        this.label = StringCodec.decode("", 11);
        this.ping = 0.0D;
        this.throughput = 0.0D;
        this.address = "";
        this.vendor = "";
    }

    public int getUploadSpeed() {
        return this.uploadSpeed;
    }

    public int getChannel() {
        return this.channel;
    }

    public void setUploadSpeed(int uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }

    public void setThroughput(double throughput) {
        this.throughput = throughput;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return this.level;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }

    /**
     * Stores the value as given, null included, and getAddress returns it unchanged.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setPing(double ping) {this.ping = ping; }

    public int getQuality() {
        return this.quality;
    }

    public String getLabel() {
        return this.label;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAddress() {
        return this.address;
    }

    public double getPing() {
        return this.ping;
    }

    /**
     * Any int is accepted, including the initial -1 or negative values.
     */
    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getRetries() {
        return this.retries;
    }

    public int getGrade() {
        return this.grade;
    }

    /**
     * Unlike the constructor default of an empty string, this can store null.
     */
    public void setVendor(String vendor) {this.vendor = vendor; }

    public String getVendor() {
        return this.vendor;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public double getThroughput() {
        return this.throughput;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
