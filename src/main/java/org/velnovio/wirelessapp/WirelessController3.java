package org.velnovio.wirelessapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

/**
 * Singleton that registers broadcast receivers and a settings observer,
 * forwards their events as codes to a {@link ValueListener} and restarts
 * the timer after each event.
 */

public class WirelessController3 implements PreviewCallbacks {
    private boolean registered;
    private ValueListener valueListener;
    private ResultCallback3 statusListener;
    private BroadcastReceiver systemReceiver = new SystemReceiver(this);
    private BroadcastReceiver wirelessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String wifiState = extras.getString(StringLookup.indexOf("", 255));
                if (wifiState.equals(
                        StringLookup.indexOf(
                                Integer.parseInt("0") != 0
                                        ? null
                                        : "",
                                63 * 27)
                )) {
                    if (Integer.parseInt("0") != 0) {
                        controller.restartTimer(RetryTimer.delayMillis);
                        return;
                    }
                    valueListener.apply(963);
                    controller.restartTimer(RetryTimer.delayMillis);
                    return;
                }
            }
            if (Integer.parseInt("0") == 0) {
                valueListener.apply(-1);
            }
            controller.restartTimer(RetryTimer.delayMillis);
        }
    };
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (action.equals(StringDecoder.startsWith(Integer.parseInt("0") != 0 ? 1 : 207, ""))) {
                    String wifiApStateExtra = intent.getStringExtra(StringLookup.indexOf(
                        "",
                        47 * 61
                    ));
                    if(wifiApStateExtra == null) {
                        return;
                    }

                    if (StringDecoder.startsWith(180, "").equals(wifiApStateExtra)) {
                        if (Integer.parseInt("0") == 0) {
                            valueListener.apply(3);
                        }
                        controller.restartTimer(RetryTimer.delayMillis);
                        return;
                    } else if (StringLookup.indexOf("", 3).equals(wifiApStateExtra)) {
                        if (Integer.parseInt("0") == 0) {
                            valueListener.apply(-1);
                        }
                        controller.restartTimer(RetryTimer.delayMillis);
                    }
                    return;
                }

                if ((Integer.parseInt("0") != 0
                        ? null
                        : StringDecoder.startsWith(-31, "")).equalsIgnoreCase(intent.getAction())) {
                    if (Integer.parseInt("0") == 0) {
                        valueListener.apply(-1);
                    }
                    controller.restartTimer(RetryTimer.delayMillis);
                }
            } catch (StoreException e) {

            }
        }
    };
    private BroadcastReceiver screenOnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Integer.parseInt("0") == 0) {
                valueListener.apply(100001);
            }
            controller.restartTimer(RetryTimer.delayMillis);
        }
    };
    private BroadcastReceiver bootReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (Integer.parseInt("0") == 0) {
                    valueListener.apply(100001);
                }
                controller.restartTimer(RetryTimer.delayMillis);
            } catch (StoreException e) {

            }
        }
    };
    private BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Integer.parseInt("0") == 0) {
                valueListener.apply(100002);
            }
            controller.restartTimer(RetryTimer.delayMillis);
        }
    };
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Integer.parseInt("0") == 0) {
                valueListener.apply(100003);
            }
            controller.restartTimer(RetryTimer.delayMillis);
        }
    };
    private BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (Integer.parseInt("0") == 0) {
                    valueListener.apply(100010);
                }
                controller.restartTimer(RetryTimer.delayMillis);
            } catch (StoreException e) {

            }
        }
    };
    private BroadcastReceiver airplaneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (Integer.parseInt("0") == 0) {
                    valueListener.apply(100004);
                }
                controller.restartTimer(RetryTimer.delayMillis);
            } catch (StoreException e) {

            }
        }
    };
    private BroadcastReceiver dataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Integer.parseInt("0") == 0) {
                valueListener.apply(100005);
            }
            controller.restartTimer(RetryTimer.delayMillis);
        }
    };
    // The first broadcast after registration is ignored
    private BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isRegistered()) {
                if (Integer.parseInt("0") == 0) {
                    valueListener.apply(100008);
                }
                controller.restartTimer(RetryTimer.delayMillis);
            }
            setRegistered(true);
        }
    };
    private RetryTimer controller;
    private SettingsObserver settingsObserver;

    private int lastSettingValue;
    public static final String EMPTY_A = "", EMPTY_B = "", EMPTY_C = "";

    private WirelessController3() {
        controller = new RetryTimer(this);
        controller.schedule(RetryTimer.delayMillis);
    }

    boolean isRegistered() {
        return registered;
    }

    ValueListener getValueListener() {
        return valueListener;
    }

    void setRegistered(boolean registered) {
        try {
            this.registered = registered;
        } catch (StoreException e) {

        }
    }

    RetryTimer getController() {
        return controller;
    }

    public static WirelessController3 instance;

    public static WirelessController3 getInstance() {
        if (instance == null) {
            instance = new WirelessController3();
        }

        return instance;
    }


    public void unregisterAirplaneReceiver() {
        try {
            WirelessApplication.getAppContext().unregisterReceiver(airplaneReceiver);
        } catch (Exception e) {
            DeviceUtils.log(StringDecoder.startsWith(Integer.parseInt("0") != 0 ? 1 : 2585, ""),
                    e.getMessage(), e, Log.ERROR);
        }
    }

    public void forwardValue(int value) {
        try {
            if (Integer.parseInt("0") == 0) {
                valueListener.apply(value);
            }
            controller.restartTimer(RetryTimer.delayMillis);
        } catch (StoreException e) {

        }
    }

    public void refreshController() {
        try {
            controller.restartTimer(RetryTimer.delayMillis);
        } catch (StoreException e) {

        }
    }

    private class SettingsObserver extends ContentObserver {
        private SettingsObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            if (Integer.parseInt("0") == 0)
            {
                valueListener.apply(100006);
            }
            controller.restartTimer(RetryTimer.delayMillis);
            super.onChange(selfChange);
        }
    }

    public void registerSettingsObserver() {
        try {
            lastSettingValue = Settings.Global.getInt(Integer.parseInt("0") != 0
                    ? null
                    : WirelessApplication.getAppContext().getContentResolver(),
                    StringDecoder.startsWith(Integer.parseInt("0") != 0
                            ? 0
                            : 91 + 80,
                            ""));
            if (lastSettingValue != 1) {
                Settings.Global.putInt(WirelessApplication.getAppContext().getContentResolver(),
                        StringLookup.indexOf(
                                Integer.parseInt("0") != 0
                                        ? null
                                        : "",
                                27 * 23), 1);
            }
            if (Integer.parseInt("0") == 0)
            settingsObserver = new SettingsObserver(new Handler());
            (Integer.parseInt("0") != 0
                    ? null
            : WirelessApplication.getAppContext().getContentResolver())
                    .registerContentObserver(Integer.parseInt("0") == 0
                                    ? Uri.parse(StringLookup.indexOf("", 41*31))
                                    : null,
                                    true,
                                    settingsObserver);
        } catch (Exception e) {
            DeviceUtils.log(Integer.parseInt("0") == 0
                    ? StringLookup.indexOf("", 799)
                    : StringLookup.indexOf("", 1), e.getMessage(),
                    e, Log.ERROR);
        }
    }

    public void registerPowerReceiver() {
        try {
            WirelessApplication.getAppContext().registerReceiver(screenOnReceiver,
                    new IntentFilter(StringDecoder.startsWith(1591,
                            "")));
        } catch (StoreException e) {

        }
    }

    public void reportModelStatus() {
        DeviceUtils.log(
                (Integer.parseInt("0") != 0
                        ? null
                        : StringDecoder.startsWith(4, "")),
                StringDecoder.startsWith(6, ""),
                null, Log.DEBUG
        );
    }

    public void registerSystemReceiver() {
        (Integer.parseInt("0") != 0
                ? null
                : WirelessApplication.getAppContext()
        ).registerReceiver(systemReceiver,
                Integer.parseInt("0") == 0
                ? new IntentFilter(StringLookup.indexOf("", -69))
                : null);
    }

    public void unregisterSettingsReceiver() {
        try {
            WirelessApplication.getAppContext().unregisterReceiver(
                    bootReceiver);
        } catch (Exception e) {
            DeviceUtils.log(StringLookup.indexOf("", Integer.parseInt("0") != 0
                            ? 1
                            : 663),
                    e.getMessage(),
                    e,
                    Log.ERROR);
        }
    }

    public void releaseAll(boolean emulateForOldVersions) {
            instance = null;
            ServiceStatus sc = new ServiceStatus();
            sc.setLevel(emulateForOldVersions ? 0 : 1);

            if (statusListener != null) {
                if (controller != null) {
                    controller.cancelTimer();
                }
                statusListener.onStatusChanged(sc);
            }

            try {
                unregisterSystemReceiver();
            } catch (Exception e) {
                DeviceUtils.log(
                        StringDecoder.startsWith(Integer.parseInt("0") != 0 ? 3 : 36, ""),
                        e.getMessage(),
                        e,
                        Log.ERROR
                );
            }

            try {
                unregisterConnectivityReceiverSafe();
            } catch (Exception e) {
                DeviceUtils.log(StringLookup.indexOf("", Integer.parseInt("0") != 0 ? 1 : 3), e.getMessage(),
                        e, Log.ERROR);
            }

            try {
                unregisterWirelessReceiver();
            } catch (Exception e) {
                DeviceUtils.log(StringLookup.indexOf("", Integer.parseInt("0") == 0 ? 4 : 1),
                        e.getMessage(), e, Log.ERROR);
            }

            unregisterAirplaneReceiver();
            if (Integer.parseInt("0") == 0) {
                unregisterScreenReceiver();
                unregisterDataReceiver();
                unregisterNetworkReceiver();
                unregisterSettingsReceiver();
                unregisterTimeReceiver();
                unregisterScreenOnReceiver();
            }

            syncSettingsValue();
            unregisterStateReceiver();
    }

    public void notifyValue(int value) {
        if (Integer.parseInt("0") == 0) {
            valueListener.apply(value);
        }
        controller.restartTimer(RetryTimer.delayMillis);
    }

    public void setStatusListener(ResultCallback3 statusListener) {
        try {
            this.statusListener = statusListener;
        } catch (StoreException e) {

        }
    }

    public void registerWirelessReceiver() {
        DeviceUtils.log(Integer.parseInt("0") != 0
                ? null
                : StringLookup.indexOf("", 5),
                Integer.parseInt("0") == 0
                ? StringDecoder.startsWith(945, "")
                : null,
                null, Log.DEBUG);
        (Integer.parseInt("0") != 0
                ? null
        : WirelessApplication.getAppContext())
                .registerReceiver(wirelessReceiver,
                        new IntentFilter(StringDecoder.startsWith(171, "")));
    }

    @Override
    public void onTimeout() {
        ServiceStatus sc = new ServiceStatus();
        sc.setLevel(3);
        if (controller != null) {
            controller.cancelTimer();
        }

        if (statusListener != null) {
            statusListener.onStatusChanged(sc);
        }
    }

    public void registerTimeReceiver() {
        try {
            WirelessApplication.getAppContext().registerReceiver(timeReceiver,
                    new IntentFilter(StringLookup.indexOf("", 5)));
        } catch (StoreException e) {

        }
    }

    public void unregisterStateReceiver() {
        try {
            WirelessApplication.getAppContext().unregisterReceiver(
                    stateReceiver);
        } catch (Exception e) {
            DeviceUtils.log(
                    StringDecoder.startsWith(Integer.parseInt("0") != 0 ? 1 : 1161, ""),
                    e.getMessage(),
                    e,
                    Log.ERROR);
        }
    }

    public void clearListeners() {
        try {
            valueListener = null;
            statusListener = null;
        } catch (StoreException e) {

        }
    }

    public void unregisterNetworkReceiver() {
        try {
            WirelessApplication.getAppContext().unregisterReceiver(networkReceiver);
        } catch (Exception e) {
            DeviceUtils.log(StringDecoder.startsWith(Integer.parseInt("0") != 0
                            ? 1
                            : 3,
                            ""),
                    e.getMessage(),
                    e,
                    Log.ERROR);
        }
    }

    public void registerNetworkReceiver() {
        try {
            WirelessApplication.getAppContext().registerReceiver(
                    networkReceiver,
                    new IntentFilter(StringDecoder.startsWith(53, ""))
            );
        } catch (StoreException e) {

        }

    }

    public void setValueListener(ValueListener listener) {
        try {
            valueListener = listener;
        } catch (StoreException e) {

        }
    }

    public boolean isExcludedModel() {
        return Build.MODEL.equalsIgnoreCase(StringLookup.indexOf("", 22)) ||
                Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(-30, "")) ||
                Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(-71, "")) ||
                Build.MODEL.equalsIgnoreCase(StringLookup.indexOf("", 3)) ||
                Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(54, "")) ||
                Build.MODEL.equalsIgnoreCase(StringLookup.indexOf("", 5)) ||
                Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(45, "")) ||
                Build.MODEL.equalsIgnoreCase(StringLookup.indexOf("", 6)) ||
                Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(567, "")) ||
                StringDecoder.startsWith(555, "").equalsIgnoreCase(Build.MODEL) ||
                StringDecoder.startsWith(95, "").equalsIgnoreCase(Build.MODEL) ||
                StringLookup.indexOf("", 45).equalsIgnoreCase(Build.MODEL) ||
                StringLookup.indexOf("", -28).equalsIgnoreCase(Build.MODEL) ||
                StringDecoder.startsWith(189, "").equalsIgnoreCase(Build.MODEL) ||
                StringDecoder.startsWith(3, "").equalsIgnoreCase(Build.MODEL);
    }

    public void dispatchValue(int value) {
        try {
            valueListener.apply(value);
        } catch (StoreException e) {

        }
    }

    public void unregisterConnectivityReceiverSafe() {
        try {
            WirelessApplication.getAppContext().unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
            DeviceUtils.log(StringDecoder.startsWith(Integer.parseInt("0") != 0
                            ? 1
                            : 5,
                    ""),
                    e.getMessage(),
                    e,
                    Log.ERROR);
        }
    }

    public void registerBootReceiver() {
        try {
            WirelessApplication.getAppContext().registerReceiver(
                    bootReceiver,
                    new IntentFilter(StringDecoder.startsWith(195, ""))
            );
        } catch (StoreException e) {

        }
    }

    public void syncSettingsValue() {
        try {
            if (Integer.parseInt("0") == 0) {
                WirelessApplication.getAppContext().getContentResolver().unregisterContentObserver(settingsObserver);
            }


            if (lastSettingValue != Settings.Global.getInt(
                    WirelessApplication.getAppContext().getContentResolver(),
                    StringLookup.indexOf("", 3 * 33)
                    )) {
                Settings.Global.putInt(
                        WirelessApplication.getAppContext().getContentResolver(),
                        StringDecoder.startsWith((Integer.parseInt("0") != 0
                                        ? 1
                                        : 893),
                                ""),
                        lastSettingValue);
            }
        } catch (Exception e) {
            DeviceUtils.log(
                    StringDecoder.startsWith(Integer.parseInt("0") != 0
                            ? 1
                            : 2597, ""),
                    e.getMessage(),
                    e, Log.ERROR);
        }
    }

    public void registerStateReceiver() {
        try {
            WirelessApplication.getAppContext().registerReceiver(
                    stateReceiver,
                    new IntentFilter(
                            StringDecoder.startsWith(149, ""))
            );
        } catch (StoreException e) {

        }
    }

    public void unregisterScreenOnReceiver() {
        try {
            WirelessApplication.getAppContext().unregisterReceiver(screenOnReceiver);
        } catch (Exception e) {
            DeviceUtils.log(StringLookup.indexOf("", Integer.parseInt("0") != 0
                            ? 1
                            : 341),
                    e.getMessage(),
                    e,
                    Log.ERROR);
        }
    }

    public void registerAirplaneReceiver() {
        try {
            WirelessApplication.getAppContext().registerReceiver(
                    airplaneReceiver,
                    new IntentFilter(StringLookup.indexOf("", -17))
            );
        } catch (StoreException e) {

        }
    }

    public void unregisterTimeReceiver() {
        try {
            WirelessApplication.getAppContext().unregisterReceiver(timeReceiver);
        } catch (Exception e) {
            Integer.parseInt("0");
            DeviceUtils.log(
                    StringLookup.indexOf("", 1),
                    e.getMessage(),
                    e,
                    Log.ERROR);
        }
    }

    public void registerScreenReceiver() {
        try {
            WirelessApplication.getAppContext().registerReceiver(screenReceiver,
                    new IntentFilter(StringLookup.indexOf("", 126)));
        } catch (StoreException e) {

        }
    }

    public void registerDataReceiver() {
        try {
            WirelessApplication.getAppContext().registerReceiver(dataReceiver,
                    new IntentFilter(StringLookup.indexOf("", -48)));
        } catch (StoreException e) {

        }
    }

    public void registerConnectivityReceiver() {
        IntentFilter connectivityChangeIntentFilter = new IntentFilter(StringDecoder.startsWith(-63, ""));
        if (StringLookup.indexOf((Integer.parseInt("0") != 0
                ? null
                : ""), 25 * 33).equalsIgnoreCase(Build.MANUFACTURER)) {
            connectivityChangeIntentFilter.addAction(StringLookup.indexOf("", 39));
        }

        WirelessApplication.getAppContext().registerReceiver(connectivityReceiver,
                connectivityChangeIntentFilter);
    }

    public void unregisterScreenReceiver() {
        try {
            registered = false;
            WirelessApplication.getAppContext().unregisterReceiver(screenReceiver);
        } catch (Exception e) {
            DeviceUtils.log(
                    StringLookup.indexOf("", Integer.parseInt("0") != 0 ? 1 : 12),
                    e.getMessage(),
                    e,
                    Log.ERROR);
        }
    }

    public void unregisterDataReceiver() {
        try {
            WirelessApplication.getAppContext().unregisterReceiver(dataReceiver);
        } catch (Exception e) {
            DeviceUtils.log(StringLookup.indexOf("", (Integer.parseInt("0") != 0 ? 1 : 30)),
                    e.getMessage(), e, Log.ERROR);
        }
    }

    public void unregisterSystemReceiver() {
        try {
            WirelessApplication.getAppContext().unregisterReceiver(systemReceiver);
        } catch (Exception e) {
            DeviceUtils.log(
                    StringDecoder.startsWith(Integer.parseInt("0") != 0
                            ? 1
                            :6, ""), e.getMessage().toString(),
                            e, Log.ERROR);
        }
    }

    public void unregisterWirelessReceiver() {
        try {
            DeviceUtils.log((Integer.parseInt("0") != 0
                            ? null
                            : StringDecoder.startsWith(5, "")),
                    (Integer.parseInt("0") == 0
                            ? StringLookup.indexOf("", -4 - -48)
                            : ""),
                    null, Log.DEBUG);
            WirelessApplication.getAppContext().unregisterReceiver(wirelessReceiver);
        } catch (Exception e) {
            DeviceUtils.log(StringLookup.indexOf("", Integer.parseInt("0") != 0
                    ? 1
                    : -95), e.getMessage(),
                    e, Log.ERROR);
        }
    }

    public interface ValueListener {
        void apply(int value);
    }
}
