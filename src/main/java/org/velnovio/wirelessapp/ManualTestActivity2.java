/*
 * Runs a manual test screen that waits for controller messages. onCreate finds the progress bar
 * and hides it. While no dialog is showing, onResume sends a command to WirelessController7 with
 * messageHandler3 as the reply target. The handler logs each message's what code and reads a
 * status string from its bundle. It then either completes the test through runTestWithDelay or,
 * for codes 21 and 31, shows an earphone toast and waits. stopTest does nothing.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.view.View;

import org.velnovio.mobilediagnostics.R;

public class ManualTestActivity2 extends BaseTestActivity2 {
    /**
     * Found and made invisible in onCreate; nothing else here changes it.
     */
    public ProgressBar progressBar6;
    /**
     * Receives controller replies: message.what carries a code, and the bundle carries a status
     * string under StringDecoder key 135.
     */
    private Handler messageHandler3 = new Handler() {
        @Override
        public void handleMessage(Message inputMessage) {
            super.handleMessage(inputMessage);
            Bundle bundle = null;
            String name = "";
            int index = 13;
            String str = null;
            if (Integer.parseInt(name) != 0) {
                index = 7;
            } else {
                bundle = inputMessage.getData();
            }
            if (index != 0) {
                name = "";
                str = bundle.getString(StringDecoder.startsWith(135, name));
            }
            String charSet = "";
            int startIndex = 23;
            int length = 19;
            if (Integer.parseInt(charSet) != 0) {
                str = null;
                startIndex = 0;
                length = 0;
            }
            // The log tag uses key 19 × 23 = 437. The log text is the key 4 prefix followed by the
            // what code, so what = 8 appends "8".
            String str2 = StringDecoder.startsWith(length * startIndex, charSet);
            StringBuilder sb = null;
            if (Integer.parseInt(charSet) == 0) {
                sb = new StringBuilder();
            }
            if (Integer.parseInt(charSet) == 0) {
                sb.append(StringDecoder.startsWith(4, charSet));
            }
            sb.append(inputMessage.what);
            Log.d(str2, sb.toString());
            ManualTestActivity2 activity;
            String indexOf;
            // Two status values, compared without regard to case, take priority over the what
            // code. Either one completes the test with a result label from key 33 × 41 = 1353.
            if (str != null && (str.equalsIgnoreCase(StringDecryptor.indexOf("", 73)) || str.equalsIgnoreCase(StringDecryptor.indexOf("", 163)))) {
                activity = ManualTestActivity2.this;
                String prefix = null;
                int i = 0;
                int endIndex = 0;
                if (Integer.parseInt("0") == 0) {
                    prefix = "";
                    i = 33;
                    endIndex = 41;
                }
                indexOf = StringDecryptor.indexOf(prefix, i * endIndex);
            } else {
                // Any other status is handled by the what code.
                switch (inputMessage.what) {
                    case 8: {
                        // Code 8 completes only when the status equals the key 155 value, the same
                        // key onResume uses for its command. Any other status is dropped.
                        if (!StringDecryptor.indexOf("", 155).equalsIgnoreCase(str)) {
                            return;
                        }
                        activity = ManualTestActivity2.this;
                        String prefix = null;
                        int c = 0;
                        int b = 0;
                        if (Integer.parseInt("0") == 0) {
                            prefix = "";
                            c = -23;
                            b = -22;
                        }
                        // The label key is -23 - (-22) = -1.
                        indexOf = StringDecryptor.indexOf(prefix, c - b);
                        int a = 1;
                        String suffix = null;
                        if (Integer.parseInt("0") == 0) {
                            a = 1413 / 208;
                            suffix = "";
                        }
                        // The status is replaced by the StringDecoder string for 1413 / 208 = 6
                        // (208 × 6 = 1248).
                        str = StringDecoder.startsWith(a, suffix);
                        break;
                    }
                    // Code 21 shows connect_earaphones as a long toast and returns without
                    // completing the test.
                    case 21: {
                        Resources resources = null;
                        int code = 1;
                        if (Integer.parseInt("0") == 0) {
                            resources = getResources();
                            code = R.string.connect_earaphones;
                        }
                        Toast.makeText(ManualTestActivity2.this, resources.getText(code), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Code 31 sets e2 to 8, which is nonzero, so the toast shows
                    // ear_jack_unplug_earphones; the test is not completed.
                    case 31: {
                        Context context = null;
                        ManualTestActivity2 owner = null;
                        int e2 = 13;
                        if (Integer.parseInt("0") == 0) {
                            context = getApplicationContext();
                            owner = ManualTestActivity2.this;
                            e2 = 8;
                        }
                        Toast.makeText(context, e2 != 0 ? owner.getResources().getString(R.string.ear_jack_unplug_earphones) : null, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Every other code is ignored.
                    default:
                        return;
                }
            }
            // activity, label and status have been set by either the status match or code 8 before
            // this point.
            activity.runTestWithDelay(indexOf, str, ManualTestActivity2.this);
        }
    };

    /**
     * If super.onCreate throws ActivityStateException, the catch skips the progress bar lookup and
     * the hiding step.
     */
    @Override
    public void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            ManualTestActivity2 activity = null;
            int a;
            int step;
            if (Integer.parseInt("0") != 0) {
                step = 14;
                a = 1;
            } else {
                a = R.id.manual_Progressbar;
                step = 15;
                activity = this;
            }
            if (step != 0) {
                activity.progressBar6 = (ProgressBar) activity.findViewById(a);
            }
            progressBar6.setVisibility(View.INVISIBLE);
        } catch (ActivityStateException e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (alertDialog == null || !alertDialog.isShowing()) {
            WirelessController7 wirelessController = WirelessController7.getInstance(this);
            int base = 0;
            String prefix = null;
            int offset = 0;
            if (Integer.parseInt("0") == 0) {
                prefix = "";
                base = 64;
                offset = 91;
            }
            // The command key is 64 + 91 = 155, and the reply goes to messageHandler3.
            wirelessController.handleAction(StringDecryptor.indexOf(prefix, base + offset), messageHandler3);
        }
    }

    /**
     * Intentionally does nothing; there is no controller teardown on this screen.
     */
    @Override
    public void stopTest() {
    }

    /**
     * Returns the key 507 string through readStringSafely, or null if that throws
     * ActivityStateException.
     */
    @Override
    public String getTestTitle() {
        try {
            return readStringSafely(StringDecoder.startsWith(507, ""));
        } catch (ActivityStateException e) {
            return null;
        }
    }
}
