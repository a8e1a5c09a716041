/*
 * Test screen that, on each resume with no dialog showing, asks the SessionManager singleton to
 * handle an action and gets the reply through messageHandler7. The handler reads a test name from
 * the message bundle. A case-insensitive match with either of two names runs that test after a
 * delay. Any other name, or a missing one, opens the result screen.
 */
package org.velnovio.wirelessapp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.velnovio.mobilediagnostics.R;

public class DimmingTestActivity extends BaseTestActivity {
    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the activity.
     */
    private Handler messageHandler7 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            String testName = data.getString(StringLookup.indexOf("", 29));
            if (testName != null) {
                if (testName.equalsIgnoreCase(StringLookup.indexOf("", 5)) || testName.equalsIgnoreCase(StringDecoder.startsWith(1505, ""))) {
                    runTestWithDelay(StringDecoder.startsWith(305, ""), testName,
                            DimmingTestActivity.this);
                } else {
                    openResult(StringDecoder.startsWith(427, ""));
                }
            } else {
                openResult(StringDecoder.startsWith(427, ""));
            }
        }
    };

    @Override
    public boolean isSpecialFlow() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dimming_test;
    }

    @Override
    public String getTestTitle() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A ProbeException5 from base setup is swallowed, so the activity keeps going.
        try {
            super.onCreate(savedInstanceState);
        } catch (ProbeException5 ex) {
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // A request is sent only when no dialog is showing, so a resume behind an open dialog
        // starts no new action.
        if (alertDialog == null || !alertDialog.isShowing()) {
            SessionManager.getInstance(DimmingTestActivity.this).handleAction(StringDecoder.startsWith(18, ""), messageHandler7);
        }
    }

    @Override
    public boolean isRootScreen() {
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Any failure while dismissing is printed rather than rethrown, so onStop still
            // completes.
            if (alertDialog != null) alertDialog.dismiss();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
