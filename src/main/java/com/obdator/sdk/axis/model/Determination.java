package com.obdator.sdk.axis.model;

import com.google.gson.annotations.SerializedName;

/**
 * The cloud's verdict on one file, named by its SHA-1.
 */
public class Determination {
    private String sha1;
    private Verdict determination;
    private String spycategory;
    private Integer spyid;

    public String getSha1() { return sha1; }
    public Verdict getDetermination() { return determination; }
    public String getSpycategory() { return spycategory; }
    public void setSpycategory(String spycategory) { this.spycategory = spycategory; }
    public Integer getSpyid() { return spyid; }

    /**
     * P and B are bad verdicts, U (unknown) and G (good) are not.
     */
    public enum Verdict {
        @SerializedName("P") P("P"),
        @SerializedName("B") B("B"),
        @SerializedName("U") U("U"),
        @SerializedName("G") G("G");

        private final String value;

        Verdict(String value) { this.value = value; }

        public String getValue() { return value; }
    }
}
