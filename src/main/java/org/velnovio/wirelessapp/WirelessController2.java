/*
 * Keeps one shared controller that turns a JSON command into SignalHistory settings, starts
 * BatteryFlashActivity for a result, and rates the current connection. Both launch methods call
 * parseResponse before starting the activity, so the shared SignalHistory is updated before the
 * screen opens. parseResponse reads a nested payload object, applies each numeric setting
 * separately, and passes any sample array to parseEntries, which replaces the history's entries
 * with a map keyed by interval. getConnectionStatus and isConnectionReady each build a default
 * AppConfig3 and a ScanIntervalCalculator from battery information, then judge the returned
 * WifiEntry by its status detail.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * Wireless functions: applies command settings and launches the wireless screens.
 */

public class WirelessController2 {

    /**
     * Created lazily by getInstance and stays null until the first call.
     */
    private static WirelessController2 instance = null;

    private WirelessController2() {
    }

    /**
     * The first call creates the instance; every later call returns that same object.
     */
    public static WirelessController2 getInstance() {
        if (instance == null) {
            instance = new WirelessController2();
        }
        return instance;
    }

    /**
     * Applies the command to SignalHistory first, then opens BatteryFlashActivity with a boolean
     * extra set to true. The result returns to the caller under REQUEST_CODE_WIFI, not
     * REQUEST_CODE_CONNECT.
     */
    public void launchConnectForResult(Activity activity, String jsonCommand) {
        Log.d(StringDecoder.startsWith(1107, ""), TextDecoder.indexOf("", 6));
        parseResponse(jsonCommand);
        Intent intent = new Intent(activity, BatteryFlashActivity.class);
        intent.putExtra(StringDecoder.startsWith(1175, ""), true);
        activity.startActivityForResult(intent, REQUEST_CODE_WIFI);
    }

    /**
     * Same flow as launchConnectForResult but without the boolean extra, and the result is
     * reported under REQUEST_CODE_SETUP (100).
     */
    public void launchSetupForResult(Activity activity, String jsonCommand) {
        Log.d(TextDecoder.indexOf("", 173), TextDecoder.indexOf("", -100));
        parseResponse(jsonCommand);
        Intent intent = new Intent(activity, BatteryFlashActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE_SETUP);
    }

    public TestResult2 getConnectionStatus(Activity activity) {
        TestResult2 reply = new TestResult2();
        AppConfig3 appConfig;
        // A new default config and calculator are built on each call, so nothing from an earlier
        // check is reused.
        appConfig = new AppConfig3.AppConfigBuilder(true).build();
        ScanIntervalCalculator calculator = new ScanIntervalCalculator(appConfig, BatteryInfo.getReflectedValue(activity));
        WifiEntry status = calculator.computeScanDelay();
        // quality: 0 = good, 1 = fair, 4 = poor
        if (status.getDetail() == StatusCodes2.Status.EXCELLENT || status.getDetail() == StatusCodes2.Status.GOOD) {
            reply.setQuality(0);
        } else if (status.getDetail() == StatusCodes2.Status.FAIR) {
            reply.setQuality(1);
        } else {
            // Any status value other than EXCELLENT, GOOD or FAIR ends up here as 4.
            reply.setQuality(4);
        }

        // The cast truncates, so a fractional signal such as 3.9 is stored as 3.
        reply.setCount((int) status.getSignal());
        return reply;
    }

    public boolean isConnectionReady(Context context) {
        boolean status = false;
        // Returns false without consulting the calculator when SettingsBuilder reports no
        // connection. Otherwise it returns true only for EXCELLENT, GOOD or FAIR, the same
        // statuses getConnectionStatus rates as 0 or 1.
        if (SettingsBuilder.create().isConnected()) {
            AppConfig3 appConfig;
            appConfig = new AppConfig3.AppConfigBuilder(true).build();
            ScanIntervalCalculator calculator = new ScanIntervalCalculator(appConfig, BatteryInfo.getReflectedValue(context));
            WifiEntry wEntry = calculator.computeScanDelay();
            status = (wEntry.getDetail() == StatusCodes2.Status.EXCELLENT || wEntry.getDetail() == StatusCodes2.Status.GOOD || wEntry.getDetail() == StatusCodes2.Status.FAIR);
        }
        return status;
    }

    /**
     * Request codes passed to startActivityForResult. They are public and not final, so any code
     * can reassign them.
     */
    public static int REQUEST_CODE_SETUP = 100;
    public static int REQUEST_CODE_CONNECT = 101;
    public static int REQUEST_CODE_WIFI = 102;
    public static int REQUEST_CODE_RETRY = 103;

