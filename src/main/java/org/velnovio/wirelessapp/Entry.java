/*
 * Holds the details of one media item (name, path, URL, MIME type, size, duration and a selection
 * flag) as plain fields behind setters and getters that store and return values unchanged, with no
 * checks or conversion.
 */
package org.velnovio.wirelessapp;

public class Entry {
    public static final String TYPE_AUDIO = "AUDIO";
    public static final String TYPE_IMAGE = "IMAGE";
    public static final String TYPE_OTHER = "OTHER";
    public static final String TYPE_VIDEO = "VIDEO";
    /**
     * Zero until set, like size; its units are whatever the caller stores.
     */
    private long duration;
    /**
     * String fields stay null until their setters run, so getName, getPath, getUrl and getMimeType
     * may return null.
     */
    private String mimeType;
    private String name;
    private String path;
    /**
     * Starts false and is read through getSelected.
     */
    private boolean selected;
    private long size;
    private String url;

    public Entry() {
    }

    public void setSize(long j) {
        // This catch compiles only if ConfigException8 is unchecked, since assigning a field
        // throws no checked exception.
        try {
            this.size = j;
        } catch (ConfigException8 e) {
        }
    }

    public long getSize() {
        return this.size;
    }

    public void setUrl(String str) {
        try {
            this.url = str;
        } catch (ConfigException8 e) {
        }
    }

    public String getUrl() {
        return this.url;
    }

    public void setName(String str) {
        try {
            this.name = str;
        } catch (ConfigException8 e) {
        }
    }

    public String getName() {
        return this.name;
    }

    public void setSelected(boolean z) {
        try {
            this.selected = z;
        } catch (ConfigException8 e) {
        }
    }

    public boolean getSelected() {
        return this.selected;
    }

    public void setDuration(long j) {
        try {
            this.duration = j;
        } catch (ConfigException8 e) {
        }
    }

    public long getDuration() {
        return this.duration;
    }

    public void setMimeType(String str) {
        try {
            this.mimeType = str;
        } catch (ConfigException8 e) {
        }
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public void setPath(String str) {
        try {
            this.path = str;
        } catch (ConfigException8 e) {
        }
    }

    public String getPath() {
        return this.path;
    }
}
