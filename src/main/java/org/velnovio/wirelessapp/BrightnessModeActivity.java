/*
 * Runs a brightness-mode screen whose switch requests a mode through
 * CleanupManager.startOperation, with replies arriving on mHandler, which onCreate also registers
 * as WirelessServerClient's main handler. Each message's bundle supplies a status and a state
 * string. When isNoBackState is set, a status is parsed as JSON into a CredentialHolder whose user
 * value chooses the mode to request. Matching status or state values then swap the visible button,
 * save a test status and set the switch. The switch listener forwards changes only while
 * isNoBackState is false.
 */
package org.velnovio.wirelessapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.reflect.TypeToken;

import org.velnovio.mobilediagnostics.R;

public class BrightnessModeActivity extends BaseTestActivity {
    private TextView resolutionStatusText;
    private SwitchCompat toggleSwitch;
    private TextView recommendationText;
    private Button cancelButton;
    private Button acceptButton;
    /**
     * The no-argument constructor binds this handler to the Looper of the thread that creates the
     * activity, so handleMessage runs there and can update the views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String status = null;
            String state = null;
            Bundle data = msg.getData();

            if (data != null) {
                status = data.getString(q.indexOf("", 6));
                state = data.getString(q.indexOf("", 4));
            }

            // Parsing happens only in the no-back state; otherwise holder stays null and the mode
            // request below is skipped.
            CredentialHolder holder = null;
            if(status != null && isNoBackState) {
                holder = (CredentialHolder) ServiceLocator.getInstance().parseJson(status, new TypeToken<CredentialHolder>() {}.getType());
            }

            if(holder!=null && isNoBackState) {
                // If the user matches neither compared value, is_on keeps its false default, so
                // mode false is still requested.
                boolean is_on = false;
                if (f.startsWith(-17, "").equalsIgnoreCase(holder.getUser())) {
                    is_on = true;
                } else if (q.indexOf("", 5).equalsIgnoreCase(holder.getUser())) {
                    is_on = false;
                }
                requestBrightnessMode(is_on);
            }
            CleanupManager.getInstance();
            // equalsIgnoreCase returns false for a null argument, so a missing status falls
            // through to the state check in the else branch.
            if (q.indexOf("", 171).equalsIgnoreCase(status)) {
                cancelButton.setVisibility(View.GONE);
                acceptButton.setVisibility(View.VISIBLE);
                resolutionStatusText.setText(getResources().getString(R.string.brightness_automode));
                if(isNoBackState) {
                    saveTestStatus(f.startsWith(1125, ""), f.startsWith(108, ""));
                    // The listener forwards only when isNoBackState is false, so this programmatic
                    // change does not send a second request.
                    toggleSwitch.setChecked(false);
                }
            } else {
                CleanupManager.getInstance();
                if (q.indexOf("", -20).equalsIgnoreCase(state)) {
                    acceptButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.VISIBLE);
                    if(isNoBackState) {
                        saveTestStatus(q.indexOf("", 3), q.indexOf("", -22));
                        toggleSwitch.setChecked(true);
                    }
                }
            }
        }
    };

    /**
     * Passed unchanged to startOperation; it is null when the launching intent lacks the extra.
     */
    private String deviceKey;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent aIntent = getIntent();
        deviceKey = aIntent.getStringExtra(f.startsWith(-91, ""));
        resolutionStatusText = (TextView) findViewById(R.id.resolution_on_off_tv);
        toggleSwitch = (SwitchCompat) findViewById(R.id.toggle_switch);
        recommendationText = (TextView) findViewById(R.id.recommondation_text);
        cancelButton = (Button) findViewById(R.id.cancel_tv);
        acceptButton = (Button) findViewById(R.id.accept_tv);
        // Both buttons share the base class's finishClickListener; handleMessage shows only one of
        // them at a time.
        cancelButton.setOnClickListener(finishClickListener);
        acceptButton.setOnClickListener(finishClickListener);

        resolutionStatusText.setText(getResources().getString(R.string.auto_brightness_off));
        String recommendation = getResources().getString(R.string.brightness_recommendation);
        recommendationText.setText(recommendation);
        // No listener is attached yet, because onResume adds it, so this initial reset triggers no
        // request.
        toggleSwitch.setChecked(false);

        setFontForView(recommendationText, 2);
        setFontForView(resolutionStatusText, 2);

        // Routes replies from WirelessServerClient into mHandler, so both the client and
        // CleanupManager feed the same message logic.
        WirelessServerClient.getInstance(this).setMainHandler(mHandler);
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Attaching here means each resume replaces the previous listener instead of stacking
            // another one.
            toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(!isNoBackState) {
                        requestBrightnessMode(b);
                    }
                }
            });
        } catch (IgnoredException ignored) {
        }
    }

    @Override
    public boolean isRootScreen() {
        return true;
    }

    @Override
    public String getTestTitle() {
        try {
            return getResources().getString(R.string.brightness_toolbar_text);
        } catch (IgnoredException ignored) {
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_resolution;
    }

    private void requestBrightnessMode(boolean mode) {
        try {
            // Without the permission no operation starts; the switch is forced back to off and a
            // dialog asks for the permission.
            if (hasWritePermission(q.indexOf("", 441))) {
                CleanupManager.getInstance().startOperation(deviceKey, mHandler, mode);
            } else {
                toggleSwitch.setChecked(false);
                showPermissionDialog(1);
            }
        } catch (IgnoredException ignored) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
