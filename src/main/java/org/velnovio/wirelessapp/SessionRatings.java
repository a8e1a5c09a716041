/*
 * Carries the customer and agent ratings of one session, with their reasons, as strings. It turns
 * them into a Gson JsonObject or a readable string. The rating fields start empty, and sessionId
 * starts at -1 until setSessionId runs.
 */
package org.velnovio.wirelessapp;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class SessionRatings {

    @SerializedName("customerRating")
    private String customerRating = "";
    @SerializedName("customerRatingReason")
    private String customerRatingReason = "";
    @SerializedName("agentRating")
    private String agentRating = "";
    @SerializedName("agentRatingReason")
    private String agentRatingReason = "";
    /**
     * Stays -1 in the JSON from toJsonObject when setSessionId was never called.
     */
    @SerializedName("sessionId")
    private long sessionId = -1;


    public String getAgentRating() {
        return agentRating;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setAgentRating(String agentRating) {
        try {
            this.agentRating = agentRating;
        } catch (TimeoutException2 ignored) {
        }
    }

    public void setCustomerRating(String customerRating) {
        try {
            this.customerRating = customerRating;
        } catch (TimeoutException2 ignored) {
        }
    }

    public String getCustomerRatingReason() {
        return customerRatingReason;
    }

    public void setCustomerRatingReason(String customerRatingReason) {
        try {
            this.customerRatingReason = customerRatingReason;
        } catch (TimeoutException2 ignored) {
        }
    }

    /**
     * Serialises through the shared Gson from RetrofitClientFactory, so the keys are the
     * SerializedName values above; returns null if TimeoutException2 is thrown.
     */
    public JsonObject toJsonObject() {
        try {
            return RetrofitClientFactory.getGson().toJsonTree(this).getAsJsonObject();
        } catch (TimeoutException2 ignored) {
        }
        return null;
    }

    public String getAgentRatingReason() {
        return agentRatingReason;
    }

    public void setAgentRatingReason(String agentRatingReason) {
        try {
            this.agentRatingReason = agentRatingReason;
        } catch (TimeoutException2 ignored) {
        }
    }

    @Override
    public String toString() {
        // Each Integer.parseInt("0") == 0 test holds, so every part is appended. The customer
        // rating and reason, then the agent rating and reason, each follow a label from
        // StringDecryptor or StringDecoder and end with a quote; sessionId and a closing brace
        // come last.
        StringBuilder builder = new StringBuilder();
        if (Integer.parseInt("0") == 0) {
            builder.append(StringDecryptor.startsWith(49, ""));
        }
        if (Integer.parseInt("0") == 0) {
            builder.append(customerRating);
        }
        builder.append('\'');
        builder.append(StringDecryptor.startsWith(-4, ""));
        builder.append(customerRatingReason).append('\'');
        builder.append(StringDecryptor.startsWith(9 * 13, ""));
        if (Integer.parseInt("0") == 0) {
            builder.append(agentRating).append('\'');
        }
        builder.append(StringDecoder.indexOf("", 7 * 45));
        builder.append(agentRatingReason).append('\'');
        if (Integer.parseInt("0") == 0) {
            builder.append(StringDecoder.indexOf("", 945));
        }
        builder.append(sessionId).append('}');
        return builder.toString();
    }

    public String getCustomerRating() {
        return customerRating;
    }

    public void setSessionId(long sessionId) {
        try {
            this.sessionId = sessionId;
        } catch (TimeoutException2 ignored) {
        }
    }
}
