/*
 * Reads an integer system setting and turns it into a ServiceStatus with a level and a name, using
 * the state constants from WifiController2.
 */
package org.velnovio.wirelessapp;

import android.provider.Settings;
import android.util.Log;

public class WifiStateProbe {

    public ServiceStatus readWifiState()
    {
        // Stays -1 if the read throws. getInt without a default throws when the setting is absent,
        // so a missing setting falls into the level 4 branch.
        int isEnabled = -1;

        try {
            isEnabled = Settings.System.getInt(WirelessApplication.getAppContext().getContentResolver(), TextDecoder.decode("", 4));
        } catch (Exception e) {
            DeviceUtils.log(StringDecoder.decode(5, ""), TextDecoder.decode("", 102), e, Log.ERROR);
        }

        ServiceStatus status = new ServiceStatus();
        String name = "";

        if (isEnabled == WifiController2.STATE_ENABLED) {
            status.setLevel(1);
            name = StringDecoder.decode(3, "");
        }
        else if (isEnabled != WifiController2.STATE_DISABLED) {
            status.setLevel(4);
            name = TextDecoder.decode("", 4);
        }
        else {
            status.setLevel(0);
            name = StringDecoder.decode(2365, "");
        }

        status.setName(name);

        return status;
    }

}
