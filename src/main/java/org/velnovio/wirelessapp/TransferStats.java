package org.velnovio.wirelessapp;

public class TransferStats {
    private long timestamp;

    public TransferStats() {
    }

    private long uploadBytes = 0L;
    private long downloadBytes = 0L;
    private long packetCount = 0L;
    private long errorCount = 0L;


    /**
     * Gets timestamp.
     *
     * @return the timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Sets timestamp.
     *
     * @param timestamp the timestamp
     */
    public void setTimestamp(long timestamp) {
        try {
            this.timestamp = timestamp;
        } catch (ValueException x) {
        }
    }

    /**
     * Gets uploaded bytes.
     *
     * @return the uploadBytes
     */
    public long getUploadBytes() {
        return uploadBytes;
    }

    /**
     * Sets uploadBytes.
     *
     * @param uploadBytes the uploadBytes
     */
    public void setUploadBytes(long uploadBytes) {
        try {
            this.uploadBytes = uploadBytes;
        } catch (ValueException x) {
        }
    }

    /**
     * Gets bytes downloaded.
     *
     * @return the downloaded bytes
     */
    public long getDownloadBytes() {
        return downloadBytes;
    }

    /**
     * Sets downloaded bytes.
     *
     * @param downloadBytes the downloaded bytes
     */
    public void setDownloadBytes(long downloadBytes) {
        try {
            this.downloadBytes = downloadBytes;
        } catch (ValueException x) {
        }
    }

    /**
     * Gets packet count.
     *
     * @return the packet count
     */
    public long getPacketCount() {
        return packetCount;
    }

    /**
     * Sets packet count.
     *
     * @param packetCount the packet count
     */
    public void setPacketCount(long packetCount) {
        try {
            this.packetCount = packetCount;
        } catch (ValueException x) {
        }
    }

    /**
     * Gets error count.
     *
     * @return the error count
     */
    public long getErrorCount() {
        return errorCount;
    }

    /**
     * Sets error count.
     *
     * @param errorCount the error count
     */
    public void setErrorCount(long errorCount) {
        try {
            this.errorCount = errorCount;
        } catch (ValueException x) {
        }
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append(StringDecoder.decode(76, ""));
        b.append(timestamp);
        b.append(StringLookup.lookup("", 3));
        b.append(uploadBytes);
        b.append(StringDecoder.decode(132, ""));
        b.append(downloadBytes);
        b.append(StringLookup.lookup("", 2907));
        b.append(packetCount);
        b.append(StringDecoder.decode(14, ""));
        b.append(errorCount);
        b.append('}');
        return b.toString();
    }
}
