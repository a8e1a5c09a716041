/*
 * Reads battery figures from two sources: sticky broadcasts, fetched by registering a null
 * receiver for a decoded action, and text files whose paths come from decoded strings. The static
 * path lists are shared state: pickCandidateValue probes CANDIDATE_KEYS in order and, after the
 * first usable reading, shrinks the list to that one path, so isAvailable and readSnapshot then
 * re-read only it. readSnapshot (file-based) and readBatteryDetails (intent and BatteryManager
 * based) fill the same TransferStats slots, with the wall-clock time in the packet-count slot.
 * getReflectedValue loads a class by name and calls one of its methods through reflection.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class BatteryInfo extends FileUtils {
    public static final String DEFAULT_VALUE = "";
    public static final String DEFAULT_PATH = "";
    public static final String DEFAULT_VERSION = "";

    /**
     * Paths probed in order by pickCandidateValue; after a hit it holds only the path that gave
     * the reading.
     */
    private static ArrayList<String> CANDIDATE_KEYS;
    /**
     * Paths tried in order by pickFallbackValue, each built from two decoded pieces.
     */
    private static ArrayList<String> FALLBACK_KEYS;

    static {
        // A decode failure ends the block at that point, so each list keeps only the entries added
        // before it, and FALLBACK_KEYS stays null if the failure comes before it is created.
        try {
            CANDIDATE_KEYS = new ArrayList<>();
            CANDIDATE_KEYS.add(StringDecryptor.indexOf("", 145));

            CANDIDATE_KEYS.add(StringDecryptor.indexOf("", 6));

            CANDIDATE_KEYS.add(StringDecoder.startsWith(60, ""));
            CANDIDATE_KEYS.add(StringDecoder.startsWith(71, ""));
            CANDIDATE_KEYS.add(StringDecoder.startsWith(6, ""));
            CANDIDATE_KEYS.add(StringDecryptor.indexOf("", 30));

            CANDIDATE_KEYS.add(StringDecoder.startsWith(5, ""));
            CANDIDATE_KEYS.add(StringDecoder.startsWith(4, ""));

            CANDIDATE_KEYS.add(StringDecryptor.indexOf("", 885));
            CANDIDATE_KEYS.add(StringDecryptor.indexOf("", 7));
            CANDIDATE_KEYS.add(StringDecryptor.indexOf("", 69));
            CANDIDATE_KEYS.add(StringDecoder.startsWith(957, ""));

            CANDIDATE_KEYS.add(StringDecoder.startsWith(-54, ""));
            CANDIDATE_KEYS.add(StringDecoder.startsWith(46, ""));

            CANDIDATE_KEYS.add(StringDecoder.startsWith(-64, ""));

            CANDIDATE_KEYS.add(StringDecryptor.indexOf("", 5));

            CANDIDATE_KEYS.add(StringDecryptor.indexOf("", 39));
            CANDIDATE_KEYS.add(StringDecryptor.indexOf("", 5));
            CANDIDATE_KEYS.add(StringDecoder.startsWith(47, ""));
            CANDIDATE_KEYS.add(StringDecryptor.indexOf("", 99));

            CANDIDATE_KEYS.add(StringDecoder.startsWith(184, ""));
            CANDIDATE_KEYS.add(StringDecoder.startsWith(-21, ""));
            CANDIDATE_KEYS.add(StringDecryptor.indexOf("", 106));

            CANDIDATE_KEYS.add(StringDecoder.startsWith(-39, ""));

            CANDIDATE_KEYS.add(StringDecoder.startsWith(-82, ""));

            CANDIDATE_KEYS.add(StringDecryptor.indexOf("", 351));
            CANDIDATE_KEYS.add(StringDecoder.startsWith(3, ""));
            CANDIDATE_KEYS.add(StringDecryptor.indexOf("", 120));
            CANDIDATE_KEYS.add(StringDecryptor.indexOf("", -88));
            CANDIDATE_KEYS.add(StringDecoder.startsWith(6, ""));
            CANDIDATE_KEYS.add(StringDecryptor.indexOf("", 114));
            CANDIDATE_KEYS.add(StringDecryptor.indexOf("", 713));
            CANDIDATE_KEYS.add(StringDecryptor.indexOf("", 6));
            CANDIDATE_KEYS.add(StringDecryptor.indexOf("", 141));
            CANDIDATE_KEYS.add(StringDecoder.startsWith(6, ""));
            CANDIDATE_KEYS.add(StringDecoder.startsWith(122, ""));
            CANDIDATE_KEYS.add(StringDecoder.startsWith(3, ""));
            CANDIDATE_KEYS.add(StringDecryptor.indexOf("", -109));

            FALLBACK_KEYS = new ArrayList<>();
            FALLBACK_KEYS.add(StringDecryptor.indexOf("", 28).concat(StringDecoder.startsWith(82, "")));
            FALLBACK_KEYS.add(StringDecoder.startsWith(3, "").concat(StringDecryptor.indexOf("", 135)));
        } catch (InvalidResponseException e) {
            /* ignored */
        }
    }
    
    // The battery counters can be read on this device.
    public static boolean isAvailable() {
        // Has a side effect: a successful probe narrows CANDIDATE_KEYS to the winning path.
        return pickCandidateValue() != -1L;
    }

    /**
     * Slot names don't match their contents. Timestamp gets the parsed fallback file, download
     * bytes the first non-empty fallback key, error count the candidate reading (-1 if none),
     * upload bytes the other file, and packet count the current time.
     */
    public static TransferStats readSnapshot() {
        TransferStats usage = new TransferStats();
        usage.setTimestamp(parseFallbackLong());
        usage.setDownloadBytes(pickFallbackValue());
        usage.setErrorCount(pickCandidateValue());
        usage.setUploadBytes(parseEncodedLong());
        usage.setPacketCount(System.currentTimeMillis());
        return usage;
    }

    public static String getChargeStatus(Context context) {

        IntentFilter ifilter = new IntentFilter(StringDecoder.startsWith(44, ""));
        // A null receiver returns the last sticky broadcast for the filter without keeping a
        // registration.
        Intent batteryStatusIntent = context.registerReceiver(null, ifilter);



        int status = batteryStatusIntent.getIntExtra(StringDecryptor.indexOf("", 4), -1);

        // Kept for any status not matched below, such as discharging, full, or -1 when the extra
        // is absent.
        String batteryStatus = StringDecoder.startsWith(12 + 104, "");

        if (status == BatteryManager.BATTERY_STATUS_UNKNOWN) {
            batteryStatus = StringDecoder.startsWith(3, "");
        } else if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
            batteryStatus = StringDecryptor.indexOf("", 15);


        } else if (status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {

            batteryStatus = StringDecryptor.indexOf("", 5);

        }


        return batteryStatus;
    }


    public static int getBatteryLevel(Context context) {

        int percentage=0;

        try {
            IntentFilter ifilter = new IntentFilter(StringDecoder.startsWith(-67, ""));
            Intent battery = context.registerReceiver(null, ifilter);
            // Returns -1 when the extra is absent; the 0 below is returned only when
            // InvalidResponseException is caught.
            return battery.getIntExtra(StringDecryptor.indexOf("", 3), -1);


        } catch (InvalidResponseException ex) {

        }
        return percentage;
    }

    public static int getBatteryVoltage(Context context) {

        int voltage = 0;

        try {
            IntentFilter ifilter = new IntentFilter(StringDecoder.startsWith(6, ""));
            Intent battery = context.registerReceiver(null, ifilter);
            // Defaults to 0 when the extra is absent.
            return battery.getIntExtra(StringDecoder.startsWith(86, ""), 0);


        } catch (InvalidResponseException ex) {

        }
        return voltage;
    }

    private static long parseEncodedLong() {
        String path = StringDecoder.startsWith(36, "").concat(StringDecryptor.indexOf("", -45 - -29));
        // Reads the first non-blank line of the file at the built path, and parseLongOrDefault
        // turns it into the result.
        return FileUtils.parseLongOrDefault(FileUtils.readFirstNonBlankLine(path));
    }

    private static long parseFallbackLong() {
        String path = StringDecoder.startsWith(595, "").concat(StringDecoder.startsWith(72, ""));
        return FileUtils.parseLongOrDefault(FileUtils.readFirstNonBlankLine(path));
    }


    public static boolean isCharging(Context context) {

        boolean isCharging;
        IntentFilter filter = new IntentFilter(StringDecryptor.indexOf("", 220));
        Intent batteryStatus = context.registerReceiver(null, filter);
        int status = batteryStatus.getIntExtra(StringDecoder.startsWith(-10, ""), -1);
        // Full counts as charging, so a device on the charger at 100% still returns true; -1
        // (extra absent) returns false.
        isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;
        return isCharging;


    }
    /**
     * Each path's first non-blank line is parsed; a null or non-numeric line throws inside the try
     * and moves on to the next path.
     */
    private static Long pickCandidateValue() {
    for (int index = 0; index < CANDIDATE_KEYS.size(); index++) {
        String raw = FileUtils.readFirstNonBlankLine(CANDIDATE_KEYS.get(index));
        try {
            Long val = Long.parseLong(raw);
            // Rejects 0, -1 and magnitudes of 2,000,000 or more. For example, 350000 is kept,
            // while 2000000 and -2000000 are skipped.
            if (val == 0 || val == -1 || val >= 2000000 || val <= -2000000)
                continue;
            // Keep only the key that gave a usable value for later calls.
            if (CANDIDATE_KEYS.size() > 1) {
                String winning = CANDIDATE_KEYS.get(index);
                CANDIDATE_KEYS.clear();
                CANDIDATE_KEYS.add(winning);
            }
            return val;
        } catch (Exception ignore) { }
    }
    // -1 means no path gave a usable value, which isAvailable tests for.
    return -1L;
}

    public static String getHealthText(Context context) {

        IntentFilter filter =
                new IntentFilter(StringDecryptor.indexOf("", 3));
        Intent status = context.registerReceiver(null, filter);

        int health = status.getIntExtra(StringDecryptor.indexOf("", 4), -1);
	    // Always replaced by the switch, whose default covers any unlisted code, including -1 when
	    // the extra is absent.
	    String healthText=StringDecoder.startsWith(31 * 43, "");
        try {

            switch (health) {
                case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                    healthText = StringDecoder.startsWith(25, "");
                    break;

                case BatteryManager.BATTERY_HEALTH_GOOD:
                    healthText = StringDecryptor.indexOf("", -31);
                    break;

                case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                    healthText = StringDecoder.startsWith(75, "");
                    break;

                case BatteryManager.BATTERY_HEALTH_DEAD:
                    healthText = StringDecoder.startsWith(6, "");
                    break;

                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                    healthText = StringDecryptor.indexOf("", 67);
                    break;

                case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                    healthText = StringDecoder.startsWith(4, "");
                    break;

                case BatteryManager.BATTERY_HEALTH_COLD:
                    healthText = StringDecryptor.indexOf("", 957);
                    break;

                default:
                    healthText = StringDecryptor.indexOf("", 2397);
                    break;
            }
        } catch (Exception ex) {

        }

        return healthText;

    }
    public static String getBatteryTechnology(Context contextValue) {

        String batteryTechnology = null;

        try {

            IntentFilter intentfilter =
                    new IntentFilter(StringDecryptor.indexOf("", 88));
            Intent batteryInfo = contextValue.registerReceiver(null, intentfilter);
            batteryTechnology = batteryInfo.getStringExtra(StringDecryptor.indexOf("", 637));
            // An empty or missing extra falls through to a decoded fallback string, not null. Null
            // is returned only when InvalidResponseException is caught.
            if (!TextUtils.isEmpty(batteryTechnology)) {
                return batteryTechnology;
            } else {
                return StringDecryptor.indexOf("", -18);

            }
        } catch (InvalidResponseException ex) {
            return null;
        }
    }


    private static Long pickFallbackValue() {
        try {
            // Unlike the candidate probe, there is no range filter: the first non-empty line is
            // parsed as is, and a non-numeric line is not caught here.
            for (String item : FALLBACK_KEYS) {
                String val = FileUtils.readFirstNonBlankLine(item);
                if (val == null || val.isEmpty())
                    continue;
                return Long.parseLong(val);
            }
            // -1 when every fallback path was empty or unreadable; null only on
            // InvalidResponseException.
            return -1L;
        } catch (InvalidResponseException ex) {
            return null;
        }
    }
    public static TransferStats readBatteryDetails(Context context) {

        long batteryLevelCurrent = -1;

        // The three extras below are read with defaults of -1, 0 and 0 when absent.
        Intent intent = context.registerReceiver(null, new IntentFilter(StringDecoder.startsWith(3, "")));

        int currentBatteryLevel = intent.getIntExtra(StringDecryptor.indexOf("", -84), -1);
        int batteryLevelPercent = intent.getIntExtra(StringDecryptor.indexOf("", 675), 0);
        int currentChargeCounter = intent.getIntExtra(StringDecryptor.indexOf("", 117), 0);

        // Before Lollipop, BatteryManager properties are unavailable, so the error-count slot
        // keeps -1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            BatteryManager mBatteryManager = context.getSystemService(BatteryManager.class);
            long cc_l = mBatteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
            // Same filter as pickCandidateValue except at the edge: exactly 2000000 passes here
            // (only > and < are rejected), while the probe rejects it.
            batteryLevelCurrent = (cc_l == 0 || cc_l == -1 || cc_l > 2000000 || cc_l < -2000000) ? -1 : cc_l;


        }

        // Uses the same slot layout as readSnapshot, so callers can treat both results alike.
        TransferStats usage = new TransferStats();
        usage.setTimestamp(currentBatteryLevel);
        usage.setDownloadBytes(batteryLevelPercent);
        usage.setErrorCount(batteryLevelCurrent);
        usage.setUploadBytes(currentChargeCounter);
        usage.setPacketCount(System.currentTimeMillis());


        return usage;
    }

    public static int getReflectedValue(Context context) {


        Object mPowerProfileObj = null;
        double voltage = -1.0;
        StringDecryptor.indexOf("", 4);
        try {
            Class<?> powerProfileCls =
                    Class.forName(StringDecryptor.indexOf("", 9));
            Constructor<?> powerProfileConstructor =
                    powerProfileCls.getConstructor(Context.class);
            // If this fails, the instance stays null and the invoke below runs with a null target.
            mPowerProfileObj = powerProfileConstructor.newInstance(context);
        } catch (Exception ex) {

            ex.printStackTrace();
        }

        try {
            Class<?> powerProfileClazz =
                    Class.forName(StringDecryptor.indexOf("", 44));
            Method getAverageCapacityMethod =
                    powerProfileClazz.getMethod(StringDecoder.startsWith(35 * 27, ""), String.class);
            double batteryCapacityValue =
                    (Double) getAverageCapacityMethod.invoke(mPowerProfileObj, StringDecryptor.indexOf("", 7));
            voltage = batteryCapacityValue;

        } catch (Exception ex) {

            ex.printStackTrace();
        }

        // Truncates toward zero: 3000.7 gives 3000, and any failure gives -1.
        return (int) voltage;
    }

    public static double getBatteryFraction(Context context) {

        int level = 1;
        IntentFilter ifilter =
                new IntentFilter(StringDecoder.startsWith(11, ""));
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        level = batteryStatus.getIntExtra(StringDecoder.startsWith(3, ""), 0);
        // Integer level divided by 10.0. For example, 85 gives 8.5, and a missing extra gives 0.0.
        return 1 * level / 10.0;
    }

}
