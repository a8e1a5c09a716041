/*
 * Drives a screen that shows whether NFC is on or off and offers a button either to open the NFC
 * settings or to finish. onCreate reads the wanted state from a string extra and binds the views.
 * onResume resets the buttons and registers the message handler with WirelessServerClient. It then
 * either starts an operation through SettingsHolder or, when a boolean extra is set, redraws from
 * a result extra already in the intent. Replies reach the handler, which may relaunch the activity
 * with the reply stored in its intent and then sets the status text and the accept button's label
 * and listener.
 */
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

/**
 * Root test screen; finishClickListener, isNoBackState, saveTestStatus, showSettingsDialog and the
 * font and string helpers come from the base class.
 */
public class NfcSettingActivity extends BaseTestActivity {

    /**
     * Picks the branch in the handler, onResume and clickListener through case-insensitive
     * matches; if the extra is missing it is null, and every equalsIgnoreCase test against it is
     * false.
     */
    private String stateExtra;

    private SwitchCompat toggleSwitch;

    private Button acceptButton;
    private Button cancelButton;
    public TextView resolutionStatusText;
    public TextView recommendationText;
    /**
     * Created during construction on the main thread, so messages run there; onResume registers it
     * with WirelessServerClient and passes it to startOperation.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            /*
             * Reads the reply data from the message and updates the NFC status text and the accept button.
             */
            Bundle reply = msg.getData();

            // replyKey decides the first checks; defaultValue is read only when replyKey does not
            // match the expected value for the current branch.
            String replyKey = reply.getString(StringLookup.getString("", 124));

            String defaultValue = reply.getString(StringLookup.getString("", 5));

            boolean state = StringLookup.getString("", 4).equals(replyKey);

            // A matching reply skips all status handling: the accept button is rewired and clicked
            // in code, which opens the settings dialog at once.
            if (state) {
                acceptButton.setOnClickListener(clickListener);
                acceptButton.performClick();
                return;
            }

