package org.velnovio.wirelessapp;

import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;

import org.velnovio.mobilediagnostics.R;

public class ConnectionRetryTask implements Runnable {
    private final NetworkResolutionActivity activity;

    public ConnectionRetryTask(NetworkResolutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pingSpinner.setVisibility(View.GONE);

        // perform the check
        if (NetworkResolutionActivity.checkConnectivity(activity)) {
            activity.connectionState.setConnectedNetworkType(
                    SimUtils.getNetworkTypeName(activity));
            NetworkResolutionActivity.updateViews(activity);
            NetworkResolutionActivity.scheduleRefreshFor(activity, true);
        } else {
            // try to run the check again, but only for 3 times
            if (activity.retryCount >= 3) {
                // after 3 failed retries show the state and turn the Wi-Fi back on
                activity.retryCount = 0;
                activity.connectionState.setConnectedNetworkType(
                        SimUtils.getNetworkTypeName(activity));
                NetworkResolutionActivity.updateViews(activity);
                if (Build.VERSION.SDK_INT >= 29) {
                    NetworkResolutionActivity.showMessage(activity, R.string.user_msg_wifi_enable);
                    return;
                }
                final WifiManager wifiManager =
                        (WifiManager) activity.getApplicationContext().getSystemService(TextDecoder.indexOf("", 29 * 51));
                wifiManager.setWifiEnabled(true);

                NetworkResolutionActivity.updateViews(activity);
                NetworkResolutionActivity.scheduleRefreshFor(activity, false);
            } else {
                activity.retryCount = activity.retryCount + 1;
                NetworkResolutionActivity.startConnectionCheck(activity);
            }
        }
    }
}