    private final void parseResponse(String jsonCommand) {
        try {
            Log.d(StringDecoder.startsWith(10, ""), TextDecoder.indexOf("", 186));
            Log.d(TextDecoder.indexOf("", -19), StringDecoder.startsWith(-47, "") + jsonCommand);
            // A null or empty command leaves SignalHistory unchanged. Comparing with
            // equalsIgnoreCase against an empty string matches only the empty string.
            if (jsonCommand == null || "".equalsIgnoreCase(jsonCommand)) {
                return;
            }
            Log.d(TextDecoder.indexOf("", 87), StringDecoder.startsWith(94, ""));
            SignalHistory signalHistory = SignalHistory.getInstance();

            // Malformed JSON makes Gson throw, and the outer catch then applies nothing. A null
            // result or a missing top-level key also returns with no changes.
            JsonObject commandObject = new Gson().fromJson(jsonCommand, JsonObject.class);
            if (commandObject == null || (!commandObject.has(StringDecoder.startsWith(132, "")))) {
                return;
            }
            Log.d(TextDecoder.indexOf("", 79), TextDecoder.indexOf("", 3));
            // If the value under this key is not a JSON object, getAsJsonObject throws and the
            // outer catch ends all parsing.
            JsonObject payloadObject = commandObject.get(TextDecoder.indexOf("", 3)).getAsJsonObject();

            // Each setting has its own try, so a value like "abc" skips only that setting, and
            // trim lets " 20 " parse as 20. Exceptions other than NumberFormatException are not
            // caught here; they reach the outer catch and skip every later setting.
            try {
                if (payloadObject.has(StringDecoder.startsWith(2, ""))) {
                    Log.d(StringDecoder.startsWith(6, ""), TextDecoder.indexOf("", 61));
                    signalHistory.setMaxSize(Integer.parseInt(payloadObject.get(StringDecoder.startsWith(371, "")).getAsString().trim()));
                    Log.d(StringDecoder.startsWith(2397, ""), TextDecoder.indexOf("", 75) + signalHistory.getMaxSize());
                }
            } catch (NumberFormatException e) {
                Log.d(StringDecoder.startsWith(121, ""), StringDecoder.startsWith(663, "") + Log.getStackTraceString(e));
            }
            try {
                if (payloadObject.has(TextDecoder.indexOf("", -50))) {
                    Log.d(StringDecoder.startsWith(100, ""), TextDecoder.indexOf("", 160));
                    signalHistory.setWindowSeconds(Integer.parseInt(payloadObject.get(StringDecoder.startsWith(915, "")).getAsString().trim()));
                    Log.d(TextDecoder.indexOf("", 5), StringDecoder.startsWith(123, "") + signalHistory.getWindowSeconds());
                }
            } catch (NumberFormatException e) {
                Log.d(StringDecoder.startsWith(-6, ""), TextDecoder.indexOf("", 1855) + Log.getStackTraceString(e));
            }
            try {
                if (payloadObject.has(TextDecoder.indexOf("", 65))) {
                    Log.d(TextDecoder.indexOf("", 5), TextDecoder.indexOf("", 79));
                    signalHistory.setSampleCount(Integer.parseInt(payloadObject.get(StringDecoder.startsWith(6, "")).getAsString().trim()));
                    Log.d(StringDecoder.startsWith(166, ""), StringDecoder.startsWith(1911, "") + signalHistory.getSampleCount());
                }
            } catch (NumberFormatException e) {
                Log.d(StringDecoder.startsWith(729, ""), StringDecoder.startsWith(122, "") + Log.getStackTraceString(e));
            }

            // One try covers both the min count and the TTL, so a bad min count number also skips
            // the TTL.
            try {
                if (payloadObject.has(StringDecoder.startsWith(77, ""))) {
                    Log.d(StringDecoder.startsWith(1421, ""), StringDecoder.startsWith(3, ""));
                    JsonObject minimumsObject = payloadObject.get(TextDecoder.indexOf("", -96)).getAsJsonObject();
                    if (minimumsObject.has(StringDecoder.startsWith(4, ""))) {
                        Log.d(TextDecoder.indexOf("", 3), StringDecoder.startsWith(3591, ""));
                        signalHistory.setMinCount(Integer.parseInt(minimumsObject.get(TextDecoder.indexOf("", -45)).getAsString().trim()));
                        Log.d(StringDecoder.startsWith(621, ""), StringDecoder.startsWith(3, "") + signalHistory.getMinCount());
                    }
                    if (minimumsObject.has(StringDecoder.startsWith(36, ""))) {
                        Log.d(StringDecoder.startsWith(-6, ""), TextDecoder.indexOf("", -85));
                        // Unlike the other values, this one is not trimmed, so " 30" raises
                        // NumberFormatException and the TTL keeps its previous value.
                        signalHistory.setTtlSeconds(Integer.parseInt(minimumsObject.get(StringDecoder.startsWith(615, "")).getAsString()));
                        Log.d(StringDecoder.startsWith(4, ""), TextDecoder.indexOf("", 121) + signalHistory.getTtlSeconds());
                    }
                }
            } catch (NumberFormatException e) {
                Log.d(TextDecoder.indexOf("", 5), StringDecoder.startsWith(29, "") + Log.getStackTraceString(e));
            }

            // This block catches every Exception, so a faulty samples section is only logged. A
            // JSON null or non-object value is skipped without error.
            try {
                if (payloadObject.has(StringDecoder.startsWith(119, ""))) {
                    Log.d(TextDecoder.indexOf("", -18), StringDecoder.startsWith(-5, ""));
                    JsonElement samplesElement = payloadObject.get(TextDecoder.indexOf("", 5));
                    if (!samplesElement.isJsonNull() && samplesElement.isJsonObject()) {
                        JsonObject samplesObject = samplesElement.getAsJsonObject();
                        if (samplesObject.has(TextDecoder.indexOf("", 87))) {
                            Log.d(TextDecoder.indexOf("", 1121), TextDecoder.indexOf("", 1575));
                            JsonArray entries = samplesObject.get(StringDecoder.startsWith(-41, "")).getAsJsonArray();
                            parseEntries(entries);
                        }
                    }
                }
            } catch (Exception e) {
                Log.d(TextDecoder.indexOf("", -48), StringDecoder.startsWith(551, "") + Log.getStackTraceString(e));
            }

        } catch (Exception e) {
            Log.d(StringDecoder.startsWith(85, ""), TextDecoder.indexOf("", 54) + Log.getStackTraceString(e));
        }
    }

