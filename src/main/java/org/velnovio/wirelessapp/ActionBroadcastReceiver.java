package org.velnovio.wirelessapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the extras of the broadcast that a screen registered for to that screen's status handler.
 */
public class ActionBroadcastReceiver extends BroadcastReceiver {

    private final BaseTestActivity activity;

    public ActionBroadcastReceiver(BaseTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.onExtrasReceived(intent.getExtras());
    }
}
