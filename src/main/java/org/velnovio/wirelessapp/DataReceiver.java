/*
 * Handles one block of captured data for a PermissionRequest. It feeds the block to the request's
 * primary store, then reads back the peak index and detected frequency. A reading is accepted only
 * when it falls strictly inside frequency ± targetLevel. An accepted reading updates the request's
 * offset and the static running total lastTime, and for the four known test frequencies it fills
 * one bin array at the static index retryCount.
 */
package org.velnovio.wirelessapp;

import android.util.Log;

public class DataReceiver implements DataListener {

    /**
     * The receiver writes offset back into this request on each accepted reading.
     */
    public final PermissionRequest request;

    public DataReceiver(PermissionRequest request) {
        this.request = request;
    }

    @Override
    public void onDataReceived(byte[] data) {
        Log.d(StringLookup.indexOf("", 115) + PermissionRequest.getFileName(this.request), StringDecoder.startsWith(6, "") + data + StringDecoder.startsWith(103, "") + this.request.frequency);
        PermissionRequest.getPrimaryStore(this.request).process(data);
        int x = PermissionRequest.getPrimaryStore(this.request).getPeakIndex();
        double totalPoints = PermissionRequest.getPrimaryStore(this.request).getDetectedFrequency();
        String peakText = String.valueOf(x);
        String frequencyText = String.valueOf(totalPoints);

        // true when the detected value lies outside the tolerance around the expected frequency
        boolean condition = !(totalPoints < request.frequency + request.targetLevel
                && totalPoints > request.frequency - request.targetLevel);
        // Example: with frequency 5000 and targetLevel 100, a reading of 5042.7 is kept and 5042
        // goes into the RMS bins, while 5100 or 4900 fail the strict comparisons and are only
        // logged.
        if (!condition) {
            this.request.offset = totalPoints;
            // lastTime and retryCount are static, so every request adds to the same total and
            // shares one index.
            PermissionRequest.lastTime += (long) totalPoints;
            if (this.request.frequency == 2000) {
                // The int cast drops the fraction, and the chosen bin array must have a slot at
                // retryCount or the store throws ArrayIndexOutOfBoundsException.
                PermissionRequest.getPitchBins(this.request)[PermissionRequest.retryCount] = (int) totalPoints;
            } else if (request.frequency == 5000){
                PermissionRequest.getRmsBins(this.request)[PermissionRequest.retryCount] = (int) totalPoints;
            } else if (request.frequency == 8000){
                PermissionRequest.getEnergyBins(this.request)[PermissionRequest.retryCount] = (int) totalPoints;
            }else if (request.frequency == 12000){
                PermissionRequest.getZeroCrossBins(this.request)[PermissionRequest.retryCount] =  (int) totalPoints;
            }

            // The index advances even when the frequency matches none of the four bin arrays.
            PermissionRequest.retryCount += 1;
            Log.d(StringLookup.indexOf("", 29) + PermissionRequest.getFileName(this.request), StringDecoder.startsWith(48, "") + frequencyText + StringLookup.indexOf("", 50) + peakText + StringLookup.indexOf("", -107) +
                    PermissionRequest.lastTime + StringDecoder.startsWith(2205, "") + PermissionRequest.retryCount + StringDecoder.startsWith(87, "") + this.request.frequency);

        } else {
            Log.d(StringLookup.indexOf("", 81) + PermissionRequest.getFileName(this.request), StringDecoder.startsWith(4, "") + frequencyText + StringLookup.indexOf("", 1395) + peakText + StringDecoder.startsWith(85, "") + request.frequency);

        }

    }
}
