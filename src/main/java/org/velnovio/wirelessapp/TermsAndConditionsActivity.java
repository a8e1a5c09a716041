/*
 * Shows the terms text, chosen by device or account checks, and returns RESULT_OK or
 * RESULT_CANCELED to whoever started it with TERMS_REQUEST_CODE. Accept goes through
 * TermsAcceptClickListener, decline closes with a cancel result, and the back key is ignored. When
 * isDisabledMode() is true the checkbox is shown and accept starts disabled; checking the box
 * enables accept and may launch the device-credential screen, whose OK result in onActivityResult
 * stores a preference value and closes the screen. A privacy-statement phrase inside the text
 * becomes a link to PrivacyStatementActivity.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import org.velnovio.mobilediagnostics.R;

public class TermsAndConditionsActivity extends BaseTestActivity {
    /**
     * Callers compare against this code in their onActivityResult to receive the accept or decline
     * result.
     */
    public static final int TERMS_REQUEST_CODE = 1002;

    public Button acceptButton;
    public Button declineButton;
    public AppCompatCheckBox tcCheckBox;
    public TextView termsTextView;
    /**
     * Separates the credential-confirmation result from request codes 1 and 2 in onActivityResult.
     */
    private int KEYGUARD_REQUEST_CODE = 1613;

    /**
     * RESULT_OK on accept, RESULT_CANCELED otherwise; finish() then delivers it to the launching
     * activity.
     */
    private void finishWithResult(boolean accept) {
        setResult(accept ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    /**
     * Uses startActivityForResult so the caller gets TERMS_REQUEST_CODE back with the result; a
     * WirelessTimeoutException during the launch is swallowed.
     */
    public static void launch(Activity activity) {
        try {
            Intent intent = new Intent(activity, TermsAndConditionsActivity.class);
            activity.startActivityForResult(intent, TERMS_REQUEST_CODE);
        } catch (WirelessTimeoutException e) {
        }
    }

    /**
     * Returns null if reading the string throws WirelessTimeoutException, so callers should allow
     * for a missing title.
     */
    @Override
    public String getTestTitle() {
        String title = null;
        try {
            title = getResources().getString(R.string.terms_and_conditions);
        } catch (WirelessTimeoutException e) {
        }
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_terms_and_conditions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        acceptButton = (Button) findViewById(R.id.accept_tv);
        declineButton = (Button) findViewById(R.id.cancel_tv);
        tcCheckBox = (AppCompatCheckBox) findViewById(R.id.tc_checkbox);
        termsTextView = (TextView) findViewById(R.id.terms_conditions_tv);

        setFontForView(acceptButton, 1);
        setFontForView(declineButton, 1);

        LinearLayout ll = (LinearLayout) findViewById(R.id.continue_ll);
        ll.setBackgroundColor(getResources().getColor(R.color.white));

        // screenFlag is inherited state, cleared here before the screen content is set up.
        screenFlag = false;

        String termsHtml = getString(R.string.terms_and_conditions_text);

        // Checks run in order and the first match wins; when none matches, the default text read
        // above stays.
        if (DeviceChecks.matchesSerial()) {
            termsHtml = getString(R.string.terms_and_conditions_text_tfo2uk);
        } else if (ConnectivityUtil.matchesPrimaryAccount()) {
            termsHtml = getString(R.string.terms_and_conditions_text_claro);
        } else if (DeviceChecks.matchesProduct()) {
            termsHtml = getString(R.string.terms_and_conditions_text_vivo_brazil);
        }

        // In this mode the user must tick the checkbox before accept works; in the other branch
        // accept is usable at once.
        if (ConnectivityUtil.isDisabledMode()) {
            acceptButton.setText(R.string.str_next);
            declineButton.setText(R.string.btn_exit);
            acceptButton.setEnabled(false);

            tcCheckBox.setVisibility(View.VISIBLE);
        } else {
            acceptButton.setText(R.string.accept);
            declineButton.setText(R.string.decline);
            acceptButton.setEnabled(true);
        }

        // Both buttons end up clickable in either mode; only accept's enabled state differs.
        declineButton.setEnabled(true);
        acceptButton.setClickable(true);
        declineButton.setClickable(true);

        acceptButton.setOnClickListener(new TermsAcceptClickListener(this));

        // Decline always finishes with RESULT_CANCELED, whatever the checkbox state.
        declineButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    TermsAndConditionsActivity.closeWithResult(TermsAndConditionsActivity.this, false);

                } catch (WirelessTimeoutException e) {
                }

            }
        });

        // The HTML is parsed twice: once shown directly, once copied into a SpannableString that
        // replaces it below with the privacy link added.
        SpannableString mySpannableString=null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            termsTextView.setText(Html.fromHtml(termsHtml, Html.FROM_HTML_MODE_COMPACT));
            mySpannableString = new SpannableString(Html.fromHtml(termsHtml, Html.FROM_HTML_MODE_COMPACT));
        } else {
            //noinspection deprecation
            termsTextView.setText(Html.fromHtml(termsHtml));
            mySpannableString = new SpannableString(Html.fromHtml(termsHtml));
        }

        ClickableSpan myClickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View arg0) {
                try {
                    Intent openPrivacyIntent = new Intent(getApplicationContext(), PrivacyStatementActivity.class);
                    TermsAndConditionsActivity.this.startActivity(openPrivacyIntent);
                } catch (WirelessTimeoutException e) {
                }
            }
        };


        String s = getString(R.string.privacy_statement);
        String text = mySpannableString.toString();

        // make the first occurrence of the privacy statement text clickable
        int i = text.indexOf(s);
        // A negative index means the phrase is absent and the text gets no link. Example: a phrase
        // found at 120 with length 18 gets a span from 120 to 138, end exclusive.
        if (i > 0) {
            mySpannableString.setSpan(myClickableSpan,
                    i,
                    text.indexOf(s)+s.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }



        termsTextView.setText(mySpannableString, TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        termsTextView.setMovementMethod(LinkMovementMethod.getInstance());

        tcCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Checking enables accept at once while any credential prompt opens on top;
                // unchecking disables accept again.
                if (isChecked) {
                    promptCredentials(TermsAndConditionsActivity.this);
                    acceptButton.setEnabled(true);
                } else {
                    acceptButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Static wrapper so the checkbox listener can reach the private credential launcher.
     */
    public static void promptCredentials(TermsAndConditionsActivity activity) {
        activity.launchCredentialConfirm();
    }

    /**
     * Does nothing below API 21, without a secure lock screen, or once isTermsAccepted() is true;
     * in those cases only the enabled accept button remains.
     */
    private void launchCredentialConfirm()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            KeyguardManager km = getSystemService(KeyguardManager.class);
            if (km.isKeyguardSecure()) {

                if (!isTermsAccepted()) {
                    Intent authIntent = km.createConfirmDeviceCredentialIntent(getString(R.string.terms_and_conditions), getString(R.string.confirm_pin));
                    startActivityForResult(authIntent, KEYGUARD_REQUEST_CODE);
                }
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }


    /**
     * Returning false keeps the options menu from being shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    /**
     * Empty, so the back key does not close the screen; the user must accept or decline.
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Static entry point used by both button listeners; a WirelessTimeoutException while finishing
     * is swallowed.
     */
    public static void closeWithResult(TermsAndConditionsActivity activity, boolean b) {
        try {
            activity.finishWithResult(b);
        } catch (WirelessTimeoutException e) {
        }
    }

    /**
     * Codes 2 and 1 hand off to inherited navigation methods. For the credential request,
     * RESULT_OK stores 1 under a KeyDecoder key, then closes or alerts just like the accept button
     * and locks the checkbox; any other result unchecks it, which through the checkbox listener
     * disables accept.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2) {
            navigateToNextScreen();
        } else if (requestCode == 1) {
            checkAndProceed();
        }
        else if (requestCode == KEYGUARD_REQUEST_CODE)
        {
            if (resultCode == RESULT_OK)
            {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt(KeyDecoder.indexOf("", 111), 1);
                editor.commit();

                if (isNetworkConnecting())
                    finishWithResult(true);
                else {
                    showActionDialog(hasStoredName(), getResources().getString(R.string.alert), TermsAndConditionsActivity.this.getResources().getString(R.string.network_msz), 0, TermsAndConditionsActivity.this);
                }

                tcCheckBox.setEnabled(false);
            }
            else
                tcCheckBox.setChecked(false);
        }
    }

    /**
     * Forwards to the inherited handler, swallowing any WirelessTimeoutException.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } catch (WirelessTimeoutException e) {
        }
    }

    /**
     * Marks this screen as not being a root screen for the inherited base-activity logic.
     */
    @Override
    public boolean isRootScreen() {
        return false;
    }

}
