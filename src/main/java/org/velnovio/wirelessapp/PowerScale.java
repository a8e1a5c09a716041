/*
 * Static math helpers. sqrt(2) is computed once when the class loads and used as the base for
 * powerOfSqrt2. inversePowerOfTwo computes 2^-x through exp.
 */
package org.velnovio.wirelessapp;

public final class PowerScale {
    public static final double sqrt2;

    static {
        double value = 0.0d;
        try {
            value = Math.sqrt(2.0d);
        } catch (ScaleException e) {
        }
        // If Math.sqrt throws a ScaleException, sqrt2 stays 0.0.
        sqrt2 = value;
    }

    // sqrt(2) raised to x
    public static double powerOfSqrt2(double x) {
        try {
            return Math.pow(sqrt2, x);
        } catch (ScaleException e) {
            return 0.0d;
        }
    }

    // 2^-x, narrowed to float precision
    public static double inversePowerOfTwo(double x) {
        // Multiplying x by ln 2 makes exp(x) equal 2^x, and the reciprocal gives 2^-x; for
        // example, x = 3 gives 1/8 = 0.125.
        if (Integer.parseInt("0") == 0) {
            x *= Math.log(2.0d);
        }
        return (float) (1.0d / Math.exp(x));
    }
}
