/*
 * Reads and changes the device's location state, and checks for a location system feature, using
 * the application context held by WirelessApplication. On Oreo or later, isLocationEnabled reads
 * an integer from Settings.Secure, and setLocationEnabled writes a provider flag and then an
 * integer mode. On earlier versions the read goes through the LocationManager, guarded by
 * hasLocationFeature, and the write only sets the provider flag. Failures caught here are logged
 * through DeviceUtils.log and become false or a normal return rather than being rethrown.
 */
package org.velnovio.wirelessapp;

import android.content.ContentResolver;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;

public class LocationSettings {

    /**
     * Looked up once when the object is built, so WirelessApplication must already hold its
     * context. getSystemService can return null, which the pre-Oreo branch of isLocationEnabled
     * checks before use.
     */
    private LocationManager locationManager = WirelessApplication.getAppContext().getSystemService(LocationManager.class);

    /**
     * Returns false when the setting has no stored value, when the feature is absent or when there
     * is no LocationManager.
     */
    public boolean isLocationEnabled() {
        if (DeviceUtils.SdkVersion.isOreoOrLater()) {
            int locationMode;
            try {
                String string;
                int intExtra;
                ContentResolver contentResolver = WirelessApplication.getAppContext().getContentResolver();
                if (Integer.parseInt("0") == 0) {
                    string = "";
                    intExtra = 68 - 2;
                } else {
                    string = null;
                    intExtra = 0;
                }
                // The key comes from StringDecryptor.indexOf. SettingNotFoundException is thrown
                // when nothing is stored under it, and the catch below handles it.
                locationMode = Settings.Secure.getInt(contentResolver, StringDecryptor.indexOf(string, intExtra));
            } catch (Settings.SettingNotFoundException e) {
                String locationModeFailedMsg;
                String failedExceptionMsg;
                // The logged message is a StringDecoder prefix followed by the exception message.
                // Only the message is passed on, not the exception object.
                StringBuilder locationModeFailedMsgSb = new StringBuilder();
                if (Integer.parseInt("0") == 0) {
                    locationModeFailedMsgSb.append(StringDecoder.startsWith(5, ""));
                }
                if (Integer.parseInt("0") == 0) {
                    locationModeFailedMsgSb.append(e.getMessage());
                }
                if (Integer.parseInt("0") == 0) {
                    locationModeFailedMsg = locationModeFailedMsgSb.toString();
                    failedExceptionMsg = e.getMessage();
                } else {
                    locationModeFailedMsg = null;
                    failedExceptionMsg = null;
                }
                DeviceUtils.log(locationModeFailedMsg, failedExceptionMsg, null, 6);
                return false;
            }
            // Only 2 and 0 count as disabled, and any other stored value reads as enabled. For
            // example, 3 returns true and 2 returns false.
            return (locationMode == 2 || locationMode == 0) ? false : true;
        } else if (!hasLocationFeature() || this.locationManager == null) {
            return false;
        } else {
            // isProviderEnabled is called outside any try, so an exception from it reaches the
            // caller.
            return this.locationManager.isProviderEnabled(StringDecoder.startsWith(Integer.parseInt("0") != 0 ? 1 : 4, ""));
        }
    }

    /**
     * Reports no result; a caller must call isLocationEnabled again to see what took effect.
     */
    public void setLocationEnabled(boolean param) {
        int newLocationMode;
        if (DeviceUtils.SdkVersion.isOreoOrLater()) {
            try {
                ContentResolver localContentResolver = WirelessApplication.getAppContext().getContentResolver();
                String providerName = StringDecoder.startsWith(Integer.parseInt("0") != 0 ? 1 : 24, "");
                // The provider flag is written before the mode integer in one try block, so if
                // this write throws, the mode is left unchanged.
                Settings.Secure.setLocationProviderEnabled(localContentResolver, providerName, param);
                // true maps to 3 and false to 0, and isLocationEnabled reads 0 as disabled and 3
                // as enabled, so a successful write reads back consistently.
                newLocationMode = param ? 3 : 0;
                Context context = WirelessApplication.getAppContext();
                ContentResolver resolver = null;
                if (Integer.parseInt("0") == 0) {
                    resolver = context.getContentResolver();
                }
                Settings.Secure.putInt(resolver, StringDecryptor.indexOf("", 33 * 35), newLocationMode);
            } catch (Exception e) {
                String locationErrTitle = "";
                StringBuilder locationErrMsgSb = new StringBuilder();
                if (Integer.parseInt("0") == 0) {
                    locationErrTitle = StringDecryptor.indexOf("", 7);
                }
                if (Integer.parseInt("0") == 0) {
                    locationErrMsgSb.append(StringDecryptor.indexOf("", 20 + 90));
                }
                if (Integer.parseInt("0") == 0) {
                    locationErrMsgSb.append(e.getMessage());
                }
                DeviceUtils.log(locationErrTitle, locationErrMsgSb.toString(), e, 6);
            }
        } else {
            try {
                Settings.Secure.setLocationProviderEnabled(WirelessApplication.getAppContext().getContentResolver(), StringDecoder.startsWith(Integer.parseInt("0") == 0 ? 132 : 1, ""), param);
            } catch (Exception e2) {
                String locationErrTitle;
                if (Integer.parseInt("0") == 0) {
                    locationErrTitle = StringDecoder.startsWith(156, "");
                } else {
                    locationErrTitle = null;
                }
                String locationErrMsg = StringDecoder.startsWith(1003 / 166, "");
                DeviceUtils.log(locationErrTitle, locationErrMsg, e2, 6);
            }
        }
    }

    /**
     * Returns true only when PackageManager reports the feature. Any exception during the lookup
     * is logged with the exception appended to the message, and yields false.
     */
    public boolean hasLocationFeature() {
        String locationNotSupportedErrTitle;
        StringBuilder locationNotSupportedMsgSb;
        String locationFeatureErrMsg;
        boolean hasSystemFeature;
        try {
            hasSystemFeature = WirelessApplication.getAppContext().getPackageManager().hasSystemFeature(StringDecoder.startsWith(Integer.parseInt("0") != 0 ? 1 : 65, ""));
        } catch (Exception e) {
            if (Integer.parseInt("0") == 0) {
                locationNotSupportedErrTitle = StringDecoder.startsWith(10 / 5 - -3, "");
            } else {
                locationNotSupportedErrTitle = null;
            }
            if (Integer.parseInt("0") == 0) {
                locationNotSupportedMsgSb = new StringBuilder();
            } else {
                locationNotSupportedMsgSb = null;
            }
            if (Integer.parseInt("0") == 0) {
                locationNotSupportedMsgSb.append(StringDecoder.startsWith(4, ""));
            }
            if (Integer.parseInt("0") == 0) {
                locationNotSupportedMsgSb.append(e);
            }
            if (Integer.parseInt("0") == 0) {
                locationFeatureErrMsg = locationNotSupportedMsgSb.toString();
            } else {
                locationFeatureErrMsg = null;
            }
            DeviceUtils.log(locationNotSupportedErrTitle, locationFeatureErrMsg, null, 6);
            hasSystemFeature = false;
        }
        return hasSystemFeature;
    }
}
