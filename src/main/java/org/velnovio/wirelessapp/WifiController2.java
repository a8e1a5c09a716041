/*
 * Wraps the platform WifiManager, ConnectivityManager and Settings to switch Wi-Fi and the hotspot
 * and to query connection state, using the application context for every system lookup. Hotspot
 * changes go through hidden platform methods found by reflection. On Oreo and later,
 * HotspotService is started or stopped; earlier releases call a WifiManager method directly. After
 * the request, setHotspotEnabled blocks its caller while it polls isHotspotEnabled until the state
 * differs from the state it read first. The other methods are single queries or calls that return
 * false or an empty string when the manager is missing.
 */
package org.velnovio.wirelessapp;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IInterface;
import android.provider.Settings;
import android.util.Log;

import java.lang.reflect.Method;

public class WifiController2 {

    public static final int STATE_DISABLED = 0;

    public static final int STATE_ENABLED = 1;

    /**
     * May be null if the system service lookup returns null. The public Wi-Fi methods check for
     * this and return false or an empty string.
     */
    private WifiManager wifiManager = null;

    public WifiController2()
    {
        wifiManager = WirelessApplication.getAppContext().getSystemService(WifiManager.class);
    }

    /**
     * getDeclaredMethod only finds a method declared on the manager's own runtime class, not an
     * inherited one. Any lookup, access or invoke failure is logged, and null is returned.
     */
    private static WifiConfiguration readApConfiguration(WifiManager wifiManager)
    {
        WifiConfiguration newConfig = null;
        try
        {
            // Hidden WifiManager method, reached through reflection
            Method method = wifiManager.getClass().getDeclaredMethod(StringDecoder.decode(87, ""));
            method.setAccessible(true);

            newConfig = (WifiConfiguration) method.invoke(wifiManager);

            return newConfig;
        }
        catch (Exception e)
        {

            DeviceUtils.log(StringDecoder.decode(-13, ""), new StringBuilder().append(StringDecoder.decode(17, "")).append(e.getMessage()).toString(), e, Log.ERROR);
        }

        return newConfig;
    }

