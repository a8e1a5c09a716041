/*
 * Wraps hidden WifiManager access point methods found by reflection. The static block scans
 * WifiManager's declared methods once at class load and caches four of them by name. isSupported
 * needs all four, and create returns null otherwise; the constructor is private, so create is the
 * only way to get an instance. Instance methods invoke the cached method on the wrapped manager,
 * log any exception verbosely and return false, null or -1 instead.
 */
package org.velnovio.wirelessapp;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.lang.reflect.Method;

public class WifiApManager
{
    private static Method wifiApConfigGetter, wifiApConfigSetter, wifiApStateGetter, wifiApEnabledGetter;

    /**
     * Names of the access point state broadcast and of its current and previous state extras.
     */
    public static final String ACTION_WIFI_AP_STATE_CHANGED = "android.net.wifi.WIFI_AP_STATE_CHANGED";

    public static final String EXTRA_WIFI_AP_STATE = "wifi_state";

    public static final String EXTRA_PREVIOUS_WIFI_AP_STATE = "previous_wifi_state";

    /**
     * State values run from 0 to 4; getWifiApState uses -1, outside this range, for a failed call.
     */
    public static final int WIFI_AP_STATE_DISABLING = 0;

    public static final int WIFI_AP_STATE_DISABLED = 1;

    public static final int WIFI_AP_STATE_ENABLING = 2;

    public static final int WIFI_AP_STATE_ENABLED = 3;

    public static final int WIFI_AP_STATE_FAILED = 4;

    // Looks up the hidden access point methods of WifiManager by name
    static
    {
        // getDeclaredMethods returns no inherited methods and has no set order, so if one name has
        // overloads, the last one seen is kept.
        for (Method method : WifiManager.class.getDeclaredMethods())
        {
            String methodName = method.getName();

            if (methodName.equals(StringDecoder.startsWith(110, "")))
                wifiApStateGetter = method;
            else if (methodName.equals(TextDecoder.indexOf("", 2475)))
                wifiApEnabledGetter = method;
            else if (methodName.equals(TextDecoder.indexOf("", 14)))
                wifiApConfigSetter = method;
            else if (methodName.equals(StringDecoder.startsWith(7, "")))
                wifiApConfigGetter = method;
        }
    }

    private WifiManager wifiManager;

    private WifiApManager(WifiManager wifiManager)
    {
        this.wifiManager = wifiManager;
    }

    /**
     * All four are required because each instance method invokes one of them.
     */
    public static boolean isSupported()
    {

        return wifiApStateGetter != null && wifiApEnabledGetter != null && wifiApConfigSetter != null
                && wifiApConfigGetter != null;
    }

    public static WifiApManager create(WifiManager wifiManager)
    {

        try {
            if (!isSupported()) {
                return null;
            }
            WifiApManager wifiApManager = new WifiApManager(wifiManager);
            return wifiApManager;
        } catch (WirelessException10 e) {

        }
        return null;
    }

    public boolean isWifiApEnabled()
    {
        try
        {
            // A null result fails unboxing, and that NullPointerException is caught here too,
            // giving false.
            return (Boolean) wifiApEnabledGetter.invoke(wifiManager);
        }
        catch (Exception e)
        {
            Log.v(StringDecoder.startsWith(6, ""), e.toString(), e);
        }

        return false;
    }

    public WifiConfiguration getWifiApConfiguration()
    {
        try
        {
            return (WifiConfiguration) wifiApConfigGetter.invoke(wifiManager);
        }
        catch (Exception e)
        {
            String tag = TextDecoder.indexOf("", 817);
            Log.v(tag, e.toString(), e);
        }

        return null;
    }

    public boolean setApEnabled(WifiConfiguration wifiConfig, boolean enabled)
    {
        try
        {
            Method method = wifiApConfigSetter;
            // The setter is called with the configuration and the flag as its two arguments.
            Object[] vargs = new Object[2];
            vargs[0] = wifiConfig;
            vargs[1] = enabled;
            return (Boolean) method.invoke(wifiManager, vargs);
        }
        catch (Exception e) {
            String tag = StringDecoder.startsWith(413, "");
            Log.v(tag, e.toString(), e);
        }

        return false;
    }

    public int getWifiApState()
    {
        try
        {
            return (Integer) wifiApStateGetter.invoke(wifiManager);
        }
        catch (Exception e)
        {
            Log.v(TextDecoder.indexOf("AeqVoggo", 3), e.toString(), e);
        }

        return -1;
    }

}
