package org.velnovio.wirelessapp;

public class ScheduledItem {
    public String name;
    public String label;
    public long start;
    public long end;
    public boolean enabled;

    public ScheduledItem(String name, String label, long start, long end, boolean enabled) {
        this.name = name;
        this.label = label;
        this.start = start;
        this.end = end;
        this.enabled = enabled;
    }

    public long getStart() {
        return start;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        try {
            return label == null ? super.toString() : label;
        } catch (BufferException e) {
            return null;
        }
    }

    public String getName() {
        return name;
    }

    public long getEnd() {
        return end;
    }

    public String getLabel() {
        return label;
    }
}
