/*
 * Turns little-endian 16-bit PCM bytes into an averaged power spectrum and estimates its strongest
 * frequency, assuming a 44100 Hz sample rate. process fills a frame of samples, applies a window,
 * runs the FFT, converts the result to power and adds it to running sums, with frames overlapping
 * by half. peakFrequency averages those sums into decibel levels, clears them, then finds the
 * loudest bin and refines it. If process has added no frames since the last call, peakFrequency
 * reuses the previous levels.
 */
package org.velnovio.wirelessapp;

import java.util.Arrays;

public class SpectrumAnalyzer
{
    private FFT fft;
    private double[] levels;
    private double[] averages;
    private double[] power;
    private double[][] frames;
    private double[] sums;
    private double[] window;
    private int frameSize;

    private int frameIndex = 0;
    private int accumulated = 0;
    private double[] fftBuffer;
    private byte[] pcmBytes;
    private double[] samples;
    private int filled;

    private final void allocate(int frameSize) {
        this.frameSize = frameSize;
        this.sums = new double[frameSize];
        this.power = new double[frameSize];
        this.averages = new double[frameSize];
        this.levels = new double[frameSize];
        this.samples = new double[frameSize];
        this.fftBuffer = new double[frameSize];
        fft = new FFT(frameSize);

        // ceil(1/frameSize) is 1 for any frameSize of at least 1, so frames holds one buffer.
        double d1 = Math.ceil(1.0 / (double)frameSize);
        this.frames = new double[(int)d1][];
        for (int p = 0; p < frames.length; p++) {
            frames[p] = new double[frameSize];
        }

        // triangular window
        window = new double[frameSize];
        for (int p = 0; p < window.length; p++) {
            // The formula rises linearly to 1 at the middle and falls back; for length 4 the
            // weights are 0, 0.5, 1, 0.5.
            double d2 = Math.PI * p / (double)window.length;
            window[p] = (2.0 * Math.asin(Math.sin(d2))) / Math.PI;
        }
    }



    public SpectrumAnalyzer(int frameSize){
        this.allocate(frameSize);
    }


    public void process(byte[] rawAudio, int length)
    {
        pcmBytes = rawAudio;
        int t = 0;

        while (t < length){
            // filled persists between calls, so a partial frame is completed by the next call's
            // data.
            while (filled < frameSize && t < length){
                // t counts samples, not bytes, so length is a sample count; dividing by 32768
                // scales each sample to [-1, 1).
                double p = readSample(t++) / 32768.0;
                samples[filled++] = p;
            }


            if (filled == frameSize){

                for (int s = 0; s < frameSize; s++){
                    fftBuffer[s] = samples[s] * window[s];
                }

                fft.transform(fftBuffer);
                computePower(power, fftBuffer);

                System.arraycopy(power, 0, frames[frameIndex], 0, power.length);
                // With one frame slot, frameIndex always wraps back to 0.
                frameIndex = (frameIndex + 1) % frames.length;

                for (int s = 0; s < frameSize; s++){
                    sums[s] += power[s];
                }
                accumulated++;

                // keep the second half of the frame as the start of the next one
                int half = samples.length / 2;
                System.arraycopy(samples, half, samples, 0, half);
                filled = half;
            }
        }
    }


    public double peakFrequency()
    {
        if (accumulated != 0)
        {
            int q = averages.length;
            double[] mt = sums;

            for (int i = 0; i < q; i++) {
                // mt aliases sums, so the division happens in place before the copy, and the zero
                // fill must come after the copy.
                mt[i] /= accumulated;
            }
            System.arraycopy(mt, 0, this.averages, 0, q);

            Arrays.fill(mt, 0.0);
            accumulated = 0;

            for (int i = 0; i < q; i++)
            {
                // A bin with zero power gives negative infinity here.
                levels[i] = 10.0 * Math.log10(this.averages[i]);
            }
        }

        double bestLevel = 20.0 * Math.log10(3.814697265625e-06);
        double bestIndex = 0.0;

        // Starting at 1 skips the DC bin; a level must beat the floor above to be chosen.
        for (int i = 1; i < levels.length; i++){
            if (levels[i] > bestLevel){
                bestLevel = levels[i];
                bestIndex = i;
            }
        }

        // This converts the bin to Hz, for example bin 10 with frameSize 1024 gives about 430.7
        // Hz.
        double a = bestIndex * 44100 / (double)frameSize;

        if (44100 / frameSize < a &&
                a < 22050 - 44100 / frameSize)
        {
            // parabolic interpolation around the peak bin
            int c = (int)Math.round(a / 44100.0 * frameSize);
            // The guard keeps c away from 0 Hz and 22050 Hz, so both neighbours exist.
            double l = levels[c - 1];
            double m = levels[c];
            double h = levels[c + 1];
            // p is the curvature and v the slope. For levels -10, -4 and -6, p is -4 and v is 2,
            // so mx is 0.25 bin toward the higher neighbour.
            double p = (h + l) / 2.0 - m;
            double v = (h - l) / 2.0;
            if (p < 0.0)
            {
                double mx = -v / (2.0 * p);
                // The offset is used only if the vertex lies within one bin of the peak.
                if (Math.abs(mx) < 1.0)
                {
                    a += mx * 44100 / (double)frameSize;
                }
            }
        }

        return a;
    }


    //
    // HELPER methods
    //


    // reads a little-endian signed 16-bit sample
    private final short readSample(int pos)
    {
        // Each sample spans two bytes, so the byte offset is twice the sample index.
        int m = pos << 1;
        short high = (short)pcmBytes[m + 1];
        short low = (short)pcmBytes[m];
        high = (short)((0xff & high) << 8);
        return (short)(high | (short)(low & 0xff));
    }


    private final void computePower(double[] out, double[] X)
    {
        double[] o = out, t = X;

        // Scaling by 4/N² normalises power; the two end bins get a quarter of that factor.
        int length = t.length * t.length;
        double fac = 4.0 / (double)length;

        o[0] =
                (t[0]*t[0]*fac)/4.0;
        int i = 1;
        int j = 1;
        // X is read as a DC value at index 0, then real and imaginary pairs, then a last bin,
        // which fills out[0..N/2].
        while (i < t.length-1)
        {
            o[j++] = (t[i]*t[i] + t[i+1]*t[i+1]) * fac;
            i+=2;
        }
        o[j] =
                t[t.length-1]*t[t.length-1]*fac/4.0;
    }
}
