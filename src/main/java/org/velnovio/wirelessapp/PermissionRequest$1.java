/*
 * Handles each incoming data buffer during a frequency test. The outer request's secondary store
 * analyses the buffer. If the detected frequency falls within the tolerance of the outer request's
 * test frequency, it is recorded in one of four per-frequency arrays and added to a running static
 * total. Accepted and rejected readings are both written to the debug log, under a tag built from
 * the outer file name.
 */
package org.velnovio.wirelessapp;

import android.util.Log;

public class PermissionRequest$1 implements DataListener {
    /**
     * The owning request; this listener reads and writes its frequency, tolerance and arrays.
     */
    public final PermissionRequest outer;

    public PermissionRequest$1(PermissionRequest this2) {
        this.outer = this2;
    }

    @Override
    public void onDataReceived(byte[] data) {
        int sampleLow;
        String tag;
        if (Integer.parseInt("0") != 0) {
            sampleLow = 1;
        } else {
            // process runs before the peak index and detected frequency are read, so both getters
            // are called after this buffer has been handed to the store.
            PermissionRequest.getSecondaryStore(this.outer).process(data);
            sampleLow = PermissionRequest.getSecondaryStore(this.outer).getPeakIndex();
        }
        double sampleHigh = PermissionRequest.getSecondaryStore(this.outer).getDetectedFrequency();
        String lowText = String.valueOf(sampleLow);
        String highText = String.valueOf(sampleHigh);
        // Only a level within the tolerance around the test frequency is recorded
        if (sampleHigh < this.outer.frequency + this.outer.targetLevel && sampleHigh > this.outer.frequency - this.outer.targetLevel) {
            this.outer.maxLevel = sampleHigh;
            // startTime and sampleCount are static, so they are shared by every PermissionRequest
            // instance.
            PermissionRequest.startTime += (long) sampleHigh;
            if (this.outer.frequency == 2000.0d) {
                // The cast truncates, so 2000.9 is stored as 2000; the write needs sampleCount to
                // be below the array length.
                PermissionRequest.getLowBins(this.outer)[PermissionRequest.sampleCount] = (int) sampleHigh;
            } else if (this.outer.frequency == 5000.0d) {
                PermissionRequest.getMidBins(this.outer)[PermissionRequest.sampleCount] = (int) sampleHigh;
            } else if (this.outer.frequency == 8000.0d) {
                PermissionRequest.getHighBins(this.outer)[PermissionRequest.sampleCount] = (int) sampleHigh;
            } else if (this.outer.frequency == 12000.0d) {
                PermissionRequest.getPeakBins(this.outer)[PermissionRequest.sampleCount] = (int) sampleHigh;
            }
            // Increments for every accepted reading, even when the test frequency is none of the
            // four listed values and nothing was stored.
            PermissionRequest.sampleCount++;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringLookup.indexOf("", 394 / 114));
            stringBuilder.append(PermissionRequest.getFileName(this.outer));
            tag = stringBuilder.toString();
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(StringDecoder.startsWith(62, ""));
            stringBuilder2.append(highText);
            stringBuilder2.append(StringLookup.indexOf("", 4));
            stringBuilder2.append(lowText);
            stringBuilder2.append(StringDecoder.startsWith(45 * 33, ""));
            stringBuilder2.append(PermissionRequest.startTime);
            stringBuilder2.append(StringLookup.indexOf("", 43 * 27));
            stringBuilder2.append(PermissionRequest.sampleCount);
            stringBuilder2.append(StringLookup.indexOf("", 6));
            stringBuilder2.append(this.outer.frequency);
            Log.d(tag, stringBuilder2.toString());
            return;
        }
        // Rejected readings are only logged and change no state.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.startsWith(4, ""));
        stringBuilder.append(PermissionRequest.getFileName(this.outer));
        tag = stringBuilder.toString();
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(StringDecoder.startsWith(1287, ""));
        stringBuilder2.append(highText);
        stringBuilder2.append(StringDecoder.startsWith(49 + 96, ""));
        stringBuilder2.append(lowText);
        stringBuilder2.append(StringLookup.indexOf("", 68 + 27));
        stringBuilder2.append(this.outer.frequency);
        Log.d(tag, stringBuilder2.toString());
    }
}
