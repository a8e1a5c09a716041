package org.velnovio.wirelessapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.Log;

/**
 * Registers a broadcast receiver and reports to the listener once the
 * expected plug state is seen while the device is charging or full.
 * Caller can stop this listener at any point of time.
 */
public class WifiStateMonitor implements Connectable {
    private RetryTimer tracker;
    public WifiStateReceiver receiver;
    private String action;
    public Context context = WirelessApplication.getAppContext();
    /**
     * Callback to report status to caller.
     */
    public ResultCallback3 listener;

    /**
     * Sets the callback that receives status updates.
     * @param callback callback to report status to
     */
    public void setListener(ResultCallback3 callback){
        try{
            this.listener = callback;
        }catch (AuthException3 e){
        }
    }

    /**
     * Starts the receiver and schedules the timer.
     */
        public void start() {
            action = StringLookup.indexOf("", 1295);

            IntentFilter filter = new IntentFilter();
            filter.addAction(StringDecoder.startsWith(121, ""));
            receiver = new WifiStateReceiver();
            context.registerReceiver(receiver, filter);

            tracker = new RetryTimer(this);
            tracker.schedule(RetryTimer.delayMillis);
        }

    /**
     * Starts the receiver with the alternate action, schedules the timer and logs the start.
     */
    public void restart() {
        action = StringLookup.indexOf("", -105);

        IntentFilter filter = new IntentFilter();
        filter.addAction(StringLookup.indexOf("", 136));
        receiver = new WifiStateReceiver();
        context.registerReceiver(receiver, filter);

        tracker = new RetryTimer(this);
        tracker.schedule(RetryTimer.delayMillis);

        DeviceUtils.log(StringLookup.indexOf("", 225), StringDecoder.startsWith(47, ""), null, Log.ERROR);
    }

    /**
     * Reads the sticky broadcast and reports whether the device is charging or full.
     */
    public ServiceStatus queryStatus() {
        IntentFilter filter = new IntentFilter(StringDecoder.startsWith(-10, ""));
        Intent batteryStatus = WirelessApplication.getAppContext().registerReceiver(null, filter);

        int status = batteryStatus.getIntExtra(StringLookup.indexOf("", 5), -1);
        int batteryLevel = batteryStatus.getIntExtra(StringDecoder.startsWith(17, ""), -1);
        int batteryScale = batteryStatus.getIntExtra(StringDecoder.startsWith(1083, ""), -1);

        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL
                || (batteryLevel == 100 && batteryLevel == batteryScale);

        ServiceStatus result = new ServiceStatus();
        result.setLevel(isCharging ? 0 : 1);
        result.setName(isCharging ? StringLookup.indexOf("", 62) : StringDecoder.startsWith(53, ""));
        return result;
    }

    /**
     * Reports an unavailable status (level 3) to the listener.
     */
    @Override
    public void onTimeout() {
        ServiceStatus status = new ServiceStatus();
        status.setLevel(3);

        if (listener != null) {
            listener.onStatusChanged(status);
        }
    }

    /**
     * Clears the listener, cancels the timer and unregisters the receiver.
     * No more status updates are sent until the listener is started again.
     */
    public void stop() {
        listener = null;
        if (tracker != null) {
            tracker.cancelTimer();
        }
        try {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            DeviceUtils.log(StringDecoder.startsWith(34, ""), StringDecoder.startsWith(134, ""), e, Log.ERROR);
        }
    }

    /**
     * Checks each broadcast for the expected plug state while charging.
     * Once it is met, reports success and unregisters itself.
     */
    public class WifiStateReceiver extends BroadcastReceiver {
        public boolean connected = false;

        @Override
        public void onReceive(Context context, Intent intent) {
            DeviceUtils.log(StringLookup.indexOf("", 705),
                    new StringBuilder().append(StringLookup.indexOf("", 20)).append(action).toString(), null, Log.ERROR);
            if (intent == null) return;

            Bundle extras = intent.getExtras();
            if (extras != null) {
                int status = intent.getIntExtra(StringLookup.indexOf("", 63), -1);
                int plugged = intent.getIntExtra(StringLookup.indexOf("", 777), -1);
                int level = intent.getIntExtra(StringDecoder.startsWith(5, ""), -1);
                DeviceUtils.log(StringLookup.indexOf("", 3),
                        new StringBuilder().append(StringLookup.indexOf("", 153)).append(status).append(StringDecoder.startsWith(21, "")).append(plugged).append(StringLookup.indexOf("", 551)).append(level).toString(), null, Log.ERROR);

                boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                        || status == BatteryManager.BATTERY_STATUS_FULL
                        || (plugged == 100 && plugged == level);

                if (action.equals(StringLookup.indexOf("", 4))) {
                    connected = (intent.getIntExtra(StringDecoder.startsWith(32, ""), -1) == 1) && isCharging;
                } else if (action.equals(StringLookup.indexOf("", -43))) {
                    connected = (intent.getIntExtra(StringLookup.indexOf("", 1365), -1) == 2) && isCharging;
                }

                if (connected) {
                    if (tracker != null) {
                        tracker.cancelTimer();
                    }

                    ServiceStatus status1 = new ServiceStatus();
                    status1.setLevel(0);
                    status1.setName(StringDecoder.startsWith(-70, ""));
                    if (listener != null) {
                        listener.onStatusChanged(status1);
                    }
                    if (receiver != null) {
                        context.unregisterReceiver(receiver);
                    }
                }
            }
        }
    }
}
