/*
 * Holds the four string fields of a server reply, which Gson maps by the JSON keys data, message,
 * sessionId and status. Setters and getters only store and return the fields. toString walks a
 * fixed run of branches whose conditions all resolve the same way at run time. Along the way it
 * places labels from StringDecoder between the field values, so the text of each label depends
 * only on its integer key.
 */
package org.velnovio.wirelessapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiResponse5 implements Serializable {
    @Expose
    @SerializedName("data")
    private String data;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("sessionId")
    private String sessionId;
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Each setter assigns inside a try block with an empty catch, so storing the value is its only
     * effect, and null is stored as given.
     */
    public void setMessage(String str) {
        try {
            this.message = str;
        } catch (ResponseException e) {
        }
    }

    public String getStatus() {
        return this.status;
    }

    public void setSessionId(String str) {
        try {
            this.sessionId = str;
        } catch (ResponseException unused) {
        }
    }

    public void setStatus(String str) {
        try {
            this.status = str;
        } catch (ResponseException e) {
        }
    }

    public void setData(String str) {
        try {
            this.data = str;
        } catch (ResponseException e) {
        }
    }

    public String getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    @Override
    public String toString() {
        // The output order is label 567, data, quote, label 111, status, quote, label 3, message,
        // quote, label 25, sessionId, quote, closing brace; StringBuilder writes a null field as
        // the text null.
        StringBuilder sb = new StringBuilder();
        // parseInt is always 0, so the else branch sets dataKey to 567, and each later test of
        // flag parses "0" and takes the appending branch.
        int parseInt = Integer.parseInt("0");
        int labelKey = 1;
        int state;
        int dataKey;
        String flag;
        if (parseInt != 0) {
            flag = "0";
            state = 7;
            dataKey = 1;
        } else {
            flag = "0";
            state = 12;
            dataKey = 567;
        }
        int stage = 0;
        if (state != 0) {
            sb.append(StringDecoder.startsWith(dataKey, ""));
            flag = "0";
            state = 0;
        } else {
            state += 6;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 12;
        } else {
            sb.append(data);
            state += 3;
            flag = "0";
        }
        int statusBase;
        if (state != 0) {
            sb.append('\'');
            flag = "0";
            state = 0;
            statusBase = 57;
        } else {
            state += 13;
            statusBase = 0;
        }
        int parseIntNext = Integer.parseInt(flag);
        String part = null;
        String keySource;
        int statusKey;
        if (parseIntNext != 0) {
            state += 6;
            keySource = null;
            statusKey = 1;
        } else {
            // statusBase was set to 57 just above, so the label before status uses key 57 + 54 =
            // 111.
            statusKey = statusBase + 54;
            keySource = "";
            state += 12;
            flag = "0";
        }
        ApiResponse5 response;
        int phase;
        if (state != 0) {
            sb.append(StringDecoder.startsWith(statusKey, keySource));
            flag = "0";
            response = this;
            phase = 0;
        } else {
            phase = state + 7;
            response = null;
        }
        int quote;
        if (Integer.parseInt(flag) != 0) {
            phase += 8;
            quote = 0;
        } else {
            // response is this here because state was 12 at the previous test.
            sb.append(response.status);
            phase += 15;
            flag = "0";
            quote = 39;
        }
        int dividend = 256;
        int divisor;
        if (phase != 0) {
            sb.append((char) quote);
            dividend = 573;
            flag = "0";
            phase = 0;
            divisor = 178;
        } else {
            phase += 10;
            divisor = 256;
        }
        if (Integer.parseInt(flag) != 0) {
            phase += 12;
        } else {
            // Integer division 573 / 178 gives 3, the key of the label written before message.
            part = StringDecoder.startsWith(dividend / divisor, "");
            phase += 10;
            flag = "0";
        }
        if (phase != 0) {
            sb.append(part);
            part = message;
            flag = "0";
            phase = 0;
        } else {
            phase += 11;
        }
        if (Integer.parseInt(flag) != 0) {
            phase += 10;
        } else {
            sb.append(part);
            sb.append('\'');
            phase += 12;
            flag = "0";
        }
        if (phase != 0) {
            // Key 25 selects the label written just before sessionId.
            labelKey = 25;
            flag = "0";
        } else {
            stage = phase + 10;
        }
        if (Integer.parseInt(flag) != 0) {
            stage += 4;
        } else {
            sb.append(StringDecoder.startsWith(labelKey, ""));
            stage += 6;
        }
        if (stage != 0) {
            sb.append(sessionId);
        }
        // The closing quote and brace are appended even when sessionId is null.
        return sb.append('\'').append('}').toString();
    }
}
