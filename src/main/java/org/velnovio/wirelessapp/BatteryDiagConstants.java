/*
 * Compile-time constants for the battery diagnostic: string keys, timeouts, delays, retry and
 * sample limits, thresholds, a path prefix and a mode name. Primitive and string constants are
 * inlined into callers, so changing one means recompiling every class that uses it.
 */
package org.velnovio.wirelessapp;

public class BatteryDiagConstants {

    public static final boolean debugEnabled = false;

    public static final String batteryDiagConfigKey = "batteryDiagConfig";
    public static final String resultInfoKey = "resultInfo";

    public static final int longTimeoutMillis = 4000;
    public static final int timeoutMillis = 600;
    public static final int retryLimit = 5;

    public static final int minLevel = 25;
    public static final int sampleCount = 50;
    /**
     * Evaluates to 30 at compile time.
     */
    public static final int maxRetries = 20 + 10;
    public static final int percentThreshold = 80;
    public static final int shortDelayMillis = 150;
    public static final int pollInterval = 1;
    public static final int maxDelayMillis = 500;

    public static final String testApkPrefix = "TestAPK/";

    public static final String combinedMode = "Combined";

}
