/*
 * Shows a splash screen that, when the user taps the start button, checks device state and then
 * either shows an alert dialog or opens HomeSplashActivity and closes itself. onCreate sets the
 * theme from the locale's display country and parses the XML config before calling super. It then
 * wires the views and registers two broadcast receivers, which onDestroy unregisters. Three paths
 * lead into checkStateAndProceed: the button tap, a delayed retry message posted from onResume in
 * legacy mode, and the static retryCheck. When the user returns from a settings screen opened by
 * the permission dialog, the request code decides whether navigateToNextScreen or checkAndProceed
 * runs.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.velnovio.mobilediagnostics.R;

public class SplashActivity2 extends BaseTestActivity {
    private Button letsGetStartedButton;
    private TextView welcomeText, suggestionText;
    /**
     * Request codes for the two settings screens the permission dialog can open; onActivityResult
     * branches on them, so they must stay distinct.
     */
    private final int permissionRequestCode = 1;
    private final int usageRequestCode = 2;
    private ConnectivityChangeReceiver stateReceiver = null;

    /**
     * Starts this screen on top of the given activity; an AppException is caught here, so the
     * caller carries on either way.
     */
    public static void launch(Activity activity) {
        try {
            Intent intent = new Intent(activity, SplashActivity2.class);
            activity.startActivity(intent);
        } catch (AppException e) {
        }
    }

    @Override
    public boolean isRootScreen() {
        return false;
    }

    @Override
    public String getTestTitle() {
        return null;
    }

    @Override
    public boolean isSpecialFlow() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme name comes from the locale's display country, not its country code, and is set
        // before super.onCreate runs.
        String country = getResources().getConfiguration().locale.getDisplayCountry();
        ThemeHelper.setThemeName(country);

        ServiceLocator.getInstance(true).parseXmlConfig();
        super.onCreate(savedInstanceState);

        letsGetStartedButton = findViewById(R.id.letsgetstarted);
        suggestionText = findViewById(R.id.suggestion_text);
        welcomeText = findViewById(R.id.welcome_tv);

        setFontForView(suggestionText, 6);
        setFontForView(welcomeText, 6);

        TextView version = findViewById(R.id.version);
        version.setText(StringDecryptor.indexOf("", 68));

        // Both receivers are registered before the task-root check, so they exist even when the
        // activity finishes at once; onDestroy unregisters them when non-null.
        restartReceiver = new RestartReceiver();
        registerReceiver(restartReceiver, new IntentFilter(StringDecryptor.indexOf("", 198)));
        stateReceiver = new ConnectivityChangeReceiver();
        registerReceiver(stateReceiver, new IntentFilter(StringDecryptor.indexOf("", 75)));

        isAppStarted = false;
        isLaunching = false;

        // When this activity is not the root of its task, it closes here, and the start button
        // never gets its listener.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        letsGetStartedButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    // Removing pending message 0 cancels the delayed retry queued in onResume, so
                    // the check does not run a second time after the tap.
                    retryHandler.removeMessages(0);
                    checkStateAndProceed();
                } catch (AppException e) {
                }

            }
        });

        // The copy-logs view is hidden, and its click listener does nothing.
        findViewById(R.id.copyLogs).setVisibility(View.GONE);

        findViewById(R.id.copyLogs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Shows the flight mode or network alert, or opens the home splash screen when the device is ready.
     */
    private void checkStateAndProceed() {
        // Flight mode is checked before the network, and each failure shows its own dialog type (1
        // or 0) and stops. For example, with flight mode on and no network, only the flight-mode
        // alert appears.
        if (isSettingEnabled(this)) {
            showActionDialog(false, getString(R.string.alert), getString(R.string.airplane_message), 1, this);
            return;
        }

        if (!isNetworkConnecting()) {
            showActionDialog(hasStoredName(), getString(R.string.alert),
                    getString(R.string.network_msz), 0, this);
            return;
        }
        Intent i = new Intent(this, HomeSplashActivity.class);
        startActivity(i);
        finish();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {

            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } catch (AppException e) {
        }

    }

    /*
     * shows a dialog that opens the settings screen for the missing
     * permission or for usage stats access
     */
    @Override
    public void showPermissionDialog(final int requestCode) {
        try {
            // need to show proper dialog if permission is not granted
            DeviceChecks.DialogUtil.showSingleButtonDialog(this, getString(R.string.permission), requestCode == 2 ?
                            getString(R.string.enable_usage_stats_permission) : getString(R.string.enable_permissions),
                    getString(R.string.str_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int arg1) {
                            try {
                                di.dismiss();
                                if (requestCode == permissionRequestCode) {
                                    Intent intent = new Intent(StringDecryptor.indexOf("", 175));
                                    intent.setData(Uri.parse(StringDecryptor.indexOf("", 37)
                                            + getApplicationContext().getPackageName()));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivityForResult(intent, permissionRequestCode);
                                } else {
                                    Intent intent = new Intent(StringDecryptor.indexOf("", 5));
                                    startActivityForResult(intent, usageRequestCode);
                                }
                            } catch (AppException e) {
                            }

                        }
                    });
        } catch (AppException e) {
        }
    }

    /*
     * To navigate to next screen after returning from the usage stats or
     * permission settings screen
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // A return from the usage screen moves straight on, while a return from the permission
            // screen re-runs the base class check.
            if (requestCode == usageRequestCode) {
                navigateToNextScreen();
            } else if (requestCode == permissionRequestCode) {
                checkAndProceed();
            }
        } catch (AppException e) {
        }
    }

    /**
     * Message 0 triggers a recheck. Clearing the other queued copies first leaves at most one
     * retry pending.
     */
    public Handler retryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                retryHandler.removeMessages(0);
                checkStateAndProceed();
            } catch (AppException e) {
            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (restartReceiver != null)
            unregisterReceiver(restartReceiver);

        if (stateReceiver != null)
            unregisterReceiver(stateReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Dismisses the action dialog so it does not stay attached once the screen is no longer in
        // front.
        if (actionDialog != null)
            actionDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();

        // When connectivity is blocked, the code only logs. In legacy mode it schedules a recheck
        // 3000 ms later, which the button tap cancels if it comes first.
        if (ConnectivityUtil.isBlocked())
            Logger.log(StringDecryptor.indexOf("", 4), StringDecoder.startsWith(987, ""), null, Logger.Level2.INFO);
        else if (ConnectivityUtil.isLegacyMode()) {
            retryHandler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    /**
     * Static entry point so other code holding the instance can trigger the same state check.
     */
    public static void retryCheck(SplashActivity2 splashActivity2) {
        splashActivity2.checkStateAndProceed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_screen;
    }
}
