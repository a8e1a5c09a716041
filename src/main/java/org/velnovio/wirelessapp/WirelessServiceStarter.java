/*
 * Starts BackgroundJobService with a device name and flags. start saves the context, runs a
 * command and parses its output into deviceName, then builds the intent. The tag must be set
 * through setTag before start, or the intent carries a null tag.
 */
package org.velnovio.wirelessapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.text.TextUtils;

import java.util.Date;

public class WirelessServiceStarter {

    private Context context = null;

    private Date startTime;

    public String deviceName;

    private String tag;

    private static ServiceConnection serviceConnection;

    /**
     * Logs on every broadcast it gets and ignores the intent; it is not registered anywhere in
     * this class.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            DeviceUtils.log(StringLookup.indexOf("", 5), StringLookup.indexOf("", 5), null, 6);
        }
    };

    public void start(Context context, boolean inCharge, boolean isBackground, boolean inStorageMode) {
        this.context = context;
        String platformOutput = FileUtils.runCommand(StringDecoder.startsWith(-79, ""));
        // Must run after the context is stored, because the parse checks the context.
        deviceName = parseDeviceName(platformOutput);
        startService2(inCharge, isBackground, inStorageMode);
    }

    private String parseDeviceName(String platformOutput) {
        // An empty command output gives an empty device name.
        if (platformOutput.length() == 0)
            return "";

        String[] pieces = platformOutput.split("\n");
        String model = Build.MODEL;
        String device = "";
        // Each line that matches the first prefix overwrites device, so the last such line wins
        // unless the second check breaks out earlier.
        for (int i = 0; i < pieces.length; i++) {
            if (pieces[i].startsWith(StringDecoder.startsWith(6, ""))) {
                device = pieces[i].split("")[1];
            }
            // The second prefix is tried only when a context is set, the model matches one of
            // three names (ignoring case) and a storage key can be read.
            if (context != null && !TextUtils.isEmpty(model) && (StringDecoder.startsWith(29, "").equalsIgnoreCase(model)
                    || StringLookup.indexOf("", 1369).equalsIgnoreCase(model) || StringDecoder.startsWith(765, "").equalsIgnoreCase(model))
                    && !TextUtils.isEmpty(StorageDeviceUtil.readStorageKey(context))) {
                if (pieces[i].startsWith(StringDecoder.startsWith(-57, ""))) {
                    device = pieces[i].split("")[1];
                    // The first line that matches here ends the scan and fixes the result.
                    break;
                }
            }
        }
        return device;

    }

    /**
     * The third flag arrives from start's inStorageMode argument.
     */
    private void startService2(boolean inCharge, boolean isBackground, boolean closeSkype) {

        // The start time is recorded on every service start.
        this.startTime = new Date();
        Intent intent = new Intent(context, BackgroundJobService.class);
        intent.putExtra(StringDecoder.startsWith(4, ""), deviceName);
        intent.putExtra(StringDecoder.startsWith(113, ""), inCharge);
        intent.putExtra(StringLookup.indexOf("", 65), isBackground);
        intent.putExtra(StringLookup.indexOf("", -49), closeSkype);
            intent.putExtra(StringLookup.indexOf("", 5), tag);
        context.startService(intent);
    }

    public void setTag(String tag) {
        try {
            this.tag = tag;
        } catch (ProtocolException3 e) {
        }
    }

}
