/*
 * Collects a code from the user, either typed into a dialog or read by a camera QR scan, sends it
 * to the server through ApiClient, and stores the returned configuration in the WifiSessionState
 * singleton. onCreate opens the code dialog. Submitting it goes through submitCode to
 * requestServer, which shows a blocking progress dialog and calls submitPair with
 * responseCallback. The scan button asks for camera permission; a grant starts the scanner, and
 * its result feeds the same requestServer path. The callback dismisses the progress dialog, then
 * saves the config and refreshes on success, or reopens the code dialog with an error message. The
 * inherited sharedDialog field is shared between showStoreIdDialog and requestServer.
 */
package org.velnovio.wirelessapp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import org.velnovio.mobilediagnostics.R;

public class HomeSplashActivity extends BaseTestActivity {
    /**
     * Links the CAMERA permission request made by the scan button to its handling in
     * onRequestPermissionsResult.
     */
    private final int permissionRequestCode = 178;
    /**
     * onActivityResult handles only results carrying this code and passes all others to the
     * superclass.
     */
    private final int scanRequestCode = 197;

    private final String storeIdKey = StringDecoder.startsWith(40, "");
    private final String pinKey = StringDecoder.startsWith(3465, "");

    /**
     * Created in onCreate and shown by requestServer; both callback methods dismiss it behind a
     * null check.
     */
    public ProgressDialog progressDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_home_splash;
    }

    /**
     * Maps each AppConfig getter to a session setter exactly as written. A WirelessFaultE is
     * caught and ignored, so any setters after the failing one are skipped.
     */
    private void saveConfig(AppConfig appConfig) {
        try {
            // we got the config from the server

            // save all its parameters into the session state
            WifiSessionState sessionState = WifiSessionState.getInstance();
            sessionState.setNote(appConfig.getStoreCode());
            sessionState.setDefaultName(appConfig.getServerUrl());
            sessionState.setSessionKey(appConfig.getCompanyName());
            sessionState.setKeyword(appConfig.getProduct());
            sessionState.setDnsServer(appConfig.getPassword());
        } catch (WirelessFaultE wirelessFaultE) {
        }

    }


    /**
     * Passed to ApiClient.submitPair; exactly one of its two methods ends each request.
     */
    public ResponseCallback responseCallback = new ResponseCallback() {


        @Override
        public void onResponse(Object responseObject) {
            // The progress dialog is dismissed before branching, so it never stays up after a
            // response arrives.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (null != responseObject) {
                // Assumes ApiClient delivers an ApiResponse2; any other type would throw
                // ClassCastException here.
                ApiResponse2 response = (ApiResponse2) responseObject;

                // A case-insensitive match against the decoded status constant counts as success.
                if (StringDecryptor.indexOf("", 6).equalsIgnoreCase(response.getStatus())) {
                    AppConfig appConfig = response.getResultData();

                    applyConfig(HomeSplashActivity.this, appConfig);

                    // Runs only after the config is saved, so the permission flow started by
                    // refresh sees the new session values.
                    refreshActivity(HomeSplashActivity.this);


                } else {
                    // The server answered but with a non-success status, so the code dialog
                    // reopens with an invalid-code message.
                    showStoreIdDialog(getResources().getString(R.string.enter_valid_code));
                    Toast.makeText(HomeSplashActivity.this, R.string.invalid_storeid, Toast.LENGTH_LONG).show();
                }
            } else {

                // A null response is treated like lost connectivity, with the same message that
                // onFailure shows.
                showStoreIdDialog(getResources().getString(R.string.internet_unvailable));
                Toast.makeText(HomeSplashActivity.this, R.string.try_again, Toast.LENGTH_LONG).show();
            }
        }


        @Override
        public void onFailure() {
            Toast.makeText(HomeSplashActivity.this, R.string.try_again, Toast.LENGTH_LONG).show();

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            showStoreIdDialog(getResources().getString(R.string.internet_unvailable));
        }


    };

    @Override
    public String getTestTitle() {
        // Returns null when resolving the title throws WirelessFaultE.
        try {
            return getString(R.string.prod_config_title);
        } catch (WirelessFaultE wirelessFaultE) {
            return null;
        }
    }



    @Override
    public boolean isRootScreen() {
        return false;
    }

    @Override
    public boolean isSpecialFlow() {
        return true;
    }

    public boolean isFlowEnabled() {
        return false;
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built before any dialog opens, because requestServer calls methods on it without a null
        // check.
        progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);

		// showStoreIdDialog hides the message row when this string equals its own decoded
		// constant.
		showStoreIdDialog(StringDecryptor.indexOf("", 6));

    }

    private void requestServer(String pin) {
        // Closes the code dialog if it is still open, which it is when this call comes from the
        // scan path.
        if (sharedDialog != null) {
            sharedDialog.dismiss();
        }
        progressDialog.setTitle(getResources().getString(R.string.connecting_to_server));
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        // Not cancelable, so only responseCallback can close it.
        progressDialog.setCancelable(false);
        progressDialog.show();


        // The second argument is the session keyword, which saveConfig fills from
        // AppConfig.getProduct on an earlier success.
        ApiClient.getInstance().submitPair(responseCallback, pin, WifiSessionState.getInstance().getKeyword());

    }

    private void launchQrScanner() {
        try {
            Intent intent = new Intent(this, QrScannerActivity.class);
            startActivityForResult(intent, scanRequestCode);
        } catch (WirelessFaultE wirelessFaultE) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (scanRequestCode == (requestCode)) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // The extra falls back to -1 when it is missing, so only an explicit 100 shows
                    // the camera alert.
                    int errCode = data.getIntExtra(StringDecoder.startsWith(18, ""), -1);
                    if (errCode == 100) {
                        // camera is not available
                        showAlert(R.string.alert, R.string.prod_qr_scan_camera_error_msg);
                    } else {
                        // The scanned pin is sent without the empty check that the typed path
                        // applies.
                        String pin = data.getStringExtra(StringDecryptor.indexOf("", 42));

                        requestServer(pin);

                    }
                } catch (WirelessFaultE wirelessFaultE) {
                }
            }
        } else {
            try {
                super.onActivityResult(requestCode, resultCode, data);
            } catch (WirelessFaultE wirelessFaultE) {
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            // Starts the scanner if any entry is granted. An empty array, as in a cancelled
            // request, does nothing.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    launchQrScanner();
                    return;
                }
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    private void refresh() {
        // Delegates to the inherited permission flow. It is called after a successful config and
        // on every new intent.
        requestPermissionsWithRationale();
    }

    /**
     * Static wrapper that the anonymous callback uses to reach the private refresh.
     */
    public static void refreshActivity(HomeSplashActivity activity) {
        activity.refresh();
    }

    /**
     * Swallows WirelessFaultE, so a failed save still goes on to refreshActivity in the callback.
     */
    public static void applyConfig(HomeSplashActivity activity, AppConfig appConfig) {
        try {
            activity.saveConfig(appConfig);
        } catch (WirelessFaultE wirelessFaultE) {
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        try {
            super.onNewIntent(intent);

            // Runs after super.onNewIntent; both calls sit inside the same catch.
            refresh();
        } catch (WirelessFaultE wirelessFaultE) {
        }
    }

    public void showAlert(int titleId, int msgId) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog);
        builder.setTitle(titleId);
        builder.setMessage(msgId);
        builder.setPositiveButton(R.string.str_ok, null);
        AlertDialog alert = builder.create();
        // The window exists only after create(), so the layout is set between create and show.
        alert.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.show();

    }

    public void showStoreIdDialog(String message) {

        // Builds a fresh dialog on each call and overwrites sharedDialog without dismissing the
        // previous one, so callers dismiss it first.
        sharedDialog = new Dialog(this);
        sharedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sharedDialog.setContentView(R.layout.popup_storeid_layout);
        sharedDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        TextView header = (TextView) sharedDialog.findViewById(R.id.BL_alert_head);
        LinearLayout msgLayout = (LinearLayout) sharedDialog.findViewById(R.id.ll_BL_alert_text_2);
        TextView labelField = (TextView) sharedDialog.findViewById(R.id.BL_alert_text_2);

        header.setText(R.string.enter_code);
        // Case-insensitive; a match hides the message row, and any other text is shown in it.
        if (message.equalsIgnoreCase(StringDecryptor.indexOf("", -53))) {
            msgLayout.setVisibility(View.GONE);
        } else {
            msgLayout.setVisibility(View.VISIBLE);
            labelField.setText(message);
        }

        Button submitButton;

        submitButton = (Button) sharedDialog.findViewById(R.id.pin_alert_ok);

        Button cancelButton = (Button) sharedDialog.findViewById(R.id.pin_alert_cancel);
        final EditText pin = (EditText) sharedDialog.findViewById(R.id.store_id);
        pin.setHint(R.string.code);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the text before dismissing. Whitespace-only input is not empty and gets
                // submitted.
                String id = pin.getText().toString();
                if (sharedDialog != null) {
                    sharedDialog.dismiss();
                }
                if (!id.isEmpty()) {
                    submitCode(HomeSplashActivity.this, id);
                } else {
                    Toast.makeText(HomeSplashActivity.this, R.string.storeid_empty_msg, Toast.LENGTH_LONG).show();

                    // Reopens the dialog after an empty submission; the old dialog was already
                    // dismissed above.
                    showStoreIdDialog(StringDecoder.startsWith(143, ""));
                }

            }
        });

        Button scanButton = (Button) sharedDialog.findViewById(R.id.pin_alert_scan);
        scanButton.setVisibility(View.VISIBLE);
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only asks for the permission; the scanner starts later, from
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(HomeSplashActivity.this, new String[]{Manifest.permission.CAMERA}, permissionRequestCode);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sharedDialog != null) {
                    sharedDialog.dismiss();
                }

                Intent intent = new Intent(getApplicationContext(), EndSessionActivity.class);

                intent.putExtra(StringDecryptor.indexOf("", -63), true);
                // Clears the task so that this activity does not remain behind EndSessionActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }
        });
        // With both settings off, the dialog can be left only through its buttons.
        sharedDialog.setCancelable(false);
        sharedDialog.setCanceledOnTouchOutside(false);
        sharedDialog.show();

    }

    /**
     * Static wrapper for the submit button. A WirelessFaultE from requestServer is caught and
     * ignored.
     */
    public static void submitCode(HomeSplashActivity act, String code) {
        try {
            act.requestServer(code);
        } catch (WirelessFaultE wirelessFaultE) {
        }
    }

}
