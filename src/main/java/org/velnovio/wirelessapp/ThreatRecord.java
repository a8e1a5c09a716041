/*
 * Carries one app's threat-scan verdict; Gson maps JSON keys to its fields through
 * @SerializedName, and Serializable allows Java serialization. Flags for adware, malware, outdated
 * and risky state sit beside a detection ratio, an MD5 digest, a package name, an updatedDate held
 * as a long, and string arrays of justifications, spy categories and spy names. Every field has a
 * matching getter and setter that simply read or replace it, so the record keeps no invariants
 * between fields.
 */
package org.velnovio.wirelessapp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ThreatRecord implements Serializable {
    /**
     * Several JSON keys differ from the field names, such as addware for adware and riskyapp for
     * riskyApp. A field can be renamed freely, but changing an annotation value stops existing
     * JSON from filling that field.
     */
    @SuppressWarnings("all")
    @SerializedName("addware")
    private boolean adware;
    @SuppressWarnings("all")
    @SerializedName("diDetectRatio")
    private String detectRatio;
    @SuppressWarnings("all")
    @SerializedName("justification")
    private String[] justifications;
    @SuppressWarnings("all")
    @SerializedName("malware")
    private boolean malware;
    /**
     * No unit conversion happens here; the number from JSON or the setter is returned unchanged.
     */
    @SerializedName("updatedDate")
    private long updatedDate;
    @SuppressWarnings("all")
    @SerializedName("md5Digest")
    private String md5Digest = "";
    @SerializedName("packageName")
    private String packageName;
    @SuppressWarnings("all")
    @SerializedName("diSpyCategory")
    private String[] spyCategories;
    @SuppressWarnings("all")
    @SerializedName("diSpyName")
    private String[] spyNames;
    @SuppressWarnings("all")
    @SerializedName("outdated")
    private boolean outdated;



    @SuppressWarnings("all")
    @SerializedName("riskyapp")
    private boolean riskyApp;



    public boolean isRiskyApp() {
        return riskyApp;
    }

    public void setMd5Digest(String s) {
        try {
            this.md5Digest = s;
        } catch (UsageException e) {
        }
    }

    public void setRiskyApp(boolean b) {
        try {
            this.riskyApp = b;
        } catch (UsageException e) {
        }
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setOutdated(boolean b) {
        try {
            this.outdated = b;
        } catch (UsageException e) {
        }
    }

    public boolean isOutdated() {
        return this.outdated;
    }

    public boolean isMalware() {
        return this.malware;
    }

    public void setDetectRatio(String s) {
        try {
            this.detectRatio = s;
        } catch (UsageException e) {
        }
    }

    public String getDetectRatio() {
        return this.detectRatio;
    }

    public long getUpdatedDate() {
        return this.updatedDate;
    }

    public void setPackageName(String s) {
        try {
            this.packageName = s;
        } catch (UsageException e) {
        }
    }

    public void setMalware(boolean b) {
        try {
            this.malware = b;
        } catch (UsageException e) {
        }
    }

    /**
     * The arrays are stored and returned by reference, not copied, so a caller that edits one
     * changes this record's contents.
     */
    public String[] getJustifications() {
        return this.justifications;
    }

    public String[] getSpyCategories() {
        return this.spyCategories;
    }

    public String getMd5Digest() {
        return this.md5Digest;
    }

    public void setSpyNames(String[] names) {
        try {
            this.spyNames = names;
        } catch (UsageException e) {
        }
    }

    public void setUpdatedDate(long date) {
        try {
            this.updatedDate = date;
        } catch (UsageException e) {
        }
    }

    public String[] getSpyNames() {
        return this.spyNames;
    }

    public void setAdware(boolean b) {
        try {
            this.adware = b;
        } catch (UsageException e) {
        }
    }

    public void setJustifications(String[] reasons) {
        try {
            this.justifications = reasons;
        } catch (UsageException e) {
        }
    }

    public boolean isAdware() {
        return this.adware;
    }

    public void setSpyCategories(String[] categories) {
        try {
            this.spyCategories = categories;
        } catch (UsageException e) {
        }
    }

}