    public void setHotspotEnabled(Boolean enabled)
    {
        // Read before any change is made, so the polling loop below can detect a move away from
        // this starting state.
        boolean wasWifiApEnabled = isHotspotEnabled();

        if (DeviceUtils.SdkVersion.isOreoOrLater())
        {
            // A null Boolean would throw here, outside any try block. The legacy branch unboxes
            // inside its try and only logs.
            if (enabled.booleanValue()) {
                Intent serviceIntent = new Intent(WirelessApplication.getAppContext(), HotspotService.class);
                WirelessApplication.getAppContext().startService(serviceIntent);
            } else {
                Intent serviceIntent = new Intent(WirelessApplication.getAppContext(), HotspotService.class);
                WirelessApplication.getAppContext().stopService(serviceIntent);

                String deviceManufacturer = Build.MANUFACTURER;

                // Only when stopping on a matching manufacturer is the hidden method called on a
                // binder interface. The model check picks the variant taking an int and a String
                // over the one taking only an int.
                if (deviceManufacturer.equalsIgnoreCase(TextDecoder.decode("", 531))) {
                    IInterface iConnectivityInterface = DeviceUtils.getBinderInterface(TextDecoder.decode("", 1681));
                    Class connMgr = iConnectivityInterface.getClass();

                    String deviceName = Build.MODEL;

                    boolean devtype = deviceName.equalsIgnoreCase(StringDecoder.decode(25, ""));
                    try
                    {
                        if (devtype) {

                            Method methodStartTethering =
                                    connMgr.getDeclaredMethod(TextDecoder.decode("", -7), new Class[] { Integer.TYPE, String.class });

                            methodStartTethering.setAccessible(true);

                            methodStartTethering.invoke(iConnectivityInterface, new Object[] { Integer.valueOf(0), StringDecoder.decode(3, "") });
                        }
                        else
                        {
                            Method methodStartTethering = connMgr.getDeclaredMethod(TextDecoder.decode("", 68), new Class[] { Integer.TYPE });

                            methodStartTethering.setAccessible(true);

                            methodStartTethering.invoke(iConnectivityInterface, new Object[] { Integer.valueOf(0) });
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Other manufacturers call the single-int hidden method on
                    // ConnectivityManager, passing 0.
                    try {
                        ConnectivityManager connMgr1 = WirelessApplication.getAppContext().getSystemService(ConnectivityManager.class);

                        Class connMgr = connMgr1.getClass();

                        Method methodStartTethering = connMgr.getDeclaredMethod(TextDecoder.decode("", 68), new Class[] { Integer.TYPE });

                        methodStartTethering.setAccessible(true);

                        methodStartTethering.invoke(connMgr1, new Object[] { Integer.valueOf(0) });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        else
        {
            WifiConfiguration wifiConfig = null;
            try
            {
                Class wmClass = this.wifiManager.getClass();
                Method method = wmClass.getDeclaredMethod(TextDecoder.decode("", 76), new Class[] { WifiConfiguration.class, Boolean.TYPE });

                method.setAccessible(true);

                // A stored access point configuration is read only when enabling. Disabling passes
                // null.
                wifiConfig = enabled.booleanValue() ? readApConfiguration(this.wifiManager) : null;
                ((Boolean) method.invoke(this.wifiManager, new Object[] { wifiConfig, enabled })).booleanValue();
            } catch (Exception e) {
                DeviceUtils.log(TextDecoder.decode("", 4), new StringBuilder().append(TextDecoder.decode("", 4)).append(e.getMessage()).toString(), e, Log.ERROR);
            }
        }

        int ix = 0;
        boolean wifiApState = wasWifiApEnabled;

        // Poll until the hotspot state changes or the retries run out
        int maxTries = 120;
        while (ix < maxTries) {
            try
            {
                Thread.sleep(500L);
                try
                {
                    wifiApState = isHotspotEnabled();
                }
                catch (Exception e) {
                    // When the query fails, wifiApState keeps its previous value, so that try
                    // counts as unchanged.
                    DeviceUtils.log(TextDecoder.decode("", 97), TextDecoder.decode("", 5), e, 6);
                }

                DeviceUtils.log(TextDecoder.decode("", -10), new StringBuilder().append(StringDecoder.decode(48, "")).append(wifiApState).toString(), null, 4);

                if (wifiApState != wasWifiApEnabled) break;
                ix++;
            }
            catch (Exception e) {
                DeviceUtils.log(StringDecoder.decode(6, ""), new StringBuilder().append(StringDecoder.decode(101, "")).append(e.getMessage()).toString(), e, Log.ERROR);
                break;
            }

        }
    }

    public boolean setWifiEnabled(boolean enabled) {
        if (this.wifiManager != null) {
            return this.wifiManager.setWifiEnabled(enabled);
        }
        return false;
    }

    /**
     * A new WifiHotspotController is built on every call. A ScanException yields false, so false
     * means either off or unknown.
     */
    public boolean isHotspotEnabled() {
        try {
            WifiHotspotController controller = new WifiHotspotController();
            return controller.getHotspotState();
        }
        catch (ScanException e)
        {
        }
        return false;
    }

    public boolean hasWifiFeature()
    {
        boolean hasFeature = false;
        try
        {
            // Any exception from the feature lookup is logged, and the method reports false.
            hasFeature = WirelessApplication.getAppContext().getPackageManager().hasSystemFeature(TextDecoder.decode("", 86));
        }
        catch (Exception e)
        {
            DeviceUtils.log(StringDecoder.decode(44, ""), new StringBuilder().append(StringDecoder.decode(42, "")).append(e.getMessage()).toString(), e, Log.ERROR);
        }
        return hasFeature;
    }

    public boolean isAirplaneModeOn()
    {
        // A missing setting reads as the default 0. Only a value above zero counts as on, so
        // negative values read as off.
        return 0 < Settings.System.getInt(WirelessApplication.getAppContext().getContentResolver(), TextDecoder.decode("", 5), 0);
    }

    public boolean isWifiConnected()
    {
        try
        {
            ConnectivityManager connectivityManager = WirelessApplication.getAppContext().getSystemService(ConnectivityManager.class);

            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();

            // No active network, or one that is not connected, reports false before the type is
            // checked.
            if ((netInfo == null) || (!netInfo.isConnected())) {
                return false;
            }
            // 1 is the value of ConnectivityManager.TYPE_WIFI.
            return netInfo.getType() == 1;
        }
        catch (ScanException e)
        {
        }

        return false;
    }

    public boolean disconnectWifi() {

        if (this.wifiManager != null) {
            return this.wifiManager.disconnect();
        }
        return false;
    }

    public void setSystemSetting(int val) {
        // Writing to Settings.System needs the app to be allowed to modify system settings.
        Settings.System.putInt(WirelessApplication.getAppContext().getContentResolver(), TextDecoder.decode("", 143), val);
    }

    public boolean isWifiEnabled() {
        if (this.wifiManager != null) {
            return this.wifiManager.isWifiEnabled();
        }
        return false;
    }

    public String getSsid() {
        if (this.wifiManager != null) {
            WifiInfo info = this.wifiManager.getConnectionInfo();
            // Returns the SSID as WifiInfo reports it. The empty string covers a missing manager,
            // missing connection info or a null SSID.
            if ((info != null) && (info.getSSID() != null)) {
                return info.getSSID();
            }
        }
        return "";
    }
}
