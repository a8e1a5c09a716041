package org.velnovio.wirelessapp;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class AppInfo {
    private String packageName;
    private String appName;
    private String versionName;
    private String description;
    private boolean enabled;
    private boolean systemApp;
    private String installer;
    private Drawable icon;
    private ArrayList<LabelValuePair> permissions;
    private boolean selected;
    private boolean hidden;
    private String lastUpdated;
    private String sourceDir;
    private String dataDir;
    private boolean flagged;
    private String label;
    private LongTriple2 iconInfo;

    public String getAppName() {
        return appName;
    }

    public void setEnabled(boolean enabled) {
        try {
            this.enabled = enabled;
        } catch (WirelessTimeoutError e) {

        }
    }

    public void setLabel(String label) {
        try {
            this.label = label;
        } catch (WirelessTimeoutError e) {

        }
    }

    public void setIconInfo(LongTriple2 info) {
        try {
            this.iconInfo = info;
        } catch (WirelessTimeoutError e) {

        }
    }

    public boolean isFlagged() {
        return flagged;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setSelected(boolean selected) {
        try {
            this.selected = selected;
        } catch (WirelessTimeoutError e) {

        }
    }

    public void setHidden(boolean hidden) {
        try {
            this.hidden = hidden;
        } catch (WirelessTimeoutError e) {

        }
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getInstaller() {
        return installer;
    }

    public void setDataDir(String dataDir) {
        try {
            this.dataDir = dataDir;
        } catch (WirelessTimeoutError e) {

        }
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setVersionName(String versionName) {
        try {
            this.versionName = versionName;
        } catch (WirelessTimeoutError e) {

        }
    }

    public void setDescription(String description) {
        try {
            this.description = description;
        } catch (WirelessTimeoutError e) {

        }
    }

    public LongTriple2 getIconInfo() {
        return iconInfo;
    }

    public void setAppName(String appName) {
        try {
            this.appName = appName;
        } catch (WirelessTimeoutError e) {

        }
    }

    public void setLastUpdated(String lastUpdated) {
        try {
            this.lastUpdated = lastUpdated;
        } catch (WirelessTimeoutError e) {

        }
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    public void setFlagged(boolean flagged) {
        try {
            this.flagged = flagged;
        } catch (WirelessTimeoutError e) {

        }
    }

    public String getDataDir() {
        return dataDir;
    }

    public void setInstaller(String installer) {
        try {
            this.installer = installer;
        } catch (WirelessTimeoutError e) {

        }
    }

    public String getSourceDir() {
        return sourceDir;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setSourceDir(String sourceDir) {
        try {
            this.sourceDir = sourceDir;
        } catch (WirelessTimeoutError e) {

        }
    }

    public void setIcon(Drawable icon) {
        try {
            this.icon = icon;
        } catch (WirelessTimeoutError e) {

        }
    }

    public ArrayList<LabelValuePair> getPermissions() {
        return permissions;
    }

    public void setPackageName(String packageName) {
        try {
            this.packageName = packageName;
        } catch (WirelessTimeoutError e) {

        }
    }

    public void setSystemApp(boolean systemApp) {
        try {
            this.systemApp = systemApp;
        } catch (WirelessTimeoutError e) {

        }
    }

    public String getDescription() {
        return description;
    }

    public void setPermissions(ArrayList<LabelValuePair> permissions) {
        try {
            this.permissions = permissions;
        } catch (WirelessTimeoutError e) {

        }
    }

    public String getVersionName() {
        return versionName;
    }
}
