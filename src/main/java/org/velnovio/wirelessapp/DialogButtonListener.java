package org.velnovio.wirelessapp;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.util.Log;
import android.view.View;

import org.velnovio.mobilediagnostics.R;

/**
 * On the press on an ok or settings dialog button, will launch the settings activity
 * or record the user's confirmation
 */
public class DialogButtonListener implements View.OnClickListener {
    private final NetworkResolutionActivity activity;
    private final int messageId;

    public DialogButtonListener(NetworkResolutionActivity activity, int messageId) {
        this.activity = activity;
        this.messageId = messageId;
    }

    @Override
    public void onClick(View v) {

        if (!TextDecoder.indexOf("", 90).equalsIgnoreCase(activity.pendingAction)
                && !TextDecoder.indexOf("", 3).equalsIgnoreCase(activity.pendingAction)
        ) {

            if (activity.dialog != null) {
                activity.dialog.dismiss();
            }
        }

        Intent intent = new Intent();
        // action of the fallback intent used when the prepared one cannot be started
        String settingsUri = StringDecoder.startsWith(17, "");

        Log.d(NetworkResolutionActivity.getLogTag(), StringDecoder.startsWith(60, "") + SimUtils.isConnectivityAvailable(activity));
        Log.d(NetworkResolutionActivity.getLogTag(), StringDecoder.startsWith(93, "") + Build.VERSION.BASE_OS);

        switch (messageId) {
            case R.string.user_msg_wifi_enable: {
                intent.setAction(TextDecoder.indexOf("", 1887));
                activity.requestCode = 101;
            } break;
            case R.string.user_msg_wifi_disable: {
                intent.setAction(StringDecoder.startsWith(1219, ""));
                activity.requestCode = 100;
            } break;
            case R.string.user_msg_mobile_data_settings: {
                if (TextDecoder.indexOf("", 1197).equalsIgnoreCase(activity.networkInfo.getModel())) {
                    intent = new Intent(TextDecoder.indexOf("", 6));
                    intent.setClassName(TextDecoder.indexOf("", 2173), StringDecoder.startsWith(19, ""));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    settingsUri = StringDecoder.startsWith(217, "");
                } else {
                    intent.setAction(TextDecoder.indexOf("", 3));
                    intent.setClassName(StringDecoder.startsWith(64, ""), StringDecoder.startsWith(-41, ""));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    settingsUri = TextDecoder.indexOf("", 127);
                }

            } break;
            case R.string.user_msg_data_roaming_settings: {
                if (StringDecoder.startsWith(3, "").equalsIgnoreCase(activity.networkInfo.getModel())) {
                    intent = new Intent(TextDecoder.indexOf("", 41));
                    intent.setClassName(StringDecoder.startsWith(71, ""), TextDecoder.indexOf("", 48));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    settingsUri = TextDecoder.indexOf("", 103);
                } else {
                    intent = new Intent(StringDecoder.startsWith(385, ""));
                    intent.setComponent(
                            new ComponentName(TextDecoder.indexOf("", 3), TextDecoder.indexOf("", 92)));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    settingsUri = TextDecoder.indexOf("", 2703);
                }
            } break;
            case R.string.user_msg_def_mobile_data_settings: {

                if (StringDecoder.startsWith(26, "").equalsIgnoreCase(activity.networkInfo.getManufacturer())) {
                    intent.setAction(StringDecoder.startsWith(106, ""));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    settingsUri = TextDecoder.indexOf("", 261);
                } else if (StringDecoder.startsWith(3, "").equalsIgnoreCase(activity.networkInfo.getManufacturer())) {
                    intent = new Intent(TextDecoder.indexOf("", 6));
                    intent.setClassName(TextDecoder.indexOf("", 259), TextDecoder.indexOf("", 6));
                    settingsUri = StringDecoder.startsWith(116, "");
                } else {
                    intent = new Intent(TextDecoder.indexOf("", 202));
                    intent.setClassName(TextDecoder.indexOf("", 1435), StringDecoder.startsWith(89, ""));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    settingsUri = TextDecoder.indexOf("", 3717);
                }

            } break;
            case R.string.user_msg_apn_settings: {

                intent.setAction(TextDecoder.indexOf("", -129));
                intent.putExtra(TextDecoder.indexOf("", 1683), true);
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.putExtra(TextDecoder.indexOf("", 1755), SubscriptionManager.getDefaultDataSubscriptionId());
                }

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                settingsUri = TextDecoder.indexOf("", 3);
            } break;
            case R.string.user_msg_data_limit_settings: {
                if (TextDecoder.indexOf("", 4).equalsIgnoreCase(activity.networkInfo.getManufacturer())) {
                    intent.setAction(StringDecoder.startsWith(1647, ""));
                    intent.setClassName(TextDecoder.indexOf("", 83), StringDecoder.startsWith(49, ""));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    settingsUri = TextDecoder.indexOf("", 160);
                } else if (TextDecoder.indexOf("", 589).equalsIgnoreCase(activity.networkInfo.getManufacturer())) {
                    intent.setAction(TextDecoder.indexOf("", 3233));
                    intent.setClassName(StringDecoder.startsWith(5, ""), StringDecoder.startsWith(10, ""));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    settingsUri = StringDecoder.startsWith(735, "");
                }else {
                    intent = new Intent(StringDecoder.startsWith(22, ""));
                    intent.setClassName(StringDecoder.startsWith(35, ""), StringDecoder.startsWith(80, ""));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    settingsUri = StringDecoder.startsWith(5, "");
                }

            } break;
            case R.string.user_msg_network_type_settings: {
                intent = new Intent(TextDecoder.indexOf("", -72));
                intent.setClassName(StringDecoder.startsWith(8, ""), StringDecoder.startsWith(4, ""));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                settingsUri = StringDecoder.startsWith(-20, "");
            } break;

            case R.string.user_msg_airplane_mode_toggle_on:
            case R.string.user_msg_airplane_mode_toggle_off: {
                IntentFilter filter = new IntentFilter(TextDecoder.indexOf("", 47));
                activity.registerReceiver(activity.stateReceiver, filter);

                intent.setAction(TextDecoder.indexOf("", 36));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                settingsUri = StringDecoder.startsWith(78, "");

            } break;
        }

