package org.velnovio.wirelessapp;

/**
 * One battery sample: level, time and the readings taken with it; also the entries of the battery
 * configuration that SignalHistory keeps.
 */
public class Interval {
    private int level;
    private long startTime;
    private long voltage;
    private long duration;
    private long energy;

    public Interval(int level, long startTime, long voltage, long duration, long energy) {
        this.level = level;
        this.startTime = startTime;
        this.voltage = voltage;
        this.duration = duration;
        this.energy = energy;
    }

    public int getLevel() {
        return level;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getVoltage() {
        return voltage;
    }

    public long getDuration() {
        return duration;
    }
}
