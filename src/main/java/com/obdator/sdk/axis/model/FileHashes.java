package com.obdator.sdk.axis.model;

import java.util.Objects;

/**
 * The hashes of one file, as sent to the determination and req services.
 */
public class FileHashes {
    private String md5;
    private String sha1;
    private String sha256;

    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
    public String getSha1() { return sha1; }
    public void setSha1(String sha1) { this.sha1 = sha1; }
    public String getSha256() { return sha256; }
    public void setSha256(String sha256) { this.sha256 = sha256; }

    public FileHashes md5(String md5) { this.md5 = md5; return this; }
    public FileHashes sha1(String sha1) { this.sha1 = sha1; return this; }
    public FileHashes sha256(String sha256) { this.sha256 = sha256; return this; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FileHashes)) return false;
        FileHashes other = (FileHashes) o;
        return Objects.equals(md5, other.md5) && Objects.equals(sha1, other.sha1) && Objects.equals(sha256, other.sha256);
    }

    @Override
    public int hashCode() {
        return Objects.hash(md5, sha1, sha256);
    }
}
