/*
 * Shows a summary of the device (model, make, carrier, storage, serial, IMEI, platform, version,
 * network and battery) and offers a confirm action that subclasses implement. onCreate registers
 * two receivers, builds the feature checker and the DeviceInfo3 model, binds the views, fills them
 * once, and logs four feature checks. It then installs a handler that the one-shot battery
 * receiver messages to refresh the battery rows. BaseActivity.isVerified() steers most branches:
 * whether the location receiver is registered and unregistered, what the model row shows, whether
 * the serial row and confirm listener appear, and which dialog onResume raises. Back navigation is
 * swallowed, and both dialogs here cannot be cancelled by back presses or outside taps.
 */
package org.velnovio.wirelessapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.velnovio.mobilediagnostics.R;

/**
 * The Class DeviceInfoActivity.
 */
public abstract class DeviceInfoActivity extends BaseActivity
{

    /**
     * The log tag.
     */
    private static final String EMPTY_TEXT = "";

    /**
     * The progress dialog.
     */
    private ProgressDialog progressDialog;

    /**
     * The version value.
     */
    private TextView versionValue = null;

    /**
     * The platform value.
     */
    private TextView platformValue;

    /**
     * The carrier value.
     */
    private TextView carrierValue;

    /**
     * The storage and carrier layouts.
     */
    private LinearLayout storageLayout, carrierLayout;

    /**
     * The confirm button.
     */
    public Button confirmButton = null;

    /**
     * The model value.
     */
    private TextView modelValue;

    /**
     * The make value.
     */
    private TextView makeValue;

    /**
     * The imei values.
     */
    private TextView imei1Value, imei2Value;

    /**
     * The imei labels.
     */
    private TextView imei1Label, imei2Label;

    /**
     * The storage value.
     */
    private TextView storageValue;

    /**
     * The serial number value, its label and the imei id column.
     */
    private TextView serialNumberValue, serialNumberLabel, imei1IdColumn;
    /**
     * The wifi, mobile data and network mode status.
     */
    private TextView wifiStatus, mobileDataStatus, networkMode;
    /**
     * The available and total storage.
     */
    private TextView storageAvailable, totalStorage;
    /**
     * The battery views.
     */
    private TextView batteryLevel, batteryCharging, batteryTechnologyLabel, batteryTechnologyValue;
    /**
     * The device model.
     */
    private DeviceInfo3 deviceModel = null;
    /**
     * The serial number colon.
     */
    private TextView serialColon;

    /**
     * The handler.
     */
    public Handler uiHandler = null;

    /**
     * The feature checker.
     */
    private BitmapFileStore featureChecker;

    private TextView volteStatus = null;

    /**
     * The alert dialog.
     */
    public Dialog alertDialog = null;
    /**
     * The receiver for location provider changes.
     */
    private BroadcastReceiver connectivityReceiver = null;

