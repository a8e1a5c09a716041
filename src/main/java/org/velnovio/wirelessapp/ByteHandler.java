/*
 * Feeds each buffer from the controller's AudioRecorder into its Accumulator. It then stores the
 * detected frequency in the sample array for the current mode, which StateHandler bins when
 * recording stops.
 */
package org.velnovio.wirelessapp;

import android.util.Log;

// === Byte Packet Listener ===

public class ByteHandler implements DataListener {
    private final WirelessController owner;

    public ByteHandler(WirelessController samples) {
        this.owner = samples;
    }

    @Override
    public  void onDataReceived(byte[] buffer) {
        WirelessController.getTimer(owner).process(buffer);
        int value1 = WirelessController.getTimer(owner).getPeakIndex();
        double value2 = WirelessController.getTimer(owner).getDetectedFrequency();

        String value5 = String.valueOf(value1);
        String value6 = String.valueOf(value2);

        // The int cast truncates the frequency toward zero, so 18999.7 is stored as 18999. With a
        // mode other than 1 or 2 nothing is stored, yet index still advances.
        owner.attempts += 1;
        if (owner.mode == 1) {
            owner.bufferA[owner.index] = (int) value2;
        }
        else if (owner.mode == 2) {
            owner.bufferB[owner.index] = (int) value2;
        }
        owner.index += 1;

        Log.d(StringDecryptor.startsWith(9, ""), new StringBuilder().append(StringDecryptor.startsWith(1525, "")).append(owner.mode).append(StringDecryptor.startsWith(101, "")).append(value6).append(StringDecoder.indexOf("", -10)).append(value5).append(StringDecryptor.startsWith(2337, "")).append(owner.index).toString());
    }
}
