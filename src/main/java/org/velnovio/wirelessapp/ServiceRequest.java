/*
 * Data holder extending TestItem with six fields, each exposed through a getter and setter pair.
 * Every setter wraps its assignment in a try that catches and ignores AssignmentException.
 */
package org.velnovio.wirelessapp;

public class ServiceRequest extends TestItem {

    /**
     * Starts as an empty string, so getTag returns non-null until setTag is passed null. The other
     * fields start at 0 or false.
     */
    private String tag = "";
    private double weight;
    private int priority;
    private boolean enabled;
    private long timestamp;
    private int count;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        try {
            this.tag = tag;
        } catch (AssignmentException ignored) {}
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        try {
            this.weight = weight;
        } catch (AssignmentException ignored) {}
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        try {
            this.priority = priority;
        } catch (AssignmentException ignored) {}
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        try {
            this.enabled = enabled;
        } catch (AssignmentException ignored) {}
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        try {
            this.timestamp = timestamp;
        } catch (AssignmentException ignored) {}
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        try {
            this.count = count;
        } catch (AssignmentException ignored) {}
    }
}
