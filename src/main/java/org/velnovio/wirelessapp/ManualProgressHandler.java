/*
 * Handler that turns controller messages into UI actions for a ManualProgressActivity. A message
 * with what 71 shows a charger toast; any other message that has a string under the bundle key
 * starts a delayed test run with that string.
 */
package org.velnovio.wirelessapp;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import org.velnovio.mobilediagnostics.R;

public class ManualProgressHandler extends Handler {
    private final ManualProgressActivity activity;

    public ManualProgressHandler(ManualProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 71) {
            Toast.makeText(this.activity, activity.getResources().getString(R.string.please_connect_charger), Toast.LENGTH_SHORT).show();
            return;
        }

        String message = msg.getData().getString(StringDecryptor.indexOf("", 6));
        // A message whose bundle lacks the string does nothing beyond the superclass call.
        if (message != null) {
            Log.d(StringDecoder.decode(12, ""), StringDecryptor.indexOf("", 559) + message);
            activity.runTestWithDelay(StringDecryptor.indexOf("", 4), message, this.activity);
        }

    }
}
