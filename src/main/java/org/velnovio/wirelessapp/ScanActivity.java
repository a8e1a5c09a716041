/*
 * Screen that, while resumed, hands its handler to the shared SessionManager through handleAction
 * and calls processCommand when paused. Each message the handler receives carries a string in its
 * bundle, which is passed on to runTestWithDelay.
 */
package org.velnovio.wirelessapp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;

public class ScanActivity extends BaseTestActivity2 {

    /**
     * The no-argument Handler binds to the creating thread's looper, so handleMessage runs on the
     * UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            String message = bundle.getString(StringDecoder.startsWith(6, ""));
            runTestWithDelay(TextDecoder.indexOf("", 1849), message, ScanActivity.this);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        SessionManager.getInstance(this).processCommand();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips registering while a dialog is still showing, so resuming with an open dialog
        // starts nothing new.
        if (alertDialog == null || !alertDialog.isShowing()) {
            SessionManager.getInstance(this).handleAction(TextDecoder.indexOf("", 64), handler);
        }
    }

    @Override
    public String getTestTitle() {
        return readStringSafely(StringDecoder.startsWith(242, ""));
    }

    @Override
    public void stopTest() {

    }
}
