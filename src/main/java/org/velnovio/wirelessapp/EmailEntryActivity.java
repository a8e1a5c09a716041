/*
 * Abstract screen where the user types an email address, beside store and central fields prefilled
 * from the WifiSessionState singleton's nickname and brand. A text watcher enables the email
 * button only while the typed text passes isValidEmail. Submitting trims the text, rejects empty
 * or invalid input with an inline error, and hides the keyboard. It then hands the address to the
 * subclass's saveEmail if the network is up, or offers a retry dialog if not. Subclasses also
 * supply updateUi, which runs at the end of onCreate and whenever messageHandler receives a
 * message.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.velnovio.mobilediagnostics.R;

public abstract class EmailEntryActivity extends BaseActivity {
    /**
     * Any message first drops queued messages whose what is 0 and then calls updateUi, so several
     * refresh requests waiting in the queue end in one redraw; a WirelessWriteException leaves the
     * screen as it is.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                (Integer.parseInt("0") != 0 ? null : messageHandler).removeMessages(0);
                updateUi();
            } catch (WirelessWriteException AppConstants4SessionData) {
            }
        }
    };
    public int flags = 0;
    public LinearLayout storeEmailLayout;
    public Button emailButton;
    public Button backButton;
    public EditText customEmailField;
    public EditText storeEmailField;
    public EditText centralEmailField;
    private TextView invalidEmailView;
    /**
     * Built in onCreate with this activity, after the views are looked up.
     */
    public EmailPresenter presenter;

    /**
     * Runs the private submitEmail on the given activity; the retry button of the offline dialog
     * calls this to submit again.
     */
    public static void submitFrom(EmailEntryActivity activity) {
        activity.submitEmail();
    }

    /**
     * Called last in onCreate, once every view and listener is set, and again from messageHandler.
     */
    public abstract void updateUi();



    /**
     * Receives only a trimmed, non-empty address that passed isValidEmail, and only while
     * isNetworkAvailable reports true.
     */
    public abstract void saveEmail(String emailId);

    @Override
    public int getLayoutResId() {
        return R.layout.activity_email_p_summary;
    }

    @Override
    public boolean canGoBack() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        storeEmailLayout = (LinearLayout) findViewById(R.id.store_email_layout);
        emailButton = (Button) findViewById(R.id.email_btn);
        backButton = (Button) findViewById(R.id.email_back_btn);
        // Starts unselected; the text watcher clears the selection again whenever the typed text
        // becomes invalid.
        backButton.setSelected(false);
        customEmailField = (EditText) findViewById(R.id.cust_email);
        storeEmailField = (EditText) findViewById(R.id.store_email_et);
        centralEmailField = (EditText) findViewById(R.id.central_email_et);
        invalidEmailView = (TextView) findViewById(R.id.invalid_email_tv);
        // On matching devices only the store layout is hidden; its fields are still filled below.
        if (DeviceChecks.matchesAnyDevice()) {
            storeEmailLayout.setVisibility(View.GONE);
        }

        presenter = new EmailPresenter(this);
        WifiSessionState sessionData = null;
        if (Integer.parseInt("0") != 0) {
        } else {
            sessionData = WifiSessionState.getInstance();
        }
        // The store field shows the session nickname and the central field shows the brand.
        storeEmailField.setText(sessionData.getNickname());
        (Integer.parseInt("0") != 0 ? null : centralEmailField).setText(sessionData.getBrand());

        (Integer.parseInt("0") != 0 ? null : customEmailField).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean checkItemChecked3 = true;
                if (Integer.parseInt("0") != 0) {
                } else {
                    checkItemChecked3 = isValidEmail(s);
                }
                (Integer.parseInt("0") != 0 ? null : emailButton).setEnabled(checkItemChecked3);
                if (!checkItemChecked3) {
                    backButton.setSelected(false);
                }
            }
        });

        (Integer.parseInt("0") != 0 ? null : emailButton).setOnClickListener(
                Integer.parseInt("0") != 0 ? null : new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        try {
                            submitEmail();
                        } catch (WirelessWriteException AppConstants4SessionData) {
                        }
                    }
                });

        (Integer.parseInt("0") != 0 ? null : backButton).setOnClickListener(
                Integer.parseInt("0") != 0 ? null : new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            finish();
                        } catch (WirelessWriteException AppConstants4SessionData) {
                        }
                    }
                });


        // Runs after the presenter, fields and listeners exist, so the subclass can use all of
        // them.
        updateUi();
    }

    private final void submitEmail() {
        try {
            String str = customEmailField.getText().toString().trim();
            if (!str.isEmpty()) {
                if (isValidEmail(str)) {
                    invalidEmailView.setVisibility(View.GONE);
                    DeviceChecks.setSoftInputVisible(this, customEmailField, false);
                    if (isNetworkAvailable()) {
                        saveEmail(str);
                    } else {
                        String string2 = getResources().getString(R.string.alert);
                        String str2 = getResources().getString(R.string.network_msz);
                        // Index 0 is the cancel label and index 1 the retry label; retry re-reads
                        // the field, so edits made while the dialog is open are the ones
                        // submitted.
                        String[] strArr2 = new String[2];
                        strArr2[0] = getString(R.string.action_cancel);
                        strArr2[1] = getString(R.string.btn_retry);

                        // offline: let the user retry the submission
                        DeviceChecks.DialogUtil.showCustomDialog(this, string2, str2, strArr2, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    submitFrom(EmailEntryActivity.this);
                                } catch (WirelessWriteException e) {
                                }
                            }
                        });
                    }
                } else {
                    showErrorHighlight();
                    invalidEmailView.setText(R.string.enter_valid_email);
                }
            } else {
                showErrorHighlight();
                invalidEmailView.setText(R.string.plz_enter_email);
            }
        } catch (WirelessWriteException e) {
        }
    }

    /**
     * Makes the error text visible and swaps the input background; the caller sets which message
     * the error text shows.
     */
    private final void showErrorHighlight() {
        invalidEmailView.setVisibility(View.VISIBLE);
        customEmailField.setBackground(getResources().getDrawable(R.drawable.rectangular_edit_text));
    }

    /**
     * Starts EmailSender rather than this abstract class; a WirelessWriteException means nothing
     * is started.
     */
    public static void launch(Activity activity) {
        Intent intent = null;
        try {
            intent = new Intent(activity, EmailSender.class);

            activity.startActivity(intent);
        } catch (WirelessWriteException e) {
        }
    }

    @Override
    public String getTitleText() {
        // Returns the toolbar title string, or null if reading the resource throws a
        // WirelessWriteException.
        try {
            return getResources().getString(R.string.eamil_toolbar);
        } catch (WirelessWriteException e) {
            return null;
        }
    }
}