    /**
     * One-shot receiver that reads the battery extras and notifies the handler.
     */
    public BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregistering first makes the receiver fire once: the registration made in onCreate
            // is dropped, so later broadcasts of the same action send no more messages to
            // uiHandler.
            context.unregisterReceiver(this);
            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            int level = intent.getIntExtra(IndexedStringDecoder.startsWith(6, ""), -1);
            int scale = intent.getIntExtra(StringDecoder.indexOf("", 533), -1);
            int batteryPercent = 100 * level / scale;
            intent.getStringExtra(IndexedStringDecoder.startsWith(141, ""));
            intent.getIntExtra(IndexedStringDecoder.startsWith(1911, ""), 0);
            intent.getIntExtra(IndexedStringDecoder.startsWith(2379, ""), 0);
            // The message carries an empty bundle; the handler reads the values from the device model.
            message.setData(bundle);
            // Receivers registered without a handler run on the main thread, so onCreate has
            // already finished and assigned uiHandler before this line runs; the message only
            // tells the handler to refresh the battery views from the model.
            uiHandler.sendMessage(message);
        }
    };

    private TextView deviceInfoTitle;
    /**
     * Hidden in populateDeviceInfo on verified runs, or on unverified runs when
     * ConnectivityUtil.isSupported() returns true; otherwise it keeps the visibility the layout
     * gives it.
     */
    private TextView deviceInfoMessage;

    /**
     * Stop receiver.
     */
    public void stopReceiver() {
        try {
            // Clearing the shared enabled flag stops LocationReceiver from relaunching this
            // activity, even while that receiver is still registered.
            enabled = false;
            // Unregisters under the same not-verified condition that onCreate used to register it.
            // If the verified state changed in between, unregisterReceiver can throw
            // IllegalArgumentException, which the catch prints.
            if (connectivityReceiver != null && !BaseActivity.isVerified())
                unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set to GONE in bindViews and never made visible again in this class.
     */
    private LinearLayout serialNumberLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_device_information_new;
    }

    /**
     * Log capabilities.
     */
    private void logCapabilities() {
        // Four independent checks follow one pattern. Only when featureChecker reports the key as
        // present is its enabled state read and logged at DEBUG with the boolean appended to a
        // label; an absent key logs nothing.
        if (featureChecker.exists(StringDecoder.indexOf("", 4))) {
            boolean enabled = featureChecker.isEnabled(StringDecoder.indexOf("", 119));
            Logger2.log(EMPTY_TEXT, IndexedStringDecoder.startsWith(25, "") + enabled, null, Logger2.Level.DEBUG);
        }

        if (featureChecker.exists(IndexedStringDecoder.startsWith(1525, ""))) {
            boolean enabled = featureChecker.isEnabled(IndexedStringDecoder.startsWith(3, ""));
            Logger2.log(EMPTY_TEXT, StringDecoder.indexOf("", 141) + enabled, null, Logger2.Level.DEBUG);
        }

        if (featureChecker.exists(IndexedStringDecoder.startsWith(6, ""))) {
            boolean enabled = featureChecker.isEnabled(StringDecoder.indexOf("", -26));
            Logger2.log(EMPTY_TEXT, StringDecoder.indexOf("", 3) + enabled, null, Logger2.Level.DEBUG);
        }

        if (featureChecker.exists(StringDecoder.indexOf("", -73))) {
            boolean enabled = featureChecker.isEnabled(IndexedStringDecoder.startsWith(-40, ""));
            Logger2.log(EMPTY_TEXT, StringDecoder.indexOf("", 549) + enabled, null, Logger2.Level.DEBUG);
        }
    }

    /**
     * Populate device info.
     */
    private void populateDeviceInfo() {
        // The verified state picks the source of the model row: the DeviceInfo3 model string when
        // unverified, or the session's getApiKey() value when verified. Both are also logged under
        // the DEVICE category.
        if (!BaseActivity.isVerified()) {
            modelValue.setText(deviceModel.getModel());
            // Only with support does the unverified path hide the message, set the button text,
            // and swap the carrier row for the storage row; without it the layout's visibilities
            // and button text stay.
            if (ConnectivityUtil.isSupported()) {
                deviceInfoMessage.setVisibility(View.GONE);
                confirmButton.setText(R.string.str_next);
                storageLayout.setVisibility(View.VISIBLE);
                carrierLayout.setVisibility(View.GONE);
            }
            Logger2.logWithCategory(EMPTY_TEXT, StringDecoder.indexOf("", 175) + deviceModel.getModel(),
                    null, Logger2.Level.INFO, Logger2.Category.DEVICE);
        } else {
            deviceInfoMessage.setVisibility(View.GONE);
            confirmButton.setText(R.string.str_next);
            modelValue.setText(WifiSessionState.getInstance().getApiKey());
            Logger2.logWithCategory(EMPTY_TEXT, StringDecoder.indexOf("", 95) + WifiSessionState.getInstance().getApiKey(),
                    null, Logger2.Level.INFO, Logger2.Category.DEVICE);
        }
        // The manufacturer name passes through the model's capitalize before display.
        makeValue.setText(deviceModel.capitalize(deviceModel.getManufacturer()));
        carrierValue.setText(deviceModel.getNetworkOperatorName2());
        // This row shows the formatted total size, the same value written to totalStorage further
        // down.
        storageValue.setText(DeviceStorageUtils.getFormattedTotalSize(this));
        serialNumberValue.setText(deviceModel.getSerialNumber());
        Logger2.logWithCategory(EMPTY_TEXT, StringDecoder.indexOf("", 59) + deviceModel.getSerialNumber(),
                null, Logger2.Level.INFO, Logger2.Category.DEVICE);
        // Verified runs hide the serial row only after it has been filled and logged, so the
        // serial number still reaches the log.
        if (BaseActivity.isVerified()) {
            serialNumberLabel.setVisibility(View.GONE);
            serialNumberValue.setVisibility(View.GONE);
            serialColon.setVisibility(View.GONE);

        }
        String imei = deviceModel.getImei();
        Logger2.logWithCategory(EMPTY_TEXT, StringDecoder.indexOf("", 201) + imei, null,
                Logger2.Level.INFO, Logger2.Category.DEVICE);
        // The first branch handles text that may hold two IMEIs. Both labels read IMEI, the first
        // part goes to row one, and the second part, if any, goes to row two. The else branch
        // keeps a single row and hides the second row and the id column.
        if (imei.contains("")) {
            String[] multiImeiList = imei.split("");
            imei1Label.setText(getString(R.string.device_info_imei));
            imei2Label.setText(getString(R.string.device_info_imei));
            String imei1, imei2 = null;
            // With a single element imei2 stays null, which TextUtils.isEmpty treats as empty, so
            // the second row is hidden below.
            if (multiImeiList.length > 1) {
                imei1 = multiImeiList[0];
                imei2 = multiImeiList[1];
            } else {
                imei1 = multiImeiList[0];
            }

            // An empty first IMEI falls back to readSerialNumber() and relabels the row as serial
            // number.
            if (TextUtils.isEmpty(imei1)) {
                imei1Label.setText(getString(R.string.serialnumber));
                imei1Value.setText(deviceModel.readSerialNumber());
            } else {
                imei1Value.setText(imei1.trim());
            }

            if (TextUtils.isEmpty(imei2)) {
                imei2Label.setVisibility(View.GONE);
                imei2Value.setVisibility(View.GONE);
            } else {
                imei2Value.setText(imei2);

            }

        } else {
            imei2Label.setVisibility(View.GONE);
            imei2Value.setVisibility(View.GONE);
            imei1IdColumn.setVisibility(View.GONE);
            // A null IMEI, or one equal to EMPTY_TEXT ignoring case, shows the serial number under
            // the serial label instead.
            if (imei != null && !imei.equalsIgnoreCase(EMPTY_TEXT)) {
                imei1Label.setText(R.string.device_info_imei);
                imei1Value.setText(imei);
            } else {
                imei1Label.setText(getString(R.string.serialnumber));
                imei1Value.setText(deviceModel.readSerialNumber());
            }
            Logger2.logWithCategory(EMPTY_TEXT, StringDecoder.indexOf("", 63) + imei, null,
                    Logger2.Level.INFO, Logger2.Category.DEVICE);
        }

        platformValue.setText(deviceModel.getTag());
        // getDeviceId() supplies the version text. When it is null or empty, Build.VERSION.RELEASE
        // is used; for example, an empty id on a device reporting release 12 shows 12.
        String version = deviceModel.getDeviceId();
        Logger2.logWithCategory(EMPTY_TEXT, StringDecoder.indexOf("", 2035) + deviceModel.getTag(), null,
                Logger2.Level.INFO, Logger2.Category.DEVICE);
        if (TextUtils.isEmpty(version)) {
            version = android.os.Build.VERSION.RELEASE;
        }
        Logger2.logWithCategory(EMPTY_TEXT, IndexedStringDecoder.startsWith(1075, "") + version, null,
                Logger2.Level.INFO, Logger2.Category.DEVICE);
        versionValue.setText(version);
        deviceModel.getWifiSsid();
        totalStorage.setText(DeviceStorageUtils.getFormattedTotalSize(this));
        // The available figure is the model's getElapsedTime() value formatted by
        // DeviceStorageUtils.formatStorageSize.
        String avilableSize = DeviceStorageUtils.formatStorageSize(this,
                deviceModel.getElapsedTime());
        storageAvailable.setText(avilableSize);

        // Each status row shows one of two fixed strings, chosen by the boolean the model returns.
        mobileDataStatus.setText(deviceModel
                .isMobileDataEnabled() ? StringDecoder.indexOf("", 84)
                : IndexedStringDecoder.startsWith(28, ""));

        wifiStatus.setText(deviceModel
                .checkWifiEnabled() ? StringDecoder.indexOf("", 135)
                : IndexedStringDecoder.startsWith(3, ""));
    }

    /**
     * On create.
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The location receiver object is always created but registered only when unverified,
        // matching the condition stopReceiver uses to unregister it.
        connectivityReceiver = new LocationReceiver();
        if (!BaseActivity.isVerified())
            registerReceiver(connectivityReceiver, new IntentFilter(StringDecoder.indexOf("", 1593)));

        // resultReceiver is registered on every create and removes itself after its first
        // broadcast.
        IntentFilter filter = new IntentFilter(StringDecoder.indexOf("", 1599));
        this.registerReceiver(this.resultReceiver, filter);
        // featureChecker and deviceModel must exist before populateDeviceInfo and logCapabilities,
        // which use them without null checks. bindViews must run before populateDeviceInfo for the
        // same reason.
        featureChecker = new BitmapFileStore(this);
        deviceModel = DeviceInfo3.getInstance(this);
        bindViews();
        populateDeviceInfo();
        logCapabilities();
        // On each message the handler writes the model's battery level and reads its technology. A
        // technology equal to a fixed string, ignoring case, hides both technology views; any
        // other value is shown. Private fields are reached through the static accessors below.
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                getBatteryLevel(DeviceInfoActivity.this).setText(
                        String.valueOf(getDeviceModel(DeviceInfoActivity.this).getBatteryLevel()) + "");
                String batteryTechnoloGy = getDeviceModel(DeviceInfoActivity.this)
                        .getBatteryTechnoloGy();
                if (StringDecoder.indexOf("", 2491).equalsIgnoreCase(batteryTechnoloGy)) {
                    getBatteryTechnologyValue(DeviceInfoActivity.this)
                            .setVisibility(View.GONE);
                    getBatteryTechnologyLabel(DeviceInfoActivity.this)
                            .setVisibility(View.GONE);
                } else {
                    getBatteryTechnologyValue(DeviceInfoActivity.this).setText(
                            batteryTechnoloGy);
                }
            }
        };
        // Only unverified runs get an enabled, visible confirm button wired to onConfirmClicked. A
        // WirelessIllegalStateException thrown by the subclass is swallowed, so the click simply
        // ends.
        if (!BaseActivity.isVerified()) {
            confirmButton.setEnabled(true);
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        onConfirmClicked();
                    } catch (WirelessIllegalStateException e) {
                    }
                }
            });
        }
    }

    /**
     * On confirm clicked.
     */
    public abstract void onConfirmClicked();

    /**
     * Bind views.
     */
    private void bindViews() {
        // Looks up each view by id. Later methods use these fields without null checks, and
        // findViewById returns null for an id absent from the layout. The title and the serial
        // number layout are hidden at once.
        deviceInfoTitle = (TextView) findViewById(R.id.id_device_info);
        deviceInfoMessage = (TextView) findViewById(R.id.id_device_info_msg);
        deviceInfoTitle.setVisibility(View.GONE);
        serialNumberLabel = (TextView) findViewById(R.id.lable_serial_number);
        serialNumberValue = (TextView) findViewById(R.id.serialnumber_value);
        serialColon = (TextView) findViewById(R.id.colon_serial);
        modelValue = (TextView) findViewById(R.id.device_info_model_data);
        makeValue = (TextView) findViewById(R.id.device_info_make_data);
        imei1Value = (TextView) findViewById(R.id.device_info_imei_data);
        imei2Value = (TextView) findViewById(R.id.device_info_imei_data1);
        carrierValue = (TextView) findViewById(R.id.id_device_info_carrier_value);
        storageValue = (TextView) findViewById(R.id.id_device_info_storage_value);
        storageLayout = (LinearLayout) findViewById(R.id.id_layout_device_info_storage);
        carrierLayout = (LinearLayout) findViewById(R.id.id_layout_device_info_carrier);
        batteryLevel = (TextView) findViewById(R.id.device_information_battery_charging_level);
        batteryCharging = (TextView) findViewById(R.id.device_information_battery_charging);
        batteryTechnologyLabel = (TextView) findViewById(R.id.label_battery_technology);
        batteryTechnologyValue = (TextView) findViewById(R.id.device_information_battery_technology);
        totalStorage = (TextView) findViewById(R.id.id_total_storage);
        storageAvailable = (TextView) findViewById(R.id.id_storage_available);
        mobileDataStatus = (TextView) findViewById(R.id.id_mobile_data_status);
        wifiStatus = (TextView) findViewById(R.id.id_wifi_status);
        networkMode = (TextView) findViewById(R.id.id_network_mode);
        volteStatus = (TextView) findViewById(R.id.id_volte_calls_status);
        platformValue = (TextView) findViewById(R.id.device_info_platform_data);
        versionValue = (TextView) findViewById(R.id.device_info_version_data);
        imei2Label = (TextView) findViewById(R.id.imei2_txt);
        imei1Label = (TextView) findViewById(R.id.imei1_txt);
        imei1IdColumn = (TextView) findViewById(R.id.imei1_id_column);
        confirmButton = (Button) findViewById(R.id.DeviceConfirmButton);
        serialNumberLayout = (LinearLayout) findViewById(R.id.ll_serialnumber);
        serialNumberLayout.setVisibility(View.GONE);
    }

    /**
     * Builds a new untitled Dialog from the custom alert layout and stores it in alertDialog,
     * replacing any earlier reference. Eligibility 1 shows the eligible text with only the exit
     * button; any other value, such as 0 or 2, shows the server-unreachable text with exit and
     * retry.
     */
    public void showResultDialog(final int eligibility) {
        alertDialog = new Dialog(this);

        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.cutom_alert_dialog);

        WindowManager.LayoutParams wmlp = alertDialog.getWindow()
                .getAttributes();

        // Editing the attributes object returned by getAttributes sets the dialog window's
        // animation style.
        wmlp.windowAnimations = R.style.DialogAnimation;

        TextView alertHead = (TextView) alertDialog
                .findViewById(R.id.BL_alert_head);
        TextView alertText = (TextView) alertDialog
                .findViewById(R.id.BL_alert_text);
        Button yesbButton = (Button) alertDialog.findViewById(R.id.BL_alert_yes);
        Button noButton = (Button) alertDialog.findViewById(R.id.BL_alert_no);

        alertHead.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_error, 0,
                0, 0);
        if (eligibility == 1) {
            alertHead.setText(R.string.eligible_title);
            alertText.setText(R.string.eligible_msg);
            noButton.setVisibility(View.GONE);
            yesbButton.setText(R.string.feedback_exit);
        } else {
            alertHead.setText(R.string.server_unreachable_title);
            alertText.setText(R.string.server_unreachable_msg);
            noButton.setVisibility(View.VISIBLE);
            yesbButton.setText(R.string.feedback_exit);
            noButton.setText(R.string.btn_retry);
        }
        yesbButton.setClickable(true);
        // Both buttons do the same thing: dismiss alertDialog if it is still showing.
        yesbButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
        noButton.setClickable(true);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
        // The cancel flags are set after show(). They keep back presses and outside taps from
        // closing the dialog, so only the buttons close it.
        alertDialog.show();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
    }

    //onBackPressd is disabled
    @Override
    public void onBackPressed() {
    }

    /**
     * Fixed at false, in line with the empty onBackPressed above.
     */
    @Override
    public boolean canGoBack() {
        return false;
    }

    /**
     * On resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean isEnabled = BaseActivity.enabled;
        // The null check matters because progressDialog is only dismissed if some code assigned
        // it.
        if (!BaseActivity.isVerified() && progressDialog != null) {
            progressDialog.dismiss();
        }
        // On verified runs a cancelled session compares the hardware MAC address with a fixed
        // value; on a match it disables confirm and shows a custom dialog with a single skip
        // option. A session that is not cancelled shows a new ownership dialog on every resume.
        if (BaseActivity.isVerified()) {
            WifiSessionState sessionData = WifiSessionState.getInstance();
            if (sessionData.isCancelled()) {
                if (deviceModel.getHardwareMacAddress().equalsIgnoreCase(
                        StringDecoder.indexOf("", 52))) {
                    String string = getString(R.string.rooted_title);
                    String message = getString(R.string.rooted_msg);
                    confirmButton.setEnabled(false);
                    DeviceChecks.DialogUtil.showCustomDialog(this, string, message,
                            new String[]{getString(R.string.str_results_skip)},
                            null, null);
                }
            } else {
                showOwnershipDialog();
            }
        }
    }

    /**
     * Replaces alertDialog with an ownership notice that has only the yes button. onResume calls
     * this only in its verified branch, where the check below makes the button unclickable and
     * draws it with the disabled background. A WirelessIllegalStateException while building it is
     * swallowed.
     */
    public void showOwnershipDialog() {
        try {
            alertDialog = new Dialog(this);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(R.layout.cutom_alert_dialog);
            WindowManager.LayoutParams attributes = alertDialog.getWindow()
                    .getAttributes();
            attributes.windowAnimations = R.style.DialogAnimation;
            TextView alertHead = (TextView) alertDialog
                    .findViewById(R.id.BL_alert_head);
            TextView alertText = (TextView) alertDialog
                    .findViewById(R.id.BL_alert_text);
            alertHead.setText(R.string.ownership_header);
            alertText.setText(R.string.ownership_text);
            Button yesbButton = (Button) alertDialog.findViewById(R.id.BL_alert_yes);
            Button noButton = (Button) alertDialog.findViewById(R.id.BL_alert_no);
            noButton.setVisibility(View.GONE);
            yesbButton.setText(IndexedStringDecoder.startsWith(3, ""));
            if (!BaseActivity.isVerified()) {
                yesbButton.setClickable(true);
            } else {
                yesbButton.setClickable(false);
                yesbButton.setBackgroundResource(R.drawable.round_corners_disabled);
            }
            alertDialog.show();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
        } catch (WirelessIllegalStateException e) {
        }
    }

    /**
     * On destroy.
     */
    @Override
    public void onDestroy() {
        try {
            // stopReceiver runs after super.onDestroy: it clears the enabled flag and unregisters
            // the location receiver if it was registered.
            super.onDestroy();
            stopReceiver();
        } catch (WirelessIllegalStateException e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        try {
            // If the superclass throws WirelessIllegalStateException, false is returned, so the
            // menu is not shown.
            return super.onPrepareOptionsMenu(menu);
        } catch (WirelessIllegalStateException e) {
        }
        return false;
    }

    /**
     * On create options menu.
     *
     * @param menu the menu
     * @return true, if successful
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items to the menu.
        return true;
    }

    @Override
    public String getTitleText() {
        try {
            // Falls back to null if a WirelessIllegalStateException is thrown while the title
            // string is read.
            return getResources().getString(R.string.title_activity_device_info);
        } catch (WirelessIllegalStateException e) {
        }
        return null;
    }

    /**
     * These static accessors take the activity explicitly and return its private fields; the
     * handler built in onCreate reads the model and the battery views through them.
     */
    public static DeviceInfo3 getDeviceModel(
            DeviceInfoActivity deviceInformationActivity) {
        return deviceInformationActivity.deviceModel;
    }

    public static TextView getBatteryTechnologyValue(DeviceInfoActivity deviceInformationActivity) {
        return deviceInformationActivity.batteryTechnologyValue;
    }

    public static TextView getBatteryTechnologyLabel(DeviceInfoActivity deviceInformationActivity) {
        return deviceInformationActivity.batteryTechnologyLabel;
    }

    public static TextView getBatteryLevel(DeviceInfoActivity deviceInformationActivity) {
        return deviceInformationActivity.batteryLevel;
    }

    private class LocationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                // Acts only on the one action it checks. For that action it asks LocationManager
                // whether a provider is enabled. If so, and BaseActivity.enabled is still true, it
                // starts this activity again with its own intent, which is why clearing the flag
                // in stopReceiver ends these restarts.
                if (action.equals(StringDecoder.indexOf("", 133))) {
                    LocationManager lm = (LocationManager) DeviceInfoActivity.this
                            .getSystemService(StringDecoder.indexOf("", 4));
                    boolean isEnabled = lm.isProviderEnabled(IndexedStringDecoder.startsWith(1, ""));
                    if (isEnabled) {
                        if (BaseActivity.enabled) {
                            DeviceInfoActivity.this.startActivity(DeviceInfoActivity.this.getIntent());
                        }
                    }

                }
            } catch (WirelessIllegalStateException e) {
            }
        }

    }
}
