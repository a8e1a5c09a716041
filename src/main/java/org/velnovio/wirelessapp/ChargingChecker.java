package org.velnovio.wirelessapp;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

public class ChargingChecker {

    /**
     * A null receiver only fetches the current sticky broadcast, and nothing stays registered. A
     * missing intent or missing extras read as not charging.
     */
    public boolean isCharging() {

        IntentFilter ifilter = new IntentFilter(StringDecryptor.indexOf("q\u007fva{|r9pxh\u007fk|lz.tqa*desafd%Y^LPCESGQ", 0x10));
        Intent batteryStatus = WirelessApplication.getAppContext().registerReceiver(null, ifilter);
        if (batteryStatus == null) return false;

        Bundle extras = batteryStatus.getExtras();
        if (extras != null) {
            return extras.getBoolean(StringDecoder.startsWith(30, "}pnog`p`b"));
        } else {
            return false;
        }
    }
}
