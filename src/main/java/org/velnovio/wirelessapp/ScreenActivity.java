package org.velnovio.wirelessapp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class ScreenActivity extends BaseTestActivity2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (WirelessStateException14 ex) {

        }
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Bundle b = Integer.parseInt("0") != 0 ? null : msg.getData();
            String actionSubtype = b.getString(StringLookup.indexOf("", 59));

            runTestWithDelay(StringLookup.indexOf("", Integer.parseInt("0") == 0 ? 5 : 1), actionSubtype, ScreenActivity.this);


        }
    };

    @Override
    public void onPause() {

        try {
            super.onPause();
            SessionManager s = SessionManager.getInstance(this);
            s.processCommand();
        } catch (WirelessStateException14 ex) {

        }
    }


    @Override
    public void onResume() {

        super.onResume();
        if (alertDialog == null || !alertDialog.isShowing()) {
            SessionManager s = SessionManager.getInstance(this);

            String actionType = StringDecoder.startsWith(Integer.parseInt("0") != 0 ? 1 : 229, "");
            s.handleAction(actionType, handler);
        }

    }

    @Override
    public String getTestTitle() {

        String title = null;
        try {
            title = this.readStringSafely( StringLookup.indexOf("", 1));
        } catch (WirelessStateException14 ex) {

        }
        return title;
    }

    @Override
    public void stopTest() {

    }
}
