/*
 * Handles messages for ScreenTimeoutActivity and turns them into UI and test status updates. It
 * takes two strings from the message Bundle. When isNoBackState is set, the first string is parsed
 * as JSON into ResponseData, whose user value decides the argument to applyTimeoutChange. The
 * first string is then compared with one token and the second with another, ignoring case. One
 * match shows the improved text and the accept button, and the other restores the default text and
 * the cancel button. In isNoBackState either match also saves a status pair and sets the switch.
 */
package org.velnovio.wirelessapp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.TextView;
import android.view.View;

import com.google.gson.reflect.TypeToken;

import org.velnovio.mobilediagnostics.R;

final public class TimeoutHandler extends Handler {
    /**
     * Held strongly for the handler's lifetime. All updates go through the activity's public
     * fields and static accessors.
     */
    private final ScreenTimeoutActivity activity;

    public TimeoutHandler(ScreenTimeoutActivity activity2) {
        this.activity = activity2;
    }

    @SuppressWarnings("unused")
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ResponseData responseData;
        Bundle data = null;
        if (Integer.parseInt("") == 0) {
            data = msg.getData();
        }
        String clientId = null;
        String clientResponse = null;
        if (data != null) {
            // A missing key gives null, and equalsIgnoreCase returns false for a null argument, so
            // a null string matches neither token below.
            clientId = data.getString(StringDecoder.startsWith(61 * 2 - 6, ""));
            clientResponse = data.getString(StringDecoder.startsWith(4, ""));
        }
        if (clientId != null && this.activity.isNoBackState) {
            // The TypeToken gives fromJson the ResponseData type to build from the clientId text.
            responseData = (ResponseData) ServiceLocator.getInstance().fromJson(clientId, new TypeToken<ResponseData>() {
            }.getType());
        } else {
            responseData = null;
        }
        if (responseData != null && this.activity.isNoBackState) {
            String timeout = Integer.parseInt("") != 0 ? null : StringDecoder.startsWith(218, "");
            // True only when the user differs from the first StringDecoder string and equals the
            // one in timeout, both ignoring case. A null user gives false.
            ScreenTimeoutActivity.applyTimeoutChange(this.activity, !StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 4, "").equalsIgnoreCase(responseData.getUser()) && timeout.equalsIgnoreCase(responseData.getUser()));
        }
        CleanupManager.getInstance();
        int serviceCommand = 256;

        if (Integer.parseInt("") == 0) {
            serviceCommand = 1321;
        }


        // Integer division makes 1321 / 206 equal 6, so the token is StringDecryptor.indexOf("",
        // 6).
        if (StringDecryptor.indexOf("", serviceCommand / 206).equalsIgnoreCase(clientId)) {
            TextView viewToUpdate = null;

            if (Integer.parseInt("") == 0) {
                viewToUpdate = this.activity.statusText;
            }
            int textId = R.string.screentimeout_improved;
            viewToUpdate.setText(this.activity.getResources().getString(textId));
            // 8 is View.GONE, so the cancel button is hidden and takes no layout space.
            int visibility = 8;
            ScreenTimeoutActivity.getCancelButton(this.activity).setVisibility(visibility);
            Button timeoutOn = null;

            if (Integer.parseInt("") == 0) {
                timeoutOn = ScreenTimeoutActivity.getAcceptButton(this.activity);
            }
            timeoutOn.setVisibility(View.VISIBLE);
            if (this.activity.isNoBackState) {
                this.activity.saveTestStatus(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 136, ""), StringDecryptor.indexOf("", Integer.parseInt("") != 0 ? 1 : -28));
                // The switch listener ignores changes while isNoBackState is set, so checking the
                // switch here starts no further operation.
                ScreenTimeoutActivity.getToggleSwitch(this.activity).setChecked(true);
            }
        } else {
            CleanupManager.getInstance();
            int serviceCommand2 = 256;
            if (Integer.parseInt("") == 0) {
                serviceCommand2 = 458;
            }
            // Reached only when clientId did not match. 458 / 111 is 4 by integer division.
            if (StringDecryptor.indexOf("", serviceCommand2 / 111).equalsIgnoreCase(clientResponse)) {
                TextView viewToUpdate2 = this.activity.statusText;
                String strTimeoutSettings = this.activity.getResources().getString(R.string.screen_timeout_status);
                viewToUpdate2.setText(strTimeoutSettings);
                int visibility2 = 8;
                ScreenTimeoutActivity.getAcceptButton(this.activity).setVisibility(visibility2);
                Button timeoutOff = null;

                if (Integer.parseInt("") == 0) {
                    timeoutOff = ScreenTimeoutActivity.getCancelButton(this.activity);
                }
                timeoutOff.setVisibility(View.VISIBLE);
                if (this.activity.isNoBackState) {
                    this.activity.saveTestStatus(StringDecryptor.indexOf("", Integer.parseInt("") != 0 ? 1 : 1010 / 239), StringDecryptor.indexOf("", Integer.parseInt("") != 0 ? 1 : 6));
                    ScreenTimeoutActivity.getToggleSwitch(this.activity).setChecked(false);
                }
            }
        }
    }
}
