/*
 * Screen shown while a wireless test session is shut down. onCreate reads the launch extras. When
 * the run flag is set, it reports the session end with its id, device id and byte total, stops and
 * clears the shared WirelessServerClient, and aborts the session with the chosen reason. It then
 * registers finishHandler as the client's main handler, so a matching message from the client
 * closes this screen. onResume either opens ServerConnectActivity or schedules delayedHandler to
 * relaunch the end flow after five seconds.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import org.velnovio.mobilediagnostics.R;
import org.velnovio.wirelessapp.models.AbortReasons;

public class EndSessionActivity extends BaseTestActivity {

    public static String LOG_TAG;

    static {
        try {
            LOG_TAG = StringDecryptor.indexOf("", -7);
        } catch (EndSessionException e) {}
    }

    public TextView endingSessionText;
    /**
     * Set from a launch extra in onCreate. When true, onResume always takes the delayed relaunch
     * path instead of opening ServerConnectActivity.
     */
    public boolean fromBackground = false;
    /**
     * Read by delayedHandler through getAbortReason when the end flow is relaunched.
     */
    private AbortReasons abortReason = AbortReasons.END_SESSION;

    /**
     * The handler is created on the thread that builds the activity, so its messages run there. It
     * first removes any other queued message 0, so several posts from repeated onResume calls lead
     * to one relaunch rather than one each.
     */
    public Handler delayedHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            delayedHandler.removeMessages(0);
            startEndSession(getApplicationContext(), getAbortReason(EndSessionActivity.this));
        }
    };

    /**
     * Installed on WirelessServerClient in onCreate. When the final bundle value equals the
     * expected constant, it stops the client and closes this screen; any other value is ignored.
     */
    private Handler finishHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            // Only the last value read is compared
            String value = data.getString(StringDecoder.startsWith(22, ""));
            value = data.getString(StringDecryptor.indexOf("", -16));
            value = data.getString(StringDecoder.startsWith(1485, ""));
            if (StringDecryptor.indexOf("", 1425 / 224).equals(value)) {
                WirelessServerClient.getInstance(EndSessionActivity.this.getApplicationContext()).stopRunning();
                finish();
            }
        }
    };

    private final void clearState()
    {
    }

    /**
     * Deletes depth first, so children go before their parent. The first child that cannot be
     * deleted makes it return false at once and leaves the rest in place. If an exception occurs,
     * such as when list() yields null, it is logged and deleting the file itself is still tried.
     */
    public static boolean deleteRecursively(File file) {
        try {
            if (file.isDirectory()) {
                String[] fileNames = file.list();
                if (fileNames.length > 0) {
                    for (int i = 0; i < fileNames.length; i++) {
                        File recursiveDeleteFile = new File(file, fileNames[i]);
                        boolean flag = deleteRecursively(recursiveDeleteFile);
                        if (!flag) {
                            return false;
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            Log.d(LOG_TAG, StringDecryptor.indexOf("", -21) + e.getMessage());
        }
        return file.delete();
    }

    /**
     * Static so it can be called with the application context. NEW_TASK is required when starting
     * from outside an activity, and together with CLEAR_TASK it clears the old task so this screen
     * becomes its only activity.
     */
    public static void startEndSession(Context context, AbortReasons abortReason) {

        Intent endSession = new Intent(context, EndSessionActivity.class);
        endSession.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        endSession.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        endSession.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        endSession.putExtra(StringDecoder.startsWith(243, ""), true);
        endSession.putExtra(StringDecryptor.indexOf("", 6), abortReason);

        context.startActivity(endSession);

    }

    public static AbortReasons getAbortReason(EndSessionActivity me)
    {
        return me.abortReason;
    }

    @Override
    public boolean isSpecialFlow() {
        return true;
    }

    @Override
    public boolean isRootScreen() {
        return false;
    }

    @Override
    public String getTestTitle() {
        return null;
    }

    @Override
    public void onExtrasReceived(Bundle extras) {

        String abort = extras.getString(StringDecryptor.indexOf("", 4));

        try
        {
            // If the abort string equals the expected constant, this returns to SplashActivity
            // with a true flag extra and finishes. Exceptions are printed and logged instead of
            // escaping.
            if (StringDecoder.startsWith(144, "").equals(abort))
            {
                Intent openSplash = new Intent(EndSessionActivity.this, SplashActivity.class);
                openSplash.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                openSplash.putExtra(StringDecoder.startsWith(5, ""), true);
                startActivity(openSplash);
                finish();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.d(StringDecryptor.indexOf("", -23 - 35), e.toString());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.end_session_new_layout;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean run = getIntent().getBooleanExtra(StringDecoder.startsWith(135, ""), false);
        fromBackground = getIntent().getBooleanExtra(StringDecoder.startsWith(4, ""), false);
        abortReason = (AbortReasons) getIntent().getSerializableExtra(StringDecryptor.indexOf("", 66));
        if (abortReason == null) {
            abortReason = AbortReasons.END_SESSION;
        }

        // Only a launch with the run flag performs the shutdown. It reports first, then stops and
        // clears the client, then aborts with the resolved reason.
        if (run) {
            SessionReporter.reportSessionEnd(WifiSessionState.getInstance().getSessionId(), WifiSessionState.getInstance().getDeviceId(), String.valueOf(WifiSessionState.getInstance().getTotalBytes()));
            WirelessServerClient.getInstance(getApplicationContext()).stopRunning();
            WirelessServerClient.getInstance(getApplicationContext()).clearSession();
            DeviceUtils4.abortSession(this, true, StringDecoder.startsWith(89 + 1, ""), abortReason);
        }
        endingSessionText = (TextView) findViewById(R.id.endingSessionText);

        WirelessServerClient.getInstance(getApplicationContext()).setMainHandler(finishHandler);

    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override
    public void onResume() {
        try
        {
            super.onResume();
            // When the feature is active and the launch was not from the background, the user goes
            // to ServerConnectActivity with the byte total. Otherwise the end flow is rerun after
            // 5000 ms.
            if (FeatureFlags.isActive() && !fromBackground)
            {
                ServerConnectActivity.launch(EndSessionActivity.this, WifiSessionState.getInstance().getTotalBytes());
            }
            else
            {
                delayedHandler.sendEmptyMessageDelayed(0, 5000L);
            }
        }
        catch (EndSessionException e)
        {

        }
    }


    public void onFinishClicked(View view) {

        // Reacts only to the finish button: it shows a toast, logs an INFO UI event and calls
        // clearState.
        if (view.getId() == R.id.EndingSessionFinishButton) {
            Toast.makeText(this, getResources().getString(R.string.title_activity_ending_session), Toast.LENGTH_SHORT).show();

            Logger.log(LOG_TAG, StringDecoder.startsWith(289, ""), null, Logger.LogLevel.INFO, Logger.LogCategory.UI);
            clearState();
        }
    }

}
