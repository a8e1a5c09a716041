package org.velnovio.wirelessapp;

/**
 * Gathers recorded 16-bit PCM (44100 Hz) and tells the strongest frequency in it (written from its callers
 * PermissionRequest$1 and DataReceiver): a SpectrumAnalyzer over frames of 1024 samples does the work.
 */
public class Accumulator {

    private static final int FRAME_SIZE = 1024;

    private final SpectrumAnalyzer analyzer = new SpectrumAnalyzer(FRAME_SIZE);
    private double frequency;

    public void process(byte[] data) {
        analyzer.process(data, data.length / 2);
        frequency = analyzer.peakFrequency();
    }

    /** The spectrum bin of the strongest frequency. */
    public int getPeakIndex() {
        return (int) Math.round(frequency * FRAME_SIZE / 44100.0);
    }

    public double getDetectedFrequency() {
        return frequency;
    }
}
