package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.velnovio.mobilediagnostics.R;

public class NetworkResolutionActivity extends AppCompatActivity {

    private static String logTag = "";

    public TextView apnSettingsText;
    public TextView airplaneModeText;
    public TextView mobileDataText;
    public TextView roamingText;
    public TextView connectedNetworkTypeText;
    public TextView defaultMobileDataText;
    public TextView dataLimitText;
    public TextView wifiStatusText;
    public NetworkResolutionActivity.NetworkStateReceiver stateReceiver;
    public AlertDialog dialog = null;

    public ArrayList<String> allItems = new ArrayList<String>();

    public ArrayList<String> apnItems = new ArrayList<String>(Arrays.asList(
            StringDecoder.startsWith(861, ""), StringDecoder.startsWith(52, ""), StringDecoder.startsWith(1443, ""),
            TextDecoder.indexOf("", 219), TextDecoder.indexOf("", 6), StringDecoder.startsWith(945, ""),
            StringDecoder.startsWith(78, ""), TextDecoder.indexOf("", 10), StringDecoder.startsWith(251, ""),
            TextDecoder.indexOf("", 136), StringDecoder.startsWith(-30, ""), StringDecoder.startsWith(-6, ""),
            TextDecoder.indexOf("", 4), TextDecoder.indexOf("", -55), StringDecoder.startsWith(38, ""),
            StringDecoder.startsWith(114, ""), TextDecoder.indexOf("", -26), StringDecoder.startsWith(6, ""),
            StringDecoder.startsWith(75, ""), StringDecoder.startsWith(465, ""), StringDecoder.startsWith(5, ""),
            StringDecoder.startsWith(7, "")));

    public ArrayList<String> networkTypeItems = new ArrayList<String>(Arrays.asList(
            StringDecoder.startsWith(34, ""), TextDecoder.indexOf("", 4), TextDecoder.indexOf("", 5),
            StringDecoder.startsWith(12, ""), TextDecoder.indexOf("", 25), TextDecoder.indexOf("", -1),
            TextDecoder.indexOf("", 168), TextDecoder.indexOf("", 84), TextDecoder.indexOf("", 1925)));

    public Button checkButton;
    public ProgressBar pingSpinner;
    public DeviceInfo3 networkInfo;

    public NetworkSettings connectionState = null;
    public int requestCode = -1;
    public int retryCount = 0;

