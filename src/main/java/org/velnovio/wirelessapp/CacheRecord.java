package org.velnovio.wirelessapp;

public class CacheRecord {

    private String key;

    private long timestamp;

    private String contentType;

    private long size;

    private int flags;

    /**
     * Transient, so it is left out of Java serialization. A deserialized record has null data
     * while size keeps its value.
     */
    private transient byte[] data = null;

    /**
     * There is no setter, so validity is fixed at construction.
     */
    private boolean valid;

    private boolean compressed;

    /**
     * size is taken as given, not from data.length, so the two can disagree. flags starts at 0 and
     * compressed at false.
     */
    public CacheRecord(final String key, final String contentType,
                       final long size, final byte[] data,
                       final long timestamp, final boolean valid) {
        this.key = key;
        this.contentType = contentType;
        this.size = size;
        this.data = data;
        this.timestamp = timestamp;
        this.valid = valid;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(final String key) {
        try {
            this.key = key;
        } catch (final ChannelException e) {
        }
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(final long timestamp) {
        try {
            this.timestamp = timestamp;
        } catch (final ChannelException e) {
        }
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(final long size) {
        try {
            this.size = size;
        } catch (final ChannelException e) {
        }
    }

    public String getContentType() {
        return this.contentType;
    }

    public void setContentType(final String contentType) {
        try {
            this.contentType = contentType;
        } catch (final ChannelException e) {
        }
    }

    public int getFlags() {
        return this.flags;
    }

    public void setFlags(final int flags) {
        try {
            this.flags = flags;
        } catch (final ChannelException e) {
        }
    }

    /**
     * Returns the stored array, not a copy, so callers who change it change this record.
     */
    public byte[] getData() {
        return this.data;
    }

    public void setData(final byte[] data) {
        try {
            this.data = data;
        } catch (final ChannelException e) {
        }
    }

    public boolean isValid() {
        return this.valid;
    }

    public boolean isCompressed() {
        return this.compressed;
    }

    public void setCompressed(final boolean compressed) {
        try {
            this.compressed = compressed;
        } catch (final ChannelException e) {
        }
    }

}
