/*
 * Shows a problem-report form with description, name and phone inputs plus the device IMEI, and
 * sends the report through ApiClient. Edits to the three inputs re-run updateSendButton, so Send
 * is enabled only while all three hold text. Send leads to submitReport, which builds a four-line
 * body, checks connectivity, shows progressDialog and posts an EmailMessage. ReportSubmitCallback
 * then reaches that dialog through getProgressDialog, dismisses it and finishes the activity.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.velnovio.mobilediagnostics.R;

public class ReportProblemActivity extends BaseTestActivity {

    /**
     * Progress UI shown just before the upload is posted; ReportSubmitCallback dismisses it on
     * either outcome, reaching it through getProgressDialog.
     */
    private EmailPresenter progressDialog;
    private ApiClient requestManager;


    /**
     * One watcher is shared by all three editable fields; only afterTextChanged acts, so each
     * finished edit re-evaluates the Send button.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                onInputChanged(ReportProblemActivity.this);
            } catch (ScanResultException e) {
            }
        }
    };

    private EditText descriptionField;
    private TextView imeiView;
    private EditText nameField;
    private EditText phoneField;

    private TextView policyView;
    private Button sendButton;

    /**
     * Static entry that inputWatcher uses to reach the private updateSendButton.
     */
    public static void onInputChanged(ReportProblemActivity activity) {
        activity.updateSendButton();
    }

    /**
     * Called once from onCreate. The headings get labels from ConnectivityUtil.superscriptLabel,
     * and the IMEI from DeviceInfo3 is display-only with no watcher. The final updateSendButton
     * call sets the starting Send state, because the watchers fire only on later edits.
     */
    private void bindViews() {
        TextView v = (TextView) findViewById(R.id.rapDesHeading);
        v.setText(ConnectivityUtil.superscriptLabel(getString(R.string.rap_description_h)));
        ((TextView) findViewById(R.id.rapNameHeading)).setText(ConnectivityUtil.superscriptLabel(getString(R.string.rap_name_h)));
        TextView cpView2 = (TextView) findViewById(R.id.rapPhoneHeading);
        cpView2.setText(ConnectivityUtil.superscriptLabel(getString(R.string.rap_phone_h)));
        this.descriptionField = (EditText) findViewById(R.id.rapDes);
        this.imeiView = (TextView) findViewById(R.id.rapIMEI);
        this.nameField = (EditText) findViewById(R.id.rapName);
        this.phoneField = (EditText) findViewById(R.id.rapPhone);
        this.imeiView.setText(DeviceInfo3.getInstance(this).getImei());
        this.descriptionField.addTextChangedListener(this.inputWatcher);
        this.nameField.addTextChangedListener(this.inputWatcher);
        this.phoneField.addTextChangedListener(this.inputWatcher);
        this.sendButton = (Button) findViewById(R.id.rapSend);
        this.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    triggerSubmit(ReportProblemActivity.this);
                } catch (ScanResultException e) {
                }
            }
        });
        this.policyView = (TextView) findViewById(R.id.rapPolicy);
        this.policyView.setText(linkPolicyText(getString(R.string.content_protection_policy_title), getString(R.string.rap_info_text)));
        // LinkMovementMethod is needed for the ClickableSpan in the policy text to receive taps.
        this.policyView.setMovementMethod(LinkMovementMethod.getInstance());
        updateSendButton();
    }

    /**
     * Opens the form from any activity; with close true the caller is finished, so Back does not
     * return to it.
     */
    public static void start(Activity caller, boolean close) {
        caller.startActivity(new Intent(caller, ReportProblemActivity.class));
        if (close) {
            caller.finish();
        }
    }

    /**
     * Makes the first occurrence of the title inside info clickable. For info "Read the Policy
     * here" and title "Policy", index is 9 and length 6, so the span covers 9 to 15. A tap opens
     * an alert with the policy description.
     */
    private SpannableStringBuilder linkPolicyText(String contentProtectionPolicyTitle, String info) {
        final int index = info.indexOf(contentProtectionPolicyTitle);
        int length = contentProtectionPolicyTitle.length();
        SpannableStringBuilder ssb = new SpannableStringBuilder(info);
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                String title = ReportProblemActivity.this.getString(R.string.content_protection_policy_title);
                String dialogMessage = ReportProblemActivity.this.getString(R.string.content_protection_policy_description);
                String[] buttons = new String[2];
                buttons[0] = null;
                buttons[1] = ReportProblemActivity.this.getString(R.string.str_ok);
                ConnectivityUtil.AlertDialogHelper.INSTANCE.showAlertDialog(ReportProblemActivity.this, title, dialogMessage, buttons, null, null);
            }
        };
        // 33 = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ssb.setSpan(clickableSpan, index, index + length, 33);
        return ssb;
    }

    /**
     * Lets ReportSubmitCallback reach the private progressDialog so it can dismiss it.
     */
    public static EmailPresenter getProgressDialog(ReportProblemActivity activity) {
        return activity.progressDialog;
    }

    /**
     * Static bridge from the Send button and the retry listener to the private submitReport.
     */
    public static void triggerSubmit(ReportProblemActivity x0) {
        x0.submitReport();
    }

    /**
     * Enables Send only when description, name and phone are all non-empty; the IMEI is not
     * checked. For example, description "No signal", name "A" and an empty phone leave it
     * disabled.
     */
    private void updateSendButton() {
        sendButton.setEnabled(!TextUtils.isEmpty(getTextSafely(descriptionField)) && !TextUtils
                .isEmpty(getTextSafely(nameField)) &&
                !TextUtils
                        .isEmpty(
                                getTextSafely(phoneField)));
    }

    /**
     * ApiClient and the progress presenter are created before bindViews, so both exist before any
     * submit can run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestManager = ApiClient.getInstance();
        this.progressDialog = new EmailPresenter(this);
        bindViews();
    }

    /**
     * Checks the three inputs again, because the retry listener calls this directly; empty input
     * only shows the rap_error_validation toast. The body has four lines in the order name, phone,
     * IMEI, description, each holding a label string, text from a FeatureFlags2 or StringCodec
     * call, the value and a newline.
     */
    private void submitReport() {
        String des = getTextSafely(this.descriptionField);
        String imei = getTextSafely(this.imeiView);
        String name = getTextSafely(this.nameField);
        String phone = getTextSafely(this.phoneField);
        if (!TextUtils.isEmpty(des) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
            StringBuilder sb = new StringBuilder();
            sb.append(getString(R.string.rap_name_h));
            sb.append(FeatureFlags2.startsWith(51, "3.5"));
            sb.append(name);
            sb.append("\n");
            sb.append(getString(R.string.rap_phone_h));
            sb.append(FeatureFlags2.startsWith(-13, "snu"));
            sb.append(phone);
            sb.append("\n");
            sb.append(getString(R.string.device_info_imei));
            sb.append(StringCodec.indexOf("?:!", 799));
            sb.append(imei);
            sb.append("\n");
            sb.append(getString(R.string.rap_description_h));
            sb.append(StringCodec.indexOf("snu", 83));
            sb.append(des);
            sb.append("\n");
            // The second argument is the keyword held by the WifiSessionState singleton. The
            // message is built before the connectivity check and is discarded when offline.
            EmailMessage emailMessage = new EmailMessage(sb.toString(), WifiSessionState.getInstance().getKeyword(),
                    FeatureFlags2.startsWith(57, "m\u007fwy{qq)\"#,v0-5)9\n;)?8.38=}7:;"));
            // When offline, nothing is posted; an alert offers cancel and retry, and its listener
            // calls triggerSubmit, so validation, body building and the connectivity check all run
            // again.
            if (!isNetworkConnecting()) {
                String alertDialogTitle = getResources().getString(R.string.alert);
                String alertDialogMessage = getResources().getString(R.string.network_msz);
                String[] buttons = new String[2];
                buttons[0] = getString(R.string.action_cancel);
                buttons[1] = getString(R.string.btn_retry);
                ConnectivityUtil.AlertDialogHelper.INSTANCE.showAlertDialog(this, alertDialogTitle, alertDialogMessage, buttons, null, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            triggerSubmit(ReportProblemActivity.this);
                        } catch (ScanResultException e) {
                        }
                    }
                });
                return;
            }
            // The dialog is shown before postBody, so it stays up for the whole request until
            // ReportSubmitCallback dismisses it.
            this.progressDialog.show();
            this.requestManager.postBody(emailMessage, new ReportSubmitCallback(this));
            return;
        }
        ToastHelper.show(getString(R.string.rap_error_validation));
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public boolean isRootScreen() {
        return true;
    }

    @Override
    public String getTestTitle() {
        try {
            return getResources().getString(R.string.rap_title);
        } catch (ScanResultException e) {
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_problem;
    }


}