    public String pendingAction = "";
    public boolean apnConfirmed = false;
    public boolean dataLimitConfirmed = false;
    public boolean networkTypeConfirmed = false;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);

                String action = null;

                Bundle bundle = msg.getData();
                if (bundle != null) {
                    action = bundle.getString(StringDecoder.startsWith(-99, ""));
                    if (action == null) {
                        return;
                    }
                    pendingAction = action;
                }

                // actions are matched by their hash first and then by their exact text
                switch (action.hashCode()) {
                    case -2084451871:
                        if (action.equals(TextDecoder.indexOf("", 3))) {
                            showMessage(NetworkResolutionActivity.this, R.string.user_msg_data_roaming_settings);
                        }
                        break;

                    case -1280144463:
                        if (action.equals(TextDecoder.indexOf("", 297))) {
                            WirelessServerClient.getInstance(NetworkResolutionActivity.this).saveTokens();
                            SettingsWriter.setFlag(StringDecoder.startsWith(9, ""), true);
                            SharedPreferences appSharedPrefs = PreferenceManager
                                    .getDefaultSharedPreferences(NetworkResolutionActivity.this.getApplicationContext());
                            SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
                            Gson gson = new Gson();
                            prefsEditor.putString(TextDecoder.indexOf("", 1225), gson.toJson(NetworkSettings.getInstance()));
                            prefsEditor.commit();
                            showMessage(NetworkResolutionActivity.this, R.string.user_msg_sim_swap);
                        }
                        break;

                    case -1250550687:
                        if (action.equals(TextDecoder.indexOf("", 4))) {
                            showMessage(NetworkResolutionActivity.this, R.string.user_msg_network_type_settings);
                        }
                        break;

                    case -1079316027:
                        if (action.equals(StringDecoder.startsWith(-118, ""))) {
                            disableWifi(NetworkResolutionActivity.this);
                        }
                        break;

                    case -958259600:
                        if (action.equals(TextDecoder.indexOf("", 47))) {
                            showMessage(NetworkResolutionActivity.this, R.string.user_msg_airplane_mode_toggle_off);
                        }
                        break;

                    case -766524444:
                        if (action.equals(StringDecoder.startsWith(5, ""))) {
                            showMessage(NetworkResolutionActivity.this, R.string.user_msg_data_limit_settings);
                        }
                        break;

                    case 568684547:
                        if (action.equals(TextDecoder.indexOf("", -6))) {
                            showMessage(NetworkResolutionActivity.this, R.string.user_msg_airplane_mode_toggle_on);
                        }
                        break;

                    case 644696073:
                        if (action.equals(StringDecoder.startsWith(5, ""))) {
                            showMessage(NetworkResolutionActivity.this, R.string.user_msg_def_mobile_data_settings);
                        }
                        break;

                    case 868266279:
                        if (action.equals(TextDecoder.indexOf("", -32))) {
                            showMessage(NetworkResolutionActivity.this, R.string.user_msg_mobile_data_settings);
                        }
                        break;

                    case 1937845859:
                        if (action.equals(TextDecoder.indexOf("", 4))) {
                            showMessage(NetworkResolutionActivity.this, R.string.user_msg_apn_settings);
                        }
                        break;

                    default:
                }
            } catch (AppException e) {

            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_network_resolutions);
        this.apnSettingsText = (TextView) this.findViewById(R.id.value_res_apn_settings);
        this.airplaneModeText = (TextView) this.findViewById(R.id.value_res_airplane_mode);
        this.mobileDataText = (TextView) this.findViewById(R.id.value_res_mobile_data);
        this.roamingText = (TextView) this.findViewById(R.id.value_res_roaming_mobile_data);
        this.connectedNetworkTypeText = (TextView) this.findViewById(R.id.value_res_connected_network_type);
        this.defaultMobileDataText = (TextView) this.findViewById(R.id.value_res_default_mobile_data);
        this.dataLimitText = (TextView) this.findViewById(R.id.value_res_mobile_data_limit);
        this.wifiStatusText = (TextView) this.findViewById(R.id.value_res_wifi_status);
        this.pingSpinner = (ProgressBar) this.findViewById(R.id.ping_spinner);
        this.checkButton = (Button) this.findViewById(R.id.buttonCheckConnection);
        this.checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(TextDecoder.indexOf("", 765));
                Intent intent = new Intent(TextDecoder.indexOf("", -77), uri);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Log.d(NetworkResolutionActivity.getLogTag(), StringDecoder.startsWith(1369, ""));
                    return;
                }
            }
        });

        ThemeHelper.applyTheme(this);

        this.connectionState = NetworkSettings.getInstance();
        // the settings as the first check finds them, before any fix: the summary's "before" column
        initConnectionState();
        SettingsStore before = SettingsStore.getInstance();
        before.setDirty(connectionState.getAirplaneModeOn());
        before.setActive(connectionState.getWifiStatus());
        before.setReady(connectionState.getMobileData());
        before.setLocked(connectionState.getRoamingMobileData());
        before.setToken(connectionState.getDefaultMobileData());
        before.setRegion(connectionState.getConnectedNetworkType());
        stateReceiver = new NetworkStateReceiver();
        WirelessServerClient.getInstance(this).setMainHandler(handler);
        this.networkInfo = DeviceInfo3.getInstance(NetworkResolutionActivity.this);
        this.allItems.addAll(apnItems);
        this.allItems.addAll(networkTypeItems);
    }

    public static void launch(Activity activity) {
        try {
            activity.startActivity(new Intent(activity, NetworkResolutionActivity.class));
        } catch (AppException e) {

        }
    }

    private void handlePendingAction() {
        String action  = "";
        action  = pendingAction;
        // actions are matched by their hash first and then by their exact text
        switch (action.hashCode()) {
            case -2084451871:
                if (action.equals(TextDecoder.indexOf("", 1107))) {
                    loadState();
                }
                break;
            case -1280144463:
                if (action.equals(TextDecoder.indexOf("", 31))) {
                    return;
                }
                break;
            case -1250550687:
                if (action.equals(TextDecoder.indexOf("", 4))) {
                    loadState();
                }
                break;
            case -1079316027:
                if (action.equals(TextDecoder.indexOf("", 5))) {
                    return;
                }
                break;
            case -958259600:
                if (action.equals(TextDecoder.indexOf("", 5))) {
                    loadState();
                }
                break;
            case -766524444:
                if (action.equals(StringDecoder.startsWith(3, ""))) {
                    loadState();
                }
                break;
            case 568684547:
                if (action.equals(TextDecoder.indexOf("", 4))) {
                    return;
                }
                break;
            case 644696073:
                if (action.equals(TextDecoder.indexOf("", -74))) {
                    loadState();
                }
                break;
            case 868266279:
                if (action.equals(StringDecoder.startsWith(219, ""))) {
                    loadState();
                }
                break;
            case 1937845859:
                if (action.equals(StringDecoder.startsWith(5, ""))) {
                    loadState();
                }
                break;
            default:
                ;
        }

        if (StringDecoder.startsWith(2365, "").equalsIgnoreCase(pendingAction)) {
            showSettingsDialog(R.string.user_msg_confirm_apn_settings);
        }
        else if (TextDecoder.indexOf("", 74).equalsIgnoreCase(pendingAction)) {
            showSettingsDialog(R.string.user_msg_confirm_network_type);
        }
        else if (StringDecoder.startsWith(493, "").equalsIgnoreCase(pendingAction)) {
            showSettingsDialog(R.string.user_msg_confirm_data_limit);
        }
        else {
            sendCheckRequest(NetworkResolutionActivity.this);
        }
        pendingAction  = "";
    }

    @Override
    public void onResume() {
        super.onResume();

        loadState();
        if (pendingAction != null && !"".equalsIgnoreCase(pendingAction) && (dialog == null || !dialog.isShowing())) {
            handlePendingAction();
        }

    }

    public static String getLogTag() {
        return logTag;
    }

    private void turnOffWifi() {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(TextDecoder.indexOf("", -9));
        if (wm.isWifiEnabled()) {
            if (Build.VERSION.SDK_INT >= 29) {
                showSettingsDialog(R.string.user_msg_wifi_disable);
                return;
            }
            wm.setWifiEnabled(false);
            updateStatusViews();
        }
        scheduleConnectionCheck();
    }

    public static void disableWifi(NetworkResolutionActivity self){
        self.turnOffWifi();
    }

    /**
     * Shows the spinner and checks the connection again after ten seconds
     */
    public static void startConnectionCheck(NetworkResolutionActivity self){
        self.scheduleConnectionCheck();
    }

    /**
     * Schedules a connection check that runs ten seconds from now
     */
    private void scheduleConnectionCheck() {
        pingSpinner.setVisibility(View.VISIBLE);
        handler.postDelayed(new ConnectionRetryTask(NetworkResolutionActivity.this), 10 * 1000);
    }

    /** Checks if Internet connection is available */
    public static boolean isInternetReachable() {
        boolean result = false;
        boolean pingSuccess = pingHostReachable();
        result = pingSuccess;
        return result;
    }

    /**
     * Marks the state as rectified or not after ten seconds, refreshes it and sends it
     */
    private void scheduleRefresh(boolean rectified) {
        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        connectionState.setRectified(rectified);
                        if (connectionState.getAirplaneModeToggled()) {
                            checkButton.setVisibility(View.VISIBLE);
                            checkButton.setEnabled(true);
                        }
                        connectionState.setWifiStatus(SimUtils.isVerifiedEnvironment());
                        sendCheckRequest(NetworkResolutionActivity.this);
                    }
                }, 10000);
    }

    /**
     * Sends the current connection state through the broadcast helper
     */
    public static void sendCheckRequest(NetworkResolutionActivity self){
        self.sendSetupRequest();
    }

    public static void retryAfterDelay(NetworkResolutionActivity self){
        self.retryCheck();
    }


    public static void refreshState(NetworkResolutionActivity self){
        self.loadState();
    }

    /**
     * Update the views with status text
     */
    private void setStatusText(TextView tv, boolean failed, int valueResource, String value) {
        try {
            if (failed) {
                tv.setTextColor(getResources().getColor(R.color.red));// set with error color
                if (valueResource != -1) {
                    tv.setText(valueResource);
                    return;
                }
            } else {
                tv.setTextColor(getResources().getColor(R.color.green));// set with ok color
                if (valueResource != -1) {
                    tv.setText(valueResource);
                    return;
                }
            }
            tv.setText(value);

        } catch (AppException e) {

        }
    }


    /**
     * Update the views with status text
     */
    private void setStatusTextValue(TextView tv, boolean failed, String value) {
        try {
            setStatusText(tv, failed, -1, value);
        } catch (AppException e) {

        }
    }


    public static boolean checkConnectivity(NetworkResolutionActivity self){
        return self.checkConnectivityAsync();
    }

    private boolean checkConnectivityAsync(){
        // Run the check in the background and wait for its result
        boolean result = false;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<Boolean> res = executor.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    Boolean res = NetworkResolutionActivity.isInternetReachable();
                    return res;
                } catch (AppException e) {

                }
                return null;
            }
        });
        try {
            result = res.get();
            executor.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Reloads the connection state and refreshes the status views
     */
    private final void loadState() {
        try {
            initConnectionState();
            updateStatusViews();

        } catch (AppException e) {

        }
    }


    /**
     * Reloads the state and refreshes the connection information after ten seconds
     */
    private void retryCheck() {
        loadState();
        pingSpinner.setVisibility(View.VISIBLE);
        handler.postDelayed(new ConnectionRefresher(NetworkResolutionActivity.this), 10 * 1000);
    }

    public static void waitForAirplaneMode(NetworkResolutionActivity self){
        self.waitForAirplaneToggle();
    }

    private void waitForAirplaneToggle() {
        updateStatusViews();
        pingSpinner.setVisibility(View.VISIBLE);
        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {

                        try {
                            pingSpinner.setVisibility(View.GONE);
                            showMessage(NetworkResolutionActivity.this, R.string.user_msg_airplane_mode_toggle_off);
                        } catch (AppException e) {
                        }
                    }
                }, 10000);
        return;
    }

    public static void scheduleRefreshFor(NetworkResolutionActivity self, boolean rectified){
        try {
            self.scheduleRefresh(rectified);
        } catch (AppException e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(logTag, StringDecoder.startsWith(2, "") + requestCode + StringDecoder.startsWith(6, "") + resultCode);
        super.onActivityResult(requestCode, resultCode, data);

        if (TextDecoder.indexOf("", 47).equalsIgnoreCase(pendingAction)) {
            if (requestCode == 100) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                turnOffWifi();
            }

            if (requestCode == 101) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                scheduleRefresh(false);
            }
        }
    }

    private final void setStatusView(final TextView tv, final boolean failed, final int valueResource) {
        try {
            setStatusText(tv, failed, valueResource, "");
        } catch (AppException e) {

        }
    }

    public static void showMessage(NetworkResolutionActivity self, int messageId) {
        try {
            self.showSettingsDialog(messageId);
        } catch (AppException e) {

        }
    }

    private final void sendSetupRequest() {
        try {
            WirelessServerClient.getInstance(NetworkResolutionActivity.this).enqueue(StringDecoder.startsWith(194, ""), connectionState);
        } catch (AppException e) {

        }
    }

    public static void updateViews(NetworkResolutionActivity self){
        self.updateStatusViews();
    }

    /**
     * Update the status views with their content based on results
     */
    private final void updateStatusViews() {
        setStatusView(apnSettingsText, !connectionState.getApnSettingsVerified(), (connectionState.getApnSettingsVerified() ? R.string.str_verified : R.string.str_not_verified));
        setStatusView(airplaneModeText, connectionState.getAirplaneModeOn(), (connectionState.getAirplaneModeOn() ? R.string.on : R.string.off));
        setStatusView(mobileDataText, !connectionState.getMobileData(), (connectionState.getMobileData() ? R.string.on : R.string.off));
        setStatusView(roamingText, !connectionState.getRoamingMobileData(), (connectionState.getRoamingMobileData() ? R.string.on : R.string.off));
        setStatusView(connectedNetworkTypeText, !connectionState.getConnectedNetworkTypeVerified(), (connectionState.getConnectedNetworkTypeVerified() ? R.string.str_verified : R.string.str_not_verified));


        boolean failed =
                !connectionState.getDefaultMobileData().toLowerCase().contains(WifiSessionState.getInstance().getStatus().toLowerCase());
        setStatusTextValue(defaultMobileDataText, failed, connectionState.getDefaultMobileData());

        setStatusView(dataLimitText, (connectionState.getDataLimiterSetting() ? false : true), (connectionState.getDataLimiterSetting() ? R.string.str_verified : R.string.str_not_verified));
        setStatusView(wifiStatusText, connectionState.getWifiStatus(), (connectionState.getWifiStatus() ? R.string.on : R.string.off));
    }

    /**
     * Fills the connection state from the device settings and the user's confirmations
     */
    private final void initConnectionState() {

        if (connectionState == null) {
            connectionState = NetworkSettings.getInstance();
        }

        connectionState.setApnSettingsVerified(apnConfirmed);
        connectionState.ignoreValue(DeviceChecks.isAirplaneModeOn(this));
        connectionState.setConnectedNetworkTypeVerified(networkTypeConfirmed);

        String defaultMobileData = SimUtils.getCarrierName2(this);
        TextDecoder.indexOf("", -93).equalsIgnoreCase(pendingAction);
        connectionState.setDefaultMobileData(defaultMobileData);

        String status = defaultMobileData.contains(WifiSessionState.getInstance().getStatus().toLowerCase()) ? SimUtils.getNetworkTypeName(this) : TextDecoder.indexOf("", 63);
        connectionState.setConnectedNetworkType(status);
        connectionState.setMobileData(SimUtils.isRoamingProbePassed());
        connectionState.setRoamingMobileData(SimUtils.isDataRoamingEnabled2(this));
        connectionState.setDataLimiterSetting(dataLimitConfirmed);
        connectionState.setWifiStatus(SimUtils.isVerifiedEnvironment());
    }

    /**
     * Resolves a host name and returns whether that succeeded.
     */
    private static boolean pingHostReachable() {
        boolean result = false;
        try {
            InetAddress addr = InetAddress.getByName(StringDecoder.startsWith(123, ""));
            result = addr != null && !addr.equals("");

        } catch (Exception e) {
            DebugLog.logDebug(TextDecoder.indexOf("", 459) + e.toString());
        }

        DebugLog.logDebug(TextDecoder.indexOf("", -68) + result);
        return result;
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Shows the dialog for the given message and wires its buttons
     */
    private void showSettingsDialog(final int messageId) {
        requestCode = -1;
        boolean konfirm = false;
        int positiveButtonTextId = R.string.go_to_settings;

        if (messageId == R.string.user_msg_confirm_data_limit
                || messageId == R.string.user_msg_confirm_apn_settings
                || messageId == R.string.user_msg_confirm_network_type) {
            konfirm = true;
            positiveButtonTextId = R.string.str_yes;
        } else if (messageId == R.string.user_msg_sim_swap) {
            positiveButtonTextId = R.string.str_ok;
        }

        if (this.dialog != null) {
            this.dialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(NetworkResolutionActivity.this);
        builder
                .setTitle("")
                .setMessage(messageId)
                .setPositiveButton(positiveButtonTextId, null);
        if (konfirm) {
            builder.setNegativeButton(R.string.str_no, null);
        }
        this.dialog = builder.create();

        this.dialog.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
        this.dialog
                .getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(
                        new DialogButtonListener(NetworkResolutionActivity.this, messageId));
        this.dialog
                .getButton(AlertDialog.BUTTON_NEGATIVE)
                .setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                try {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    if (messageId == R.string.user_msg_confirm_apn_settings) {
                                        apnConfirmed = false;
                                        sendCheckRequest(NetworkResolutionActivity.this);
                                    } else if (messageId == R.string.user_msg_confirm_network_type) {
                                        networkTypeConfirmed = false;
                                        sendCheckRequest(NetworkResolutionActivity.this);
                                    } else if (messageId == R.string.user_msg_confirm_data_limit) {
                                        dataLimitConfirmed = false;
                                        sendCheckRequest(NetworkResolutionActivity.this);
                                    }
                                    refreshState(NetworkResolutionActivity.this);
                                } catch (AppException e) {

                                }
                            }
                        });
    }

    class NetworkStateReceiver extends BroadcastReceiver {

        public NetworkStateReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(logTag, StringDecoder.startsWith(104, ""));
            if (StringDecoder.startsWith(43, "").equals(intent.getAction())) {
                Log.d(logTag, StringDecoder.startsWith(6, ""));
                Intent intent_retry = getIntent();
                intent_retry.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent_retry);
            }
            if (StringDecoder.startsWith(19, "").equalsIgnoreCase(pendingAction)){
                if (dialog != null) {
                    dialog.dismiss();
                }

                Log.d(logTag, StringDecoder.startsWith(92, ""));
                if (DeviceChecks.isAirplaneModeOn(NetworkResolutionActivity.this)) {
                    waitForAirplaneMode(NetworkResolutionActivity.this);
                }
                else {
                    retryAfterDelay(NetworkResolutionActivity.this);
                }
            }

        }
    }

}
