/*
 * Runs a battery discharge test: once its preconditions pass, it keeps the screen on, shows a
 * touch-blocking overlay bar, turns on a camera with a flash mode and records battery broadcasts
 * as Interval samples. onCreate checks the preconditions and registers the battery receiver, and
 * onResume starts the test once through startTest. Each battery broadcast updates the status text
 * and adds a sample. When the level has dropped by more than threshold points, sendReport derives
 * a capacity percent and an energy percent from the samples and grades the higher of the two
 * against SignalHistory limits. It then restores the saved device settings, returns a TestResult
 * to the caller and finishes, while onStop releases the camera and removes the overlay.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.velnovio.mobilediagnostics.R;

public class BatteryFlashActivity extends Activity {

    public static final String emptyString = "";
    /**
     * Both overlay fields are static, so they belong to the class rather than to one activity;
     * showOverlay sets them and removeOverlay reads them.
     */
    private static WindowManager windowManager;
    private static PreviewView previewView;
    /**
     * Used as a divisor for both energyPercent and rate in sendReport.
     */
    private final double kmhFactor = 3.6;
    public Camera flashCamera = null;
    public Camera camera = null;
    public boolean cameraStarted = false;
    /**
     * startTest sets this, and onResume starts the test only while it is false, so the test starts
     * once per activity instance.
     */
    public boolean ready = false;
    public Camera.Parameters  cameraParams = null;
    public boolean paused = false;
    public boolean stopped = false;
    public BatteryManager batteryManager = null;
    /**
     * This is only a default, because onCreate replaces it with SignalHistory's getMinCount. The
     * receiver reports once the level has dropped by more than this value, and sendReport
     * multiplies its energy divisor by it.
     */
    private int  threshold = 2;

    /**
     * startTest creates this as a new empty list, so it stays null until then.
     */
    private ArrayList<Interval> samples = null;
    private long startTime = 0;
    private long elapsedMillis = 0;
    /**
     * onCreate sets this from BatteryInfo3.getBatteryCapacity, and sendReport divides the scaled
     * energy total by it.
     */
    private double scale = 0;
    private boolean cameraDisabled = false;
    /**
     * startTest captures this and savedMode before applying the test settings, and sendReport
     * restores both.
     */
    private int savedTimeout = 0;
    private int savedMode = 0;
     /**
      * Holds the result of checkPreconditions. When it is false the receiver is never registered
      * and onResume does nothing.
      */
     private boolean permitted = false;
    public int  startBatteryLevel;
    public int  batteryLevel;
    private boolean autoStart = false;
    /**
     * This is only a default, because onCreate replaces it with getSampleCount. In sendReport a
     * score below it gets status 5.
     */
    private int minLevel = 5;
    public TextView statusView;
    /**
     * Accumulates the text log that sendReport attaches to the result. onCreate seeds it with the
     * SignalHistory JSON.
     */
    private String logText=emptyString;


    /**
     * Registered only when the preconditions pass. Each broadcast reads three int extras, with the
     * third widened to long as energy, and on Lollipop and later it also reads BatteryManager's
     * current-now property.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

             int currentLevel = intent.getIntExtra(StringLookup.indexOf(emptyString,25), -1);
             // Integer.parseInt("0") is 0, so this condition is false and status always comes from
             // the second extra.
             int status = (Integer.parseInt("0") != 0) ? currentLevel
                     : intent.getIntExtra(StringDecoder.startsWith(85,emptyString), -1);
             int isCharging = intent.getIntExtra(StringLookup.indexOf(emptyString,26), 0);
            long energy = isCharging;

            long currentNow = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                currentNow = batteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
             }

            statusView.setText(new StringBuilder().append(currentLevel).append(emptyString).toString());

            // The elapsed time is stored first so that the sample added next carries the same
            // timestamp.
            BatteryFlashActivity.setElapsedMillis(BatteryFlashActivity.this,
                    System.currentTimeMillis() - BatteryFlashActivity.getStartTime(BatteryFlashActivity.this));
            BatteryFlashActivity.runAddSample(BatteryFlashActivity.this, currentLevel,
                    BatteryFlashActivity.getElapsedMillis(BatteryFlashActivity.this), status, currentNow, energy);

            // Example: startBatteryLevel 80 and threshold 2 means a level of 78 gives a drop of 2,
            // which is not enough. A level of 77 gives a drop of 3, which triggers the report.
            int levelDrop = startBatteryLevel - currentLevel;
            if(levelDrop > BatteryFlashActivity.getThreshold(BatteryFlashActivity.this)) {

                Log.d(StringDecoder.startsWith(7,emptyString), StringDecoder.startsWith(3,emptyString));

                BatteryFlashActivity.runSendReport(BatteryFlashActivity.this);
             }
        }
    };

    public static void runSendReport(BatteryFlashActivity activity) {
        activity.sendReport();
    }

    /**
     * A StorageException6 thrown by addSample is dropped so the receiver keeps going. Any other
     * exception propagates.
     */
    public static void runAddSample(BatteryFlashActivity activity, int level, long ts, long status, long currentNow, long energy) {
        try {
            activity.addSample(level, ts, status, currentNow, energy);
        } catch (StorageException6 se) {
            // ignored
        }
    }

    /**
     * Stores the value and returns it.
     */
    public static long setElapsedMillis(BatteryFlashActivity activity, long elapsedMillis) {
        try {
            activity.elapsedMillis = elapsedMillis;
            return elapsedMillis;
        } catch (StorageException6 se) {
            return 0L;
        }
    }

    public static long getStartTime(BatteryFlashActivity activity) {
        return activity.startTime;
    }

    public static int getThreshold(BatteryFlashActivity activity) {
        return activity.threshold;
    }

    public static long getElapsedMillis(BatteryFlashActivity activity) {
        return activity.elapsedMillis;
    }

    /**
     * Removing any earlier overlay first means the static fields only ever hold one PreviewView.
     * The view is added through the application context's window service.
     */
    public static void showOverlay(Context context) {
        removeOverlay();
        Context applicationContext = context.getApplicationContext();
        String windowService = (Integer.parseInt("0") != 0) ? null : StringDecoder.startsWith(69,emptyString);
        windowManager = (WindowManager) applicationContext.getSystemService(windowService);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = 2010;
        params.gravity = 48;
        params.flags = 296;
        params.width = -1;
        // 50 scaled pixels high
        params.height = (int) (context.getResources().getDisplayMetrics().scaledDensity * 50.0F);
        params.format = -2;
        previewView = new PreviewView(context);
        try {
            // If adding fails, the error is only logged, and previewView still refers to the view
            // that was not added.
            windowManager.addView(previewView, params);
        } catch (Exception e) {
            String tag = (Integer.parseInt("0") != 0) ? emptyString : StringLookup.indexOf(emptyString, 32);
            Log.d(tag, StringLookup.indexOf(emptyString, 297) + e);
        }
    }

    /**
     * Builds and returns the final TestResult. Only the first and last samples are used for levels
     * and duration, while every consecutive pair of samples feeds the energy sum. All numeric
     * outputs start at zero, so an empty sample list yields zeros and, for a positive minLevel,
     * status 5.
     */
    private void sendReport() {

        Log.d((Integer.parseInt("0") != 0) ? null : StringDecoder.startsWith(3,emptyString),
                StringDecoder.startsWith(5,emptyString));

        Log.d(StringLookup.indexOf(emptyString, 35),
                StringDecoder.startsWith(1131,emptyString) + SignalHistory.getInstance().getTtlSeconds());
        Log.d(StringLookup.indexOf(emptyString,-51),
                StringLookup.indexOf(emptyString,3) + SignalHistory.getInstance().getMaxSize());
        Log.d(StringDecoder.startsWith(-18,emptyString),
                StringLookup.indexOf(emptyString,-7) + SignalHistory.getInstance().getEntries().size());
        Log.d(StringLookup.indexOf(emptyString,9),
                StringLookup.indexOf(emptyString,-36) + SignalHistory.getInstance().hasEntries());

        TestResult testResult = new TestResult();

        Intent intent = new Intent();

        double rate = 0.0;
        int startLevel = 0;
        int endLevel = 0;
        int energyPercent = 0;
        int capacityPercent = 0;
        long duration = 0L;
        boolean failed = false;

        try {
            if (!samples.isEmpty()) {

                Interval startSample = samples.get(0);
                Interval endSample = samples.get(samples.size() - 1);
                startLevel = startSample.getLevel();
                endLevel = endSample.getLevel();

                long startTime = startSample.getStartTime();
                long endTime = endSample.getStartTime();
                // Example: samples taken at 60000 ms and 1860000 ms give a duration of 1800000 ms.
                duration = endTime - startTime;

                logText = logText + StringDecoder.startsWith(6,emptyString) + startLevel
                        + StringDecoder.startsWith(60,emptyString) + endLevel
                        + StringLookup.indexOf(emptyString,295) + startTime
                        + StringLookup.indexOf(emptyString,51) + endTime
                        + StringDecoder.startsWith(5,emptyString) + duration;

                capacityPercent = computePercent(startLevel, endLevel, duration);
                logText = logText + StringDecoder.startsWith(5,emptyString) + capacityPercent;
                logText = logText + StringDecoder.startsWith(124,emptyString);

                // integrate the sampled values over each interval
                long energySum = 0L;
                // The loop starts at index 1 because each step uses the gap to the previous
                // sample. With a single sample the sum stays 0.
                for (int i = 1; i < samples.size(); i++) {
                    long timeElapsed = samples.get(i).getStartTime() - samples.get(i - 1).getStartTime();
                    long voltage = samples.get(i).getVoltage();
                    long current = Math.abs(samples.get(i).getDuration());
                    // This is the product of the sample's getVoltage value, the gap in
                    // milliseconds and the absolute getDuration value, all computed in long
                    // arithmetic.
                    long energy = voltage * timeElapsed * current;
                    energySum += energy;

                    logText = logText + StringDecoder.startsWith(-56,emptyString) + timeElapsed
                            + StringDecoder.startsWith(24,emptyString) + voltage
                            + StringLookup.indexOf(emptyString,62) + current
                            + StringDecoder.startsWith(34,emptyString) + energy
                            + StringDecoder.startsWith(713,emptyString) + energySum;
                }

                // The scaled sum is divided by threshold*1000*1000*3600*1000. With threshold 2
                // that is 7.2e12, so a raw sum of 3.6e13 becomes 3.6e15 after the multiplication
                // by 100, and 500 after the division. Integer division truncates any remainder.
                energySum *= 100L;
                long capacity = threshold * 1000L;
                capacity *= 1000L;
                capacity = capacity * 60L * 60L;
                energySum /= capacity * 1000L;

                // Example: an energySum of 500 and a scale of 3000 gives 50000 / 10800 = 4.63,
                // which the int cast truncates to 4. The rate is 500 / 3.6 ≈ 138.9.
                energyPercent = (int) ((double) (energySum * 100L) / (scale * kmhFactor));
                rate = energySum / kmhFactor;

                logText = logText + StringDecoder.startsWith(60,emptyString) + energySum
                        + StringDecoder.startsWith(5,emptyString) + energyPercent
                        + StringDecoder.startsWith(190,emptyString) + rate;
            }
        } catch (Exception e) {
            // Any exception marks the run as failed. Values computed before the error are kept and
            // still reported.
            Log.e(StringDecoder.startsWith(69,emptyString),
                    StringLookup.indexOf(emptyString,162) + Log.getStackTraceString(e));
            logText = logText + StringLookup.indexOf(emptyString,3) + Log.getStackTraceString(e);
            failed = true;
        }

        testResult.setStartLevel(startLevel);
        testResult.setEndLevel(endLevel);

        // The score is the larger of the two percentages. For example, energyPercent 4 and
        // capacityPercent 50 give a score of 50.
        int score = energyPercent > capacityPercent ? energyPercent : capacityPercent;
        testResult.setScore(score);
        // Example with minLevel 5, getMaxSize 80 and getWindowSeconds 40: a score of 85 gets the
        // first grade with status 0, 50 gets the second grade with status 0, 20 gets the third
        // grade with status 1, and 3 gets status 5 with no grade.
        if (score >= minLevel) {
            if (score >= SignalHistory.getInstance().getMaxSize()) {
                testResult.setStatus(0);
                testResult.setGrade(StringDecoder.startsWith(2867,emptyString));
            } else if (score < SignalHistory.getInstance().getMaxSize()
                    && score >= SignalHistory.getInstance().getWindowSeconds()) {
                testResult.setStatus(0);
                testResult.setGrade(StringDecoder.startsWith(777,emptyString));
            } else {
                testResult.setStatus(1);
                testResult.setGrade(StringDecoder.startsWith(-38,emptyString));
            }
        } else {
            testResult.setStatus(5);
        }
        // A failure overrides whatever status grading chose.
        if (failed) {
            testResult.setStatus(4);
        }

        Log.d(StringLookup.indexOf(emptyString,70), StringDecoder.startsWith(819,emptyString) + startLevel);
        Log.d(StringDecoder.startsWith(2565,emptyString), StringLookup.indexOf(emptyString,218) + endLevel);
        Log.d(StringLookup.indexOf(emptyString,11), StringLookup.indexOf(emptyString,145) + duration);
        Log.d(StringLookup.indexOf(emptyString,441), StringDecoder.startsWith(4,emptyString) + scale);
        Log.d(StringLookup.indexOf(emptyString,202), StringLookup.indexOf(emptyString,115) + rate);
        Log.d(StringDecoder.startsWith(35,emptyString), StringLookup.indexOf(emptyString,1911) + energyPercent);
        Log.d(StringLookup.indexOf(emptyString,713), StringDecoder.startsWith(143,emptyString) + capacityPercent);
        Log.d(StringLookup.indexOf(emptyString,-7), StringLookup.indexOf(emptyString,333) + testResult.getReason());

        testResult.setReferenceValue(SignalHistory.getInstance().timestampDelta(startLevel, endLevel));
        testResult.setRate(rate);
        testResult.setScale(scale);
        testResult.setEnergyPercent(energyPercent);
        testResult.setCapacityPercent(capacityPercent);

        // A failure to restore the settings is only logged, and the report is still returned.
        try {
            DeviceSettings.restoreMode(savedMode, this);
            DeviceSettings.restoreTimeout(savedTimeout, this);
        } catch (Exception e) {
            Log.d(StringDecoder.startsWith(943,emptyString), StringLookup.indexOf(emptyString,735) + e);
        }

        logText = logText + StringLookup.indexOf(emptyString,5);
        // The JSON is built before setLog runs, so it reflects the result before the log text is
        // attached.
        logText = logText + "\n" + new Gson().toJson(testResult, TestResult.class) + "\n";
        testResult.setLog(logText);

        intent.putExtra(StringDecoder.startsWith(133,emptyString), testResult);
        // RESULT_OK is returned whatever the outcome, so the caller must read the TestResult
        // status.
        setResult(RESULT_OK, intent);
        finish();
     }

    /**
     * The checks run in order, and the first failure decides the reason: reason 0 when charging, 1
     * when the level is below getTtlSeconds, and 2 when DeviceSettings.canRun is false. Because
     * failTest calls finish, onCreate still runs to its end, but with permitted false.
     */
    private final boolean checkPreconditions() {
        if (BatteryInfo.isCharging(this)) {
            failTest(0);
            return false;
        }
        if (BatteryInfo.getBatteryLevel(this) < SignalHistory.getInstance().getTtlSeconds()) {
            failTest(1);
            return false;
        }
        if (!DeviceSettings.canRun(this)) {
            failTest(2);
            return false;
        }
        return true;
    }

    /**
     * A broadcast at the starting level is skipped. For example, with a start of 80, readings of
     * 80 are dropped and the first reading of 79 becomes samples[0].
     */
    private final void addSample(int level, long ts, long status, long currentNow, long energy) {
        if (startBatteryLevel != level) {
            samples.add(new Interval(level, ts, status, currentNow, energy));
        }
    }

    /**
     * Checks the supported flash modes in a fixed order and returns the text paired with the first
     * match.
     */
    private final String getFlashMode() {
        List<String> flashModes = (Integer.parseInt("0") != 0) ? null
                : this.camera.getParameters().getSupportedFlashModes();
        if (flashModes.contains(StringDecoder.startsWith(42,emptyString))) {
            return StringLookup.indexOf(emptyString,104);
        }
        if (flashModes.contains(StringDecoder.startsWith(1525,emptyString))) {
            return StringDecoder.startsWith(5,emptyString);
        }
        if (!flashModes.contains(StringDecoder.startsWith(5,emptyString))) {
            // When none of the checked modes is supported, this throws. startCamera catches the
            // exception and leaves cameraStarted false.
            throw new RuntimeException();
        }
        return StringDecoder.startsWith(-69,emptyString);
    }

    /**
     * Removes the view only when both static fields are set. The fields are not cleared
     * afterwards.
     */
    public static void removeOverlay() {
        try {
            if (windowManager != null && previewView != null) {
                windowManager.removeView(previewView);
            }
        } catch (Exception e) {
            String tag = (Integer.parseInt("0") != 0) ? emptyString : StringLookup.indexOf(emptyString,199);
            Log.d(tag, StringLookup.indexOf(emptyString,3) + e);
        }
    }

    /**
     * Returns a TestResult that carries only status 3 and the given reason, then finishes the
     * activity.
     */
    private final void failTest(int reason) {
        TestResult testResult = new TestResult();
        if (Integer.parseInt("0") == 0) {
            testResult.setStatus(3);
        }
        testResult.setReason(reason);
        Intent intent = new Intent();
        intent.putExtra(StringLookup.indexOf(emptyString,6), testResult);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Opens the default camera with Camera.open, sets its flash mode and starts the preview. Any
     * failure leaves cameraStarted false.
     */
    public void startFlashCamera() {
        try {
            PackageManager packageManager = getPackageManager();
            String feature = (Integer.parseInt("0") != 0) ? null : StringLookup.indexOf(emptyString,133);
            if (packageManager.hasSystemFeature(feature)) {
                flashCamera = Camera.open();
                Camera.Parameters parameters = flashCamera.getParameters();
                parameters.setFlashMode(StringDecoder.startsWith(-90,emptyString));
                flashCamera.setParameters(parameters);
                flashCamera.startPreview();
                cameraStarted = true;
            } else {
                cameraStarted = false;
            }
        } catch (Exception e) {
            if (Integer.parseInt("0") == 0) {
                cameraStarted = false;
            }
            Log.d(StringLookup.indexOf(emptyString,3), StringDecoder.startsWith(207,emptyString) + e);
        }
    }

    /**
     * Compares the measured duration with SignalHistory's timestampDelta for the same levels. For
     * example, 1800000 ms against an expected 3600000 ms gives 50. With no history entries, or
     * when any exception occurs (including a division by an expected value of 0), the result is 0.
     */
    public final int computePercent(int startLevel, int endLevel, long duration) {
        int percent;
        try {
            if (SignalHistory.getInstance().hasEntries()) {
                SignalHistory history = SignalHistory.getInstance();
                long expectedDuration = (Integer.parseInt("0") != 0) ? 0L
                        : history.timestampDelta(startLevel, endLevel);
                Log.d(StringDecoder.startsWith(5,emptyString),
                        StringDecoder.startsWith(-122,emptyString) + expectedDuration);
                percent = (int) (duration * 100L / expectedDuration);
            } else {
                percent = 0;
            }
        } catch (Exception e) {
            Log.d((Integer.parseInt("0") != 0) ? null : StringDecoder.startsWith(-54,emptyString),
                    StringDecoder.startsWith(3,emptyString) + Log.getStackTraceString(e));
            percent = 0;
        }
        Log.e((Integer.parseInt("0") != 0) ? null : StringDecoder.startsWith(19,emptyString),
                StringLookup.indexOf(emptyString,4) + percent);
        return percent;
    }

    /**
     * The camera is released, and cameraStarted cleared, only inside the feature check. A camera
     * that is already null is skipped.
     */
    public void releaseCamera() {
        try {
            if (getPackageManager().hasSystemFeature(
                    StringDecoder.startsWith(Integer.parseInt("0") != 0 ? 1 : 68, emptyString))
                    && !cameraDisabled) {
                if (camera != null) {
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
                cameraStarted = false;
            }
        } catch (Exception e) {
            if (Integer.parseInt("0") == 0) {
                cameraStarted = false;
            }
            Log.d(StringLookup.indexOf(emptyString,4), StringDecoder.startsWith(69,emptyString) + e);
        }
    }

    public void releaseFlashCamera() {
        try {
            PackageManager packageManager = getPackageManager();
            String feature = (Integer.parseInt("0") != 0) ? null : StringLookup.indexOf(emptyString,4);
            if (packageManager.hasSystemFeature(feature) && !cameraDisabled) {
                // This return happens inside the try, so cameraStarted is not cleared on this
                // path.
                if (flashCamera == null) {
                    return;
                }
                flashCamera.stopPreview();
                flashCamera.release();
                flashCamera = null;
            }
            cameraStarted = false;
        } catch (Exception e) {
            if (Integer.parseInt("0") == 0) {
                cameraStarted = false;
            }
            Log.d(StringDecoder.startsWith(5,emptyString), StringDecoder.startsWith(1935,emptyString) + e);
        }
    }

    /**
     * Without a call to super, back does not close the activity. This class calls finish only from
     * sendReport and failTest.
     */
    @Override
    public void onBackPressed() {
        // Back is ignored and only logged.
        Log.d(Integer.parseInt("0") != 0 ? null : StringDecoder.startsWith(80,emptyString),
                StringLookup.indexOf(emptyString,3969));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Integer.parseInt("0") == 0) {
            setContentView(R.layout.activity_battery_flash);
        }
        statusView = (TextView) findViewById(R.id.battery_status);
        statusView.setText(new StringBuilder().append(BatteryInfo.getBatteryLevel(this)).append(emptyString).toString());

        // Checked before the receiver is registered, so a failed precondition stops sampling from
        // ever starting.
        permitted = checkPreconditions();
        autoStart = getIntent().getBooleanExtra(StringDecoder.startsWith(4,emptyString), autoStart);
        // These SignalHistory values replace the field defaults of 2 and 5 before any broadcast
        // can use them.
        threshold = SignalHistory.getInstance().getMinCount();
        minLevel = SignalHistory.getInstance().getSampleCount();

        Log.d(StringLookup.indexOf(emptyString,5), StringDecoder.startsWith(22,emptyString));
        Log.d(StringLookup.indexOf(emptyString,75),
                StringDecoder.startsWith(85,emptyString) + SignalHistory.getInstance().getTtlSeconds());
        Log.d(StringDecoder.startsWith(5,emptyString),
                StringDecoder.startsWith(-41,emptyString) + SignalHistory.getInstance().getMaxSize());
        Log.d(StringLookup.indexOf(emptyString,72),
                StringLookup.indexOf(emptyString,67) + SignalHistory.getInstance().getEntries().size());
        Log.d(StringLookup.indexOf(emptyString,83),
                StringLookup.indexOf(emptyString,-9) + SignalHistory.getInstance().hasEntries());

        logText = logText + new Gson().toJson(SignalHistory.getInstance(), SignalHistory.class);
        Log.d(StringDecoder.startsWith(3,emptyString), StringDecoder.startsWith(-47,emptyString) + logText);

        Window window = getWindow();
        // Keeps the screen on for the whole test.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ready = false;
        batteryManager = getSystemService(BatteryManager.class);
        scale = BatteryInfo3.getBatteryCapacity(this);
        if (permitted) {
            registerReceiver(batteryReceiver, new IntentFilter(StringLookup.indexOf(emptyString,103)));
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (batteryReceiver != null) {
                // Unregistering a receiver that was never registered throws. Here that happens
                // when the preconditions failed, and the exception is caught and only logged.
                unregisterReceiver(batteryReceiver);
            }
        } catch (Exception e) {
            String tag = (Integer.parseInt("0") != 0) ? emptyString : StringLookup.indexOf(emptyString,423);
            Log.d(tag, StringLookup.indexOf(emptyString,901) + e);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            paused = true;
        } catch (StorageException6 se) {
            // ignored
        }
    }

    /**
     * Shows the overlay on every resume and starts the test only the first time. If no camera is
     * running, for example because an earlier start failed, it tries again, using the flash camera
     * for one manufacturer and model pair and startCamera otherwise.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (permitted) {
            showOverlay(this);
            if (!ready) {
                startTest();
            }
            if (paused) {
                paused = false;
            }
            if (!cameraStarted) {
                if (StringDecoder.startsWith(-70,emptyString).equalsIgnoreCase(Build.MANUFACTURER)
                        && StringDecoder.startsWith(-68,emptyString).equalsIgnoreCase(Build.MODEL)) {
                    startFlashCamera();
                } else {
                    startCamera();
                }
            }
        }
    }

    /**
     * Releases the same kind of camera that startTest picks for the given device, then removes the
     * overlay. A StorageException6 raised here skips the rest of the steps, including
     * super.onStop.
     */
    @Override
    public void onStop() {
        try {
            if (Integer.parseInt("0") == 0) {
                stopped = true;
            }
            if (StringDecoder.startsWith(5,emptyString).equalsIgnoreCase(Build.MANUFACTURER)
                    && StringDecoder.startsWith(3,emptyString).equalsIgnoreCase(Build.MODEL)
                    || StringLookup.indexOf(emptyString,96).equalsIgnoreCase(Build.MANUFACTURER)
                    && StringDecoder.startsWith(363,emptyString).equalsIgnoreCase(Build.MODEL)) {
                releaseFlashCamera();
            } else {
                releaseCamera();
            }
            removeOverlay();
            super.onStop();
        } catch (StorageException6 se) {
            // ignored
        }
    }

    /**
     * Records the starting level and start time, resets the sample list and opens a camera. It
     * saves the system setting looked up here, with -1 if absent, and the DeviceSettings mode
     * before applying the test settings, and sendReport restores both later.
     */
    public void startTest() {
        if (Integer.parseInt("0") == 0) {
            startBatteryLevel = BatteryInfo.getBatteryLevel(this);
        }
        batteryLevel = startBatteryLevel;
        if (StringDecoder.startsWith(5,emptyString).equalsIgnoreCase(Build.MANUFACTURER)
                && StringDecoder.startsWith(4,emptyString).equalsIgnoreCase(Build.MODEL)
                || StringDecoder.startsWith(6,emptyString).equalsIgnoreCase(Build.MANUFACTURER)
                && StringLookup.indexOf(emptyString,663).equalsIgnoreCase(Build.MODEL)) {
            String tag = (Integer.parseInt("0") != 0) ? emptyString : StringLookup.indexOf(emptyString,4);
            Log.d(tag, StringDecoder.startsWith(1681,emptyString));
            startFlashCamera();
        } else {
            startCamera();
        }
        startTime = System.currentTimeMillis();
        samples = new ArrayList<>();
        ContentResolver resolver = getContentResolver();
        savedTimeout = Settings.System.getInt(resolver, StringDecoder.startsWith(194,emptyString), -1);
        savedMode = DeviceSettings.getMode(this);
        DeviceSettings.applyTestSettings(this);
        ready = true;
    }

    /**
     * Opens the default camera and applies the flash mode chosen by getFlashMode. It then starts
     * the preview and requests autofocus, whose callback only logs. cameraStarted reports whether
     * all of this succeeded.
     */
    public void startCamera() {
        try {
            PackageManager packageManager = getPackageManager();
            String feature = (Integer.parseInt("0") != 0) ? null : StringLookup.indexOf(emptyString,2835);
            if (packageManager.hasSystemFeature(feature) && !cameraDisabled) {
                camera = Camera.open();
                cameraParams = camera.getParameters();
                cameraParams.setFlashMode(getFlashMode());
                camera.setParameters(cameraParams);
                if (StringLookup.indexOf(emptyString,-74).equalsIgnoreCase(Build.MANUFACTURER)
                        && StringDecoder.startsWith(1175,emptyString).equalsIgnoreCase(Build.MODEL)
                        || Build.VERSION.SDK_INT < 11) {
                    Log.d(StringDecoder.startsWith(665,emptyString), StringLookup.indexOf(emptyString,174));
                } else {
                    // On SDK 11 and later, except for one manufacturer and model pair, an
                    // off-screen SurfaceTexture serves as the preview target.
                    camera.setPreviewTexture(new SurfaceTexture(0));
                }
                camera.startPreview();
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera focusedCamera) {
                        Log.d((Integer.parseInt("0") != 0) ? null : StringDecoder.startsWith(405,emptyString),
                                StringLookup.indexOf(emptyString,5));
                    }
                });
                cameraStarted = true;
            } else {
                cameraStarted = false;
            }
        } catch (Exception e) {
            if (Integer.parseInt("0") == 0) {
                cameraStarted = false;
            }
            Log.d(StringLookup.indexOf(emptyString,58), StringDecoder.startsWith(5,emptyString) + e);
        }
    }

    /**
     * The overlay view itself: a ViewGroup with no children that is added as the overlay bar.
     */
    public static class PreviewView extends ViewGroup {
        public PreviewView(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            // swallow every touch on the overlay
            return true;
        }

        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
            String tag = (Integer.parseInt("0") != 0) ? emptyString : StringLookup.indexOf(emptyString,6);
            Log.d(tag, StringLookup.indexOf(emptyString,5));
        }
    }

}
