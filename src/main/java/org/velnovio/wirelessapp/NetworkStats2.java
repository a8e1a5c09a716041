/*
 * Holds five long values (start, max, gain, value and end) in one mutable object. They can be read
 * or written through the public fields or through the getters and setters. The constructor and
 * setters store whatever they are given.
 */
package org.velnovio.wirelessapp;

public class NetworkStats2 {

    public long start;
    public long max;
    public long gain;
    public long value;

    public long end;

    /**
     * Arguments are stored in the order given, and nothing is checked between them, so start may
     * exceed end and value may exceed max.
     */
    public NetworkStats2(long start, long max, long gain, long value, long end)
    {
        this.start = start;
        this.max = max;
        this.gain = gain;
        this.value = value;
        this.end = end;
    }

    public long getMax() {
        return max;
    }

    public void setStart(long start)
    {
        try {
            this.start = start;
        }
        catch(StatsException e) {
        }
    }

    public void setValue(long value)
    {
        try {
            this.value = value;
        }
        catch(StatsException e) {
        }
    }


    public long getStart() {
        return start;
    }

    public void setEnd(long end)
    {
        try {
            this.end = end;
        }
        catch(StatsException e) {
        }
    }

    public long getEnd() {
        return end;
    }

    public long getGain() {
        return gain;
    }

    public void setGain(long gain)
    {
        try {
            this.gain = gain;
        }
        catch(StatsException e) {
        }
    }

    public long getValue() {
        return value;
    }

    public void setMax(long max)
    {
        try {
            this.max = max;
        }
        catch(StatsException e) {
        }
    }
}
