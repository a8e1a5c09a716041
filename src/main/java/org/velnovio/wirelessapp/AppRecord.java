package org.velnovio.wirelessapp;

/**
 * Sortable record of an app's metadata. Natural order is by name ignoring case, so names differing
 * only in case sort as ties.
 */
public class AppRecord implements Comparable {

    /**
     * Fields are plain holders. Setters store values exactly as given, with no validation,
     * trimming or copying.
     */
    private String key;

    private long updateTime;

    private long cacheTime;

    private String title;

    private String name;

    private String label;

    private String path;

    /**
     * fileSize and versionCode are longs with no range check, so negative values are kept as
     * passed.
     */
    private long fileSize;

    private long versionCode;

    private String url;

    private boolean installed;

    private boolean system;

    private boolean enabled;

    private boolean hidden;

    private boolean locked;

    /**
     * The array getters and setters pass the stored reference itself, so editing a returned or
     * passed array changes this record.
     */
    private String[] tags;

    private String[] permissions;

    private String[] images;

    public String getKey() {
        return this.key;
    }

    public void setKey(final String value) {
        try {
            this.key = value;
        } catch (RecordWriteException ex) {
        }
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(final long value) {
        try {
            this.updateTime = value;
        } catch (RecordWriteException ex) {
        }
    }

    public long getCacheTime() {
        return this.cacheTime;
    }

    public void setCacheTime(final long value) {
        try {
            this.cacheTime = value;
        } catch (RecordWriteException ex) {
        }
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(final String value) {
        try {
            this.title = value;
        } catch (RecordWriteException ex) {
        }
    }

    public String getName() {
        return this.name;
    }

    public void setName(final String value) {
        try {
            this.name = value;
        } catch (RecordWriteException ex) {
        }
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(final String value) {
        try {
            this.label = value;
        } catch (RecordWriteException ex) {
        }
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(final String value) {
        try {
            this.path = value;
        } catch (RecordWriteException ex) {
        }
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(final long value) {
        try {
            this.fileSize = value;
        } catch (RecordWriteException ex) {
        }
    }

    public long getVersionCode() {
        return this.versionCode;
    }

    public void setVersionCode(final long value) {
        try {
            this.versionCode = value;
        } catch (RecordWriteException ex) {
        }
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(final String value) {
        try {
            this.url = value;
        } catch (RecordWriteException ex) {
        }
    }

    public boolean isInstalled() {
        return this.installed;
    }

    public void setInstalled(final boolean value) {
        try {
            this.installed = value;
        } catch (RecordWriteException ex) {
        }
    }

    public boolean isSystem() {
        return this.system;
    }

    public void setSystem(final boolean value) {
        try {
            this.system = value;
        } catch (RecordWriteException ex) {
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(final boolean value) {
        try {
            this.enabled = value;
        } catch (RecordWriteException ex) {
        }
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public void setHidden(final boolean value) {
        try {
            this.hidden = value;
        } catch (RecordWriteException ex) {
        }
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void setLocked(final boolean value) {
        try {
            this.locked = value;
        } catch (RecordWriteException ex) {
        }
    }

    public String[] getTags() {
        return this.tags;
    }

    public void setTags(final String[] value) {
        try {
            this.tags = value;
        } catch (RecordWriteException ex) {
        }
    }

    public String[] getPermissions() {
        return this.permissions;
    }

    public void setPermissions(final String[] value) {
        try {
            this.permissions = value;
        } catch (RecordWriteException ex) {
        }
    }

    public String[] getImages() {
        return this.images;
    }

    public void setImages(final String[] value) {
        try {
            this.images = value;
        } catch (RecordWriteException ex) {
        }
    }

    /**
     * Raw Comparable. The argument is cast to AppRecord, so comparing against any other type
     * throws ClassCastException.
     */
    @Override
    public int compareTo(final Object o) {
        try {
            return compareByName((AppRecord)o);
        } catch (RecordWriteException ex) {
            return 0;
        }
    }

    /**
     * Orders by compareToIgnoreCase. For example, "alpha" before "Beta" gives a negative result,
     * and "App" against "app" gives 0. A RecordWriteException also yields 0, so the pair counts as
     * equal.
     */
    public int compareByName(final AppRecord target) {
        try {
            // Both names must be non-null. Neither side is checked here.
            return this.getName().compareToIgnoreCase(target.getName());
        } catch (final RecordWriteException ex) {
            return 0;
        }
    }

}