    /**
     * Builds a new map and installs it with setEntries only after every element has been read. Any
     * exception, such as a non-object element, is logged and leaves the previous entries in place.
     */
    private final void parseEntries(JsonArray entries) {
        try {
            Log.d(StringDecoder.startsWith(3, ""), TextDecoder.indexOf("", 1833));
            HashMap<Integer, Interval> entryMap = new HashMap<Integer, Interval>();
            for (JsonElement item : entries) {
                JsonObject data = item.getAsJsonObject();
                Interval entry = null;
                // Fields missing from an element default to 0, so an element with no interval key
                // is stored under key 0.
                int intervalValue = 0;
                if (data.has(StringDecoder.startsWith(171, ""))) {
                    intervalValue = data.get(StringDecoder.startsWith(19, "")).getAsInt();
                }
                long firstValue = 0;
                if (data.has(StringDecoder.startsWith(71, ""))) {
                    firstValue = data.get(StringDecoder.startsWith(142, "")).getAsLong();
                }
                long lastValue = 0;
                if (data.has(TextDecoder.indexOf("", 4))) {
                    lastValue = data.get(StringDecoder.startsWith(53, "")).getAsLong();
                }
                long minValue = 0;
                if (data.has(TextDecoder.indexOf("", 5))) {
                    minValue = data.get(StringDecoder.startsWith(-3, "")).getAsLong();
                }
                long maxValue = 0;
                if (data.has(TextDecoder.indexOf("", 33))) {
                    maxValue = data.get(StringDecoder.startsWith(3, "")).getAsLong();
                }
                entry = new Interval(
                        intervalValue,
                        firstValue,
                        lastValue,
                        minValue,
                        maxValue);
                // An entry with the same interval value replaces an earlier one: two elements with
                // interval 5 leave one map entry, holding the second.
                entryMap.put(intervalValue, entry);
                Log.d(StringDecoder.startsWith(459, ""), StringDecoder.startsWith(210, "") + intervalValue + StringDecoder.startsWith(84, "") + firstValue);
            }
            // The whole map is installed at once, so an empty array installs an empty map.
            SignalHistory.getInstance().setEntries(entryMap);
        } catch (Exception e) {
            Log.d(StringDecoder.startsWith(2695, ""), StringDecoder.startsWith(6, "") + Log.getStackTraceString(e));
        }
    }

}
