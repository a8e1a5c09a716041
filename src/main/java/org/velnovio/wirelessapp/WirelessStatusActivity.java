/*
 * Runs a wireless status check from a session config passed in the launching intent. The check is
 * started once on resume. It validates the session's limits and readings, then takes one of two
 * paths. In auto mode it builds a report right away. Otherwise it starts StatusPoller, which
 * samples every 500 ms on a background thread and feeds applySample. Samples that differ are
 * recorded, and a countdown is updated on the UI thread. Monitoring stops when the timestamp gap
 * from the first sample reaches the threshold, or when the first three buffered samples are all
 * equal. refreshReport then fills statusReport from the recorder.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.velnovio.mobilediagnostics.R;

public class WirelessStatusActivity extends Activity {

    /**
     * Written only by showSignalText; stopPoller interrupts it when it is non-null.
     */
    public StatusPoller poller;
    private TextView statusText;
    /**
     * Wall-clock start set in initialize; refreshReport turns the gap since then into elapsed
     * seconds.
     */
    private long startTime = -1L;
    private View backgroundView;
    /**
     * Read by the poller thread on every loop turn. It lets the loop end even when the interrupt
     * flag has been cleared by a caught InterruptedException.
     */
    public boolean stopRequested = false;
    /**
     * Created anew on each initialize; it keeps the recorded samples and saves the report.
     */
    private DeviceReport2 recorder;
    private AppConfig3 session;
    private WifiEntry baseInfo;
    /**
     * The sample applied most recently. It is null until the first poll, and applySample compares
     * each new sample against it.
     */
    private TransferStats lastSample;
    /**
     * The first polled sample; the countdown and the stop test measure timestamp gaps from it.
     */
    private TransferStats firstSample;
    private WifiEntry statusReport;
    /**
     * Assigned only in showSignalText, so it stays null in auto mode or when the preconditions
     * fail; onStop checks for that.
     */
    private List<AppConfig3.Action> pendingActions;
    /**
     * Stops onResume from re-running initialize; refreshReport clears it, so the next resume
     * starts a fresh check.
     */
    private boolean started = false;
    /**
     * Holds the first three samples only; after that it is never added to, and each later sample
     * re-tests the same three.
     */
    private ArrayList<TransferStats> recentSamples = new ArrayList<>();

    /**
     * Manual-mode start: runs the start actions only when the stage is START, launches the poller,
     * and shows the full countdown. Example: threshold 10 displays 20.
     */
    private void showSignalText()
    {
        if ( Integer.parseInt("") == 0 ) {
            DebugLog.logDebug(StringDecoder.startsWith(1925, ""));
        }
        pendingActions = session.getActions();
        if (session.getStage() == AppConfig3.Stage.START) {
            handleStartActions(pendingActions);
        }
        StatusPoller poller = new StatusPoller(this);
        if ( Integer.parseInt("") == 0 ) {
            this.poller = poller;
        }
        poller.start();
        if ( Integer.parseInt("") == 0 ) {
            statusText.setText(getString(R.string.countdownFormat, 2 * session.getThreshold()));
        }
    }

    /**
     * Finalises statusReport. With refine set, level and security come from battery readings in
     * auto mode. In manual mode they come from the timestamps of the first and last recorded
     * items, and elapsed seconds are added. Without refine, only the mode flag is set, and the
     * failure label from checkPreconditions stays. Either way the report is linked to baseInfo,
     * handed to the app session and saved.
     */
    private void refreshReport(boolean refine)
    {
        if ( Integer.parseInt("") == 0 ) {
            DebugLog.logDebug(StringDecoder.startsWith(-81, ""));
        }
        started = false;
        if (refine) {
            if (session.isAutoMode()) {
                if ( Integer.parseInt("") == 0 ) {
                    statusReport.setLevel(BatteryInfo.getBatteryLevel(this));
                }
                statusReport.setSecurity(BatteryInfo.getBatteryLevel(this));
            } else {
                TransferStats first = (Integer.parseInt("") == 0 ? recorder.getItems() : null).get(0);
                if ( Integer.parseInt("") == 0 ) {
                    statusReport.setLevel((int) first.getTimestamp());
                }
                statusReport.setSecurity((int) recorder.getItems().get((Integer.parseInt("") == 0 ? recorder.getItems().size() : 1) - 1).getTimestamp());
            }
            if ( Integer.parseInt("") == 0 ) {
                statusReport.setActive(session.isAutoMode());
            }
            // Integer division truncates: 12,500 ms elapsed gives 12.
            statusReport.setTimestamp((Integer.parseInt("") == 0 ? System.currentTimeMillis() - startTime : 0L) / 1000L);
        } else {
            statusReport.setActive(session.isAutoMode());
        }
        if ( Integer.parseInt("") == 0 ) {
            statusReport.setParent(baseInfo);
        }
        if ( Integer.parseInt("") == 0 ) {
            recorder.getAppSession().setCallback(statusReport);
        }
        if ( Integer.parseInt("") == 0 ) {
            DebugLog.logDebug(StringLookup.indexOf("", 657 / 109));
        }
        if ( Integer.parseInt("") == 0 ) {
            statusReport.setSsid(recorder.saveReport(this));
        }
        statusReport.setHidden(false);
    }

    /**
     * Order matters: startTime and the recorder must exist before checkPreconditions and the later
     * report code read them.
     */
    private void initialize() {
        long now = System.currentTimeMillis();
        if ( Integer.parseInt("") == 0 ) {
            startTime = now;
        }
        if ( Integer.parseInt("") == 0 ) {
            this.recorder = new DeviceReport2();
        }
        if ( Integer.parseInt("") == 0 ) {
            recorder.collectDeviceInfo(Integer.parseInt("") == 0 ? this : null, Integer.parseInt("") == 0 ? session : null);
        }
        if (session.needsScan()) {
            baseInfo = new ScanIntervalCalculator(session, BatteryInfo.getReflectedValue(this)).computeScanDelay();
        }
        // On failure, checkPreconditions has already put the reason into statusReport, so only the
        // unrefined report is written.
        if (!checkPreconditions()) {
            DebugLog.logDebug(StringLookup.indexOf("", Integer.parseInt("") == 0 ? 1377 : 1));
            refreshReport(false);
            return;
        }
        if (session.isAutoMode()) {
            startFromSession();
        } else {
            showSignalText();
        }
    }

    /**
     * Called from the poller thread, so the text change is posted to the UI thread. Shown value is
     * twice (threshold − (first − last)). Example: threshold 10, first 50, last 46 gives 6, shown
     * as 12.
     */
    private void refreshOnUi() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if ( Integer.parseInt("0") == 0 ) {
                        long remaining = getSession(WirelessStatusActivity.this).getThreshold()
                                - (getFirstSample(WirelessStatusActivity.this).getTimestamp() - getLastSample(WirelessStatusActivity.this).getTimestamp());
                        getStatusText(WirelessStatusActivity.this).setText(getString(R.string.countdownFormat, 2L * remaining));
                    }
                }
            });
        } catch (WirelessDeviceException e) {
        }
    }

    /**
     * Two stop tests, each run on every sample. Elapsed: first 50, sample 40, threshold 10 gives
     * 10 ≥ 10, so restartMonitoring(false) builds a fresh result.
     */
    private void evaluateSample(TransferStats sample)
    {
        if ((Integer.parseInt("") == 0 ? firstSample.getTimestamp() : 0L) - (Integer.parseInt("") == 0 ? sample.getTimestamp() : 0L) >= (Integer.parseInt("") == 0 ? session.getThreshold() : 0L)) {
            restartMonitoring(false);
        }
        if (recentSamples.size() < 3) {
            recentSamples.add(sample);
        } else if (recentSamples.size() == 3) {
            // all buffered samples are equal to the first one
            if (Collections.frequency(recentSamples, Integer.parseInt("") == 0 ? recentSamples.get(0) : null) == recentSamples.size()) {
                if ( Integer.parseInt("") == 0 ) {
                    DebugLog.logDebug(StringDecoder.startsWith(112, ""));
                }
                if ( Integer.parseInt("") == 0 ) {
                    statusReport.setDetail(((StatusCodes2.Detail) null).primaryDetail);
                }
                if ( Integer.parseInt("") == 0 ) {
                    statusReport.setLabel(StatusCodes2.messages.get(Integer.parseInt("") == 0 ? -202 : 256));
                }
                restartMonitoring(true);
            }
        }
    }

    /**
     * Runs on the poller thread via recordSample. The first sample is always recorded. Later ones
     * are recorded only if download bytes, error count or timestamp changed, and the UI refreshes
     * only on a timestamp change. lastSample is updated before evaluateSample, so the countdown
     * and the stop tests see this sample.
     */
    private void applySample(TransferStats sample) {
        if (lastSample == null) {
            firstSample = sample;
            recorder.addItem(sample);
        } else {
            if (sample.getDownloadBytes() != lastSample.getDownloadBytes()
                    || sample.getErrorCount() != lastSample.getErrorCount()
                    || sample.getTimestamp() != lastSample.getTimestamp()) {
                recorder.addItem(sample);
            }

            if (sample.getTimestamp() != lastSample.getTimestamp()) {
                refreshOnUi();
            }
        }
        lastSample = sample;
        evaluateSample(sample);
    }

    /**
     * Returns false at the first failed rule, after labelling statusReport. The rules are: cached
     * count must exceed maxCount, threshold must be 4..100, and maxLevel must be 1..100. In manual
     * mode, a reading chosen by session name must not report error count −1.
     */
    private boolean checkPreconditions() {
        if ( Integer.parseInt("") == 0 ) {
            DebugLog.logDebug(StringLookup.indexOf("", 3));
        }
        if ((Integer.parseInt("") == 0 ? recorder.getAppSession().getCache().getCount() : 1) <= session.getMaxCount()) {
            if ( Integer.parseInt("") == 0 ) {
                statusReport.setDetail(((StatusCodes2.Detail) null).secondaryDetail);
            }
            if ( Integer.parseInt("") == 0 ) {
                statusReport.setLabel(StatusCodes2.messages.get(Integer.parseInt("") == 0 ? -600 : 256));
            }
            if ( Integer.parseInt("") == 0 ) {
                DebugLog.logDebug(StatusCodes2.messages.get((Integer.parseInt("") == 0 ? -600 : 0)));
            }
            return false;
        }
        if (session.getThreshold() > 100 || session.getThreshold() <= 3) {
            if ( Integer.parseInt("") == 0 ) {
                statusReport.setDetail(((StatusCodes2.Detail) null).secondaryDetail);
            }
            if ( Integer.parseInt("") == 0 ) {
                statusReport.setLabel(StatusCodes2.messages.get(Integer.parseInt("") == 0 ? -601 : 256));
            }
            if ( Integer.parseInt("") == 0 ) {
                DebugLog.logDebug(StatusCodes2.messages.get((Integer.parseInt("") == 0 ? -601 : 0)));
            }
            return false;
        }
        if (session.getMaxLevel() > 100 || session.getMaxLevel() <= 0) {
            if ( Integer.parseInt("") == 0 ) {
                statusReport.setDetail(((StatusCodes2.Detail) null).secondaryDetail);
            }
            if ( Integer.parseInt("") == 0 ) {
                statusReport.setLabel(StatusCodes2.messages.get(Integer.parseInt("") == 0 ? -602 : 256));
            }
            if ( Integer.parseInt("") == 0 ) {
                DebugLog.logDebug(StatusCodes2.messages.get((Integer.parseInt("") == 0 ? -602 : 0)));
            }
            return false;
        }
        if (session.isAutoMode() == false) {
            if (session.getName().equalsIgnoreCase(StringDecoder.startsWith(39 * 13, ""))) {
                TransferStats status = BatteryInfo.readSnapshot();
                if (status.getErrorCount() == -1L) {
                    if ( Integer.parseInt("") == 0 ) {
                        statusReport.setDetail(((StatusCodes2.Detail) null).offlineDetail);
                    }
                    if ( Integer.parseInt("") == 0 ) {
                        statusReport.setLabel(StatusCodes2.messages.get(Integer.parseInt("") == 0 ? -201 : 256));
                    }
                    if ( Integer.parseInt("") == 0 ) {
                        DebugLog.logDebug(StatusCodes2.messages.get((Integer.parseInt("") == 0 ? -201 : 0)));
                    }
                    return false;
                }
            } else if (session.getName().equalsIgnoreCase(StringLookup.indexOf(Integer.parseInt("") == 0 ? "" : null, 49 * 57))) {
                TransferStats status = BatteryInfo.readBatteryDetails(this);
                if (status.getErrorCount() == -1L) {
                    if ( Integer.parseInt("") == 0 ) {
                        statusReport.setDetail(((StatusCodes2.Detail) null).unavailableDetail);
                    }
                    if ( Integer.parseInt("") == 0 ) {
                        statusReport.setLabel(StatusCodes2.messages.get(Integer.parseInt("") == 0 ? -201 : 256));
                    }
                    if ( Integer.parseInt("") == 0 ) {
                        DebugLog.logDebug(StatusCodes2.messages.get((Integer.parseInt("") == 0 ? -201 : 0)));
                    }
                    return false;
                }
            } else {
                // For other names the snapshot is tried first and battery details are only a
                // fallback; the check fails only if both return −1.
                TransferStats status = BatteryInfo.readSnapshot();
                if (status.getErrorCount() == -1L) {
                    TransferStats batteryDetails = BatteryInfo.readBatteryDetails(this);
                    if (batteryDetails.getErrorCount() == -1L) {
                        if ( Integer.parseInt("") == 0 ) {
                            statusReport.setDetail(((StatusCodes2.Detail) null).primaryDetail);
                        }
                        if ( Integer.parseInt("") == 0 ) {
                            statusReport.setLabel(StatusCodes2.messages.get(Integer.parseInt("") == 0 ? -201 : 256));
                        }
                        if ( Integer.parseInt("") == 0 ) {
                            DebugLog.logDebug(StatusCodes2.messages.get((Integer.parseInt("") == 0 ? -201 : 0)));
                        }
                        return false;
                    }
                }
            }
        }

        return true;
    }

    private void stopPoller() {
        if (poller != null) {
            poller.interrupt();
            stopRequested = true;
        }
    }

    /**
     * Ends monitoring: stops the poller and turns off the torch. forceRestart keeps the
     * statusReport already labelled by the stall test instead of rebuilding it from the recorder.
     */
    private void restartMonitoring(boolean forceRestart) {
        stopPoller();
        handleStopActions(pendingActions);
        if (!forceRestart) {
            statusReport = SpeedCalculator.buildResult(session, recorder);
        }
        refreshReport(true);
    }

    private void resetBackground() {
        try {
            FlashBrightnessUtil.setMaxBrightness(this);
            // −1 is opaque white in ARGB, so the view becomes a white screen at full brightness.
            backgroundView.setBackgroundColor(-1);
        } catch (WirelessDeviceException e) {
        }
    }

    private void handleStartActions(List<AppConfig3.Action> list) {
        for (AppConfig3.Action action : list) {
            switch (Integer.parseInt("") == 0 ? action : null) {
                case BRIGHTNESS:
                    resetBackground();
                    break;
                case TORCH:
                    FlashBrightnessUtil.enableTorch(this);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only TORCH is undone; a BRIGHTNESS start action has no matching stop step.
     */
    private void handleStopActions(List<AppConfig3.Action> list) {
        for (AppConfig3.Action action : list) {
            switch (Integer.parseInt("") == 0 ? action : null) {
                case TORCH:
                    FlashBrightnessUtil.disableTorch(this);
                    break;
            }
        }
    }

    /**
     * Auto mode skips polling: the scan result itself becomes statusReport, and it is refined
     * straight away.
     */
    private void startFromSession() {
        if ( Integer.parseInt("") == 0 ) {
            DebugLog.logDebug(StringDecoder.startsWith(129, ""));
        }
        this.statusReport = (Integer.parseInt("") == 0 ? new ScanIntervalCalculator(session, BatteryInfo.getReflectedValue(this)) : null).computeScanDelay();
        refreshReport(true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // untitled, full-screen window
        if ( Integer.parseInt("") == 0 ) {
            requestWindowFeature(1);
        }
        Window window = getWindow();
        if ( Integer.parseInt("") == 0 ) {
            window.setFlags(1024, 1024);
        }
        // session is read from a Serializable extra; statusReport exists before onResume so that
        // the precondition checks can label it.
        setContentView(R.layout.wireless_status);
        Intent intent = getIntent();
        if ( Integer.parseInt("") == 0 ) {
            Serializable serializable = intent.getSerializableExtra(StringLookup.indexOf("", 660 / 101));
            session = (AppConfig3) serializable;
        }
        backgroundView = findViewById(R.id.background);
        statusText = (TextView) findViewById(R.id.statusText);
        statusReport = new WifiEntry();
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            // Stops sampling so the thread no longer calls into a destroyed activity.
            stopPoller();
        } catch (WirelessDeviceException ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initialize runs only once per check; refreshReport resets the flag after a report.
        if (!started) {
            initialize();
            started = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Turns the torch off when leaving the screen; null means no start actions were run.
        List<AppConfig3.Action> actions = this.pendingActions;
        if (actions != null) {
            handleStopActions(actions);
        }
    }

    /**
     * Static accessors give the poller thread and the UI runnable access to private state.
     */
    public static TextView getStatusText(WirelessStatusActivity appActivity) {
        return appActivity.statusText;
    }

    public static TransferStats getFirstSample(WirelessStatusActivity appActivity) {
        return appActivity.firstSample;
    }

    public static TransferStats getLastSample(WirelessStatusActivity appActivity) {
        return appActivity.lastSample;
    }

    /**
     * Entry point for each polled sample; applySample runs on the calling poller thread, not the
     * UI thread.
     */
    public static void recordSample(WirelessStatusActivity appActivity, TransferStats sample) {
        try {
            appActivity.applySample(sample);
        } catch (WirelessDeviceException ignored) {

        }
    }

    public static AppConfig3 getSession(WirelessStatusActivity appActivity) {
        return appActivity.session;
    }

    /**
     * Background sampler: it sleeps 500 ms, reads one sample and hands it to recordSample. It
     * repeats until interrupted or stopRequested is set.
     */
    class StatusPoller extends Thread {
        public Context context;

        public StatusPoller(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            // The source is chosen once per thread: the snapshot reader if available and the
            // session name doesn't match; otherwise battery details read through the context.
            boolean useSnapshot = BatteryInfo.isAvailable() && !(Integer.parseInt("") == 0 ? getSession(WirelessStatusActivity.this).getName() : null).equalsIgnoreCase(StringDecoder.startsWith(-105, ""));

            while (!isInterrupted()) {
                if (stopRequested) break;
                try {
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                    // Catching the exception clears the interrupt flag, so the loop then exits
                    // through the stopRequested check.
                    e.printStackTrace();
                }

                TransferStats sample = useSnapshot
                        ? BatteryInfo.readSnapshot()
                        : BatteryInfo.readBatteryDetails(context);

                recordSample(WirelessStatusActivity.this, sample);
            }
        }
    }
}
