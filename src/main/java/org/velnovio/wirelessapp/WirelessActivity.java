/*
 * Runs a wireless test screen. On creation it reads a shared session payload, reshapes it into
 * wrapped JSON text and reads a battery threshold from that text. On each resume it checks battery
 * level, charger state and a setting, then either shows a blocking alert or hands the payload to
 * WirelessController2 to run the test. The result comes back through onActivityResult, which turns
 * its quality into a status text and copies its measurements into the BatteryInfo2 singleton. Two
 * flags, airplaneModeEnabled and resultReceived, decide on every resume whether to check state
 * again, ask the user to change the setting back, or send the status.
 */
package org.velnovio.wirelessapp;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;

import org.velnovio.mobilediagnostics.R;

public class WirelessActivity extends BaseTestActivity2 {

    /**
     * Set true only in checkState, just before the test is launched; onResume reads it together
     * with resultReceived to pick the next step.
     */
    private boolean airplaneModeEnabled = false;
    /**
     * Set once a result arrives with the matching result code; while both flags are false, every
     * resume runs checkState again.
     */
    private boolean resultReceived = false;
    /**
     * Status text that sendStatus reports; onActivityResult sets it from the result quality, and
     * the Skip button sets it through setStatusText.
     */
    private String statusText2 = "";
    /**
     * Wrapped JSON text built by buildPayload in onCreate; it is passed to the controller and
     * stored with the results, and it stays empty if the session store has no payload.
     */
    public String payload = "";
    public WifiSessionState store;
    /**
     * Minimum battery level needed to run the test. It starts at 30, parseConfig may replace it,
     * and it falls back to 30 when the configured value is not an integer.
     */
    public int batteryThreshold = 30;
    /**
     * The alert currently shown, kept so that a new alert first dismisses the old one and
     * onDestroy can close it.
     */
    public AlertDialog dialog = null;

    /**
     * Passing a null receiver to registerReceiver returns the current sticky intent for the filter
     * without registering anything; the extra defaults to -1, which is below any non-negative
     * threshold.
     */
    private final int getBatteryLevel(Context c) {
        try {
            Intent batteryIntent =
                    c.registerReceiver(
                            null,
                            new IntentFilter(StringDecoder.startsWith(427, "")));
            return batteryIntent.getIntExtra(StringLookup.indexOf("", -62), -1);
        } catch (WirelessPolicyException wp) {
            // A WirelessPolicyException gives 0, which is below any positive threshold, so
            // checkState then shows the battery alert.
            return 0;
        }
    }

    /**
     * Reports statusText2 through the base class's runTestWithDelay. It is called from onResume
     * once a result is in and the setting is off, and from the battery alert's Skip button.
     */
    private final void sendStatus() {
        runTestWithDelay(StringLookup.indexOf("", 55), statusText2, this);
    }

