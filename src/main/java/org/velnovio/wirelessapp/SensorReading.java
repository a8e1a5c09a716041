/*
 * Mutable holder for a single reading: four float quantities plus an elapsed-time and a timestamp
 * long. Each setter assigns its field and each getter returns it, with no conversion, validation
 * or shared state, so an instance can be filled field by field in any order.
 */
package org.velnovio.wirelessapp;

public class SensorReading {

    /**
     * All six fields start at zero and are public, so a reading never set still reports 0 and can
     * be changed without the setters.
     */
    public float charge = 0.0f, temperature = 0.0f, voltage = 0.0f, current = 0.0f;
    public long elapsedMillis = 0, timestamp = 0;

    public float getVoltage() {
        return voltage;
    }

    public void setTimestamp(long timestamp) {

        try {
            this.timestamp = timestamp;
        } catch (ReadingUpdateException ignored) {
        }
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCharge(float charge) {

        try {
            this.charge = charge;
        } catch (ReadingUpdateException ignored) {
        }
    }

    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {

        try {
            this.temperature = temperature;
        } catch (ReadingUpdateException ignored) {
        }
    }

    public float getCurrent() {
        return current;
    }

    public void setCurrent(float current) {

        try {
            this.current = current;
        } catch (ReadingUpdateException ignored) {
        }
    }

    public float getCharge() {
        return charge;
    }

    public void setVoltage(float voltage) {

        try {
            this.voltage = voltage;
        } catch (ReadingUpdateException ignored) {
        }
    }

    public long getElapsedMillis() {
        return elapsedMillis;
    }

    public void setElapsedMillis(long elapsedMillis) {

        try {
            this.elapsedMillis = elapsedMillis;
        } catch (ReadingUpdateException ignored) {
        }
    }
}
