/*
 * Turns a DeviceReport2 into a WifiEntry: computeSpeed reduces the report's TransferStats list to
 * one double, and buildResult truncates that to a long and passes it with the config to
 * ConnectionState.createResponse. computeSpeed returns ConnectionState.sentinelCode instead of a
 * speed when the list has fewer than five items, when the first item's error count is zero, or
 * when the first and last timestamps are equal. Otherwise it sums weighted packet-count deltas and
 * rescales them by duration and item count, writing each stage to DebugLog.
 */
package org.velnovio.wirelessapp;

import java.util.ArrayList;

/**
 * Utility to convert a report into a final result
 */
public class SpeedCalculator {
    /**
     * For each item i from 1 whose timestamp differs from item 0's, adds (packets[i] −
     * packets[i−1]) × |errors[i]| / (3,600,000 × scale), then multiplies by 100 / (duration − 1),
     * then by 100, and divides by report.getItemCount(). Example: five items with packets 0, 10,
     * 20, 30, 40, errors 3600 each, first timestamp 100, last 90, others not 100. Each delta gives
     * 36,000 / 3,600,000 = 0.01, for a sum of 0.04. A duration of 10 gives about 0.444, times 100
     * is about 44.4, and an item count of 5 gives about 8.89.
     */
    private static double computeSpeed(DeviceReport2 report) {
        String debugText = null;
        if (Integer.parseInt("") != 0) {
            debugText = null;
        } else {
            debugText = StringDecoder.startsWith(-16, ServiceStatus.EMPTY_TEXT);
            DebugLog.logDebug(debugText);
        }

        ArrayList<TransferStats> items = report.getItems();
        if (Integer.parseInt("") != 0) {

        } else {
            // Below five items no speed is computed; the size is logged and the sentinel returned.
            if (items.size() < 5) {
                debugText = null;
                StringBuilder stringBuilder = null;
                if (Integer.parseInt("") != 0) {

                } else {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(StringDecoder.startsWith(141, ServiceStatus.EMPTY_TEXT));
                }
                if (Integer.parseInt("") == 0) {
                    stringBuilder.append(items.size());
                }
                debugText = stringBuilder.toString();
                DebugLog.logDebug(debugText);
                return ConnectionState.sentinelCode;
            }
        }

        long firstQ = 0;
        if (Integer.parseInt("") != 0) {
            firstQ = 0;
        } else {
            firstQ =  items.get(0).getErrorCount();
        }

        // A zero error count in the first item also yields the sentinel; that same count later
        // chooses the scale factor.
        if (firstQ == 0) {
            return ConnectionState.sentinelCode;
        }

        long lastQ = 0; TransferStats transferLast = null;
        if (Integer.parseInt("") != 0) {
            lastQ = 0;
            transferLast = null;
        } else {
            lastQ = items.get(0).getTimestamp();
            transferLast = items.get(items.size() - 1);
        }
        // Duration is the first item's timestamp minus the last one's, so it is positive only when
        // timestamps decrease along the list; equal endpoints return the sentinel.
        long duration = lastQ - transferLast.getTimestamp();

        if (duration == 0) {
            debugText = ServiceStatus.EMPTY_TEXT;
            if (Integer.parseInt("") != 0) {

            } else {
                debugText = StringDecryptor.indexOf(ServiceStatus.EMPTY_TEXT, 5);
            }
            DebugLog.logDebug(debugText);
            return ConnectionState.sentinelCode;
        }

        long initialX = 0;
        if (Integer.parseInt("") != 0) {
            initialX = 0;
        } else {
            initialX = items.get(0).getTimestamp();
        }
        double totalSpeed = 0;

        TransferStats item = null;
        if (Integer.parseInt("") != 0) {

        } else {
            item = items.get(0);
        }
        double scaleFactor = 1;
        // Scale is chosen from the first item only: an error count of magnitude above 10000, such
        // as -25000, raises the divisor from 3,600,000 to 3,600,000,000.
        if (Math.abs(item.getErrorCount()) > 10000) {
            scaleFactor = 1000;
        }

        for (int i = 1; i < items.size(); i++) {
            TransferStats transferStats = items.get(i);
            // Items are compared with the first item's timestamp, not the previous one's, so an
            // item sharing it adds nothing, yet it still serves as the previous packet count for
            // the next delta.
            if (transferStats.getTimestamp() != initialX) {
                debugText = null;
                if (Integer.parseInt("") != 0) {

                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(transferStats.getPacketCount());
                    debugText = stringBuilder.append(ServiceStatus.EMPTY_TEXT).toString();
                    DebugLog.logDebug(debugText);
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(items.get(i - 1).getPacketCount());
                    debugText = stringBuilder.append(ServiceStatus.EMPTY_TEXT).toString();
                    DebugLog.logDebug(debugText);
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(Math.abs(transferStats.getErrorCount()));
                    stringBuilder.append(ServiceStatus.EMPTY_TEXT);
                    debugText = stringBuilder.toString();
                    DebugLog.logDebug(debugText);
                }

                double dl = transferStats.getPacketCount() - items.get(i - 1).getPacketCount();
                dl = dl * Math.abs(transferStats.getErrorCount());
                totalSpeed = totalSpeed + (dl / (3600 * 1000 * scaleFactor));
                debugText = null;
                if (Integer.parseInt("") != 0) {
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    // 731 / 123 is integer division, giving 5 as the selector.
                    int seed = 731 / 123;
                    String delta = StringDecryptor.indexOf(ServiceStatus.EMPTY_TEXT, seed);
                    stringBuilder.append(delta);
                    stringBuilder.append(totalSpeed);
                    debugText = stringBuilder.toString();
                }
                DebugLog.logDebug(debugText);
            }
        }

        debugText = null;
        if (Integer.parseInt("") != 0) {

        } else {
            StringBuilder stringBuilder = new StringBuilder();
            int seed = 6;
            if (Integer.parseInt("") != 0) {
                seed = 1;
            } else {
                stringBuilder.append(StringDecoder.startsWith(seed, ServiceStatus.EMPTY_TEXT));
            }
            stringBuilder.append(totalSpeed);
            debugText = stringBuilder.toString();
        }
        DebugLog.logDebug(debugText);

        // The summed value is rescaled by 100 / (duration − 1); with a duration of 10 that factor
        // is 100 / 9.
        totalSpeed = totalSpeed * (100.0 / (duration - 1));

        debugText = null;
        if (Integer.parseInt("") != 0) {

        } else {
        }
        StringBuilder stringBuilder = new StringBuilder();
        int seed = -6;
        int factor = 3;
        String message = StringDecryptor.indexOf(ServiceStatus.EMPTY_TEXT, factor - seed);
        stringBuilder.append(message);
        stringBuilder.append(totalSpeed);
        debugText = stringBuilder.toString();
        DebugLog.logDebug(debugText);
        double multiplier = 1;
        int numberOfItems = 1;
        if (Integer.parseInt("") != 0) {

        } else {
            multiplier = 100 * totalSpeed;
            numberOfItems = report.getItemCount();
        }
        // The divisor is report.getItemCount(), not items.size().
        totalSpeed = multiplier / numberOfItems;

        debugText = null;
        if (Integer.parseInt("") != 0) {

        } else {
            stringBuilder = new StringBuilder();
            debugText = null;
            seed = -17;
            int increment = 59;
            if (Integer.parseInt("") != 0) {

            } else {
                debugText = StringDecryptor.indexOf(ServiceStatus.EMPTY_TEXT, increment + seed);
            }
            stringBuilder.append(debugText);
            stringBuilder.append(totalSpeed);
            debugText = stringBuilder.toString();
        }
        DebugLog.logDebug(debugText);
        return totalSpeed;
    }

    /**
     * The cast truncates toward zero, so 8.89 becomes 8, and the sentinel passes through the same
     * cast. Only WirelessRuntimeErrorE is caught, yielding null; other exceptions propagate.
     */
    public static WifiEntry buildResult(AppConfig3 config, DeviceReport2 report) {
        try {
            long speed = (long)computeSpeed(report);
            WifiEntry result = ConnectionState.createResponse(config, speed);
            return result;
        } catch (WirelessRuntimeErrorE wirelessRuntimeErrorE) {
        }
        return null;
    }
}