    /**
     * Parses the wrapped payload text and goes down two levels of nested objects, checking for a
     * key before each read. Values from the first and second levels are only logged; the only
     * state it changes is batteryThreshold, taken from the inner object.
     */
    private final void parseConfig(String response) {
        if (response == null) {
            return;
        }
        try {
            // Empty text skips parsing. Malformed JSON, or an element of the wrong type, falls
            // through to the outer catch, which logs it and leaves batteryThreshold unchanged.
            if (!"".equalsIgnoreCase(response)) {
                Gson gson2 = new Gson();
                JsonObject jsonObject = gson2.fromJson(response, JsonObject.class);
                // Starts as an empty object, so a missing outer key leaves the later has() checks
                // running against an object with no members; they all return false.
                JsonObject jsonObject2 = new JsonObject();
                try {
                    if (jsonObject.has(StringDecoder.startsWith(203, ""))) {
                        JsonElement jsonElement =
                                jsonObject.get(StringLookup.indexOf("", 29));
                        jsonObject2 = jsonElement.getAsJsonObject();
                    } else {
                        Log.d(
                                StringLookup.indexOf("", 765),
                                StringDecoder.startsWith(6, ""));
                    }
                } catch (NumberFormatException n) {
                    Log.d(
                            StringDecoder.startsWith(196, ""),
                            Log.getStackTraceString(n));
                }
                if (jsonObject2 == null) {
                    return;
                }
                try {
                    if (jsonObject2.has(StringDecoder.startsWith(164, ""))) {
                        JsonElement jsonElement2 = jsonObject2.get(StringLookup.indexOf("", 69));
                        // The trimmed value is only written to the log.
                        String newPage = jsonElement2.getAsString().trim();
                        Log.d(StringLookup.indexOf("", -21), new StringBuilder().append(StringLookup.indexOf("", 651)).append(newPage).toString());
                    }
                } catch (NumberFormatException n) {
                    Log.d(
                            StringDecoder.startsWith(6, ""),
                            Log.getStackTraceString(n));
                }

                try {
                    if (jsonObject2.has(StringLookup.indexOf("", 17))) {
                        JsonObject page =
                                jsonObject2
                                        .get(StringDecoder.startsWith(-61, ""))
                                        .getAsJsonObject();
                        if (page.has(StringLookup.indexOf("", 99))) {
                            JsonElement p =
                                    page.get(StringLookup.indexOf("", 3));
                            // This value is also only logged; it does not change any field.
                            String pNew = p.getAsString().trim();
                            Log.d(StringLookup.indexOf("", 3591), new StringBuilder().append(StringLookup.indexOf("", 5)).append(pNew).toString());
                        }

                        if (page.has(StringDecoder.startsWith(5, ""))) {
                            String batteryLevel =
                                    page.get(StringLookup.indexOf("", 4)).getAsString();
                            // For example, "45" sets the threshold to 45, while "45%" or "" throws
                            // NumberFormatException and restores the default of 30.
                            try {
                                batteryThreshold = Integer.parseInt(batteryLevel);
                            } catch (NumberFormatException n) {
                                n.printStackTrace();
                                batteryThreshold = 30;
                            }
                            Log.d(StringDecoder.startsWith(6, ""), new StringBuilder().append(StringDecoder.startsWith(1075, "")).append(batteryThreshold).toString());
                        }
                    }
                } catch (NumberFormatException n) {
                    Log.d(
                            StringDecoder.startsWith(33, ""),
                            Log.getStackTraceString(n));
                }
            }
        } catch (Exception ex) {
            Log.d(
                    StringLookup.indexOf("", 5),
                    Log.getStackTraceString(ex));
        }
    }

    /**
     * Reads the plugged extra from the sticky battery broadcast. Any exception leaves status at
     * -1, which counts as not connected. Only AC and USB count, so a wireless charger gives false.
     */
    private final boolean isUsbConnected() {
        int status = -1;
        try {
            Intent intent =
                    this.registerReceiver(
                            null,
                            new IntentFilter(StringDecoder.startsWith(1539, "")));
            status = intent.getIntExtra(StringLookup.indexOf("", 62), -1);
        } catch (Exception ex) {
            Log.e(StringLookup.indexOf("", 6), ex.toString());
        }
        return status == BatteryManager.BATTERY_PLUGGED_AC
                || status == BatteryManager.BATTERY_PLUGGED_USB;
    }

    /**
     * Static setter that the anonymous Skip listener uses to write statusText2; it returns the
     * value it stored.
     */
    public final static String setStatusText(WirelessActivity activity, String value) {
        try {
            activity.statusText2 = value;
            return value;
        } catch (WirelessPolicyException wp) {
            return null;
        }
    }

    /**
     * Chooses an alert in priority order: low battery first, then a connected charger, then the
     * setting. The test is launched, with no dialog, only when the level is at or above the
     * threshold, no AC or USB charger is plugged in, and isSettingEnabled is true. Example: with
     * threshold 30 and level 25, the battery alert shows even if a charger is connected.
     */
    private final void checkState() {
        Log.d(StringDecoder.startsWith(741, ""), StringLookup.indexOf("", 33));
        int dialogLabel2;

        if (getBatteryLevel(this) < this.batteryThreshold) {
            Log.d(
                    StringDecoder.startsWith(649, ""),
                    StringLookup.indexOf("", -20));
            dialogLabel2 = R.string.battery_level_alert;
        } else if (this.isUsbConnected()) {
            Log.d(
                    StringDecoder.startsWith(56, ""),
                    StringLookup.indexOf("", -34));
            dialogLabel2 = R.string.usb_connected_alert;
        } else {
            if (isSettingEnabled(getApplicationContext())) {
                Log.d(
                        StringLookup.indexOf("", 3),
                        StringLookup.indexOf("", 1023));
                // Set before launching so that the resume after the result returns takes the
                // result branch instead of checking state again.
                this.airplaneModeEnabled = true;

                Log.d(
                        StringLookup.indexOf("", 6),
                        new StringBuilder().append(StringLookup.indexOf("", 63)).append(this.payload).toString());
                // The return skips showStatusDialog; from here the flow continues in
                // onActivityResult and then onResume.
                WirelessController2.getInstance().launchSetupForResult(this, this.payload);
                return;
            } else {
                Log.d(
                        StringLookup.indexOf("", -51),
                        StringDecoder.startsWith(4, ""));
                dialogLabel2 = R.string.airplane_mode_on;
            }
        }

        this.showStatusDialog(dialogLabel2);
    }

