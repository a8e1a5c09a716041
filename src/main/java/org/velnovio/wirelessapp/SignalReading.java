/*
 * Holds a level and a timestamp, set only by the constructor and read through getters.
 */
package org.velnovio.wirelessapp;

public class SignalReading {
    private int level;
    private long timestamp;

    public SignalReading(int level, long timestamp) {
        this.level = level;
        this.timestamp = timestamp;
    }

    public int getLevel() {
        return level;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
