/*
 * Runs Wi-Fi checks on the device and reports each outcome through the shared stateStore.
 * startWifiCheck, or startListening, which also asks for a connection attempt, turns the hotspot
 * off, turns Wi-Fi on if needed and starts a scan. A ScanReceiver then handles the scan broadcast,
 * and optionally network-state broadcasts, and hands the result to onScanComplete. checkNetwork
 * instead blocks while it toggles Wi-Fi away and back through connectToNetwork and
 * checkConnectionState. onScanComplete and cleanup use the flags receiverRegistered, connected,
 * shouldConnect and pendingReconnect to undo side effects: the receiver, the hotspot state, Wi-Fi
 * state and the watchdog timer.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WifiConnectionManager extends WifiController2 implements Connectable {
    /**
     * Listener that onScanComplete notifies with onStatusChanged. startWifiCheck sets it and
     * cleanup clears it, so no report is delivered after cleanup.
     */
    private EventSink callback = null;
    /**
     * Set when the scan handler re-registers the receiver for its second action, so that
     * onScanComplete and cleanup know a receiver must be unregistered.
     */
    private boolean connected = false;

    private WifiManager wifiManager2;
    /**
     * Static, so all instances share it. It is replaced by the latest scan list whenever that list
     * is non-empty.
     */
    private static List<ScanResult> scanResults = new ArrayList<ScanResult>();
    private Activity activity;

    /**
     * Passed to startActivityForResult so the calling activity can match the returned result to
     * this request.
     */
    public static final int REQUEST_CODE_WIFI_SETTINGS = 22222;
    private Context context;
    /**
     * Built with this instance. startWifiCheck schedules it, and releaseWatchdog cancels it and
     * drops it, so a later check builds a fresh one.
     */
    private RetryTimer watchdog = null;
    private boolean receiverRegistered = false;
    /**
     * Used as the name of stateStore in the constructor.
     */
    public String lookupKey = StringDecryptor.indexOf("", -74);
    private ValueMap stateStore = new ValueMap();
    /**
     * Value read by restoreWifiSetting, with -1 when nothing was read. persistSavedSetting writes
     * it back.
     */
    private int savedWifiSetting = -1;
    private static final String LOG_TAG = WifiConnectionManager.class.getName();

    /**
     * True when startWifiCheck had to turn Wi-Fi on, so onScanComplete turns it off again. Being
     * static, the flag is shared by all instances.
     */
    private static boolean pendingReconnect = false;
    /**
     * Set only by startListening. It makes the scan handler attempt a connection and hold back its
     * early level-0 report.
     */
    private boolean connectRequested = false;
    /**
     * True while the hotspot was found on and has been turned off by this class. Whichever path
     * finishes first turns it back on and clears the flag.
     */
    private boolean shouldConnect = false;
    /**
     * Holds the location-enabled state read before location is forced on, so that the earlier
     * state can be put back afterwards.
     */
    private boolean hasInternet;

    private ScanReceiver scanReceiver;
    private IntentFilter receiverFilter;

    public WifiConnectionManager() {
        context = WirelessApplication.getAppContext();
        wifiManager2 = context.getSystemService(WifiManager.class);
        stateStore.setName(lookupKey);
        this.watchdog = new RetryTimer(this);
    }

    public WifiConnectionManager(Activity activity) {
        this();
        this.activity = activity;
    }

    /**
     * Registers at most one receiver. If one already exists the call does nothing and the new
     * actions are ignored, so callers unregister first when they need to switch actions.
     */
    private void registerScanReceiver(String[] actions) {
        if (scanReceiver == null) {
            scanReceiver = new ScanReceiver();
            receiverFilter = new IntentFilter();
            for(int i=0; i<actions.length; i++) {
                receiverFilter.addAction(actions[i]);
            }
            context.registerReceiver(scanReceiver, receiverFilter);
        }
    }

    /**
     * The null check makes repeated calls harmless. Clearing the field lets registerScanReceiver
     * create a new receiver.
     */
    private void unregisterScanReceiver() {
        if (scanReceiver != null) {
            context.unregisterReceiver(scanReceiver);
            scanReceiver = null;
        }
    }

    /**
     * Polls up to three times, sleeping timeoutMillis before each read, and returns true as soon
     * as the Wi-Fi state equals targetState. With 1000 this waits at most about 3 s. Any
     * exception, including an interrupt, stops polling and returns false.
     */
    private boolean checkConnectionState(boolean targetState, int timeoutMillis)  {
        int maxAttempts = 3;
        boolean result = false;
        for (int i = 0; i < maxAttempts; ++i) {
            try {
                Thread.sleep(timeoutMillis);
                boolean currentState = isWifiEnabled();
                DeviceUtils.log(LOG_TAG, StringDecoder.startsWith(20, "") + currentState, null, 4);
                if (currentState == targetState) {
                    result = true;
                    break;
                }
            } catch (Exception e) {
                DeviceUtils.log(LOG_TAG, StringDecryptor.indexOf("", 102) + e, null, 6);
                break;
            }
        }
        return result;
    }

    private void clearCallback() {
        if (this.callback != null) {
            this.callback = null;
        }
    }

    // Switches Wi-Fi and polls until its state differs from the initial one.
    private boolean connectToNetwork(boolean target)  {
        // 60 polls at 500 ms give a wait of at most about 30 s.
        int maxAttempts = 60, waitTime = 500;
        boolean isConnected = false;
        boolean initialState = isWifiEnabled();
        int i = 0;
        try {
            // When the switch request returns false there is no polling and the result stays
            // false.
            if (setWifiEnabled(target)) {
                boolean connectionState = initialState;
                for (; i < maxAttempts; ++i) {
                    Thread.sleep(waitTime);
                    try {
                        // A failed read keeps the previous value and polling goes on.
                        connectionState = isWifiEnabled();
                    } catch (Exception e) {
                        DeviceUtils.log(LOG_TAG, StringDecryptor.indexOf("", 89) + e, null, 6);
                    }
                    DeviceUtils.log(LOG_TAG, StringDecryptor.indexOf("", -53) + connectionState
                            + StringDecryptor.indexOf("", 3) + initialState, null, 4);
                    // Success means the state moved away from the initial one, not that it reached
                    // target. Requesting the current state therefore polls the full 30 s and
                    // returns false.
                    if (connectionState != initialState) {
                        isConnected = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            DeviceUtils.log(LOG_TAG, StringDecryptor.indexOf("", -53), e, 6);
            isConnected = false;
        }
        return isConnected;
    }

    private void releaseWatchdog() {
        if (watchdog != null) {
            watchdog.cancelTimer();
            watchdog = null;
        }
    }

    /**
     * Writes the value saved by restoreWifiSetting back to the global setting, then sets Wi-Fi to
     * currentSetting. A failure at either step is only logged.
     */
    private void persistSavedSetting(boolean currentSetting) {
        try {
            Settings.Global.putInt(WirelessApplication.getAppContext().getContentResolver(),
                    StringDecoder.startsWith(4, ""), savedWifiSetting);
            setWifiEnabled(currentSetting);
        } catch(Exception e) {
            DeviceUtils.log(LOG_TAG, StringDecoder.startsWith(137, "") + e, null, 6);
        }
    }

    /**
     * Reads a global setting with a default of -1. Only when a value is present does it overwrite
     * the setting with 0 for the rest of the check.
     */
    private void restoreWifiSetting() {
        ContentResolver resolver = WirelessApplication.getAppContext().getContentResolver();
        savedWifiSetting = Settings.Global.getInt(resolver, StringDecoder.startsWith(109, ""), -1);
        DeviceUtils.log(LOG_TAG, StringDecryptor.indexOf("", 23) + savedWifiSetting, null, 6);
        if (savedWifiSetting != -1) {
            try {
                Settings.Global.putInt(WirelessApplication.getAppContext().getContentResolver(),
                        StringDecoder.startsWith(-106, ""), 0);
            } catch (Exception e) {
                DeviceUtils.log(LOG_TAG, StringDecoder.startsWith(6, "") + e, null, 6);
            }
        }
    }

    /**
     * A null activity throws at once. The method first tries an explicit component, and if that
     * activity is missing it falls back to an intent carrying only an action. Both paths return
     * true.
     */
    public boolean openWifiSettings(Activity activity) {
        if (activity == null) {
            throw new RuntimeException(StringDecoder.startsWith(115, ""));
        }
        try {
            Intent intent = new Intent(StringDecoder.startsWith(52, ""), null);
            intent.addCategory(StringDecoder.startsWith(2365, ""));
            ComponentName cName = new ComponentName(
                    StringDecoder.startsWith(5, ""),
                    StringDecryptor.indexOf("", -6));
            intent.setComponent(cName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivityForResult(intent,
                    REQUEST_CODE_WIFI_SETTINGS);
            return true;
        } catch (ActivityNotFoundException e) {
            activity.startActivityForResult(
                    new Intent(StringDecryptor.indexOf("", 4)), REQUEST_CODE_WIFI_SETTINGS);
            return true;
        }
    }

    /**
     * Handles two broadcast actions. Any other action returns without reporting.
     */
    private class ScanReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context c, Intent intent) {
            String action = intent.getAction();
            if (action.equalsIgnoreCase(StringDecoder.startsWith(255, ""))) {
                List<ScanResult> list = wifiManager2.getScanResults();
                Boolean targetNetworkFound = false;
                HashMap<String, String> ssidList = new HashMap<String, String>();
                // A fresh map replaces the previous values on every scan, so hasResults reflects
                // only the latest scan. Empty SSIDs are skipped, and a repeated SSID keeps the
                // BSSID of the last entry in the list.
                stateStore.values = ssidList;
                if (list != null && !list.isEmpty()) {
                    int netCount = list.size();
                    StringBuffer sb = new StringBuffer();
                    for (int index = 0; index < list.size(); index++) {
                        ScanResult scanResult = list.get(index);
                        if (!scanResult.SSID.isEmpty()) {
                            ssidList.put(scanResult.SSID, scanResult.BSSID);
                            sb.append(scanResult.SSID);
                            sb.append("\n");
                        }
                    }
                    if (netCount < 1) {
                        stateStore.setLevel(1);
                        stateStore.setLabel(StringDecryptor.indexOf("", 3 * 63));
                        onScanComplete(stateStore);
                    } else {
                        scanResults = list;
                        // Without a connection request a non-empty scan is reported right away as
                        // level 0. onScanComplete then unregisters the receiver.
                        if (!connectRequested) {
                            stateStore.setLevel(0);
                            onScanComplete(stateStore);
                        }
                    }
                    // Search from the end of the list for the target network; stays null if absent.
                    ScanResult netResult = null;
                    for (int i = netCount - 1; i >= 0; i--) {
                        ScanResult candidate = list.get(i);
                        if (candidate != null) {
                            int rssi = candidate.level;
                            if (rssi < -85 && rssi > -100) {
                                StringDecoder.startsWith(6, "");
                            }
                            if (rssi < -60 && rssi >= -85) {
                                StringDecoder.startsWith(-22, "");
                            }
                            if (rssi < 0 && rssi >= -60) {
                                StringDecoder.startsWith(3, "");
                            }
                            // The search runs from the end, so if several entries match, the last
                            // one in the list is chosen.
                            if (candidate.SSID.equals(StringDecoder.startsWith(1045 / 252, ""))) {
                                netResult = candidate;
                                targetNetworkFound = true;
                                break;
                            }
                        }
                    }
                    // Connection phase. The receiver is swapped to the second action so the
                    // network-state branch below receives updates, and connected marks that
                    // receiver for later unregistration. connectRequested is cleared so later
                    // scans do not try again.
                    if (scanResults != null && connectRequested) {
                        if (!connected) {
                            if (receiverRegistered) {
                                receiverRegistered = false;
                                unregisterScanReceiver();
                            }
                            registerScanReceiver(new String[] {StringDecryptor.indexOf("", -12)});
                            connected = true;
                        }
                        connectRequested = false;
                        // When the target is missing, failure is reported before the connect call.
                        // onScanComplete then unregisters the receiver and clears connected.
                        if (!targetNetworkFound) {
                            stateStore.setLevel(1);
                            stateStore.setLabel(StringDecoder.startsWith(5, ""));
                            onScanComplete(stateStore);
                        }
                        ContentResolver resolver = WirelessApplication.getAppContext().getContentResolver();
                        // A secure setting, with a default of 10, is read and passed through to
                        // NetworkConnector.connect.
                        int secureSetting = Settings.Secure.getInt(resolver, StringDecryptor.indexOf("", 61 * 43), 10);
                        boolean result = NetworkConnector.connect(
                                WirelessApplication.getAppContext(),
                                wifiManager2,
                                netResult, StringDecryptor.indexOf("", 5), secureSetting);
                        // Only the immediate result of connect is logged. The outcome is reported
                        // later from the network-state branch or by the watchdog timeout.
                        DeviceUtils.log(LOG_TAG,
                                result
                                ? StringDecoder.startsWith(78, "")
                                : StringDecoder.startsWith(20, ""), null, 4);
                    }
                    // Returns here because this branch already reported whatever it needed to.
                    return;
                } else {
                    // A null or empty scan list is a failure and falls through to the shared
                    // report at the end.
                    stateStore.setLevel(1);
                    stateStore.setLabel(StringDecoder.startsWith(-6, ""));
                }
            } else if (action.equalsIgnoreCase(StringDecryptor.indexOf("", 969))) {
                // Non-Wi-Fi networks are ignored. States that are not yet connected are only
                // logged, so the receiver keeps waiting until a connection happens or the watchdog
                // fires.
                NetworkInfo networkInfo = intent.getParcelableExtra(StringDecoder.startsWith(1155, ""));
                if ((networkInfo.getType()) != (ConnectivityManager.TYPE_WIFI)) {
                    return;
                }
                NetworkInfo.DetailedState dState = networkInfo.getDetailedState();
                DeviceUtils.log(LOG_TAG,
                        StringDecryptor.indexOf("", 942 / 167) + dState, null, 4);
                if (!networkInfo.isConnected()) {
                    return;
                }
                String ssid = wifiManager2.getConnectionInfo().getSSID();
                if (ssid.contains("")) {
                    ssid = ssid.replace("", "");
                }
                // The connected SSID is compared with the expected name. A match gives level 0,
                // and anything else gives level 1 with a label.
                if (ssid.equals(StringDecoder.startsWith(5, ""))) {
                    DeviceUtils.log(LOG_TAG,
                            StringDecoder.startsWith(9, "") + ssid, null, 4);
                    stateStore.setLevel(0);
                } else {
                    stateStore.setLevel(1);
                    stateStore.setLabel(StringDecryptor.indexOf("", 87));
                }
            } else {
                return;
            }
            // Shared report for the branches that fall through instead of returning.
            onScanComplete(stateStore);
        }
    }

    @Override
    public void onTimeout() {
        this.stateStore.setLevel(3);
        this.stateStore.setLabel(StringDecoder.startsWith(-6 - -37, ""));
        onScanComplete(this.stateStore);
    }

    /**
     * Undoes side effects in order before notifying, so the listener sees the device after
     * cleanup. If startWifiCheck turned Wi-Fi on, it is switched off here, which can block for up
     * to about 30 s inside connectToNetwork.
     */
    private void onScanComplete(ServiceStatus result) {
        if (receiverRegistered || connected) {
            unregisterScanReceiver();
            receiverRegistered = false;
            connected = false;
        }
        if (pendingReconnect) {
            boolean isWifiEnabled = isWifiEnabled();
            if (isWifiEnabled) {
                connectToNetwork(false);
            }
            pendingReconnect = false;
        }
        if (shouldConnect) {
            setHotspotEnabled(true);
            shouldConnect = false;
        }
        releaseWatchdog();
        DeviceUtils.log(LOG_TAG, StringDecryptor.indexOf("", 95 - 73), null, 4);
        if (callback != null) {
            callback.onStatusChanged(result);
        }
    }

    /**
     * Blocks the calling thread for the whole toggle test and returns the shared stateStore. A
     * device without the Wi-Fi feature gets level 1 at once.
     */
    public ServiceStatus checkNetwork(int timeoutMillis) {
        boolean airplaneModeOn, isWifiEnabled;

        if (!hasWifiFeature()) {
            stateStore.setLevel(1);
            stateStore.setLabel(StringDecryptor.indexOf("", 77));
            return stateStore;
        }

        try {
            airplaneModeOn = isAirplaneModeOn();
            if (airplaneModeOn) {
                setSystemSetting(0);
            }
            // Device-specific branch: two model names, or a manufacturer on Oreo or later. A
            // similar model and manufacturer check near the end of the method writes the saved
            // value back.
            if (StringDecoder.startsWith(150, "").equalsIgnoreCase(Build.MODEL) ||
                    StringDecoder.startsWith(-42, "").equalsIgnoreCase(Build.MODEL) ||
                    (Build.MANUFACTURER.equalsIgnoreCase(StringDecryptor.indexOf("", -36)) &&
                    DeviceUtils.SdkVersion.isOreoOrLater())
                    ) {
                DeviceUtils.log(LOG_TAG, StringDecoder.startsWith(1 * 1643, "") + Build.MODEL, null, 6);
                restoreWifiSetting();
            }
            shouldConnect = isHotspotEnabled();
            if (shouldConnect) {
                setHotspotEnabled(false);
            }
        } catch (Exception e) {
            // A failure during preparation is only logged, and the toggle test still runs.
            DeviceUtils.log(LOG_TAG, StringDecryptor.indexOf("", -43 - -54) + e, null, 6);
        }

        // Toggle Wi-Fi away from its current state and back, checking each change.
        isWifiEnabled = isWifiEnabled();
        // Example with Wi-Fi on: it is switched off. If it comes back on within three polls, the
        // result is level 1. Otherwise it is switched on again and checked not to fall back to
        // off, which gives level 0. Failing to switch either way gives level 1.
        if (connectToNetwork(!isWifiEnabled)) {
            boolean newStatus = checkConnectionState(isWifiEnabled, timeoutMillis);
            if (newStatus) {
                stateStore.setLevel(1);
                stateStore.setLabel(StringDecryptor.indexOf("", -27));
            } else if (connectToNetwork(isWifiEnabled)) {
                newStatus = checkConnectionState(!isWifiEnabled, timeoutMillis);
                if (!newStatus) {
                    stateStore.setLevel(0);
                } else {
                    stateStore.setLevel(1);
                    stateStore.setLabel(StringDecryptor.indexOf("", 97 + 124));
                }
            } else {
                stateStore.setLevel(1);
                stateStore.setLabel(StringDecoder.startsWith(337 / 83, ""));
            }
        } else {
            stateStore.setLevel(1);
            stateStore.setLabel(StringDecoder.startsWith(460 / 146, ""));
        }
        // If the hotspot was on, location is forced on with a 1 s settle on Oreo or later, the
        // hotspot is re-enabled, and location is then set back to its earlier state. Clearing
        // shouldConnect keeps cleanup from re-enabling the hotspot a second time.
        if (shouldConnect) {
            LocationSettings locationSettings = new LocationSettings();
            shouldConnect = false;
            if (DeviceUtils.SdkVersion.isOreoOrLater()) {
                hasInternet = locationSettings.isLocationEnabled();
                if (!hasInternet) {
                    DeviceUtils.log(LOG_TAG, StringDecoder.startsWith(1 * 25, ""), null, 3);
                    locationSettings.setLocationEnabled(true);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            setHotspotEnabled(true);
            if (DeviceUtils.SdkVersion.isOreoOrLater() && !hasInternet) {
                DeviceUtils.log(LOG_TAG, StringDecryptor.indexOf("", 1 * 2475), null, 3);
                locationSettings.setLocationEnabled(hasInternet);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (StringDecryptor.indexOf("", 51).equalsIgnoreCase(Build.MODEL) ||
                StringDecryptor.indexOf("", 3).equalsIgnoreCase(Build.MODEL) ||
                (Build.MANUFACTURER.equalsIgnoreCase(StringDecryptor.indexOf("", 375)) &&
                DeviceUtils.SdkVersion.isOreoOrLater())
                ) {
            DeviceUtils.log(LOG_TAG, StringDecryptor.indexOf("", 31 * 13) + Build.MODEL, null, 6);
            persistSavedSetting(isWifiEnabled);
        }
        // The same stateStore object is returned every time, so later checks change what earlier
        // callers hold.
        return stateStore;
    }

    /**
     * Level 0 only when the Wi-Fi state actually changed. Requesting the current state reports
     * failure after the full poll. The label is not reset on success.
     */
    public ServiceStatus prepareConnection(boolean enable) {
        if (hasWifiFeature()) {
            if (connectToNetwork(enable)) {
                stateStore.setLevel(0);
            } else {
                stateStore.setLevel(1);
                stateStore.setLabel(StringDecryptor.indexOf("", 907 / 145));
            }
        } else {
            stateStore.setLevel(1);
            stateStore.setLabel(StringDecoder.startsWith(463 / 92, ""));
            DeviceUtils.log(LOG_TAG, StringDecoder.startsWith(19 * 47, ""), null, 4);
        }
        return stateStore;
    }

    /**
     * eventSink must be non-null because onFinished is called on it right away. The watchdog is
     * scheduled before any work starts, so the timeout covers the whole check.
     */
    public void startWifiCheck(EventSink eventSink) {
        this.callback = eventSink;
        this.callback.onFinished();
        if (this.watchdog == null) {
            this.watchdog = new RetryTimer(this);
        }
        this.watchdog.schedule(RetryTimer.CHECK_INTERVAL_MILLIS);
        if (hasWifiFeature()) {
            if (DeviceUtils.SdkVersion.isOreoOrLater()) {
                LocationSettings locationSettings = new LocationSettings();
                this.hasInternet = locationSettings.isLocationEnabled();
                if (!hasInternet) {
                    DeviceUtils.log(LOG_TAG, StringDecoder.startsWith(1025, ""), null, 3);
                    locationSettings.setLocationEnabled(true);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            shouldConnect = isHotspotEnabled();
            if (shouldConnect) {
                setHotspotEnabled(false);
            }
            // Wi-Fi is turned on only when it is off. pendingReconnect records this so
            // onScanComplete can turn it off again.
            if (!isWifiEnabled()) {
                if (connectToNetwork(true)) {
                    pendingReconnect = true;
                }
            }
            if (isWifiEnabled()) {
                // The receiver is registered only after startScan succeeds. A refused scan is
                // reported as failure at once.
                if (wifiManager2.startScan()) {
                    if (!receiverRegistered) {
                        registerScanReceiver(new String[] {
                                StringDecryptor.indexOf("", -35)
                        });
                        receiverRegistered = true;
                    }
                } else {
                    this.stateStore.setLevel(1);
                    this.stateStore.setLabel(StringDecoder.startsWith(352 / 52, ""));
                    DeviceUtils.log(LOG_TAG, StringDecryptor.indexOf("", 19), null, 4);
                    onScanComplete(this.stateStore);
                }
            } else {
                this.stateStore.setLevel(1);
                this.stateStore.setLabel(StringDecryptor.indexOf("", 571 / 94));
                DeviceUtils.log(LOG_TAG, StringDecryptor.indexOf("", 84), null, 4);
                onScanComplete(this.stateStore);
            }
            // Location is restored as soon as the scan has been requested, without waiting for the
            // asynchronous scan results.
            if (DeviceUtils.SdkVersion.isOreoOrLater() && !hasInternet) {
                DeviceUtils.log(LOG_TAG, StringDecoder.startsWith(1479, ""), null, 3);
                new LocationSettings().setLocationEnabled(hasInternet);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            this.stateStore.setLevel(1);
            this.stateStore.setLabel(StringDecryptor.indexOf("", 41 - 2));
            DeviceUtils.log(LOG_TAG, StringDecoder.startsWith(53 - 46, ""), null, 4);
            onScanComplete(this.stateStore);
        }
    }

    /**
     * Same undo steps as onScanComplete, except that Wi-Fi is not switched back and no status is
     * sent. The callback is dropped so that a later timeout or broadcast reaches no listener.
     */
    public void cleanup() {
        if (receiverRegistered || connected) {
            unregisterScanReceiver();
            receiverRegistered = false;
            connected = false;
        }
        if (shouldConnect) {
            setHotspotEnabled(true);
            shouldConnect = false;
        }
        releaseWatchdog();
        clearCallback();
    }

    /** Whether the last Wi-Fi scan found any network. */
    public boolean hasResults() {
        return stateStore.values != null && !stateStore.values.isEmpty();
    }

    /** The status of the last Wi-Fi check. */
    public ServiceStatus getStatus() {
        return stateStore;
    }

    /**
     * The flag is set before startWifiCheck so that the scan handler attempts a connection instead
     * of reporting the scan as success.
     */
    public void startListening(EventSink eventSink) {
        connectRequested = true;
        startWifiCheck(eventSink);
    }
}
