/*
 * Shows the manual-tests end screen for three seconds, then closes it and starts the diagnostics
 * run through BatteryStatusFragment. onCreate queues message 0 with a 3000 ms delay, and the
 * handler's callback does the finish-then-launch step. The remaining overrides mark the screen as
 * not a root screen and supply its layout and title resources.
 */
package org.velnovio.wirelessapp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.velnovio.mobilediagnostics.R;

public class ManualTestEndActivity extends BaseTestActivity {

    // Closes this screen after the delay and moves on to the diagnostics
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops any other queued message 0, so a second delivery cannot finish the screen and
            // start diagnostics a second time.
            handler.removeMessages(0);
            ManualTestEndActivity.this.finish();
            BatteryStatusFragment.startDiagnostics(ManualTestEndActivity.this);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Message code 0 with a delay of 3000 ms, so the screen stays up for three seconds unless
        // it is closed first.
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    @Override
    public boolean isRootScreen() {
        return false;
    }

    @Override
    public String getTestTitle() {
        try {
            return getResources().getString(R.string.manual_tests);
        } catch (WirelessFailure2 ex) {
            // When the string lookup throws WirelessFailure2, the screen gets a null title instead
            // of failing.
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.manual_test_end_layout;
    }
}
