package org.velnovio.wirelessapp;

import android.content.Context;
import android.util.Log;

/**
 * Switches a setting and reports whether its state actually changed.
 */

public class WifiStateChecker extends NetworkHelper {
    private Context context = null;
    private ServiceStatus state = null;


    public WifiStateChecker() {

        context = WirelessApplication.getAppContext();
        state = new ServiceStatus();
    }

    private boolean awaitStateChange(boolean newState)
    {


        boolean oldState = isSettingOn();
        try {
            setSettingFlag(newState);

            boolean state = oldState;
            // Poll for up to a minute until the setting reports a different state.
            for (int count = 0; count < 120; ++count)
            {
                Thread.sleep(500L);


                try {
                    state = isSettingOn();
                }
                catch (Exception ignored) {

                }

                DeviceUtils.log(StringLookup.indexOf("", -15), StringDecoder.startsWith(94, "") + state, null, Log.INFO);

                if (state != oldState) {
                    return true;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public ServiceStatus refreshState(boolean shouldBeOn)
    {
        boolean changed = awaitStateChange(shouldBeOn);

        if (changed)
        {
            state.setLevel(0);
        }
        else
        {
            state.setLevel(1);
            state.setName(StringLookup.indexOf("", -48));
        }

        return state;
    }
}
