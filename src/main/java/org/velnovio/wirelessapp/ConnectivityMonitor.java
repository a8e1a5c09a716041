package org.velnovio.wirelessapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

public class ConnectivityMonitor implements Connectable{
    private static ConnectivityMonitor instance=null;
    private StateListener connectivityCallback;

    private ResultCallback3 statusListener;

    private ConnectivityMonitor() {
        connectionState = new RetryTimer(this);
        connectionState.schedule(RetryTimer.delayMillis);
    }

    private RetryTimer connectionState;

    public static ConnectivityMonitor getInstance() {
        if (instance == null) {
            instance = new ConnectivityMonitor();
        }
        return instance;
    }

    public static StateListener getConnectivityCallback(ConnectivityMonitor monitor) {
        return monitor.connectivityCallback;
    }

    public static RetryTimer getConnectionState(ConnectivityMonitor monitor) {
        return monitor.connectionState;
    }

    public void setStatusListener(ResultCallback3 statusListener) {
        this.statusListener = statusListener;
    }

    public void setConnectivityCallback(StateListener connectivityCallback) {
        this.connectivityCallback = connectivityCallback;
    }

    @Override
    public void onTimeout() {

        ServiceStatus status = new ServiceStatus();
        status.setLevel(3);
        if (connectionState != null)
            connectionState.cancelTimer();
        if (statusListener != null) {
            statusListener.onStatusChanged(status);
        }
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Reset the timer for the "Connectivity" event.
            connectionState.restartTimer(RetryTimer.delayMillis);
            String action = intent.getAction();
            if (action.equals(StringDecryptor.indexOf("", 70))
                    || action.equals(StringDecryptor.indexOf("", 53))) {
                Bundle extra = intent.getExtras();
                if (extra.containsKey(StringDecoder.startsWith(6, ""))) {
                    boolean connected = extra.getBoolean(StringDecoder.startsWith(49, ""));
                    connectivityCallback.onStateChanged(connected);
                }
            }
        }
    };

    public void unregister() {
        WirelessApplication.getAppContext().unregisterReceiver(receiver);
        instance = null;
        connectivityCallback = null;
        statusListener = null;
    }

    public void register() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecryptor.indexOf("", 4));

         intentFilter.addAction(StringDecoder.startsWith(525, ""));

        WirelessApplication.getAppContext().registerReceiver(receiver, intentFilter);
    }


}
