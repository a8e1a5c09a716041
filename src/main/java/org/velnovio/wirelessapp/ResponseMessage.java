package org.velnovio.wirelessapp;

import java.io.Serializable;

/**
 * One row of a summary section: a title (text or a string resource), an icon resource (-1 for none),
 * the value or status text and an optional detail.
 */
public class ResponseMessage implements Serializable {

    private String title;
    private int count;
    private String message;
    private String detail;
    private boolean highlighted;
    private int textColor;

    public ResponseMessage(String title, int count, String message) {
        this.title = title;
        this.count = count;
        this.message = message;
    }

    public ResponseMessage(String title, int count, String message, String detail) {
        this(title, count, message);
        this.detail = detail;
    }

    public ResponseMessage(int titleResId, int count, String message) {
        this(WirelessApplication.getAppContext().getString(titleResId), count, message);
    }

    public ResponseMessage(int titleResId, int count, String message, String detail) {
        this(WirelessApplication.getAppContext().getString(titleResId), count, message, detail);
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDetail() {
        return detail;
    }

    public int getCount() {
        return count;
    }

    public boolean hasCount() {
        return count > 0;
    }

    public boolean isEnabled() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public int getPriority() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
