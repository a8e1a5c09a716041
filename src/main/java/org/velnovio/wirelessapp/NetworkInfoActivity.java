/*
 * Shows a status screen of connectivity rows, each a text view paired with a pass or fail icon.
 * onCreate binds the views and takes the shared SettingsStore instance. onResume then calls
 * refreshStatus, which reads flags and strings from that store, WifiSessionState and SimUtils and
 * passes each row through applyStatus.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.velnovio.mobilediagnostics.R;

public class NetworkInfoActivity extends AppCompatActivity {

    public TextView airplaneModeValue;

    public TextView wifiStatusValue;

    public TextView mobileDataValue;

    public TextView connectedNetworkTypeValue;

    public TextView sim1SlotValue;

    public TextView sim2SlotValue;

    public TextView defaultMobileDataValue;

    public TextView roamingDataValue;

    public TextView sim1IccidValue;

    public TextView sim2IccidValue;

    public ImageView airplaneStatusIcon;

    public ImageView wifiStatusIcon;

    public ImageView dataStatusIcon;

    public ImageView roamingStatusIcon;

    public ImageView networkTypeStatusIcon;

    public ImageView sim1StatusIcon;

    public ImageView sim2StatusIcon;

    public ImageView defaultDataStatusIcon;

    private static String logTag = "org.velnovio.wirelessapp.kjk";

    /**
     * Null until onCreate assigns it, so refreshStatus must not run before then.
     */
    public SettingsStore networkState;

    private void refreshStatus() {
        boolean airplaneMode = networkState.getDirty();
        applyStatus(airplaneModeValue, airplaneStatusIcon, airplaneMode, airplaneMode ? R.string.on : R.string.off);
        boolean wifiEnabled = networkState.getActive();
        applyStatus(wifiStatusValue, wifiStatusIcon, wifiEnabled, wifiEnabled ? R.string.on : R.string.off);
        // Inverted so the fail icon shows when getReady is false: getReady true gives
        // mobileDataOff false, a pass icon and the on text.
        boolean mobileDataOff = !networkState.getReady();
        applyStatus(mobileDataValue, dataStatusIcon, mobileDataOff, mobileDataOff ? R.string.off : R.string.on);
        // Same inversion for getLocked: false gives a fail icon and the off text.
        boolean roamingOff = !networkState.getLocked();
        applyStatus(roamingDataValue, roamingStatusIcon, roamingOff, roamingOff ? R.string.off : R.string.on);

        String wifiName = networkState.getToken();
        String message = StringDecoder.indexOf("_bttvfgss[xhiuxl% ", 1295) + WifiSessionState.getInstance().getStatus();
        Log.d(logTag, message);
        // Passes only when the token contains the session status, ignoring case: token
        // "Office-Net" with status "office" passes and shows the token itself, since textRes is
        // -1.
        applyStatus(defaultMobileDataValue, defaultDataStatusIcon, !wifiName.toLowerCase().contains(WifiSessionState.getInstance().getStatus().toLowerCase()), -1, wifiName);


        // Same match test as above. On a mismatch the stored region is overwritten before it is
        // read back below, so the network-type row then shows that fixed value.
        if(!wifiName.toLowerCase().contains(WifiSessionState.getInstance().getStatus().toLowerCase())) {
            networkState.setRegion(StringDecoder.indexOf("ME", 3));
        }

        String region = networkState.getRegion();
        // Connected when the region equals either of two fixed strings, ignoring case; the row
        // fails otherwise.
        boolean connected = StringDecoder.indexOf("~\f", -54).equalsIgnoreCase(region) || StringDecoder.indexOf("1B", 4).equalsIgnoreCase(region);
        applyStatus(connectedNetworkTypeValue, networkTypeStatusIcon, !connected, -1, region);

        // Slot rows pass false and ICCID rows pass true to getSimInfo, with 0 or 1 as the slot
        // index.
        String sim1Name = SimUtils.getSimInfo(this, 0, false);
        applyStatus(sim1SlotValue, sim1StatusIcon, !sim1Name.toLowerCase().contains(WifiSessionState.getInstance().getStatus().toLowerCase()), -1, sim1Name);
        // Only slot 1 gets a pass or fail icon; slot 2 and both ICCID rows set text and leave
        // their icons unchanged.
        sim2SlotValue.setText(SimUtils.getSimInfo(this, 1, false));
        sim1IccidValue.setText(SimUtils.getSimInfo(this, 0, true));
        sim2IccidValue.setText(SimUtils.getSimInfo(this, 1, true));
    }

    /**
     * Passes empty text, so textRes must be a real resource here; -1 would leave the label blank.
     */
    private void applyStatus(TextView label, ImageView image, boolean failed, int textRes) {
        try {
            applyStatus(label, image, failed, textRes, "");
        } catch (UiException e) {
        }
    }

    /**
     * Opens this screen from any activity with an explicit intent.
     */
    public static void start(Activity activity) {
        try {
            activity.startActivity(new Intent(activity, NetworkInfoActivity.class));
        } catch (UiException e) {
        }
    }

    // A text resource of -1 means the plain text is shown instead
    private void applyStatus(TextView label, ImageView image, boolean failed, int textRes, String text) {
        // failed only picks the icon; both branches set the label the same way.
        if(failed) {
            image.setImageResource(R.drawable.ic_fail_new);
            if(textRes != -1) {
                label.setText(textRes);
            } else {
                label.setText(text);
            }
        } else {
            image.setImageResource(R.drawable.ic_pass_new);
            if (textRes != -1) {
                label.setText(textRes);
            } else {
                label.setText(text);
            }
        }
    }

    /**
     * Empty override, so the back button does not close this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_info);

        airplaneModeValue = findViewById(R.id.value_airplane_mode);
        wifiStatusValue = findViewById(R.id.value_wifi_status);
        mobileDataValue = findViewById(R.id.value_mobile_data);
        roamingDataValue = findViewById(R.id.value_roaming_mobile_data);
        connectedNetworkTypeValue = findViewById(R.id.value_connected_network_type);

        sim1SlotValue = findViewById(R.id.value_sim_slot_1);
        sim2SlotValue = findViewById(R.id.value_sim_slot_2);

        defaultMobileDataValue = findViewById(R.id.value_default_mobile_data);

        sim1IccidValue = findViewById(R.id.value_sim1_iccid);
        sim2IccidValue = findViewById(R.id.value_sim2_iccid);

        airplaneStatusIcon = findViewById(R.id.img_airplane_status);
        wifiStatusIcon = findViewById(R.id.img_wifi_status);
        dataStatusIcon = findViewById(R.id.img_data_status);
        roamingStatusIcon = findViewById(R.id.img_data_roaming_status);
        networkTypeStatusIcon = findViewById(R.id.img_network_type_status);
        sim1StatusIcon = findViewById(R.id.img_sim_slot_1_status);
        sim2StatusIcon = findViewById(R.id.img_sim_slot_2_status);
        defaultDataStatusIcon = findViewById(R.id.img_default_mobile_data_status);

        // Stops the watcher service before the store is fetched and any refresh runs.
        WatcherService.stop(this);
        networkState = SettingsStore.getInstance();

    }

    @Override
    public void onResume() {
        try {
            // Refreshes each time the screen comes to the foreground, not only on creation.
            super.onResume();
            refreshStatus();
        } catch (UiException e) {
        }
    }

}
