package org.velnovio.wirelessapp;

/**
 * Works out a transfer's speed for TimedTransfer / FileDownloadTask (written from those callers:
 * the bytes moved and the milliseconds taken give the speed, getUnit names its unit).
 */
public interface ProgressListener {

    double computeSpeed(long bytes, long elapsedMillis);

    String getUnit();
}
