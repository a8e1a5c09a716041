/*
 * Android screen that drives a test through the SessionManager instance obtained for it. Resuming
 * sends an action to the session with messageHandler2 as the reply channel, pausing asks the
 * session to process a command, and stopTest closes the session. Each reply carries a reason
 * string and a code in Message.what. Together these decide whether to rerun the test, open a
 * result, show the sounds-off dialog or show a toast.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import org.velnovio.mobilediagnostics.R;

public class ProbeActivity extends BaseTestActivity2
{
    public static void launch(Activity activity)
    {
        try {
            Intent probeActivity = new Intent(activity, ProbeActivity.class);
            // Uses the caller as context; no extras are passed to the new screen.
            activity.startActivity(probeActivity);
        } catch (WirelessIoException11 e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (WirelessIoException11 e) {
        }
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            // The session processes a command on every pause, after the base class has handled it.
            SessionManager.getInstance(this).processCommand();
        } catch (WirelessIoException11 e) {
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Cleared first, so the flag reads resumed even when the early return below is taken.
            setPaused(false);
            // While a dialog is showing, no session action is sent on resume.
            if (alertDialog != null && alertDialog.isShowing())
                return;
            // The action is sent only when checkDndPermission returns true; replies arrive on
            // messageHandler2.
            if (checkDndPermission()) {
                SessionManager.getInstance(this)
                        .handleAction(StringLookup.indexOf("", 4), messageHandler2);
            }
        } catch (WirelessIoException11 e) {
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

    @Override
    public void stopTest()
    {
        try {
            SessionManager.getInstance(this).closeSession();
        } catch (WirelessIoException11 e) {
        }
    }

    @Override
    public String getTestTitle()
    {
        try {
            // Returns null only when WirelessIoException11 is caught.
            return readStringSafely(StringDecoder.startsWith(78, ""));
        } catch (WirelessIoException11 e) {
        }
        return null;
    }
    /**
     * The no-argument Handler binds to the Looper of the thread constructing the activity, so
     * handleMessage runs on that thread.
     */
    private Handler messageHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Bundle reason = msg.getData();
            // The reason may be absent from the bundle, hence the null check before comparing.
            String reasonstr = reason.getString(StringDecoder.startsWith(-77, ""));
            String TAG = StringDecoder.startsWith(-22, "");
            Log.d(TAG, new StringBuilder().append(StringDecoder.startsWith(1457, "")).append(reasonstr).append(StringDecoder.startsWith(767, "")).append(msg.what).toString());
            if (reasonstr != null) {
                // A case-insensitive match against any of three strings reruns the test after a
                // delay. The switch below still runs for the same message.
                if (StringDecoder.startsWith(-12, "").equalsIgnoreCase(reasonstr)
                        || StringDecoder.startsWith(77, "").equalsIgnoreCase(reasonstr)
                        || StringDecoder.startsWith(59, "").equalsIgnoreCase(reasonstr))
                    runTestWithDelay(StringLookup.indexOf("", -36), reasonstr, ProbeActivity.this);
            }
            // Codes 8, 11 and 31 open a result, show the sounds-off dialog, or toast a request to
            // unplug earphones; any other code does nothing here.
            switch (msg.what) {
                case 8:
                    openResult(StringDecoder.startsWith(61, ""));
                    break;

                case 11:
                    showSoundsOffDialog();
                    break;

                case 31:
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.ear_jack_unplug_earphones), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
}
