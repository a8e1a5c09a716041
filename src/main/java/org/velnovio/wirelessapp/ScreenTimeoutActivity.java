/*
 * Screen where the user switches a screen timeout change on or off, with the outcome recorded as
 * test status. Turning the switch calls setTimeOut. If the write permission is confirmed,
 * setTimeOut asks CleanupManager to start an operation keyed by requestKey, with replies going to
 * the shared TimeoutHandler. Otherwise it resets the switch and opens a permission dialog. The
 * same handler is registered with WirelessServerClient in onCreate. It updates the text, buttons
 * and switch through the static accessors, and onActivityResult re-checks the permission after the
 * dialog.
 */
package org.velnovio.wirelessapp;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import org.velnovio.mobilediagnostics.R;

@SuppressWarnings("ConstantConditions")
public class ScreenTimeoutActivity extends BaseTestActivity {

    private SwitchCompat toggleSwitch;
    public TextView statusText, recommendationText;
    private Button cancelButton, acceptButton;
    /**
     * Created in the constructor, before onCreate, so it exists when it is handed to
     * WirelessServerClient and to CleanupManager. TimeoutHandler calls no Looper-taking super
     * constructor, so it binds to the constructing thread's Looper.
     */
    final private Handler timeoutHandler;
    /**
     * Read from the launching Intent in onCreate. It stays null when the extra is absent and is
     * passed unchanged to CleanupManager.
     */
    private String requestKey;

    public ScreenTimeoutActivity() {
        this.timeoutHandler = new TimeoutHandler(this);
    }

    /**
     * These static accessors let TimeoutHandler reach the private views.
     */
    public static SwitchCompat getToggleSwitch(ScreenTimeoutActivity activity) {
        return activity.toggleSwitch;
    }

    public static Button getCancelButton(ScreenTimeoutActivity activity) {
        return activity.cancelButton;
    }

    private void setTimeOut(final boolean toDefault) {
        if (hasWritePermission(StringDecryptor.indexOf("", 4))) {
            CleanupManager.getInstance().startOperation(this.requestKey, this.timeoutHandler, toDefault);
        } else {
            // setChecked(false) notifies the listener only if the switch was on. The listener then
            // calls back here with false, and a second refusal does not notify again because the
            // state no longer changes.
            toggleSwitch.setChecked(false);
            showPermissionDialog(1);
        }
    }

    public static Button getAcceptButton(ScreenTimeoutActivity activity) {
        return activity.acceptButton;
    }

    /**
     * Used by both the switch listener and TimeoutHandler. A ParcelInitException from setTimeOut
     * is discarded, so the caller gets no sign that it failed.
     */
    public static void applyTimeoutChange(ScreenTimeoutActivity activity, boolean toDefault) {
        try {
            activity.setTimeOut(toDefault);
        } catch (ParcelInitException e) {
        }
    }

    @Override
    public void onActivityResult(final int resultCode, final int resultOk, final Intent data) {
        final int requestCode = 1;

        if (resultCode == requestCode) {
            String settingName;
            String settingValue;

            if (hasWritePermission(StringDecoder.startsWith(667, ""))) {
                int timeout = 0;

                try {
                    Context context = getApplicationContext();
                    ContentResolver contentResolver = null;

                    if (Integer.parseInt("0") == 0) {
                        contentResolver = context.getContentResolver();
                    }

                    // If the setting is missing, the exception is ignored and timeout stays 0,
                    // which leads to saving status instead of calling setTimeOut.
                    timeout = Settings.System.getInt(contentResolver, StringDecryptor.indexOf("", 4));
                } catch (Settings.SettingNotFoundException e) {
                }

                final int maxTimeout = 60000;

                // Only values strictly above 60000 call setTimeOut(true), returning before any
                // status is saved. For example, 120000 starts the operation, while 60000 or 30000
                // saves the first name and value pair.
                if (timeout > maxTimeout) {
                    setTimeOut(true);
                    return;
                }
                settingName = StringDecoder.startsWith(Integer.parseInt("0") == 0 ? 261 : 1, "");
                settingValue = StringDecoder.startsWith(109 + 33, "");
            } else {
                // Without the permission, a different name and value pair is saved.
                settingName = StringDecoder.startsWith(Integer.parseInt("0") == 0 ? -10 : 1, "");
                settingValue = StringDecryptor.indexOf("", 36 + 81);
            }
            saveTestStatus(settingName, settingValue);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent callerIntent = null;
        if (Integer.parseInt("0") == 0) {
            callerIntent = getIntent();
        }
        String requestKeyCode = null;
        if (Integer.parseInt("0") == 0) {
            requestKeyCode = callerIntent.getStringExtra(StringDecoder.startsWith(165, ""));
        }
        this.requestKey = requestKeyCode;
        this.statusText = findViewById(R.id.resolution_on_off_tv);
        this.recommendationText = findViewById(R.id.recommondation_text);
        this.recommendationText.setText(getResources().getString(R.string.screen_timeout_recommondation_text));
        this.toggleSwitch = findViewById(R.id.toggle_switch);
        this.statusText.setText(getResources().getString(R.string.screen_timeout_status));
        // The switch is reset before onResume installs its listener, so this call starts no
        // operation.
        this.toggleSwitch.setChecked(false);
        this.cancelButton = findViewById(R.id.cancel_tv);
        this.acceptButton = findViewById(R.id.accept_tv);
        this.cancelButton.setOnClickListener(this.finishClickListener);
        this.acceptButton.setOnClickListener(this.finishClickListener);
        setFontForView(this.recommendationText, 2);
        setFontForView(this.statusText, 2);
        // TimeoutHandler then receives server client messages as well as the CleanupManager
        // replies.
        WirelessServerClient.getInstance(this).setMainHandler(this.timeoutHandler);
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Installed on every resume, replacing any earlier listener on the switch.
            this.toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean toSwitchOn) {
                    // Changes made while isNoBackState is set start nothing. TimeoutHandler only
                    // sets the switch in that state, so its setChecked calls do not loop back into
                    // setTimeOut.
                    if (!ScreenTimeoutActivity.this.isNoBackState) {
                        applyTimeoutChange(ScreenTimeoutActivity.this, toSwitchOn);
                    }
                }
            });
        } catch (ParcelInitException e) {
        }
    }

    @Override
    public boolean isRootScreen() {
        return true;
    }

    @Override
    public String getTestTitle() {
        try {
            return getResources().getString(R.string.screen_timeout_toolbar_text);
        } catch (ParcelInitException e) {
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_resolution;
    }
}
