/*
 * Runs a wireless toggle round trip or a single switch and records the result as a ServiceStatus
 * level (0 when the round trip or switch succeeds, 1 otherwise) plus a name. cycleWifi may first
 * turn Wi-Fi off and, on Oreo or later, turn location on, then flips the state and checks the
 * result with setWifiAndWait and waitForWifiState, then undoes those preparations. Both public
 * methods reuse one status object per instance. The static flag links an enabling setWifi call to
 * a later disabling one.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

/**
 * Cycles the wireless state and reports the outcome through a {@link ServiceStatus}.
 */

@SuppressWarnings("deprecation")
public class WifiController extends WifiHotspotController {
    /**
     * Static, so it is shared by all instances: an enabling setWifi call sets it and a later
     * successful disabling call on any instance clears it.
     */
    private static boolean wifiTurnedOff = false;

    public WifiController() {
        super();
        // Field initializers run before this body, so the null initializer below is overwritten
        // and status is never null after construction.
        status = new ServiceStatus();
    }

    private Context context = WirelessApplication.getAppContext();
    private ServiceStatus status = null;
    /**
     * Remembers that Wi-Fi was on before cycleWifi turned it off, so it can be turned back on at
     * the end.
     */
    private boolean restorePending = false;
    /**
     * Holds whether location was already enabled; when false, cycleWifi switches location off
     * again afterwards.
     */
    private boolean busy = false;

    /**
     * Checks up to three times, sleeping {@code timeout} ms before each check,
     * whether the state has reached {@code wifiState}.
     */
    private final boolean waitForWifiState(boolean wifiState, final int timeout) {
        // Any exception, including an interrupted sleep, ends the checks and yields false. With
        // timeout 2000 the wait lasts at most 6 s.
        try {
            for (int count = 0; count < 3; ++count) {
                boolean newState = false;
                Thread.sleep(timeout);
                newState = isWifiEnabled2();
                DeviceUtils.log(StringDecoder.decode("", 66), StringDecoder.decode("", 139) + newState, null, Log.INFO);
                if (newState == wifiState) return true;
            }
        } catch (Exception e) {
            DeviceUtils.log(StringDecryptor.decode(144, ""), StringDecryptor.decode(451, "") + e, null, Log.ERROR);
        }
        return false;
    }

    /**
     * Switches the state and polls every 500 ms, up to 120 times,
     * until it differs from the state before the switch.
     */
    private final boolean setWifiAndWait(boolean enabled) {
        // Success means any change from this starting state, not reaching the requested one, so
        // asking for the current state never succeeds and uses the full wait.
        boolean oldState = isWifiEnabled2();
        boolean newState = oldState;
        try {
            setHotspotEnabled(enabled);
            // 120 polls of 500 ms give at most about 60 s.
            for (int count = 0; count < 120; ++count) {
                Thread.sleep(500);
                try {
                    // A failed read keeps the previous value and polling continues; only failures
                    // outside this block end the loop.
                    newState = isWifiEnabled2();
                } catch (Exception e) {
                    DeviceUtils.log(StringDecryptor.decode(-15, ""), StringDecryptor.decode(2115, ""), e, Log.ERROR);
                }
                DeviceUtils.log(StringDecoder.decode("", 41), StringDecoder.decode("", 150) + newState, null, Log.INFO);
                if (newState != oldState) return true;
            }
        } catch (Exception e) {
            DeviceUtils.log(StringDecryptor.decode(-31, ""), StringDecoder.decode("", 4), e, Log.ERROR);
        }
        return false;
    }

    public ServiceStatus cycleWifi(int timeout) {
        if (!isHotspotSupported()) {
            status.setLevel(1);
            status.setName(StringDecryptor.decode(5, ""));
            return status;
        }
        // probe if we have needed permissions
        if (!DeviceUtils.hasAppPermission(StringDecryptor.decode(2013, ""))) {
            status.setLevel(1);
            status.setName(StringDecryptor.decode(3, ""));
            return status;
        }

        try {
            // Wi-Fi is switched off first when it was on.
            restorePending = isWifiEnabled2();
            if (restorePending) {
                setWifiEnabled(false);
            }
            if (DeviceUtils.SdkVersion.isOreoOrLater()) {
                // location has to be enabled
                LocationSettings locationSettings = new LocationSettings();
                // If location was off, it is enabled and given 1 s to take effect.
                busy = locationSettings.isLocationEnabled();
                if (!busy) {
                    DeviceUtils.log(StringDecoder.decode("", 3), StringDecoder.decode("", 6), null, Log.DEBUG);
                    locationSettings.setLocationEnabled(true);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            DeviceUtils.log(StringDecryptor.decode(275, ""), StringDecryptor.decode(1113, "") + e, null, Log.ERROR);
        }

        // The state is read again here, after the preparations above.
        final boolean currentWifiState = isWifiEnabled2();
        DeviceUtils.log(StringDecryptor.decode(130, ""), StringDecryptor.decode(1225, "") + currentWifiState, null, Log.INFO);

        // Flips the state, then requires it to stay flipped for all checks; reverting within 3 ×
        // timeout is reported as level 1.
        if (setWifiAndWait(!currentWifiState)) {
            if (!waitForWifiState(currentWifiState, timeout)) {
                // switch back
                if (setWifiAndWait(currentWifiState)) {
                    // After switching back, level 0 is set only if the state does not flip again
                    // during the checks.
                    if (!waitForWifiState(!currentWifiState, timeout)) {
                        status.setLevel(0);
                    } else {
                        status.setLevel(1);
                        status.setName(StringDecryptor.decode(5, ""));
                    }
                } else {
                    status.setLevel(1);
                    status.setName(StringDecryptor.decode(1147, ""));
                }
            } else {
                status.setLevel(1);
                status.setName(StringDecoder.decode("", 40));
            }
        } else {
            status.setLevel(1);
            status.setName(StringDecryptor.decode(113, ""));
        }

        // Restoration runs whatever the outcome above.
        if (restorePending) {
            setWifiEnabled(true);
            restorePending = false;
        }

        // busy false means location was off before this call, so it is switched off again and
        // given 1 s.
        if (DeviceUtils.SdkVersion.isOreoOrLater() && busy == false) {
            DeviceUtils.log(StringDecoder.decode("", 93), StringDecryptor.decode(2, ""), null, Log.DEBUG);
            LocationSettings locationSettings = new LocationSettings();
            locationSettings.setLocationEnabled(busy);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return status;
    }

    public ServiceStatus setWifi(boolean enabled) {
        if (!isHotspotSupported()) {
            status.setLevel(1);
            status.setName(StringDecryptor.decode(72, ""));
            DeviceUtils.log(StringDecryptor.decode(-20, ""), StringDecryptor.decode(6, ""), null, Log.INFO);
            return status;
        }
        if (enabled) {
            // Wi-Fi is turned off before enabling and the shared flag records it.
            wifiManager.setWifiEnabled(false);
            DeviceUtils.log(StringDecoder.decode("", 5), StringDecryptor.decode(799, "") + wifiManager.getWifiState(), null, Log.INFO);
            wifiTurnedOff = true;
        }
        if (setWifiAndWait(enabled)) {
            // Only a successful disable turns Wi-Fi back on, and only if an earlier enable turned
            // it off; on failure the flag stays set.
            if (!enabled && wifiTurnedOff) {
                wifiTurnedOff = false;
                // re-enable the Wi-Fi that was switched off before
                wifiManager.setWifiEnabled(true);
            }
            status.setLevel(0);
            return status;
        } else {
            status.setLevel(1);
            status.setName(StringDecryptor.decode(17, ""));
            return status;
        }
    }
}
