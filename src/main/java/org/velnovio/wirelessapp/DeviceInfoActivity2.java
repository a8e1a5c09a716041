/*
 * Shows a device-information screen and fills it in onCreate from the DeviceInfo3 singleton:
 * model, make, IMEI rows, carrier, storage, serial, platform tag and OS version, each also logged
 * through Logger2. isNoBackState switches several things: which package receiver is registered,
 * whether the location receiver is registered, where the model text comes from, whether the serial
 * row shows, and which dialog onResume opens. Battery views are refreshed by a one-shot broadcast
 * receiver that posts an empty Message to resultHandler, which then reads battery values from the
 * provider. ReportDeviceInfoTask builds a request URL from manufacturer, model and mode, reads the
 * reply off the UI thread and shows a server alert when the reply is empty.
 */
package org.velnovio.wirelessapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.StringTokenizer;

import org.velnovio.mobilediagnostics.R;

public class DeviceInfoActivity2 extends BaseTestActivity {
    /**
     * Returned by getLogTag and used as the tag for every Logger2 call in this class, including
     * those made from the inner task.
     */
    private static final String logTag = "";
    private TextView modelText = null;
    private TextView makeText = null;
    private TextView imeiText = null;
    private TextView carrierText = null;
    private TextView storageText = null;
    private TextView platformText = null;
    private TextView versionText = null;
    private TextView imei2Label = null;
    private TextView imei1Label = null;
    private TextView imei2Text = null;
    private TextView batteryLevelText = null;
    private TextView batteryChargingText = null;
    private TextView batteryTechText = null;
    private StringTokenizer tokenizer = null;
    private String lastValue = null;
    private String lastKey = null;
    /**
     * Set from ReportDeviceInfoTask through setProgressDialog, then dismissed by handleResult or
     * by onResume, in both cases only when isNoBackState is false.
     */
    private ProgressDialog progressDialog;
    private LinearLayout carrierLayout;
    private LinearLayout storageLayout;
    private TextView deviceInfoMsgText;
    /**
     * Created in onCreate and used there only to check for leftover files and delete them.
     */
    private BitmapFileStore2 deviceStateManager;
    private TextView deviceInfoText;
    /**
     * Built with an empty callback; markShown is called on it only when isNoBackState is true.
     */
    private RetryTimer presenter;
    /**
     * Assigned near the end of onCreate; intentReceiver sends its message here, and handleMessage
     * ignores the message content.
     */
    public Handler resultHandler = null;
    /**
     * Shared provider singleton; the static getDeviceInfoProvider accessor hands it to
     * ReportDeviceInfoTask.
     */
    private DeviceInfo3 deviceInfoProvider = null;
    private Button confirmButton = null;
    /**
     * Serial row views; in the no-back state onCreate hides each of them in addition to the
     * enclosing serialLayout.
     */
    private TextView serialValueText = null, serialLabelText = null, colonSerialText = null;
    private LinearLayout serialLayout;

    /**
     * Registered in onCreate and unregistered in unregisterReceivers under the same condition,
     * isNoBackState being false, so the two calls stay paired.
     */
    private BroadcastReceiver stateReceiver = null;

    // Restarts the screen once the location provider is enabled after the settings were opened.
    private class NetworkStateReceiver extends BroadcastReceiver {

        /**
         * Relaunches only if the action matches, the location provider reports enabled, and the
         * static settingsOpened flag is still set; unregisterReceivers clears that flag, so
         * nothing relaunches once the screen is being destroyed.
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals(StringDecryptor.decrypt("", 123 + 17))) {
                LocationManager locationManager = null;

                locationManager =
                        (LocationManager) DeviceInfoActivity2.this
                                .getSystemService(StringDecoder.decode(101, ""));

                if (locationManager
                        .isProviderEnabled(StringDecryptor.decrypt("", -39))) {
                    if (DeviceInfoActivity2.settingsOpened) {
                        // Reuses the intent that started this activity, so the new instance gets
                        // the same extras.
                        startActivity(getIntent());
                    }
                }
            }
        }
    }


    // One-shot receiver: reads the broadcast extras and asks the handler to refresh the battery views.
    public BroadcastReceiver intentReceiver = new BroadcastReceiver() {

        // Runs on the main thread, so it cannot run before onCreate returns, and by then
        // resultHandler has been assigned even though the receiver was registered earlier.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregistering first makes the receiver handle exactly one broadcast per
            // registration, so the battery views are refreshed once.
            context.unregisterReceiver(this);
            // key is only ever assigned "0" here, so each 0 != check is false and each else branch
            // does the work, in order.
            String key = "0";
            Message resultMsg = null;
            Bundle resultData = null;
            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                // The Message and its empty Bundle are always created before being sent below.
                resultMsg = Message.obtain();
                resultData = new Bundle();
                key = "0";
            }
            // Both level and scale default to -1 when the broadcast lacks the extra.
            int level = -1;
            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                level = intent.getIntExtra(StringDecoder.decode(-48, ""), -1);
                key = "0";
            }
            int scale = -1;
            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                scale = intent.getIntExtra(StringDecoder.decode(6, ""), -1);
                key = "0";
            }
            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                // Integer percentage of level over scale: a level of 45 with a scale of 50 gives
                // 100 * 45 / 50 = 90, and 7 of 9 truncates to 77.
                int batteryLevel = 100 * level / scale;
                key = "0";
            }
            String chargeStatus = "";
            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                chargeStatus = intent.getStringExtra(StringDecryptor.decrypt("", 0x4));
                key = "0";
            }
            int i = 0;
            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                i = intent.getIntExtra(StringDecryptor.decrypt("", 0x2d), 0);
                key = "0";
            }
            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                i = intent.getIntExtra(StringDecryptor.decrypt("", 0xc4), 0);
                key = "0";
            }

            // No battery values are put into the bundle; the handler reads the level and extra
            // text straight from deviceInfoProvider.
            resultMsg.setData(resultData);
            resultHandler.sendMessage(resultMsg);
        }

    };
    public Dialog alertDialog3 = null;

    /**
     * Resolves the localized title of this test; a StateException7 from the resource lookup yields
     * null instead of propagating.
     */
    @Override
    public String getTestTitle() {
        try {
            return getResources().getString(R.string.title_activity_device_info);
        } catch (StateException7 exception) {
            return null;
        }
    }

