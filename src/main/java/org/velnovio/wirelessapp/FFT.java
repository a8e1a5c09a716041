package org.velnovio.wirelessapp;

/**
 * Real forward FFT of a fixed length, written from its caller SpectrumAnalyzer: transform(x) replaces the n
 * samples in x by their spectrum in packed order x[0] = Re(X0), x[2k-1] = Re(Xk), x[2k] = Im(Xk) for
 * 0 < k < n/2, and x[n-1] = Re(X(n/2)) (the order SpectrumAnalyzer.computePower reads).
 */
public class FFT {

    private final int n;
    private final double[] cos;
    private final double[] sin;
    private final double[] re;
    private final double[] im;

    public FFT(int n) {
        this.n = n;
        cos = new double[n];
        sin = new double[n];
        for (int i = 0; i < n; i++) {
            cos[i] = Math.cos(2 * Math.PI * i / n);
            sin[i] = -Math.sin(2 * Math.PI * i / n);
        }
        re = new double[n];
        im = new double[n];
    }

    public void transform(double[] x) {
        for (int i = 0; i < n; i++) {
            re[i] = x[i];
            im[i] = 0.0;
        }
        if (Integer.bitCount(n) == 1) {
            radix2();
        } else {
            dft();
        }
        x[0] = re[0];
        for (int k = 1; 2 * k < n; k++) {
            x[2 * k - 1] = re[k];
            x[2 * k] = im[k];
        }
        if (n % 2 == 0 && n > 1) {
            x[n - 1] = re[n / 2];
        }
    }

    // in place, iterative Cooley-Tukey on re/im
    private void radix2() {
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) {
                j ^= bit;
            }
            j ^= bit;
            if (i < j) {
                double t = re[i]; re[i] = re[j]; re[j] = t;
                t = im[i]; im[i] = im[j]; im[j] = t;
            }
        }
        for (int len = 2; len <= n; len <<= 1) {
            int step = n / len;
            for (int i = 0; i < n; i += len) {
                for (int k = 0; k < len / 2; k++) {
                    double wr = cos[k * step];
                    double wi = sin[k * step];
                    int a = i + k;
                    int b = a + len / 2;
                    double tr = re[b] * wr - im[b] * wi;
                    double ti = re[b] * wi + im[b] * wr;
                    re[b] = re[a] - tr;
                    im[b] = im[a] - ti;
                    re[a] += tr;
                    im[a] += ti;
                }
            }
        }
    }

    private void dft() {
        double[] outRe = new double[n];
        double[] outIm = new double[n];
        for (int k = 0; k < n; k++) {
            for (int t = 0; t < n; t++) {
                int idx = (int) ((long) k * t % n);
                outRe[k] += re[t] * cos[idx] - im[t] * sin[idx];
                outIm[k] += re[t] * sin[idx] + im[t] * cos[idx];
            }
        }
        System.arraycopy(outRe, 0, re, 0, n);
        System.arraycopy(outIm, 0, im, 0, n);
    }
}
