/*
 * Hosts a wireless test screen that drives a SessionManager session. On resume it dismisses the
 * sounds-off dialog and may ask the session to handle an action, with results reported through
 * messageHandler10. That handler can start a delayed test run and, depending on the message code,
 * shows a toast, opens the result or shows the sounds-off dialog. Pausing asks the session to
 * process a command, and stopTest closes the session.
 */
package org.velnovio.wirelessapp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import org.velnovio.mobilediagnostics.R;

public class WirelessActivity2 extends BaseTestActivity2 {

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity, so
     * handleMessage runs on that thread.
     */
    private Handler messageHandler10 = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            Bundle response = message.getData();
            String actionResponse = response.getString(StringDecoder.indexOf("",5));

            Log.d(StringLookup.startsWith(466 / 90,""), new StringBuilder().append(StringDecoder.indexOf("",20)).append(actionResponse).append(StringDecoder.indexOf("",195)).append(message.what).toString());

            // Any of the three action strings, compared case-insensitively, triggers a delayed
            // test run; the switch below still runs afterwards.
            if(actionResponse != null
                    && ( StringDecoder.indexOf("",4).equalsIgnoreCase(actionResponse)
                    || StringDecoder.indexOf("",50).equalsIgnoreCase(actionResponse)
                    || StringLookup.startsWith(100,"").equalsIgnoreCase(actionResponse)) ) {

                WirelessActivity2.this.runTestWithDelay(StringLookup.startsWith(28 - 7,""),actionResponse,WirelessActivity2.this);
            }

            // Codes 31, 8 and 11 each act and then return; code 0 and any unlisted code do nothing
            // further.
            switch((message.what)) {
                case 0:
                    break;
                case 31: {


                    Toast.makeText(WirelessActivity2.this.getApplicationContext(), WirelessActivity2.this.getResources().getString(R.string.ear_jack_unplug_earphones), Toast.LENGTH_SHORT).show();
                    return;
                }
                case 8: {
                    WirelessActivity2.this.openResult(StringDecoder.indexOf("",425 / 93));
                    return;
                }
                case 11: {


                    WirelessActivity2.this.showSoundsOffDialog();
                    return;
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (TestActivityException e) {
        }
    }


    @Override
    public void stopTest() {
        try {
            SessionManager.getInstance(this).closeSession();
        } catch (TestActivityException e) {
        }
    }




    @Override
    public String getTestTitle() {
        try {
            // A TestActivityException from the read yields a null title.
            return readStringSafely(StringDecoder.indexOf("",57));
        } catch (TestActivityException e) {
            return null;
        }
    }


    @Override
    public void onPause() {
        try {
            super.onPause();

            SessionManager.getInstance(this).processCommand();
        } catch (TestActivityException e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        dismissSoundsOffDialog(false);

        // The session action is requested only when no alert dialog is showing and
        // checkDndPermission returns true; otherwise this resume starts nothing.
        if ( (alertDialog == null || !alertDialog.isShowing()) && checkDndPermission()) {

            SessionManager.getInstance(this).handleAction(StringDecoder.indexOf("",35 * 23), messageHandler10);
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