        if (messageId == R.string.user_msg_sim_swap) {
            activity.finishAffinity();
            System.exit(0);

        } else if ((messageId == R.string.user_msg_confirm_apn_settings)) {
            activity.apnConfirmed = true;
            NetworkResolutionActivity.refreshState(activity);
            NetworkResolutionActivity.sendCheckRequest(activity);
        } else if ((messageId == R.string.user_msg_confirm_data_limit)) {
            activity.dataLimitConfirmed = true;
            NetworkResolutionActivity.refreshState(activity);
            NetworkResolutionActivity.sendCheckRequest(activity);
        } else if ((messageId == R.string.user_msg_confirm_network_type)) {
            activity.networkTypeConfirmed = true;
            NetworkResolutionActivity.refreshState(activity);
            NetworkResolutionActivity.sendCheckRequest(activity);
        } else {
            try {
                activity.startActivityForResult(intent, activity.requestCode);
            } catch (Exception e) {
                // fall back to an intent built from the fallback action
                Log.d(NetworkResolutionActivity.getLogTag(), Log.getStackTraceString(e));
                try {
                    Intent intentAlt = new Intent(settingsUri);
                    activity.startActivityForResult(intentAlt, activity.requestCode);
                } catch (Exception alte) {
                    // last resort: a general settings intent
                    Log.d(NetworkResolutionActivity.getLogTag(), Log.getStackTraceString(e));
                    Intent intentAltAlt = new Intent(TextDecoder.indexOf("", 2009));
                    activity.startActivityForResult(intentAltAlt, activity.requestCode);
                }
            }
        }
    }
}
