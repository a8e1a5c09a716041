/*
 * Request body mapped to JSON by Gson through the SerializedName keys: a uid, a list of
 * ThreatRecord apps, company, platform and two skip flags. Both flags default to true, so a
 * request built without their setters asks to skip both checks.
 */
package org.velnovio.wirelessapp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ScanRequest implements Serializable {

    @SerializedName("uid")
    private String uid;

    /**
     * Java serialization of this object also needs every ThreatRecord element to be Serializable.
     */
    @SerializedName("apps")
    private List<ThreatRecord> apps;

    @SerializedName("skipRiskyAppCheck")
    private boolean skipRiskyAppCheck = true;

    @SerializedName("skipOutdatedAppCheck")
    private boolean skipOutdatedAppCheck = true;

    @SerializedName("company")
    private String company;

    @SerializedName("platform")
    private String platform;

    /**
     * Gson can use this constructor, so field initializers keep both flags true when the JSON
     * omits them.
     */
    public ScanRequest() {

    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public List<ThreatRecord> getApps() {
        return apps;
    }

    public void setApps(List<ThreatRecord> apps) {
        this.apps = apps;
    }

    public boolean isSkipRiskyAppCheck() {
        return skipRiskyAppCheck;
    }

    public void setSkipRiskyAppCheck(boolean skipRiskyAppCheck) {
        this.skipRiskyAppCheck = skipRiskyAppCheck;
    }

    public boolean isSkipOutdatedAppCheck() {
        return skipOutdatedAppCheck;
    }

    public void setSkipOutdatedAppCheck(boolean skipOutdatedAppCheck) {
        this.skipOutdatedAppCheck = skipOutdatedAppCheck;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
