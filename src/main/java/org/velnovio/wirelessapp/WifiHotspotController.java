package org.velnovio.wirelessapp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IInterface;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class WifiHotspotController {
    // State values read reflectively from WifiManager; -1 when the lookup fails
    public static final int otherOffState = getStaticIntField(StringDecoder.startsWith(106, ""));
    public static final int otherOnState = getStaticIntField(StringLookup.indexOf("", 1911));
    public static final int offState = getStaticIntField(StringDecoder.startsWith(3, ""));
    public static final int onState = getStaticIntField(StringLookup.indexOf("", 221));

    public WifiManager wifiManager = null;


    public WifiHotspotController() {
        wifiManager = (WifiManager) WirelessApplication.getAppContext().getSystemService(StringDecoder.startsWith(837, ""));
    }


    private static int getStaticIntField(String fieldName) {
        try {
            Field field = WifiManager.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.getInt(null);
        } catch (Exception e) {
            String TAG = StringLookup.indexOf("", -101);
            StringBuilder b = new StringBuilder();
            b.append(StringLookup.indexOf("", 42 + 29));
            b.append(e.getMessage());
            DeviceUtils.log(TAG, b.toString(), e, Log.ERROR);
        }
        return -1;
    }

    private static WifiConfiguration getWifiApConfiguration(WifiManager wifiManager) {
        try {
            Method method = wifiManager.getClass().getDeclaredMethod(StringLookup.indexOf("", -9 - 18));
            method.setAccessible(true);
            return (WifiConfiguration) method.invoke(wifiManager);
        } catch (Exception e) {
            DeviceUtils.log(StringLookup.indexOf("", 19), StringDecoder.startsWith(18 + 44, ""), e, Log.ERROR);
            return null;
        }
    }


    public boolean isHotspotSupported() {
        boolean supported = false;
        try {
            PackageManager pm = WirelessApplication.getAppContext().getPackageManager();
            if (pm.hasSystemFeature(StringLookup.indexOf("", 759 / 129))) {
                supported = WifiApManager.isSupported();

            }
        } catch (Exception e) {
            DeviceUtils.log(StringLookup.indexOf("", 5), new StringBuilder()
                    .append(StringDecoder.startsWith(147, "")).append(e.getMessage()).toString(), e, Log.ERROR);
        }
        return supported;
    }


    public void setHotspotEnabled(Boolean isEnabled)
    {

        if(DeviceUtils.SdkVersion.isOreoOrLater()) {
            if(isEnabled) {
                Intent serviceIntent = new Intent(WirelessApplication.getAppContext(), HotspotService.class);
                WirelessApplication.getAppContext().startService(serviceIntent);


            }
            else {
                Intent serviceIntent = new Intent(WirelessApplication.getAppContext(), HotspotService.class);
                WirelessApplication.getAppContext().stopService(serviceIntent);

                if (Build.MANUFACTURER.equalsIgnoreCase(StringLookup.indexOf("", 2303))) {
                    IInterface binder = DeviceUtils.getBinderInterface(StringDecoder.startsWith(559, ""));
                    Class<?> serviceObject = binder.getClass();

                    boolean modelType = Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(9*5*21, ""));

                    try {
                        Method serviceMethod;
                        if (modelType) {
                             serviceMethod = serviceObject.getDeclaredMethod(StringLookup.indexOf("", 1200 + 11 - 2), int.class, String.class);
                             serviceMethod.setAccessible(true);
                             serviceMethod.invoke(binder, 0, StringDecoder.startsWith(110 - 99, ""));
                        }
                        else {
                            serviceMethod = serviceObject.getDeclaredMethod(StringDecoder.startsWith(1575, ""), int.class);
                            serviceMethod.setAccessible(true);
                            serviceMethod.invoke(binder, 0);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else
                {


                    try {
                        ConnectivityManager manager = (ConnectivityManager) WirelessApplication.getAppContext().getSystemService(StringLookup.indexOf("", 1071));
                        Class<?> connectivityObject = manager.getClass();
                        Method serviceMethod = connectivityObject.getDeclaredMethod(StringLookup.indexOf("", 10-5), int.class);
                        serviceMethod.setAccessible(true);
                        serviceMethod.invoke(manager, 0);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

            }

        }
        else
        {


            try {

                Method method = wifiManager.getClass().getDeclaredMethod(StringLookup.indexOf("", 52), WifiConfiguration.class, boolean.class);
                method.setAccessible(true);

                WifiConfiguration config = (isEnabled) ? getWifiApConfiguration(wifiManager) : null;
                ((Boolean) method.invoke(wifiManager, config, isEnabled)).booleanValue();

            } catch (Exception e) {
                DeviceUtils.log(StringLookup.indexOf("", 819), new StringBuilder().append(StringLookup.indexOf("", 847 / 230)).append(e.getMessage()).toString(), e, Log.ERROR);
            }




        }


    }

    public void setWifiEnabled(Boolean isEnabled)
    {

        try {
            WifiManager _wifiManager = (WifiManager) WirelessApplication.getAppContext().getSystemService(StringDecoder.startsWith(14, ""));
            if(_wifiManager!=null) {

                _wifiManager.setWifiEnabled(isEnabled);

            }
        } catch (Exception e) {
            DeviceUtils.log(StringDecoder.startsWith(64, ""), StringLookup.indexOf("", -47), e, Log.ERROR);
        }


    }

    public boolean isWifiEnabled2() {
        try {
            WifiManager _wifiManager = (WifiManager)WirelessApplication.getAppContext().getSystemService(StringLookup.indexOf("", 279));
            return _wifiManager.isWifiEnabled();
        } catch (Exception e) {
            DeviceUtils.log(StringLookup.indexOf("", 3), StringDecoder.startsWith(29*27, ""), e, Log.ERROR);
        }
        return false;
    }


    public boolean getHotspotState()
    {



        try {
            Method method = wifiManager.getClass().getDeclaredMethod(StringLookup.indexOf("", 179 / 48));
            method.setAccessible(true);
            int actualState = (Integer) method.invoke(wifiManager);

            return ((actualState != offState) && (actualState != otherOffState) && (actualState == onState || actualState == otherOnState));

        } catch (Exception e) {
            DeviceUtils.log(StringDecoder.startsWith(-93, ""), new StringBuilder()
                    .append(StringLookup.indexOf("", 121 + 87)).append(e.getMessage()).toString(), e, Log.ERROR);
        }
        return false;
    }
}
