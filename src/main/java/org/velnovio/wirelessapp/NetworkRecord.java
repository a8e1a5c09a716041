package org.velnovio.wirelessapp;

/**
 * One file found by StorageScanner's walk (written from its callers StorageScanner and WifiEventManager):
 * its name, full path, size, content digest (null until computed), last change and whether it can be written,
 * and the duplicate group it falls in (0 while it is in none).
 */
public class NetworkRecord {
    private final String name;
    private final String path;
    private final long size;
    private byte[] digest;
    private final long lastModified;
    private final boolean writable;
    private int groupId;

    public NetworkRecord(String name, String path, long size, byte[] digest, long lastModified, boolean writable) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.digest = digest;
        this.lastModified = lastModified;
        this.writable = writable;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public byte[] getDigest() {
        return digest;
    }

    public void setDigest(byte[] digest) {
        this.digest = digest;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
