package org.velnovio.wirelessapp;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Reads and switches the mobile data setting.
 */
public class NetworkHelper {

    private TelephonyManager telephony() {
        return (TelephonyManager) WirelessApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public boolean isMobileDataEnabled() {
        TelephonyManager telephony = telephony();
        return telephony != null && telephony.isDataEnabled();
    }

    public boolean isSettingOn() {
        return isMobileDataEnabled();
    }

    public void setSettingFlag(boolean enabled) {
        telephony().setDataEnabled(enabled);
    }
}
