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

public class WifiResolutionSettingActivity extends BaseTestActivity {

    private SwitchCompat toggleSwitch;
    private Button cancelButton, acceptButton;

    public TextView recommendationText;
    public TextView resolutionStatusText;
    private String intentExtra;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Bundle data = msg.getData();
            String robotName = null;
            String state = null;

            if (data != null) {
                robotName = data.getString(StringDecoder.decode(3477, ""));
                state = data.getString(StringDecoder.decode(3, ""));
            }

            CredentialHolder credentialHolder = null;

            if(robotName != null && isNoBackState) {
                credentialHolder = (CredentialHolder) ServiceLocator.getInstance().parseJson(robotName, new TypeToken<CredentialHolder>(){}.getType());
            }

            if(credentialHolder != null && isNoBackState){

                boolean isError = false;
                if (StringDecoder.decode(1155, "").equalsIgnoreCase(credentialHolder.getUser())) {
                    isError = true;
                } else if (StringDecoder.decode(95, "").equalsIgnoreCase(credentialHolder.getUser())) {
                    isError = false;
                }

                CleanupManager.getInstance().startOperation(intentExtra, handler, isError);
            }

            if (StringDecryptor.decrypt("", 5).equalsIgnoreCase(intentExtra)) {

                CleanupManager.getInstance();
                if ((StringDecoder.decode(1855, "")).equalsIgnoreCase(robotName)) {
                    resolutionStatusText.setText(getResources().getString(R.string.wifi_status_on));
                    cancelButton.setVisibility(View.GONE);
                    acceptButton.setVisibility(View.VISIBLE);
                    if (isNoBackState) {
                        saveTestStatus(StringDecryptor.decrypt("", -24), StringDecryptor.decrypt("", 539));
                        toggleSwitch.setChecked(true);
                    }
                } else {
                    CleanupManager.getInstance();
                    if ((StringDecryptor.decrypt("", 1221)).equalsIgnoreCase(state)) {
                        resolutionStatusText.setText(getResources().getString(R.string.wifi__status_off));
                        acceptButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.VISIBLE);
                        if (isNoBackState) {
                            saveTestStatus(StringDecoder.decode(67, ""), StringDecryptor.decrypt("", 96));
                            toggleSwitch.setChecked(false);
                        }
                    }
                }
            }
        }

    };

    @Override
    public boolean isRootScreen() {
        return true;
    }

    @Override
    public String getTestTitle() {
        return getResources().getString(R.string.wifi_heading_text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_resolution;
    }


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Get the intent extras
        Intent intent = getIntent();
        intentExtra = intent.getStringExtra(StringDecryptor.decrypt("", 3));

        resolutionStatusText = findViewById(R.id.resolution_on_off_tv);
        recommendationText = findViewById(R.id.recommondation_text);
        recommendationText.setText(getResources().getString(R.string.wifi_connectivity_recommondation));
        resolutionStatusText.setText(getResources().getString(R.string.wifi__status_off));

        toggleSwitch = findViewById(R.id.toggle_switch);
        toggleSwitch.setChecked(false);

        cancelButton = findViewById(R.id.cancel_tv);
        acceptButton = findViewById(R.id.accept_tv);

        cancelButton.setOnClickListener(finishClickListener);
        acceptButton.setOnClickListener(finishClickListener);

        WirelessServerClient.getInstance(this).setMainHandler(handler);

        if(isNoBackState){
            WirelessServerClient.getInstance(this.getApplicationContext()).setMainHandler(handler);
        }

        toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(!isNoBackState) {
                    CleanupManager.getInstance().startOperation(intentExtra, handler, isChecked);
                }
            }
        });

        setFontForView(recommendationText, 2);
        setFontForView(resolutionStatusText, 2);
    }


}