    /**
     * Builds a single alert with an OK button, plus Skip for the battery case, and keeps it in the
     * dialog field.
     */
    private final void showStatusDialog(int dialogLabel) {
        Log.d(
                StringDecoder.startsWith(25, ""),
                new StringBuilder().append(StringDecoder.startsWith(6, "")).append(dialogLabel).toString());

        // Closes any earlier alert so that only one is on screen at a time.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // The battery alert text carries a placeholder for the configured threshold.
        String msg = dialogLabel == R.string.battery_level_alert ? getResources().getString(dialogLabel).replace(StringLookup.indexOf("", 39), new StringBuilder().append(this.batteryThreshold).append("").toString())
                : getResources().getString(dialogLabel);

        builder
                .setTitle(R.string.alert)
                .setMessage(msg)
                .setPositiveButton(
                        R.string.str_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                Log.d(
                                        StringDecoder.startsWith(-67, ""),
                                        StringDecoder.startsWith(72, ""));
                                if (WirelessActivity.this.dialog != null) {
                                    WirelessActivity.this.dialog.dismiss();
                                }
                                // For the two setting alerts, OK registers unlockReceiver and then
                                // starts another screen by intent action, so the user can change
                                // the setting and be brought back. For the battery and charger
                                // alerts, OK calls onResume directly, which runs checkState again.
                                if (dialogLabel == R.string.airplane_mode_on
                                        || dialogLabel == R.string.airplane_mode_off) {
                                    Log.d(
                                            StringDecoder.startsWith(3, ""),
                                            StringDecoder.startsWith(5, ""));
                                    WirelessActivity.this.registerReceiver(
                                            WirelessActivity.this.unlockReceiver,
                                            new IntentFilter(StringLookup.indexOf("", 6)));
                                    WirelessActivity.this.startActivity(
                                            new Intent(StringDecoder.startsWith(102, "")));
                                } else {
                                    WirelessActivity.this.onResume();
                                }
                            }
                        });
        // Only the battery alert offers Skip. Skip stores skip_status as the code, sets a fixed
        // status text and sends the status without running the test.
        if (dialogLabel == R.string.battery_level_alert) {
            builder.setNegativeButton(
                    R.string.str_skip,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            WirelessActivity.setStatusCode(WirelessActivity.this, R.string.skip_status);

                            WirelessActivity.setStatusText(
                                    WirelessActivity.this,
                                    StringDecoder.startsWith(1363, ""));
                            WirelessActivity.triggerSendStatus(WirelessActivity.this);
                        }
                    });
        }

        this.dialog = builder.create();
        // With both cancel options off, neither Back nor a tap outside closes the alert; the user
        // has to press a button.
        dialog.setCancelable(false);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Static bridge that lets the anonymous listeners call the private sendStatus.
     */
    public final static void triggerSendStatus(WirelessActivity activity) {
        activity.sendStatus();
    }

    // Extracts the nested result array from the embedded JSON string, moves it into the
    // payload and returns the payload wrapped in an outer object as JSON text.
    private final String buildPayload(JsonObject payload) {
        // Stays null unless every level of the nested chain is present; in that case the payload
        // is only wrapped and is not reshaped.
        JsonArray jsonArray = null;
        if (payload != null) {
            try {
                if (!"".equalsIgnoreCase(payload.toString())) {
                    payload.toString();
                    if (payload.has(StringDecoder.startsWith(144, ""))) {
                        JsonPrimitive primitiveCode =
                                payload.getAsJsonPrimitive(StringDecoder.startsWith(-45, ""));
                        String r = primitiveCode.getAsString();
                        Log.d(StringDecoder.startsWith(126, ""), new StringBuilder().append(StringDecoder.startsWith(3, "")).append(r).toString());
                        // The member holds JSON encoded as a string, so it is parsed a second
                        // time; the null check covers a parse that yields nothing.
                        JsonObject jsonObject = new Gson().fromJson(r, JsonObject.class);
                        if (jsonObject != null
                                && jsonObject.has(StringDecoder.startsWith(4, ""))) {
                            JsonObject status =
                                    jsonObject.getAsJsonObject(StringLookup.indexOf("", 407));
                            if (status.has(StringLookup.indexOf("", 225))) {
                                JsonObject scan =
                                        status.getAsJsonObject(StringLookup.indexOf("", 6));
                                if (scan.has(StringLookup.indexOf("", 225))) {
                                    JsonObject client = scan.getAsJsonObject(StringDecoder.startsWith(297, ""));
                                    if (client.has(StringLookup.indexOf("", 41))) {
                                        JsonObject summary = client.getAsJsonObject(StringLookup.indexOf("", 4));
                                        if (summary.has(StringLookup.indexOf("", 945))) {
                                            jsonArray = summary.getAsJsonArray(StringDecoder.startsWith(4, ""));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (JsonSyntaxException ex) {
                Log.d(
                        StringLookup.indexOf("", 3),
                        new StringBuilder()
                                .append(StringLookup.indexOf("", 4))
                                .append(Log.getStackTraceString(ex))
                                .toString());
                // A malformed embedded string only cancels the reshaping; the payload is still
                // wrapped and returned below.
                jsonArray = null;
            }
        }

        if (jsonArray != null) {
            try {
                Log.d(
                        StringDecoder.startsWith(5, ""),
                        new StringBuilder()
                                .append(StringLookup.indexOf("", 54))
                                .append(jsonArray.toString())
                                .toString());
                // Mutates the caller's object in place: one member is removed and a new object
                // holding the extracted array is added under another key.
                if (payload != null) {
                    payload.remove(StringDecoder.startsWith(136, ""));
                    JsonObject dataV = new JsonObject();
                    dataV.add(StringDecoder.startsWith(229, ""), jsonArray);
                    payload.add(StringDecoder.startsWith(6, ""), dataV);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Wrapping happens even when payload is null; Gson then stores it as a JSON null member.
        JsonObject updatedPayload = new JsonObject();
        updatedPayload.add(StringDecoder.startsWith(153, ""), payload);
        String message = updatedPayload.toString();
        Log.d(
                StringDecoder.startsWith(104, ""),
                new StringBuilder()
                        .append(StringLookup.indexOf("", 58))
                        .append(message)
                        .toString());

        return message;
    }

    /**
     * Static setter for the inherited skipStatusId, used by the Skip listener; it returns the
     * value it stored.
     */
    public final static int setStatusCode(WirelessActivity activity, int value) {
        try {
            activity.skipStatusId = value;
            return value;
        } catch (WirelessPolicyException wp) {
            return 0;
        }
    }

    /**
     * The result code, not requestCode, is compared with REQUEST_CODE_WIFI. Any other result code
     * is ignored, so resultReceived stays false, and because airplaneModeEnabled is already true
     * the next resume does nothing.
     */
    @Override
    public void onActivityResult(
            int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(
                StringLookup.indexOf("", 84),
                new StringBuilder()
                        .append(StringDecoder.startsWith(-17, ""))
                        .append(requestCode)
                        .append(StringDecoder.startsWith(6, ""))
                        .append(resultCode)
                        .toString());

        if (resultCode == WirelessController2.REQUEST_CODE_WIFI) {
            // Set before the fields are filled in, so the onResume that follows this callback
            // sends the status or asks about the setting.
            this.resultReceived = true;
            Serializable serializable =
                    data.getSerializableExtra(StringLookup.indexOf("", 4));
            TestResult2 result = (TestResult2) serializable;
            StringDecoder.startsWith(119, "");
            // Quality 0 and quality 1 each map to a status text; any other value marks the run as
            // not supported through skipStatusId.
            if (result.getQuality() == 0) {
                statusText2 = StringDecoder.startsWith(6, "");
            } else if (result.getQuality() == 1) {
                statusText2 = StringDecoder.startsWith(5, "");
            } else {
                skipStatusId = R.string.not_supported_status;
                statusText2 = StringLookup.indexOf("", 16);
            }

            String label = result.getLabel();

            Log.d(
                    StringDecoder.startsWith(34, ""),
                    StringLookup.indexOf("", 210));
            Log.d(
                    StringDecoder.startsWith(1927, ""),
                    new StringBuilder()
                            .append(StringDecoder.startsWith(4, ""))
                            .append(label)
                            .toString());
            Log.d(
                    StringLookup.indexOf("", 225),
                    StringDecoder.startsWith(59, ""));
            Log.d(
                    StringDecoder.startsWith(3, ""),
                    new StringBuilder()
                            .append(StringDecoder.startsWith(1443, ""))
                            .append(result.getQuality())
                            .toString());
            Log.d(
                    StringDecoder.startsWith(1357, ""),
                    new StringBuilder()
                            .append(StringDecoder.startsWith(-32, ""))
                            .append(result.getGrade())
                            .toString());
            // Read from the session store only for logging; the result stored later uses
            // this.payload, not this object.
            JsonObject jsonObject =
                    store.getPayload();
            Log.d(
                    StringLookup.indexOf("", 84),
                    new StringBuilder()
                            .append(StringDecoder.startsWith(3087, ""))
                            .append(jsonObject.toString())
                            .toString());
            Log.d(
                    StringLookup.indexOf("", 531),
                    new StringBuilder()
                            .append(StringDecoder.startsWith(4, ""))
                            .append(this.payload)
                            .toString());
            Log.d(
                    StringLookup.indexOf("", 9),
                    new StringBuilder()
                            .append(StringLookup.indexOf("", 315))
                            .append(result.getRetries())
                            .toString());
            Log.d(
                    StringLookup.indexOf("", 60),
                    new StringBuilder()
                            .append(StringLookup.indexOf("", 1705))
                            .append(result.getUploadSpeed())
                            .toString());
            Log.d(
                    StringDecoder.startsWith(111, ""),
                    new StringBuilder()
                            .append(StringLookup.indexOf("", 165))
                            .append(result.getThroughput())
                            .toString());
            Log.d(
                    StringDecoder.startsWith(84, ""),
                    new StringBuilder()
                            .append(StringDecoder.startsWith(555, ""))
                            .append(result.getPing())
                            .toString());
            Log.d(
                    StringDecoder.startsWith(1645, ""),
                    new StringBuilder()
                            .append(StringDecoder.startsWith(3, ""))
                            .append(result.getAddress())
                            .toString());
            Log.d(
                    StringLookup.indexOf("", 4),
                    StringDecoder.startsWith(5, ""));

            // Copies the result into the BatteryInfo2 singleton, fetching the instance again
            // before each setter.
            BatteryInfo2 batteryInfo = BatteryInfo2.getInstance();
            batteryInfo.setBatteryScale(result.getQuality());
            batteryInfo = BatteryInfo2.getInstance();
            batteryInfo.setBatteryStatus(result.getGrade());
            batteryInfo = BatteryInfo2.getInstance();
            batteryInfo.setBatteryType(this.statusText2);
            batteryInfo = BatteryInfo2.getInstance();
            batteryInfo.setBatteryTag(label);
            batteryInfo = BatteryInfo2.getInstance();
            batteryInfo.setBatteryLevel(result.getPing());
            batteryInfo = BatteryInfo2.getInstance();
            // Stores the smaller of throughput and ping; for example, throughput 80 and ping 40
            // store 40.
            batteryInfo.setBatteryCapacity(result.getThroughput() > result.getPing() ? result.getPing() : result.getThroughput());
            batteryInfo = BatteryInfo2.getInstance();
            // Count, retries and upload speed are each capped at 100; for example, a count of 150
            // stores 100.0, and 7 retries store 7.
            batteryInfo.setBatteryTemperature(result.getCount() > 100 ? 100.0 : result.getCount());
            batteryInfo = BatteryInfo2.getInstance();
            batteryInfo.setChargeState(result.getRetries() > 100 ? 100 : result.getRetries());
            batteryInfo = BatteryInfo2.getInstance();
            batteryInfo.setBatteryHealth(result.getUploadSpeed() > 100 ? 100 : result.getUploadSpeed());
            batteryInfo = BatteryInfo2.getInstance();
            batteryInfo.setBatteryStatusText(result.getAddress());
            batteryInfo = BatteryInfo2.getInstance();
            batteryInfo.setBatteryTechnology(this.payload);
        }
    }

    /**
     * Prepares the payload once per creation. If the store has no payload, this.payload stays
     * empty and parseConfig is not called, so the threshold stays at 30.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            StringLookup.indexOf("", 6);
            store = WifiSessionState.getInstance();
            JsonObject params = store.getPayload();
            if (params != null) {
                JsonObject payload
                        = store.getPayload();
                Log.d(
                        StringDecoder.startsWith(4, ""),
                        new StringBuilder()
                                .append(StringLookup.indexOf("", 86))
                                .append(payload.toString())
                                .toString());

                // buildPayload must run before parseConfig, because parseConfig reads the wrapped
                // text that buildPayload returns.
                this.payload = buildPayload(payload);
                Log.d(
                        StringDecoder.startsWith(-54, ""),
                        new StringBuilder()
                                .append(StringLookup.indexOf("", 105))
                                .append(this.payload)
                                .toString());
                parseConfig(this.payload);

            } else {
                Log.d(
                        StringLookup.indexOf("", 5),
                        StringLookup.indexOf("", 153));
            }
        } catch (WirelessPolicyException wp) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the menu has no items.
        return true;
    }

    /**
     * Sets idleTimer again using the store's channel count, closes both alerts and unregisters
     * unlockReceiver. The receiver may never have been registered, or may have unregistered itself
     * already, in which case Android throws IllegalArgumentException; the catch absorbs it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            idleTimer.configure(true, store.getChannelCount());
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (unlockReceiver != null) {
                this.unregisterReceiver(unlockReceiver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // Registered from the positive button handler; brings this activity back with its own intent.
    public BroadcastReceiver unlockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only on broadcasts that carry extras. It unregisters itself first, so it fires
            // once per registration from the OK button.
            if (intent != null && intent.getExtras() != null) {
                try {
                    if (unlockReceiver != null) {
                        unregisterReceiver(unlockReceiver);
                    }
                    Intent wifiIntent = getIntent();
                    // SINGLE_TOP with REORDER_TO_FRONT brings the existing instance forward
                    // instead of stacking a new one, so its flags and fields are kept for
                    // onResume.
                    wifiIntent.setFlags(
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(wifiIntent);
                } catch (Exception ex) {
                    Log.d(
                            StringDecoder.startsWith(585, ""),
                            new StringBuilder()
                                    .append(StringDecoder.startsWith(38, ""))
                                    .append(Log.getStackTraceString(ex))
                                    .toString());
                }
            }
        }
    };

    /**
     * Works as a decision table. With neither flag set it runs checkState. With both set it asks
     * the user to turn the setting off if it is still enabled, and otherwise sends the status.
     * With only airplaneModeEnabled set, while the test runs and no result has arrived, it does
     * nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Called with false and 0 here, the opposite of the call in onDestroy, which passes true
        // and the channel count.
        idleTimer.configure(false, 0);
        Log.d(StringLookup.indexOf("", 206), new StringBuilder().append(StringDecoder.startsWith(72, "")).append(airplaneModeEnabled).toString());
        if (!airplaneModeEnabled && !resultReceived) {
            checkState();
        }
        if (airplaneModeEnabled && resultReceived) {
            if (isSettingEnabled(getApplicationContext())) {
                showStatusDialog(R.string.airplane_mode_off);
            } else {
                sendStatus();
            }
        }
    }

    @Override
    public boolean isRootScreen() {
        return true;
    }

    @Override
    public String getTestTitle() {
        // Reads the title through the base class's readStringSafely; a WirelessPolicyException
        // gives null.
        try {
            return readStringSafely(StringLookup.indexOf("", 5));
        } catch (WirelessPolicyException wp) {
            return null;
        }
    }

    /**
     * Left empty, so a stop request from the base class has no effect on this screen.
     */
    @Override
    public void stopTest() {
    }
}