    /**
     * Layout resource that the base activity inflates for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_device_information_new;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calls the base onCreate first, which is expected to set the content view that the
        // findViewById calls below depend on.
        super.onCreate(savedInstanceState);
        // key is only ever assigned "0" in this method, so each 0 != check is false and each 0 ==
        // check is true: every guarded step below runs, in order.
        String key = "0";
        // The preview callback does nothing; only markShown is used, and only in the no-back
        // state.
        presenter = new RetryTimer(new PreviewCallbacks() {

            @Override
            public void onCallback() {

            }
        });

        // The no-back state registers one package receiver and marks the timer shown; the normal
        // state registers the package-change receiver instead.
        if (isNoBackState) {
            registerPackageReceiver();
            presenter.markShown();
        } else {
            registerPackageChangeReceiver();
        }

        stateReceiver = new NetworkStateReceiver();
        // The location-state receiver is registered only outside the no-back state, matching the
        // condition used to unregister it.
        if (!isNoBackState) {
            registerReceiver(stateReceiver, new IntentFilter(
                    StringDecoder.decode(0x65, "")));
        }

        if (0 != Integer.parseInt(key)) {
            key = "0";
        } else {
            // Registers the one-shot battery receiver; it removes itself in onReceive after the
            // first broadcast.
            registerReceiver(
                    intentReceiver,
                    new IntentFilter(StringDecryptor.decrypt("", 0x4)));
        }
        if (0 != Integer.parseInt(key)) {
            key = "0";
        } else {
            final String serial = Build.SERIAL;

        }
        // The file store and the provider must exist before the view filling and file cleanup
        // below use them.
        deviceStateManager = new BitmapFileStore2(this);
        deviceInfoProvider = DeviceInfo3.getInstance(this);
        if (0 != Integer.parseInt(key)) {
            key = "0";
        } else {
            this.deviceInfoText = (TextView) findViewById(R.id.id_device_info);
            key = "0";
        }
        if (0 != Integer.parseInt(key)) {
            key = "0";
        } else {
            this.deviceInfoMsgText = (TextView) findViewById(R.id.id_device_info_msg);
            key = "0";
        }
        if (0 != Integer.parseInt(key)) {
            key = "0";
        } else {
            // The general device-info text view is hidden; the message view is hidden separately
            // below depending on mode and flags.
            this.deviceInfoText.setVisibility(View.GONE);
            key = "0";
        }
        TextView imei1Column = null;
        // Looks up every view the rest of onCreate writes to; serialLayout is hidden here in both
        // modes, so only its children are toggled later.
        if (0 == Integer.parseInt(key)) {
            serialLabelText = (TextView) findViewById(R.id.lable_serial_number);
            serialValueText = (TextView) findViewById(R.id.serialnumber_value);
            colonSerialText = (TextView) findViewById(R.id.colon_serial);
            modelText = (TextView) findViewById(R.id.device_info_model_data);
            makeText = (TextView) findViewById(R.id.device_info_make_data);
            imeiText = (TextView) findViewById(R.id.device_info_imei_data);
            imei2Text = (TextView) findViewById(R.id.device_info_imei_data1);
            carrierText = (TextView) findViewById(R.id.id_device_info_carrier_value);
            storageText = (TextView) findViewById(R.id.id_device_info_storage_value);
            storageLayout = (LinearLayout) findViewById(R.id.id_layout_device_info_storage);
            carrierLayout = (LinearLayout) findViewById(R.id.id_layout_device_info_carrier);
            platformText = (TextView) findViewById(R.id.device_info_platform_data);
            versionText = (TextView) findViewById(R.id.device_info_version_data);
            imei2Label = (TextView) findViewById(R.id.imei2_txt);
            imei1Label = (TextView) findViewById(R.id.imei1_txt);
            imei1Column = (TextView) findViewById(R.id.imei1_id_column);
            this.batteryLevelText = (TextView) findViewById(R.id.device_information_battery_charging_level);
            this.batteryChargingText = (TextView) findViewById(R.id.device_information_battery_charging);
            this.batteryTechText = (TextView) findViewById(R.id.device_information_battery_technology);
            this.confirmButton = (Button) findViewById(R.id.DeviceConfirmButton);
            this.serialLayout = (LinearLayout) findViewById(R.id.ll_serialnumber);
            serialLayout.setVisibility(View.GONE);
        }
        // Outside the no-back state the model view shows the provider's model; in the no-back
        // state it shows WifiSessionState's api key instead.
        if (!isNoBackState) {
            modelText.setText(deviceInfoProvider.getModel());

            // When ConnectivityUtil reports a flag set, the message is hidden, the button reads
            // Next, storage is shown and the carrier row is hidden.
            if (ConnectivityUtil.isAnyFlagSetChecked()) {
                if (0 != Integer.parseInt(key)) {
                    key = "0";
                } else {
                    deviceInfoMsgText.setVisibility(View.GONE);
                    key = "0";
                }
                if (0 != Integer.parseInt(key)) {
                    key = "0";
                } else {
                    confirmButton.setText(R.string.str_next);
                    key = "0";
                }
                if (0 == Integer.parseInt(key)) {
                    storageLayout.setVisibility(View.VISIBLE);
                    key = "0";
                }
                carrierLayout.setVisibility(View.GONE);
            }
            // The log line is a decoded prefix followed by the model.
            String logSummary = "";
            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                logSummary += StringDecoder.decode(0x4, "");
                key = "0";
            }
            logSummary += deviceInfoProvider.getModel();
            Logger2.log(logTag, logSummary, null, Logger2.LogLevel.INFO,
                    Logger2.LogCategory.GENERAL);
        } else {
            // The no-back state always hides the message view and labels the button Next, whatever
            // the connectivity flags say.
            if (0 == Integer.parseInt(key)) {
                deviceInfoMsgText.setVisibility(View.GONE);
                key = "0";
            }
            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                confirmButton.setText(R.string.str_next);
                key = "0";
            }
            modelText.setText(WifiSessionState.getInstance().getApiKey());
            Logger2.log(logTag,
                    new StringBuilder().append(StringDecryptor.decrypt(
                            "", 0x3 * 0x39)).append(
                            WifiSessionState.getInstance().getApiKey())
                            .toString(), null, Logger2.LogLevel.INFO,
                    Logger2.LogCategory.GENERAL);
        }

        // The manufacturer is passed through the provider's capitalize before display.
        makeText.setText(deviceInfoProvider.capitalize(deviceInfoProvider.getManufacturer()));
        if (0 != Integer.parseInt(key)) {
            key = "0";
        } else {
            carrierText.setText(deviceInfoProvider.getNetworkOperatorName2());
            key = "0";
        }

        if (0 != Integer.parseInt(key)) {
            key = "0";
        } else {
            // Total storage is formatted by DeviceStorageUtils for this context.
            storageText.setText(DeviceStorageUtils.getFormattedTotalSize(this));
            key = "0";
        }

        if (0 == Integer.parseInt(key)) {
            // The serial is always written to the value view and logged, even when the no-back
            // state hides the row just after.
            serialValueText.setText(deviceInfoProvider.getSerialNumber());
            key = "0";
        }
        if (0 == Integer.parseInt(key)) {
            Logger2.log(logTag, new StringBuilder().append(StringDecoder.decode(-5, "")).append(deviceInfoProvider.getSerialNumber()).toString(), null, Logger2.LogLevel.INFO, Logger2.LogCategory.GENERAL);
            key = "0";
        }
        // In the no-back state the serial label, value and colon are hidden as well as the
        // enclosing layout.
        if (isNoBackState) {
            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                serialLabelText.setVisibility(View.GONE);
                key = "0";
            }
            if (0 == Integer.parseInt(key)) {
                serialValueText.setVisibility(View.GONE);
                key = "0";
            }
            colonSerialText.setVisibility(View.GONE);
        }

        // The provider's IMEI string drives both IMEI rows: the first branch splits it into a
        // first and second part, the else branch treats it as one value.
        final String imei = deviceInfoProvider.getImei();
        if (imei.contains("")) {

            final String[] split = imei.split("");
            String imeiTitle = "";
            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                imeiTitle = getString(R.string.device_info_imei);
                key = "0";
            }

            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                // Both rows get the same IMEI title here; the first row's label is replaced below
                // if its value must come from elsewhere.
                this.imei1Label.setText(imeiTitle);
                key = "0";
            }

            this.imei2Label.setText(getString(R.string.device_info_imei));
            // A non-empty first part is trimmed and shown in row one; otherwise row one gets a
            // decoded label and the provider's readSerialNumber value.
            if (split[0] != null && !split[0].isEmpty()) {
                this.imeiText.setText(split[0].trim());
            } else {
                if (0 != Integer.parseInt(key)) {
                    key = "0";
                } else {
                    this.imei1Label.setText(StringDecoder.decode(0x961, ""));
                    key = "0";
                }
                if (0 != Integer.parseInt(key)) {
                    key = "0";
                } else {
                    this.imeiText.setText(deviceInfoProvider.readSerialNumber());
                    key = "0";
                }
            }
            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                // Logs the trimmed first part behind a decoded prefix.
                Logger2.log(logTag, new StringBuilder().append(
                        StringDecryptor.decrypt("", 0x1c - 0x1e)).append(
                        split[0].trim()).toString(), null,
                        Logger2.LogLevel.INFO, Logger2.LogCategory.GENERAL);
                key = "0";
            }
            TelephonyManager telephonyManager = null;
            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                // The TelephonyManager is needed only for the slot count checked below.
                telephonyManager = (TelephonyManager) getSystemService(StringDecoder.decode(14 + 29, ""));
                key = "0";
            }
            // On a dual-SIM phone with the given marker only the first IMEI row is shown.
            if (StringDecoder.decode(0x227, "").equals(split[1].trim())
                    && telephonyManager != null
                    && telephonyManager.getPhoneCount() == 2) {
                if (0 != Integer.parseInt(key)) {
                    key = "0";
                } else {
                    this.imei2Text.setVisibility(View.GONE);
                    key = "0";
                }
                if (0 != Integer.parseInt(key)) {
                    key = "0";
                } else {
                    this.imei2Label.setVisibility(View.GONE);
                    key = "0";
                }
                imei1Column.setVisibility(View.GONE);
                if (0 == Integer.parseInt(key)) {
                    this.imei1Label.setText(StringDecryptor.decrypt("", 0x5));
                    key = "0";
                }
                this.imeiText.setText(deviceInfoProvider.readSerialNumber());
            } else {
                this.imei2Text.setText(split[1].trim());
            }

        } else {

            // Single-value case: the second IMEI row and the first column are hidden, leaving one
            // row.
            if (0 == Integer.parseInt(key)) {
                this.imei2Label.setVisibility(View.GONE);
                key = "0";
            }

            if (0 == Integer.parseInt(key)) {
                imei2Text.setVisibility(View.GONE);
                key = "0";
            }
            imei1Column.setVisibility(View.GONE);
            // A usable IMEI is shown under the standard title; otherwise row one gets a decoded
            // label and readSerialNumber.
            if (imei != null && !imei.equalsIgnoreCase("")) {
                this.imei1Label.setText(R.string.device_info_imei);
                this.imeiText.setText(imei);
            } else {
                if (0 != Integer.parseInt(key)) {
                    key = "0";
                } else {
                    this.imei1Label.setText(StringDecoder.decode(0x0000007c, ""));
                    key = "0";
                }
                if (0 != Integer.parseInt(key)) {
                    key = "0";
                } else {
                    this.imeiText.setText(deviceInfoProvider.readSerialNumber());
                    key = "0";
                }
            }
            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                // Logs the whole IMEI string as received, behind a decoded prefix.
                Logger2.log(logTag, new StringBuilder().append(
                        StringDecryptor.decrypt("", 54 - 46))
                        .append(imei).toString(), null, Logger2.LogLevel.INFO,
                        Logger2.LogCategory.GENERAL);
                key = "0";
            }
        }

        // Each leftover file is deleted and the outcome of the deletion is logged.
        if (deviceStateManager.fileExists(StringDecryptor.decrypt("", 14 + 73))) {
            // isdeleted starts false and then takes the result of deleteFile; the log line appends
            // it, so it ends in true or false for this attempt.
            boolean isdeleted = false;
            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                isdeleted = deviceStateManager.deleteFile(
                        StringDecryptor.decrypt("", 49 * 11));
                key = "0";
            }

            StringBuilder builder = null;
            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                builder = new StringBuilder();
                key = "0";
            }

            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                builder.append(StringDecoder.decode(1677, ""));
                key = "0";
            }

            Logger2.log(logTag, builder.append(isdeleted).toString(), null,
                    Logger2.LogLevel.DEBUG);
        }

        // Same check, delete and log steps for a second leftover file.
        if (deviceStateManager.fileExists(StringDecryptor.decrypt("", 54 + 47))) {
            boolean isdeleted = false;
            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                isdeleted = deviceStateManager.deleteFile(StringDecoder.decode(-2, ""));
                key = "0";
            }

            StringBuilder builder = null;
            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                builder = new StringBuilder();
                key = "0";
            }

            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                builder.append(StringDecoder.decode(5, ""));
                key = "0";
            }

            Logger2.log(logTag, builder.append(isdeleted).toString(), null,
                    Logger2.LogLevel.DEBUG);
        }


        // Same check, delete and log steps for a third leftover file.
        if (deviceStateManager.fileExists(StringDecryptor.decrypt("", 120 + -49))) {
            boolean isdeleted = false;
            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                isdeleted = deviceStateManager.deleteFile(StringDecoder.decode(0x6, ""));
                key = "0";
            }

            StringBuilder builder = null;
            if (0 == Integer.parseInt(key)) {
                builder = new StringBuilder();
                key = "0";
            }

            if (0 == Integer.parseInt(key)) {
                builder.append(StringDecoder.decode(89, ""));
                key = "0";
            }
            Logger2.log(logTag, builder.append(isdeleted).toString(), null,
                    Logger2.LogLevel.DEBUG);

        }

        // Same check, delete and log steps for a fourth leftover file.
        if (deviceStateManager.fileExists(StringDecoder.decode(825, ""))) {
            boolean isdeleted = false;
            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                isdeleted = deviceStateManager.deleteFile(StringDecoder.decode(0x0000072, ""));
                key = "0";
            }

            StringBuilder builder = null;
            if (0 == Integer.parseInt(key)) {
                builder = new StringBuilder();
                key = "0";
            }

            if (0 == Integer.parseInt(key)) {
                builder.append(StringDecoder.decode(150, ""));
                key = "0";
            }

            Logger2.log(logTag, builder.append(isdeleted).toString(), null,
                    Logger2.LogLevel.DEBUG);

        }
        // type is reused for two log lines: first the platform line, then the version line.
        String type = "";
        if (0 != Integer.parseInt(key)) {
            key = "0";
        } else {
            // The platform view shows the provider's tag, which is then logged behind a decoded
            // prefix.
            platformText.setText(deviceInfoProvider.getTag());
            key = "0";
        }

        StringBuilder platform = null;
        if (0 == Integer.parseInt(key)) {
            platform = new StringBuilder();
            key = "0";
        }
        if (0 == Integer.parseInt(key)) {
            platform.append(StringDecryptor.decrypt("", 313 / 54));
            key = "0";
        }
        platform.append(deviceInfoProvider.getTag());
        type = platform.toString();
        Logger2.log(logTag, type, null, Logger2.LogLevel.INFO,
                Logger2.LogCategory.GENERAL);

        // The provider's version string is shown and logged unless it matches the literal compared
        // here; in that case Build.VERSION.RELEASE fills the view and the log line.
        if (!"".equalsIgnoreCase(deviceInfoProvider.getAndroidVersion2())) {
            versionText.setText(deviceInfoProvider.getAndroidVersion2());
            key = "0";

            StringBuilder builder = null;
            if (0 == Integer.parseInt(key)) {
                builder = new StringBuilder();
                key = "0";
            }

            if (0 == Integer.parseInt(key)) {
                builder.append(StringDecoder.decode(0x951, ""));
                key = "0";
            }
            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                type = builder.append(
                        deviceInfoProvider.getAndroidVersion2()).toString();
                key = "0";
            }

        } else {
            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                versionText.setText(Build.VERSION.RELEASE);
                key = "0";
            }

            StringBuilder builder = null;
            if (0 == Integer.parseInt(key)) {
                builder = new StringBuilder();
                key = "0";
            }

            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                builder.append(StringDecoder.decode(0xcb1, ""));
                key = "0";
            }
            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                type = builder.append(Build.VERSION.RELEASE).toString();
                key = "0";
            }

        }
        // Logs whichever version line the branch above built.
        Logger2.log(logTag, type, null, Logger2.LogLevel.INFO,
                Logger2.LogCategory.GENERAL);

        if (0 != Integer.parseInt(key)) {
            key = "0";
        } else {
            // The no-argument Handler binds to the looper of the creating thread, the main thread
            // here, so handleMessage may touch views directly.
            resultHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Level and extra text are read from the provider at message time, not from
                    // the broadcast that triggered the message.
                    batteryLevelText.setText(new StringBuilder().append(
                            String.valueOf(deviceInfoProvider.getBatteryLevel())).append("")
                            .toString());
                    batteryTechText.setText(deviceInfoProvider.getBatteryExtra());

                }
            };
            key = "0";
        }

        // The button is enabled and made visible after every field is filled, so it cannot be
        // pressed while the screen is still half-built.
        if (0 == Integer.parseInt(key)) {
            confirmButton.setEnabled(true);
            key = "0";
        }

        if (0 == Integer.parseInt(key)) {
            confirmButton.setVisibility(View.VISIBLE);
        }
        // Builds an explicit intent for PhysicalDamageCheckActivity and starts it; a
        // StateException7 while building or starting it is caught and dropped.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent physicalDamageCheckIntent = new Intent(
                            DeviceInfoActivity2.this,
                            PhysicalDamageCheckActivity.class);
                    String key = "";
                    if (0 == Integer.parseInt(key)) {
                        physicalDamageCheckIntent.putExtra(StringDecryptor.decrypt("", 0x5), 1);
                    }
                    startActivity(physicalDamageCheckIntent);
                } catch (StateException7 exception) {
                }
            }

        });
    }

    /**
     * Builds a titleless dialog from cutom_alert_dialog and stores it in alertDialog3, replacing
     * any earlier reference. A value of 1 shows the eligibility message with only the exit button;
     * any other value shows the server-unreachable message with exit and retry. Each button only
     * dismisses the dialog.
     */
    public void showAlert(int value) {
        String key = "";
        if (0 != Integer.parseInt(key)) {
            key = "";
        } else {
            alertDialog3 = new Dialog(this);
            key = "";
        }


        if (0 == Integer.parseInt(key)) {
            alertDialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
            key = "";
        }

        if (0 != Integer.parseInt(key)) {
            key = "";
        } else {
            alertDialog3.setContentView(R.layout.cutom_alert_dialog);
            key = "";
        }

        WindowManager.LayoutParams params = null;
        if (0 == Integer.parseInt(key)) {
            // The window's attributes are edited in place before show, so the dialog uses the
            // DialogAnimation style.
            params = alertDialog3.getWindow().getAttributes();
            key = "";
        }

        if (0 != Integer.parseInt(key)) {
            key = "";
        } else {
            params.windowAnimations = R.style.DialogAnimation;
            key = "";
        }
        TextView popheader = null;
        if (0 != Integer.parseInt(key)) {
            key = "";
        } else {
            popheader = (TextView) alertDialog3.findViewById(R.id.BL_alert_head);
            key = "";
        }
        TextView textcontent = null;
        if (0 == Integer.parseInt(key)) {
            textcontent = (TextView)
                    alertDialog3.findViewById(R.id.BL_alert_text);
        }
        Button altertYes = null;
        if (0 == Integer.parseInt(key)) {
            altertYes = (Button) alertDialog3.findViewById(R.id.BL_alert_yes);
        }

        Button alertNo = null;
        if (0 == Integer.parseInt(key)) {
            alertNo = (Button) alertDialog3.findViewById(R.id.BL_alert_no);
        }

        // The error icon is placed left of the header text in both cases.
        popheader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_error,
                0, 0, 0);

