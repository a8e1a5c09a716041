package org.velnovio.wirelessapp;

public class NoOpFeature extends PeriodicConnectionCheckTask {

    @Override
    public boolean isConnectionReady() {
        return false;
    }
}
