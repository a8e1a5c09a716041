package org.velnovio.wirelessapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ConnectionStateReceiver extends BroadcastReceiver {

    private final BatteryStatusFragment outer;

    public ConnectionStateReceiver(BatteryStatusFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        BatteryStatusFragment.getProgressBar(outer).setVisibility(View.GONE);
        BatteryStatusFragment.getRetryButton(outer).setEnabled(true);
        LocalBroadcastManager.getInstance(outer).unregisterReceiver(
                BatteryStatusFragment.getReceiver(outer));
        final int connected = intent
                .getIntExtra(StringLookup.indexOf(
                        "", 184), 0);
        Logger3.log(
                StringDecoder.startsWith(55 * 61, ""),
                StringDecoder.startsWith(6, "") + connected);
        if (!ConnectivityUtil.matchesRole())
            if (connected == 1) {
                BatteryStatusFragment.setupSessionIdCopy(outer);

                BatteryStatusFragment.getActionButton(outer).setEnabled(true);

                BatteryStatusFragment.setRefreshPending(outer, true);
                if (BatteryStatusFragment.getCheckIndex(outer) == 0) {
                    Intent emailSender = new Intent(outer,
                            EmailSender.class);
                    outer.startActivity(emailSender);
                } else if (BatteryStatusFragment.getCheckIndex(outer) == 1) {
                    BatteryStatusFragment.runUpdate(outer);
                } else if (BatteryStatusFragment.getCheckIndex(outer) == 2) {
                    Intent emailSender = ConnectivityUtil.isRestricted() ? new Intent(
                            outer, SessionIdEndActivity.class)
                            : new Intent(outer, EndSessionActivity.class);
                    outer.startActivity(emailSender);
                }
                BatteryStatusFragment.setCheckIndex(outer, -1);
                BatteryStatusFragment.setBusy(outer, false);
            } else {
                BatteryStatusFragment.applyValues(outer,
                        BatteryStatusFragment.getCheckIndex(outer),
                        BatteryStatusFragment.getDefaultState(outer),
                        BatteryStatusFragment.getItemLimit(outer));
            }
    }
}
