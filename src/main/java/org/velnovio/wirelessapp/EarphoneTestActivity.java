/*
 * Drives an earphone test screen through a message Handler. When no alert dialog is showing and
 * checkDndPermission passes, onResume gives the WirelessController7 from getInstance an action
 * string and this activity's handler, and onPause calls processCommand on the controller from
 * getInstance. Each message carries an action string in its Bundle and an integer code in
 * msg.what. The handler logs both, schedules runTestWithDelay for three action values, and maps
 * codes to a result screen, the sounds-off dialog, toasts or an info dialog.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import org.velnovio.mobilediagnostics.R;

/**
 * Earphone test screen
 */
public class EarphoneTestActivity extends BaseTestActivity2 {
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds this
     * activity, so handleMessage runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String source = null;
            String action;
            // Integer.parseInt("0") evaluates to 0, so the else branch runs and both the action
            // and the log tag are filled from the message data.
            if (Integer.parseInt("0") != 0) {
                action = null;
            } else {
                Bundle bundle = msg.getData();
                // Bundle.getString yields null when the key is absent; a null action then fails
                // every equalsIgnoreCase match below.
                action = bundle.getString(StringDecryptor.indexOf(ServiceStatus.EMPTY_TEXT, 38));
                source = StringDecryptor.indexOf(ServiceStatus.EMPTY_TEXT, 63 * 57);
            }
            StringBuilder stringBuilder = null;
            if (Integer.parseInt("0") == 0) {
                stringBuilder = new StringBuilder();
                stringBuilder.append(StringDecoder.startsWith(4, ServiceStatus.EMPTY_TEXT));
                stringBuilder.append(action);
            }
            String str = stringBuilder.append(StringDecoder.startsWith(-37,
                    ServiceStatus.EMPTY_TEXT)).append(msg.what).toString();
            Log.d(source, str);

            // Three action strings, compared ignoring case, trigger runTestWithDelay with the same
            // action; this check comes before the switch, so one message can both schedule a run
            // and hit a case.
            if (action != null &&
                    (StringDecoder.startsWith(-34, ServiceStatus.EMPTY_TEXT).equalsIgnoreCase(action)
                            || StringDecoder.startsWith(163, ServiceStatus.EMPTY_TEXT).equalsIgnoreCase(action)
                            || StringDecoder.startsWith(6, ServiceStatus.EMPTY_TEXT).equalsIgnoreCase(action))) {
                runTestWithDelay(StringDecryptor.indexOf(ServiceStatus.EMPTY_TEXT, 10), action, EarphoneTestActivity.this);
            }

            Context appContext;
            String message;
            // Codes other than 8, 11, 21, 31 and 51 are ignored; code 8 opens the result only when
            // the action matches one further string.
            switch (msg.what) {
                case 8:
                    if (StringDecryptor.indexOf(ServiceStatus.EMPTY_TEXT, -32).equalsIgnoreCase(action)) {
                        openResult(StringDecoder.startsWith(Integer.parseInt("0") == 0 ? 315 : 1, ServiceStatus.EMPTY_TEXT));
                    }
                    break;

                case 11:
                    showSoundsOffDialog();
                    break;

                case 21:
                    appContext = EarphoneTestActivity.this.getApplicationContext();
                    message = EarphoneTestActivity.this.getResources().getString(R.string.connect_earphones_toast);
                    Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
                    break;

                case 31:
                    appContext = EarphoneTestActivity.this.getApplicationContext();
                    message = EarphoneTestActivity.this.getResources().getString(R.string.ear_jack_unplug_earphones);
                    Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
                    break;

                case 51:
                    // The info dialog is skipped whenever BaseTestActivity.cancelDialog is already
                    // set.
                    if (BaseTestActivity.cancelDialog == null) {
                        BaseTestActivity.showInfoDialog(getResources().getString(R.string.connect_earphones_dialog), "");
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A SignalException3 from base setup is caught and dropped, so onCreate still returns
        // normally.
        try {
            super.onCreate(savedInstanceState);
        } catch (SignalException3 signalException3) {
        }
    }

    @Override
    public String getTestTitle() {
        try {
            String str = readStringSafely(StringDecryptor.indexOf(ServiceStatus.EMPTY_TEXT, 105));
            return str;
        } catch (SignalException3 signalException3) {
            return null;
        }
    }

    @Override
    public void onPause() {
        // The base pause runs first, then processCommand is sent to the controller after any
        // handleAction that onResume issued.
        try {
            super.onPause();
            WirelessController7 wirelessController7 = WirelessController7.getInstance(this);
            wirelessController7.processCommand();
        } catch (SignalException3 signalException3) {
        }
    }

    @Override
    public void stopTest() {

    }

    @Override
    public void onResume() {
        super.onResume();
        int port = 0;
        dismissSoundsOffDialog(false);
        // The controller receives an action only when no alert dialog is showing and
        // checkDndPermission returns true; otherwise nothing is sent.
        if ((alertDialog == null || !alertDialog.isShowing()) && checkDndPermission()) {
            WirelessController7 controller = WirelessController7.getInstance(this);
            String key;
            int position;
            // The else branch runs, giving key "" and selector 24 + 46 = 70 for
            // StringDecryptor.indexOf.
            if (Integer.parseInt("0") != 0) {
                key = null;
                position = 0;
            } else {
                key = "";
                port = 24;
                position = 46;
            }
            String shouldInclude = StringDecryptor.indexOf(key, port + position);
            controller.handleAction(shouldInclude, handler);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
