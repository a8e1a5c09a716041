/*
 * Runs a guided Wi-Fi connectivity test screen and returns its outcome to the calling activity.
 * The accept button marks the test running, opens Wi-Fi settings through WifiConnectionManager and
 * shows the EmailPresenter dialog. On every resume, schedulePolling checks the connection once a
 * second on the main looper until Wi-Fi is up or no test is running, then refreshState picks the
 * off or connected layout. The connected layout starts the manager's check when GPS is on, and
 * onStatusChanged returns the level and closes the screen, while onPause cancels pending polls.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.velnovio.mobilediagnostics.R;
import org.velnovio.wirelessapp.common.CustomButton;

public class WifiConnectivityTestActivity extends BaseActivity implements ResultCallback3 {


    /**
     * Used both as the request code in startForResult and as the result code in onStatusChanged,
     * so the caller sees 2938 for both.
     */
    public static final int REQUEST_CODE = 2938;
    private WifiConnectionManager testManager;

    /**
     * Bound to the main looper, so pollRunnable runs on the UI thread and may touch the views
     * directly.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * False until the accept button is pressed; while it is false, schedulePolling stops polling
     * and refreshes at once.
     */
    private boolean testRunning;
    private TextView descriptionView;
    private CustomButton acceptButton;
    private CustomButton cancelButton;
    private TextView titleView;
    private EmailPresenter testRunner;
    private LinearLayout gifContainer;

    @Override
    public String getTitleText() {
        try {
            return getString(R.string.wifi_connectivity_heading);
        } catch (HotspotException ex) {
                return null;
        }
    }

    @Override
    public boolean canGoBack() {
        return false;
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
    }

    /**
     * Clears the container first, so only one asset view is shown at a time.
     */
    private void addGifView(String key) {
        gifContainer.removeAllViews();
        gifContainer.addView(DeviceChecks.createAssetView(this, key));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        testManager = new WifiConnectionManager();
        testRunner = new EmailPresenter(this);

        gifContainer = (LinearLayout) findViewById(R.id.gifViewLayout);


        titleView = (TextView) findViewById(R.id.test_name);
        titleView.setText(R.string.wifi_connectivity_test);
        descriptionView = (TextView) findViewById(R.id.test_description);
        cancelButton = (CustomButton) findViewById(R.id.cancel_tv);
        cancelButton.setText(R.string.str_skip);

        acceptButton = findViewById(R.id.accept_tv);
        acceptButton.setText(R.string.wifi_setting);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Setting testRunning before settings open means the onResume after the user returns keeps
        // polling instead of refreshing at once.
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTestRunning(WifiConnectivityTestActivity.this, true);
                getTestManager(WifiConnectivityTestActivity.this).openWifiSettings(WifiConnectivityTestActivity.this);
                getTestRunner(WifiConnectivityTestActivity.this).setContent(getString(R.string.wifi_connectivity_test), getString(R.string.wifi_check_status));
                getTestRunner(WifiConnectivityTestActivity.this).show();
            }
        });
    }

    @Override
    public boolean isToolbarDisabled() {
        return false;
    }

    public static void start(Activity activity) {
        try {
            Intent intent = new Intent(activity, WifiConnectivityTestActivity.class);
            activity.startActivity(intent);
        } catch (HotspotException ex) {
                return;
        }
    }

    public static void startForResult(Activity activity) {
        try {
            Intent intent = new Intent(activity, WifiConnectivityTestActivity.class);
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (HotspotException ex) {
                return;
        }
    }

    /**
     * Static accessors let the anonymous listeners and pollRunnable reach the private fields; this
     * one also returns the value it stored.
     */
    public static boolean setTestRunning(WifiConnectivityTestActivity activity, boolean isRunning) {
        try {
            activity.testRunning = isRunning;
            return isRunning;
        } catch (HotspotException ex) {
            return false;
        }
    }

    public static EmailPresenter getTestRunner(WifiConnectivityTestActivity activity) {
        return activity.testRunner;
    }

    public static WifiConnectionManager getTestManager(WifiConnectivityTestActivity activity) {
        return activity.testManager;
    }

    // Keeps re-checking once a second while the test runs and Wi-Fi is not yet connected.
    private void schedulePolling() {
        // Removing any pending post first keeps at most one poll queued, even when onResume and
        // the runnable both call this method.
        handler.removeCallbacks(pollRunnable);
        // For example, on the first resume testRunning is false, so refreshState runs at once;
        // after accept with Wi-Fi still off, this re-posts every 1000 ms until isWifiConnected
        // returns true.
        if (testManager.isWifiConnected() || !testRunning) {
            refreshState();
        } else {
            handler.postDelayed(pollRunnable, 1000L);
        }
    }

    /**
     * Each tick closes the presenter dialog and re-enters schedulePolling, which decides whether
     * to post again.
     */
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                getTestRunner(WifiConnectivityTestActivity.this).dismiss();
                pollState(WifiConnectivityTestActivity.this);
            } catch (HotspotException ex) {
                return;
            }
        }
    };

    public static void pollState(WifiConnectivityTestActivity wifiConnectivityTestActivity) {
        wifiConnectivityTestActivity.schedulePolling();
    }

    private void refreshState() {
        try {
            if (testManager.isWifiConnected()) {
                showBluetoothState();
            } else {
                showWifiOff();
            }
        } catch (HotspotException ex) {
                return;
        }
    }


    private void showWifiOff() {
        addGifView((StringDecryptor.indexOf("", -81)));
        descriptionView.setText(R.string.wifi_connectivity_off_message);
        // The skip button is shown but disabled here, which leaves the settings button as the way
        // forward.
        cancelButton.setEnabled(false);
        cancelButton.setVisibility(View.VISIBLE);
        acceptButton.setVisibility(View.VISIBLE);
    }

    private void showBluetoothState() {
        addGifView((StringDecryptor.indexOf("", 6)));
        descriptionView.setText(R.string.bluetooth_connectivity_text);
        cancelButton.setVisibility(View.GONE);
        acceptButton.setVisibility(View.GONE);
        // GPS must be on before the Wi-Fi check starts; without it, a LocationSettingsHelper is
        // created with this activity and a null second argument instead.
        DeviceInfo3 info = DeviceInfo3.getInstance(this);
        if (info.isGpsEnabled()) {
            testManager.startWifiCheck(this);
        } else {
            new LocationSettingsHelper(this, null);
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            schedulePolling();
        } catch (HotspotException ex) {
                return;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Without this, the handler would keep polling and updating views while the activity is
        // not in front.
        handler.removeCallbacks(pollRunnable);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_manual_test_try;
    }

    @Override
    public void onStatusChanged(ServiceStatus status) {
        // The cast requires every status passed here to be a ValueMap; its values go into the
        // toast text.
        ValueMap valueMap = (ValueMap) status;
        Logger2.log(StringDecryptor.indexOf("", 2223), new StringBuilder().append(StringDecoder.startsWith(5, "")).append(status.toString()).toString());
        Toast.makeText(this, new StringBuilder().append(StringDecryptor.indexOf("", 207)).append(valueMap.values).toString(), Toast.LENGTH_LONG).show();
        Bundle map = new Bundle();
        // The level is the only data returned, carried in a Bundle under a key from
        // StringDecryptor.
        map.putInt(StringDecryptor.indexOf("", 297), status.getLevel());
        Intent resultIntent = new Intent();
        resultIntent.putExtras(map);
        setResult(REQUEST_CODE, resultIntent);
        // The screen closes as soon as the result is set, which hands the level back to the
        // caller.
        finish();
    }

    @Override
    public void onFinished() {
        // Only logs; it sets no result and does not close the screen.
        Logger2.log(StringDecryptor.indexOf("", 13), StringDecoder.startsWith(429, ""));
    }
}
