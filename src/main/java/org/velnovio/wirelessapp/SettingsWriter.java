package org.velnovio.wirelessapp;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** Flags of the app kept in its default shared preferences. */
public class SettingsWriter {

    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(WirelessApplication.getAppContext());
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public static void setFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    public static boolean isEnabled(String key) {
        return getBoolean(key);
    }

    public static boolean isRequestedBefore(String permission) {
        return getBoolean(permission);
    }

    public static void markRequested(String permission, boolean requested) {
        putBoolean(permission, requested);
    }
}
