package org.velnovio.wirelessapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class SystemReceiver extends BroadcastReceiver {
    private final WirelessController3 outer;

    SystemReceiver(
            WirelessController3 wirelessController
    ) {
        this.outer = wirelessController;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            DeviceUtils.log(Integer.parseInt(WirelessController3.EMPTY_A) != 0
                            ? ""
                            : StringLookup.indexOf("", -65),
                    StringLookup.indexOf(Integer.parseInt(WirelessController3.EMPTY_B) != 0
                                    ? null
                                    : "",
                            1150 / 175),
                    null, Log.DEBUG);
            (Integer.parseInt(WirelessController3.EMPTY_C) != 0
                            ? null
                            : outer.getValueListener())
                    .apply(26);
            outer.getController().restartTimer(
                    RetryTimer.delayMillis
            );
        } catch (StoreException e) {

        }
    }
}
