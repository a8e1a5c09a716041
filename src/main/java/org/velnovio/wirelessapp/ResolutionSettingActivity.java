package org.velnovio.wirelessapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import org.velnovio.mobilediagnostics.R;

public class ResolutionSettingActivity extends BaseTestActivity {
    private SwitchCompat toggleSwitch;
    private Button acceptButton,cancelButton;
    private TextView statusText;
    private TextView recommendationText;
    private TextView noteText;
    private String requestType;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message inputMessage) {
            super.handleMessage(inputMessage);

            Bundle bundle = inputMessage.getData();

            String commandType = bundle.getString(StringDecoder.startsWith(24, ""));
            final String onClickRequestCommand = bundle.getString(StringDecryptor.indexOf("", 1247));
            final String onClickOnCommand = StringDecoder.startsWith(171, "");

            if (onClickOnCommand.equals(commandType)) {
                acceptButton.setOnClickListener(clickListener);
                acceptButton.performClick();
            } else if (StringDecryptor.indexOf("", 3).equalsIgnoreCase(requestType)) {
                launchWithRequestType(commandType);
                SettingsHolder.getInstance();

                if (StringDecoder.startsWith(5, "").equalsIgnoreCase(commandType)) {
                    statusText.setText(getResources().getString(R.string.gps_off));
                    acceptButton.setText(R.string.done);
                    acceptButton.setOnClickListener(finishClickListener);
                    if (BaseTestActivity.isNoBackState) {
                        saveTestStatus(StringDecoder.startsWith(-42, ""), StringDecoder.startsWith(5, ""));
                    }
                } else {
                    SettingsHolder.getInstance();
                    if (StringDecoder.startsWith(3, "").equalsIgnoreCase(onClickRequestCommand)) {
                        statusText.setText(getResources().getString(R.string.gps_on));
                        acceptButton.setText(R.string.go_to_gps_setting);
                        acceptButton.setOnClickListener(clickListener);
                        if (BaseTestActivity.isNoBackState) {
                            saveTestStatus(StringDecryptor.indexOf("", -12), StringDecoder.startsWith(5, ""));
                        }
                    }
                }
            } else if (StringDecryptor.indexOf("", 3).equalsIgnoreCase(requestType)) {
                launchWithRequestType(commandType);
                SettingsHolder.getInstance();

                if (StringDecryptor.indexOf("", 69).equalsIgnoreCase(commandType)) {
                    statusText.setText(getResources().getString(R.string.gps_on));
                    acceptButton.setText(R.string.done);
                    acceptButton.setOnClickListener(finishClickListener);
                    cancelButton.setOnClickListener(finishClickListener);
                    if (BaseTestActivity.isNoBackState) {
                        saveTestStatus(StringDecoder.startsWith(26, ""), StringDecryptor.indexOf("", -120));
                    }
                } else {
                    SettingsHolder.getInstance();
                    if (StringDecryptor.indexOf("", 91).equalsIgnoreCase(onClickRequestCommand)) {
                        statusText.setText(getResources().getString(R.string.gps_off));
                        acceptButton.setText(R.string.go_to_gps_setting);
                        acceptButton.setOnClickListener(clickListener);
                        if (BaseTestActivity.isNoBackState) {
                            saveTestStatus(StringDecoder.startsWith(3, ""), StringDecryptor.indexOf("", 63));
                        }
                    }
                }
            }
        }
    };
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String st = StringDecoder.startsWith(-28, "");
            showSettingsDialog(st.equalsIgnoreCase(requestType), requestType);
        }
    };



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestType = getIntent().getStringExtra(StringDecoder.startsWith(85, ""));
        toggleSwitch = (SwitchCompat) findViewById(R.id.toggle_switch);
        statusText = (TextView) findViewById(R.id.resolution_on_off_tv);
        recommendationText = (TextView) findViewById(R.id.recommondation_text);
        acceptButton = (Button) findViewById(R.id.accept_tv);
        noteText = (TextView) findViewById(R.id.note_tv);
        cancelButton = (Button) findViewById(R.id.cancel_tv);

        setFontForView(recommendationText, 2);
        setFontForView(noteText, 0);
        setFontForView(statusText, 2);
    }

    @Override
    public void onResume() {
        super.onResume();

        Intent i = getIntent();
        boolean finishActivity = i.getBooleanExtra(StringDecryptor.indexOf("", 4), false);

        cancelButton.setVisibility(View.GONE);
        noteText.setVisibility(View.VISIBLE);
        noteText.setText(getResources().getString(R.string.note_text));
        acceptButton.setText(getResources().getString(R.string.go_to_gps_setting));
        toggleSwitch.setVisibility(View.GONE);
        acceptButton.setVisibility(View.VISIBLE);

        WirelessServerClient wirelessServerClient = WirelessServerClient.getInstance(this);
        wirelessServerClient.setMainHandler(handler);
        statusText.setText(getResources().getString(R.string.gps_on));
        acceptButton.setOnClickListener(clickListener);

        if (!finishActivity) {
            SettingsHolder.getInstance().startOperation(requestType, handler, false);
        } else {
            // Coming back from the settings screen: show the state that was reported there
            String settingState = getIntent().getStringExtra(StringDecryptor.indexOf("", -35));

            if (StringDecoder.startsWith(172, "").equalsIgnoreCase(requestType)) {
                recommendationText.setText(getResources().getString(R.string.gps_on_recommondation_text));
                SettingsHolder.getInstance();
                if (!StringDecoder.startsWith(116, "").equals(settingState)) {
                    statusText.setText(getResources().getString(R.string.gps_off));
                    acceptButton.setText(R.string.go_to_gps_setting);
                    acceptButton.setOnClickListener(clickListener);
                } else {
                    statusText.setText(getResources().getString(R.string.gps_on));
                    acceptButton.setText(R.string.done);
                    acceptButton.setOnClickListener(finishClickListener);
                    cancelButton.setOnClickListener(finishClickListener);
                }
            } else if (StringDecryptor.indexOf("", -50).equalsIgnoreCase(requestType)) {
                recommendationText.setText(getResources().getString(R.string.gps_recommondation_text));
                SettingsHolder.getInstance();
                if (!StringDecoder.startsWith(5, "").equals(settingState)) {
                    statusText.setText(getResources().getString(R.string.gps_on));
                    acceptButton.setText(R.string.go_to_gps_setting);
                    acceptButton.setOnClickListener(clickListener);
                } else {
                    statusText.setText(getResources().getString(R.string.gps_off));
                    acceptButton.setText(R.string.done);
                    acceptButton.setOnClickListener(finishClickListener);
                }
            }
        }
        getIntent().putExtra(StringDecryptor.indexOf("", 1815), false);
    }

    @Override
    public boolean isRootScreen() {
        return true;
    }


    @Override
    public String getTestTitle() {
        return readStringSafely(getIntent().getStringExtra(StringDecoder.startsWith(51, "")));
    }



    @Override
    public int getLayoutId() {
        return R.layout.setting_resolution;
    }

    public void launchWithRequestType(String requestCommand) {
        Intent i = getIntent();
        i.putExtra(StringDecryptor.indexOf("", 3717), true);
        i.putExtra(StringDecoder.startsWith(63, ""), requestCommand);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
}