            // A reply that matches shows the off status with Done wired to finish; otherwise, if
            // the second field matches, it shows on with go-to-settings; if neither matches, the
            // screen keeps what onResume set.
            if (StringDecoder.decodeString(61, "").equalsIgnoreCase(stateExtra)) {

                relaunchWithState(replyKey);
                SettingsHolder.getInstance();

                state = StringLookup.getString("", 6).equalsIgnoreCase(replyKey);
                if (state) {
                    resolutionStatusText.setText(getResources().getString(R.string.nfc_status_off));
                    acceptButton.setText(R.string.done);
                    acceptButton.setOnClickListener(finishClickListener);
                    // The test status is saved only in this mode, with a different pair of
                    // looked-up values for each outcome.
                    if (isNoBackState) {
                        saveTestStatus(StringLookup.getString("", 66), StringLookup.getString("", 159));
                    }

                } else {
                    SettingsHolder.getInstance();
                    boolean offState = StringLookup.getString("", 5).equalsIgnoreCase(defaultValue);

                    if (offState) {
                        resolutionStatusText.setText(getResources().getString(R.string.nfc_status_on));
                        acceptButton.setText(R.string.go_to_nfc_setting);
                        acceptButton.setOnClickListener(clickListener);
                        if (isNoBackState) {
                            saveTestStatus(StringLookup.getString("", 3363), StringLookup.getString("", 95));
                        }
                    }
                }

            } else if (!StringLookup.getString("", 3).equalsIgnoreCase(stateExtra)) {
                return;
            } else {

                // Mirrors the first branch with the on and off texts swapped.
                relaunchWithState(replyKey);
                SettingsHolder.getInstance();

                state = StringLookup.getString("", 113).equalsIgnoreCase(replyKey);
                if (state) {
                    resolutionStatusText.setText(getResources().getString(R.string.nfc_status_on));
                    acceptButton.setText(R.string.done);
                    acceptButton.setOnClickListener(finishClickListener);

                    if (isNoBackState) {
                        saveTestStatus(StringDecoder.decodeString(46, ""), StringDecoder.decodeString(3, ""));
                    }
                } else {
                    SettingsHolder.getInstance();
                    boolean offState = StringLookup.getString("", 75).equalsIgnoreCase(defaultValue);

                    if (offState) {
                        resolutionStatusText.setText(getResources().getString(R.string.nfc_status_off));
                        acceptButton.setText(R.string.go_to_nfc_setting);
                        acceptButton.setOnClickListener(clickListener);

                        if (isNoBackState) {
                            saveTestStatus(StringDecoder.decodeString(4, ""), StringLookup.getString("", 194));
                        }

                    }

                }

            }
        }

    };
    /**
     * Passes the dialog whether stateExtra matches one looked-up value, plus the raw state.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showSettingsDialog(StringLookup.getString("", 279).equalsIgnoreCase(stateExtra), stateExtra);
        }
    };

    /**
     * Mutates the activity's own intent, so later getIntent calls here see both extras, then
     * starts it with FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing instance
     * of the target.
     */
    public void relaunchWithState(String replyKey) {
        Intent intent = getIntent();

        intent.putExtra(StringDecoder.decodeString(629, ""), true);
        intent.putExtra(StringLookup.getString("", 423), replyKey);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // A relaunch through relaunchWithState reuses this intent, so it carries the same value.
        stateExtra = intent.getStringExtra(StringLookup.getString("", 4));

        toggleSwitch = findViewById(R.id.toggle_switch);

        resolutionStatusText = findViewById(R.id.resolution_on_off_tv);

        recommendationText = findViewById(R.id.recommondation_text);

        acceptButton = findViewById(R.id.accept_tv);

        cancelButton = findViewById(R.id.cancel_tv);

        setFontForView(recommendationText, 2);
        setFontForView(resolutionStatusText, 2);
    }

    @Override
    public void onResume() {
        super.onResume();

        Intent intent = getIntent();

        // False, which is also the default when the extra is absent, starts a fresh operation;
        // true redraws from the stored result instead.
        boolean isCancelable = intent.getBooleanExtra(StringDecoder.decodeString(1275, ""), false);

        // Every resume starts from go-to-settings wired to clickListener with the switch hidden;
        // the handler or the branches below then override this.
        cancelButton.setVisibility(View.GONE);

        acceptButton.setVisibility(View.VISIBLE);


        acceptButton.setText(getResources().getString(R.string.go_to_nfc_setting));


        toggleSwitch.setVisibility(View.GONE);

        acceptButton.setOnClickListener(clickListener);


        // Re-registered on each resume so that WirelessServerClient posts to this instance's
        // handler.
        WirelessServerClient.getInstance(this).setMainHandler(handler);


        if (!isCancelable) {
            SettingsHolder.getInstance().startOperation(stateExtra, handler, true);
        } else {

            Intent i = getIntent();
            String result = i.getStringExtra(StringLookup.getString("", 70));


            // A result that matches shows Done wired to finish; any other result, including a
            // missing extra, offers to open the settings.
            if (StringDecoder.decodeString(31, "").equalsIgnoreCase(stateExtra)) {

                recommendationText.setText(getResources().getString(R.string.nfc_on_recommondation_text));
                SettingsHolder.getInstance();


                if (!StringDecoder.decodeString(8, "").equals(result)) {
                    resolutionStatusText.setText(getResources().getString(R.string.nfc_status_off));
                    acceptButton.setText(R.string.go_to_nfc_setting);
                    acceptButton.setOnClickListener(clickListener);
                } else {
                    resolutionStatusText.setText(getResources().getString(R.string.nfc_status_on));
                    acceptButton.setText(R.string.done);
                    acceptButton.setOnClickListener(finishClickListener);
                }

            } else if (StringDecoder.decodeString(767, "").equalsIgnoreCase(stateExtra)) {

                recommendationText.setText(getResources().getString(R.string.nfc_recommondation_text));
                SettingsHolder.getInstance();


                if (!StringLookup.getString("", 97).equals(result)) {
                    resolutionStatusText.setText(getResources().getString(R.string.nfc_status_on));
                    acceptButton.setText(R.string.go_to_nfc_setting);
                    acceptButton.setOnClickListener(clickListener);
                } else {
                    resolutionStatusText.setText(getResources().getString(R.string.nfc_status_off));
                    acceptButton.setText(R.string.done);
                    acceptButton.setOnClickListener(finishClickListener);
                }

            }


        }

        Intent intent1 = getIntent();

        // Writes false into the activity's own intent, so later reads of this key in this instance
        // see false.
        intent1.putExtra(StringLookup.getString("", 3), false);
    }

    @Override
    public boolean isRootScreen() {
        return true;
    }

    @Override
    public String getTestTitle() {


        // The title comes from a string extra that may be absent, so it goes through the base
        // readStringSafely helper.
        Intent intent = getIntent();

        String extra = intent.getStringExtra(StringLookup.getString("", 34));

        return readStringSafely(extra);
    }

    /**
     * This layout holds the switch, status, recommendation and button views bound in onCreate.
     */
    @Override
    public int getLayoutId() {
        return R.layout.setting_resolution;
    }

}
