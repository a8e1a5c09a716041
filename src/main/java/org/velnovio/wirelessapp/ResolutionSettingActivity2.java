/*
 * Activity for an on/off setting screen with a status text, accept and cancel buttons and a toggle
 * switch. onCreate reads a mode string from the launching intent, binds the views and registers
 * the activity's handler with WirelessServerClient so that incoming messages reach handleMessage.
 * Each message carries two bundle strings. In the no-back state the first is parsed into a
 * CredentialHolder, and its user is compared with a fixed value to decide the flag passed to
 * CleanupManager.startOperation. The same strings are then matched against fixed values to switch
 * the screen between its off and on layouts. Outside the no-back state the switch starts the
 * operation itself.
 */
package org.velnovio.wirelessapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.reflect.TypeToken;

import org.velnovio.mobilediagnostics.R;

public class ResolutionSettingActivity2 extends BaseTestActivity{

    private Button cancelButton;

    @Override
    public boolean isRootScreen() {
        return true;
    }

    /**
     * Returns null instead of propagating a ResourceLookupException when the title resource cannot
     * be read.
     */
    @Override
    public String getTestTitle() {
        try {
            return getResources().getString(R.string.livewallpaper_toolbar_text);
        } catch (ResourceLookupException e) {
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_resolution;
    }

    private Button acceptButton;
    private SwitchCompat toggleSwitch;
    private String mode2;
    private TextView statusText;
    private TextView recommendationText;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so handleMessage
     * runs on the thread that creates the activity and may touch views.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message m){
            super.handleMessage(m);
            // Both stay null when the message has no bundle or lacks a key. A null payload skips
            // parsing and fails the later equalsIgnoreCase checks, because equalsIgnoreCase(null)
            // returns false.
            String payload = null, stateValue = null;
            Bundle data = m.getData();
            if (data != null) {
                payload = data.getString(StringDecoder.startsWith(150, ""));
                stateValue = data.getString(StringDecoder.startsWith(1209, ""));
            }

            CredentialHolder ch = null;
            // The payload is parsed only in the inherited no-back state, so outside that state ch
            // stays null and no operation starts from a message.
            if (payload != null && isNoBackState) {
                ch = (CredentialHolder) ServiceLocator.getInstance().parseJson(payload, new TypeToken<CredentialHolder>() {
                }.getType());
            }

            if(ch!=null &&isNoBackState){
                // isEnabled is true only when the user matches the first fixed value, ignoring
                // case. A match on the second value only logs, and isEnabled is false either way.
                boolean isEnabled;
                String expectedUser=StringDecryptor.indexOf("", 104 - 57);
                if(expectedUser.equalsIgnoreCase(ch.getUser())){
                    isEnabled=true;
                    Log.i(StringDecryptor.indexOf("", 1498 / 253), StringDecryptor.indexOf("", 2145));
                }else {
                    expectedUser=StringDecoder.startsWith(2079, "");
                    if(expectedUser.equalsIgnoreCase(ch.getUser())){
                        Log.i(StringDecoder.startsWith(-89, ""), StringDecoder.startsWith(9*37, ""));
                    }
                    isEnabled=false;
                }
                // This activity's own handler is passed in, so any message CleanupManager sends
                // back is handled here again.
                CleanupManager.getInstance().startOperation(getMode(ResolutionSettingActivity2.this), getHandler(ResolutionSettingActivity2.this), isEnabled);
            }
            CleanupManager.getInstance();
            // A payload matching the fixed value selects the off layout: cancel is hidden and
            // accept is shown. Otherwise stateValue is checked, and if neither value matches the
            // screen is left unchanged.
            if (StringDecryptor.indexOf("", 1416 / 203).equalsIgnoreCase(payload)) {
                ResolutionSettingActivity2.this.getStatusText().setText(ResolutionSettingActivity2.this.getResources().getText(R.string.livewallpaer_off));
                ResolutionSettingActivity2.this.getCancelButton().setVisibility(View.GONE);
                ResolutionSettingActivity2.this.getAcceptButton().setVisibility(View.VISIBLE);
                if (isNoBackState) {
                    ResolutionSettingActivity2.this.saveTestStatus(StringDecoder.startsWith(-60, ""), StringDecryptor.indexOf("", 784 / 28));
                    // This does not start another operation, because the switch listener does
                    // nothing while isNoBackState is true.
                    ResolutionSettingActivity2.this.getToggleSwitch().setChecked(false);
                }
            }else {
                CleanupManager.getInstance();
                // Reached only when the payload did not match. A matching stateValue shows a toast
                // and the on layout.
                if (StringDecoder.startsWith(41, "").equalsIgnoreCase(stateValue)) {
                    Toast.makeText(ResolutionSettingActivity2.this, ResolutionSettingActivity2.this.getResources().getString(R.string.live_wallpaper_msg), Toast.LENGTH_SHORT).show();
                    ResolutionSettingActivity2.this.getStatusText().setText(ResolutionSettingActivity2.this.getResources().getText(R.string.livewallpaer_on));
                    ResolutionSettingActivity2.this.getAcceptButton().setVisibility(View.GONE);
                    ResolutionSettingActivity2.this.getCancelButton().setVisibility(View.VISIBLE);
                    if (isNoBackState) {
                        ResolutionSettingActivity2.this.saveTestStatus(StringDecryptor.indexOf("", 1157 / 188), StringDecoder.startsWith(28, ""));
                        ResolutionSettingActivity2.this.getToggleSwitch().setChecked(true);
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Log.i(StringDecryptor.indexOf("", 54-37), StringDecoder.startsWith(-30-33, ""));
        Intent intent=getIntent();
        // mode2 is null when the intent lacks this extra, and it is passed on unchanged to
        // startOperation.
        mode2=intent.getStringExtra(StringDecoder.startsWith(-100, ""));

        statusText=findViewById(R.id.resolution_on_off_tv);
        recommendationText=findViewById(R.id.recommondation_text);
        recommendationText.setText(getResources().getString(R.string.livewallpaper_recommondation_text));
        // The status text starts in the on state until a message switches it off.
        statusText.setText(getResources().getText(R.string.livewallpaer_on));

        cancelButton=findViewById(R.id.cancel_tv);
        acceptButton=findViewById(R.id.accept_tv);
        // Both buttons share the inherited finishClickListener.
        cancelButton.setOnClickListener(finishClickListener);
        acceptButton.setOnClickListener(finishClickListener);
        toggleSwitch=findViewById(R.id.toggle_switch);
        setFontForView(recommendationText,2);
        setFontForView(statusText,2);
        WirelessServerClient.getInstance(this).setMainHandler(handler);
        toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The switch drives startOperation only outside the no-back state. In that state
                // handleMessage sets it programmatically instead.
                if(!isNoBackState){
                    CleanupManager.getInstance().startOperation(getMode(ResolutionSettingActivity2.this),getHandler(ResolutionSettingActivity2.this),b);
                }
            }
        });
    }

    /**
     * The argument is ignored, and the activity's single handler is returned.
     */
    private Handler getHandler(ResolutionSettingActivity2 resolutionSettingActivity){
        return handler;
    }

    private TextView getStatusText(){
        return statusText;
    }

    private Button getAcceptButton(){
        return acceptButton;
    }

    private SwitchCompat getToggleSwitch(){
        return toggleSwitch;
    }

    private Button getCancelButton(){
        return cancelButton;
    }

    /**
     * The argument is ignored, and the mode read from the intent in onCreate is returned.
     */
    private String getMode(ResolutionSettingActivity2 resolutionSettingActivity){
        return mode2;
    }

}