        if (value == 1) {
            popheader.setText(R.string.eligible_title);
            if (0 != Integer.parseInt(key)) {
                key = "";
            } else {
                textcontent.setText(R.string.eligible_msg);
                key = "";
            }
            alertNo.setVisibility(View.GONE);
            altertYes.setText(R.string.feedback_exit);
        } else {
            popheader.setText(R.string.server_unreachable_title);
            if (0 != Integer.parseInt(key)) {
                key = "";
            } else {
                textcontent.setText(R.string.server_unreachable_msg);
                key = "";
            }
            if (0 != Integer.parseInt(key)) {
                key = "";
            } else {
                alertNo.setVisibility(View.VISIBLE);
                key = "";
            }

            altertYes.setText(R.string.feedback_exit);
            alertNo.setText(R.string.btn_retry);

        }

        altertYes.setClickable(true);
        if (0 != Integer.parseInt(key)) {
            key = "";
        } else {
            altertYes.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        // The isShowing check avoids dismissing a dialog that is already gone; a
                        // StateException7 from dismiss is dropped.
                        if (alertDialog3 != null && alertDialog3.isShowing()) {
                            alertDialog3.dismiss();
                        }
                    } catch (StateException7 e) {
                    }

                }
            });
            key = "";
        }

        if (0 != Integer.parseInt(key)) {
            key = "";
        } else {
            alertNo.setClickable(true);
            key = "";
        }

        if (0 == Integer.parseInt(key)) {
            alertNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (alertDialog3 != null && alertDialog3.isShowing()) {
                        alertDialog3.dismiss();
                    }

                }
            });
            key = "";
        }
        if (0 == Integer.parseInt(key)) {
            // After show, the dialog is made non-cancelable and outside touches are ignored, so
            // only the buttons close it.
            alertDialog3.show();
            key = "";
        }
        if (0 == Integer.parseInt(key)) {
            alertDialog3.setCancelable(false);
        }
        alertDialog3.setCanceledOnTouchOutside(false);
    }

    /**
     * No items are added; returning true still lets the menu be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * The base teardown runs first, then the receivers; a StateException7 from either is dropped.
     */
    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            unregisterReceivers();

        } catch (StateException7 exception) {
        }
    }

    /**
     * Clears settingsOpened so a late location broadcast cannot relaunch this screen, then
     * unregisters stateReceiver only when it was registered; any exception is printed and ignored.
     */
    public void unregisterReceivers() {
        try {
            settingsOpened = false;
            if (stateReceiver != null && !isNoBackState) {
                unregisterReceiver(stateReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        try {
            return super.onPrepareOptionsMenu(menu);
        } catch (StateException7 exception) {
            return false;
        }
    }

    /**
     * Outside the no-back state, a progress dialog left by the report task is dismissed. In the
     * no-back state, a cancelled session leads to the network-state check and the rooted dialog,
     * otherwise to the ownership dialog.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
            // key is only ever assigned "0" here, so the guarded steps run.
            String key = "0";
            if (0 != Integer.parseInt(key)) {
                key = "0";
            } else {
                boolean settings1 = DeviceInfoActivity2.settingsOpened;
            }
            if (!isNoBackState) {
                if (progressDialog != null)
                    progressDialog.dismiss();
            }

            if (isNoBackState) {
                if (WifiSessionState.getInstance().isCancelled()) {
                    boolean isStatus = false;
                    if (0 == Integer.parseInt(key)) {
                        // The provider's network state is compared, ignoring case, with a decoded
                        // value; a match disables the confirm button and shows the rooted message
                        // through showResultDialog.
                        isStatus = deviceInfoProvider.getNetworkState().equalsIgnoreCase(
                                StringDecryptor.decrypt("", 19 * 17));
                        key = "0";
                    }
                    if (isStatus) {
                        confirmButton.setEnabled(false);
                        showResultDialog(
                                getResources().getString(R.string.rooted_title),
                                getResources().getString(R.string.rooted_msg),
                                0);
                    }
                } else {
                    // Runs on every resume in this state, each time building a new dialog and
                    // pointing alertDialog3 at it.
                    showOwnershipDialog();
                }
            }

        } catch (StateException7 exception) {
        }
    }

    /**
     * Raw AsyncTask: onPreExecute shows a progress dialog on the UI thread, doInBackground runs
     * requestDeviceInfo off it, and onPostExecute hands the string to handleResult. url and
     * connection are fields so that handleResult can disconnect the connection opened in the
     * background.
     */
    public class ReportDeviceInfoTask extends AsyncTask {
        public URL url;
        public HttpURLConnection connection;

        /**
         * The dialog is created here and stored in the activity through setProgressDialog; the
         * later calls reach it back through getProgressDialog.
         */
        @Override
        public void onPreExecute() {
            String key = "";
            if (0 != Integer.parseInt(key)) {
                key = "";
            } else {
                progressDialog = new ProgressDialog(
                        DeviceInfoActivity2.this, 3);
                key = "";
            }

            if (0 == Integer.parseInt(key)) {
                DeviceInfoActivity2.setProgressDialog(getActivity(), progressDialog);
                key = "";
            }

            if (0 == Integer.parseInt(key)) {
                getProgressDialog(getActivity()).setTitle(
                        getActivity().getResources().getString(
                                R.string.loading));
                key = "";
            }

            if (0 != Integer.parseInt(key)) {
                key = "";
            } else {
                getProgressDialog(getActivity()).setMessage(
                        getActivity().getResources().getString(
                                R.string.pleaseWait));
                key = "";
            }

            if (0 != Integer.parseInt(key)) {
                key = "";
            } else {
                getProgressDialog(getActivity())
                        .setCancelable(false);
                key = "";
            }

            // The dialog was made non-cancelable above, so it stays until handleResult or onResume
            // dismisses it.
            getProgressDialog(getActivity()).show();
        }

        @Override
        public Object doInBackground(Object[] params) {
            try {
                return requestDeviceInfo((Void[]) params);
            } catch (StateException7 exception) {
                return null;
            }
        }

        /**
         * Builds the query as a decoded prefix, the URL-encoded manufacturer, a separator, the
         * URL-encoded model, a separator and the URL-encoded mode, then puts the session display
         * name and a separator in front. Any exception while building, connecting or reading is
         * printed and null is returned.
         */
        public String requestDeviceInfo(Void... params) {
            String result = null;
            try {
                String inputStr = "";
                InputStream in = null;
                StringBuilder stringBuilder = null;
                String model = "";
                stringBuilder = new StringBuilder();

                if (0 != Integer.parseInt(inputStr)) {
                    inputStr = "";
                } else {
                    stringBuilder.append(
                            StringDecryptor.decrypt("", 0x52 + 0x26));
                    inputStr = "";
                }

                if (0 != Integer.parseInt(inputStr)) {
                    inputStr = "";
                } else {
                    model = getDeviceInfoProvider(DeviceInfoActivity2.this)
                            .getManufacturer();
                    inputStr = "";
                }
                stringBuilder.append(URLEncoder.encode(model, StringDecryptor.decrypt(""
                        , -1 - 8)));
                if (0 != Integer.parseInt(inputStr)) {
                    inputStr = "";
                } else {
                    stringBuilder.append(StringDecryptor.decrypt(
                            "", 49 * 33));
                    inputStr = "";
                }

                if (0 != Integer.parseInt(inputStr)) {
                    inputStr = "";
                } else {
                    model = getDeviceInfoProvider(DeviceInfoActivity2.this)
                            .getModel();
                    inputStr = "";
                }
                if (0 != Integer.parseInt(inputStr)) {
                    inputStr = "";
                } else {
                    model = URLEncoder.encode(model, StringDecoder.decode(687 / 141, ""));
                    inputStr = "";
                }

                stringBuilder.append(model);
                stringBuilder.append(StringDecoder.decode(55 * 5, ""));

                // mode is not declared in this class; its value is encoded like the other query
                // values.
                String value = mode;
                stringBuilder.append(URLEncoder.encode(value, StringDecoder.decode(0x4ad, "")));

                String tempUrl = stringBuilder.toString();
                stringBuilder = new StringBuilder();
                stringBuilder.append(WifiSessionState.getInstance().getDisplayName());
                stringBuilder
                        .append(StringDecryptor.decrypt("", 7 * 41));
                stringBuilder.append(tempUrl);

                String requestUrl = stringBuilder.toString();
                Logger2.log(getLogTag(), StringDecryptor.decrypt("", 18 + 15) + requestUrl);

                url = new URL(requestUrl);
                connection = (HttpURLConnection) url.openConnection();
                // The connect timeout is given in milliseconds: 20 * 1000 = 20000, that is 20
                // seconds.
                connection.setConnectTimeout(20 * 1000);
                connection.setRequestMethod(StringDecoder.decode(325 / 54, ""));
                Logger2.log(getLogTag(),
                        StringDecoder.decode(-30 - 19, ""), null,
                        Logger2.LogLevel.VERBOSE, Logger2.LogCategory.NETWORK);
                // Logs only the part after the first '?': for "a?b=1" indexOf gives 1, so the
                // substring starts at 2 and yields "b=1"; with no '?' indexOf gives -1, the start
                // becomes 0, and the whole string is logged.
                Logger2.log(getLogTag(),
                        StringDecoder.decode(0x4, "")
                                + tempUrl.substring(
                                tempUrl.indexOf('?') + 0x1,
                                tempUrl.length()), null,
                        Logger2.LogLevel.VERBOSE, Logger2.LogCategory.NETWORK);

                in = connection.getInputStream();
                // readStreamToString is not declared in this class; its string becomes the task
                // result.
                result = readStreamToString(in);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // The result is logged in its own try so a logging failure cannot lose the value
            // already read.
            try {
                Logger2.log(StringDecoder.decode(106 - 15, ""),
                        new StringBuilder().append("").append(result).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Runs on the UI thread through onPostExecute. It disconnects any open connection,
         * dismisses the progress dialog outside the no-back state, and on a null or empty result
         * logs it and shows the server-message dialog; a non-empty result needs no further action
         * here.
         */
        public void handleResult(String result) {
            super.onPostExecute(result);
            String key = "";
            if (0 != Integer.parseInt(key)) {
                key = "";
            } else {
                if (connection != null)
                    connection.disconnect();
                key = "";
            }
            Logger2.log(StringDecryptor.decrypt("", 33 * 23), new StringBuilder().append("").append(
                    result).toString());

            if (!isNoBackState) {
                if (getProgressDialog(DeviceInfoActivity2.this) != null)
                    getProgressDialog(DeviceInfoActivity2.this).dismiss();
            }
            // TextUtils.isEmpty is true for both null and zero-length strings, so a failed request
            // and an empty reply get the same alert.
            if (TextUtils.isEmpty(result)) {
                if (0 != Integer.parseInt(key)) {
                    key = "";
                } else {
                    Logger2.log(getLogTag(), StringDecryptor.decrypt(
                            "", 0x9a));
                    key = "";
                }

                // Shows the alert title and server message through the activity's
                // showCustomDialog, passing appContext.
                getActivity().showCustomDialog(
                        getActivity().getResources().getString(R.string.alert),
                        getActivity().getResources().getString(R.string.server_msg),
                        appContext);
            }
        }

        @Override
        public void onPostExecute(Object result) {
            try {
                // The result from doInBackground is a String or null, so the cast succeeds in both
                // cases; a StateException7 from handleResult is dropped.
                handleResult((String) result);
            } catch (StateException7 exception) {
            }
        }

        /**
         * Lets the task reach the enclosing activity without repeating the qualified this.
         */
        private DeviceInfoActivity2 getActivity() {
            return DeviceInfoActivity2.this;
        }

    }

    /**
     * Writes the private progressDialog field of the given activity and returns the same dialog,
     * so the inner task can store it.
     */
    public static ProgressDialog setProgressDialog(
            DeviceInfoActivity2 deviceInfoActivity,
            ProgressDialog progressDialog) {
        try {
            deviceInfoActivity.progressDialog = progressDialog;

            return progressDialog;
        } catch (StateException7 exception) {
            return null;
        }
    }

    /**
     * Accessor for the battery technology view of the given activity.
     */
    public static TextView getBatteryTechText(
            DeviceInfoActivity2 deviceInfoActivity) {
        return deviceInfoActivity.batteryTechText;
    }

    /**
     * Accessor the report task uses to read manufacturer and model off the UI thread.
     */
    public static DeviceInfo3 getDeviceInfoProvider(
            DeviceInfoActivity2 deviceInfoActivity) {
        return deviceInfoActivity.deviceInfoProvider;
    }

    /**
     * Returns whatever progress dialog was last stored, possibly null before the task has run.
     */
    public static ProgressDialog getProgressDialog(
            DeviceInfoActivity2 deviceInfoActivity) {
        return deviceInfoActivity.progressDialog;
    }

    /**
     * Shared log tag used by the inner task's static log calls.
     */
    public static String getLogTag() {
        return logTag;
    }

    public static TextView getBatteryLevelText(
            DeviceInfoActivity2 deviceInfoActivity) {
        return deviceInfoActivity.batteryLevelText;
    }

    /**
     * Tells the base class this screen is not the root of the test flow.
     */
    @Override
    public boolean isRootScreen() {
        return false;
    }

    /**
     * Empty and not calling super, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Builds the same titleless custom dialog as showAlert with the ownership header and text,
     * hides the second button and labels the first with a decoded string. In the no-back state the
     * button is made unclickable and given the disabled background. No click listener is attached
     * and the dialog is non-cancelable, so nothing in this method dismisses it.
     */
    public void showOwnershipDialog() {
        String key = "";
        if (0 != Integer.parseInt(key)) {
            key = "";
        } else {
            alertDialog3 = new Dialog(this);
            key = "";
        }

        if (0 != Integer.parseInt(key)) {
            key = "";
        } else {
            alertDialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
            key = "";
        }
        if (0 != Integer.parseInt(key)) {
            key = "";
        } else {
            alertDialog3.setContentView(R.layout.cutom_alert_dialog);
            key = "";
        }
        WindowManager.LayoutParams params = null;
        if (0 == Integer.parseInt(key)) {
            params = alertDialog3.getWindow().getAttributes();
            key = "";
        }
        if (0 != Integer.parseInt(key)) {
            key = "";
        } else {
            // Sets the same window animation as showAlert before the dialog is shown.
            params.windowAnimations = R.style.DialogAnimation;
            key = "";
        }
        TextView popheader = null;
        if (0 != Integer.parseInt(key)) {
            key = "";
        } else {
            popheader = (TextView) alertDialog3.findViewById(R.id.BL_alert_head);
            key = "";
        }
        TextView textcontent = null;
        if (0 != Integer.parseInt(key)) {
            key = "";
        } else {
            textcontent = (TextView)
                    alertDialog3.findViewById(R.id.BL_alert_text);
            key = "";
        }
        if (0 == Integer.parseInt(key)) {
            popheader.setText(R.string.ownership_header);
            key = "";
        }
        if (0 != Integer.parseInt(key)) {
            key = "";
        } else {
            textcontent.setText(R.string.ownership_text);
            key = "";
        }
        Button altertYes = null;
        if (0 == Integer.parseInt(key)) {
            altertYes = (Button) alertDialog3.findViewById(R.id.BL_alert_yes);
        }

        Button alertNo = null;
        if (0 == Integer.parseInt(key)) {
            alertNo = (Button) alertDialog3.findViewById(R.id.BL_alert_no);
        }
        if (0 == Integer.parseInt(key)) {
            alertNo.setVisibility(View.GONE);
            key = "";
        }

        altertYes.setText(StringDecoder.decode(0xcc, ""));
        if (!isNoBackState)
            altertYes.setClickable(true);
        else {
            altertYes.setClickable(false);
            altertYes.setBackgroundResource(R.drawable.round_corners_disabled);
        }
        if (0 == Integer.parseInt(key)) {
            alertDialog3.show();
            key = "";
        }
        if (0 != Integer.parseInt(key)) {
            key = "";
        } else {
            alertDialog3.setCancelable(false);
            key = "";
        }
        // Outside touches are ignored as well, so the dialog stays on screen until dismissed
        // through alertDialog3.
        alertDialog3.setCanceledOnTouchOutside(false);

    }

}
