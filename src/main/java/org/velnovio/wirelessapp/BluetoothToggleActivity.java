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

import java.lang.reflect.Type;

import org.velnovio.mobilediagnostics.R;

/**
 * Activity that shows the Bluetooth state and lets the user toggle it. Status
 * updates for the running operation arrive through a handler callback.
 */
public class  BluetoothToggleActivity extends BaseTestActivity {

    private String deviceKey = null;
    private TextView statusText;
    private TextView recommendationText;
    private SwitchCompat toggleSwitch;
    private TextView noteText;
    private Button cancelButton;
    private Button acceptButton;
    @Override
    public String getTestTitle()
    {
        Intent intent = null;
        intent = this.getIntent();
        return readStringSafely(intent.getStringExtra(StringCipher.indexOf("", 627)));
    }

    @Override
    public boolean isRootScreen()
    {
        return true;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        WirelessServerClient client = null;
        client = WirelessServerClient.getInstance(this.getApplicationContext());
        client.setMainHandler(handler);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.setting_resolution;

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Intent intent = this.getIntent();
        deviceKey = intent.getStringExtra(StringCipher.indexOf("", 4));
        statusText = (TextView) findViewById(R.id.resolution_on_off_tv);
        recommendationText = (TextView) findViewById(R.id.recommondation_text);

        cancelButton = (Button) findViewById(R.id.cancel_tv);
        acceptButton = (Button) findViewById(R.id.accept_tv);
        toggleSwitch = (SwitchCompat) findViewById(R.id.toggle_switch);
        noteText = (TextView) findViewById(R.id.note_tv);

        cancelButton.setOnClickListener(finishClickListener);
        acceptButton.setOnClickListener(finishClickListener);
        setFontForView(recommendationText, 2);
        setFontForView(statusText, 2);
        noteText.setVisibility(View.VISIBLE);
        noteText.setText(getResources()
                .getString(R.string.bluetooth_note_text));

        if (StringCipher.indexOf("", 22).equalsIgnoreCase(deviceKey))
        {
            statusText
                    .setText(getResources().getString(R.string.bluetooth_status_on_text));
            recommendationText
                    .setText(getResources().getString(R.string.bluetooth_recommondation_text));

        }
        else
        {

            statusText.setText(getResources().getString(
                    R.string.bluetooth_status_off_text));
            recommendationText.setText(getResources().getString(
                    R.string.bluetooth_on_recommondation_text));

            toggleSwitch.setChecked(false);
        }

        toggleSwitch
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (!BaseTestActivity.credsEnabled) {
                            CleanupManager
                                    .getInstance()
                                    .startOperation(deviceKey,
                                            handler, isChecked);
                        }
                    }
                });
    }

    private void updateButtons(String cancel_text) {
        if (getResources().getString(R.string.action_cancel).equalsIgnoreCase(cancel_text)) {
            cancelButton.setVisibility(View.VISIBLE);
            acceptButton.setVisibility(View.GONE);
        } else {
            acceptButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = null;
            String status_str = null;
            String ble_status_str = null;
            CredentialHolder creds = null;
            bundle = msg.getData();
            if (bundle != null) {
                status_str = bundle.getString(StringCipher.indexOf("", 3));
                ble_status_str = bundle.getString(StringCodec.startsWith(106, ""));
            }

            if (status_str != null && BaseTestActivity.credsEnabled) {
                Type type = new TypeToken<CredentialHolder>() {}.getType();
                creds = (CredentialHolder) ServiceLocator.getInstance().parseJson(status_str, type);
            }

            if (creds != null && BaseTestActivity.credsEnabled) {
                boolean isCampaign;
                if (StringCipher.indexOf("", 3).equalsIgnoreCase(creds.getUser())) {
                    isCampaign = true;
                } else {
                    StringCipher.indexOf("", 73).equalsIgnoreCase(creds.getUser());
                    isCampaign = false;
                }
                CleanupManager.getInstance().startOperation(deviceKey,
                        handler, isCampaign);
            }

            if (StringCodec.startsWith(-5, "").equalsIgnoreCase(deviceKey)) {
                CleanupManager.getInstance();
                if (StringCipher.indexOf("", 7).equalsIgnoreCase(status_str)) {

                    statusText
                            .setText(getResources().getString(R.string.bluetooth_status_off_text));
                    updateButtons(getResources().getString(R.string.done));

                    if (!BaseTestActivity.credsEnabled) {
                        return;
                    }
                    saveTestStatus(StringCipher.indexOf("", 88), StringCodec.startsWith(517, ""));
                    toggleSwitch.setChecked(false);
                } else {
                    CleanupManager.getInstance();
                    if (!StringCodec.startsWith(4, "").equalsIgnoreCase(ble_status_str)) {
                        return;
                    }

                    statusText
                            .setText(getResources().getString(R.string.bluetooth_status_on_text));
                    updateButtons(getResources().getString(R.string.action_cancel));

                    if (!BaseTestActivity.credsEnabled) {
                        return;
                    }
                    saveTestStatus(StringCodec.startsWith(4, ""), StringCipher.indexOf("", 117));
                    toggleSwitch.setChecked(true);
                }
            } else if (StringCodec.startsWith(23, "")
                    .equalsIgnoreCase(deviceKey)) {
                CleanupManager.getInstance();
                if (StringCodec.startsWith(33, "").equalsIgnoreCase(status_str)) {
                    statusText
                            .setText(getResources().getString(R.string.bluetooth_status_on_text));

                    updateButtons(getResources().getString(R.string.done));

                    if (!BaseTestActivity.credsEnabled) {
                        return;
                    }
                    saveTestStatus(StringCipher.indexOf("", 6), StringCipher.indexOf("", -84));
                    toggleSwitch.setChecked(true);
                } else {
                    CleanupManager.getInstance();
                    if (!StringCodec.startsWith(117, "").equalsIgnoreCase(ble_status_str)) {
                        return;
                    }

                    statusText
                            .setText(getResources().getString(R.string.bluetooth_status_off_text));
                    updateButtons(getResources().getString(R.string.action_cancel));
                    if (!BaseTestActivity.credsEnabled) {
                        return;
                    }
                    saveTestStatus(StringCipher.indexOf("", 5), StringCipher.indexOf("", -49));

                    toggleSwitch.setChecked(false);
                }
            }
        }
    };

}
