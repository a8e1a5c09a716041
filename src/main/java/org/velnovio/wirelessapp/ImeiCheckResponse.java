/*
 * Gson target for a check response: its two fields are filled by reflection from the JSON keys
 * named in @SerializedName and stay null when a key is absent.
 */
package org.velnovio.wirelessapp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImeiCheckResponse {
    @SerializedName("imeiBlackListStatus")
    private String[] imeiBlackListStatus;

    @SerializedName("imeiStolenHistory")
    private List<Object> imeiStolenHistory;

    public String[] getImeiBlackListStatus() {
        return this.imeiBlackListStatus;
    }

    public List<Object> getImeiStolenHistory() {
        return this.imeiStolenHistory;
    }
}
