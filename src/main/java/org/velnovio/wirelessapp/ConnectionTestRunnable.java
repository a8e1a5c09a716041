package org.velnovio.wirelessapp;

/** Starts ReportBuilder's Wi-Fi connection check; WifiConnectionManager reports the result to the ReportBuilder. */
public class ConnectionTestRunnable implements Runnable {
    private final ReportBuilder builder;

    public ConnectionTestRunnable(ReportBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void run() {
        ReportBuilder.getSettings(builder).startListening(builder);
    }
}
