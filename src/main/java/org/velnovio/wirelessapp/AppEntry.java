package org.velnovio.wirelessapp;

import android.graphics.drawable.Drawable;

/**
 * One installed app listed by AppResolutionsActivity: its label, package, icon, size and the time
 * it was last updated (AppScanService stores that time through setFileSize).
 */
public class AppEntry {
    private String label;
    private String packageName;
    private Drawable icon;
    private String size = "";
    private String sizeText = "";
    private long fileSize;

    public String getName() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getAlternateSize() {
        return sizeText;
    }

    public void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }

    public long getTimestamp() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
