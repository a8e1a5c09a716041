package org.velnovio.wirelessapp;

/**
 * Starts ReportBuilder's sensor test for one sensor type and its accepted value range; SensorMonitor
 * reports the result to the ReportBuilder.
 */
public class SensorTestRunnable implements Runnable {
    private final ReportBuilder builder;
    private final String sensorType;
    private final float min;
    private final float max;

    public SensorTestRunnable(ReportBuilder builder, String sensorType, float min, float max) {
        this.builder = builder;
        this.sensorType = sensorType;
        this.min = min;
        this.max = max;
    }

    @Override
    public void run() {
        SensorMonitor session = SensorMonitor.getInstance(sensorType, min, max);
        ReportBuilder.setSession(builder, session);
        session.onEvent(builder);
        if (session.checkSensorAvailable(sensorType)) {
            // SensorMonitor.stop() registers the sensor listener
            session.stop();
        }
    }
}
