package org.velnovio.wirelessapp;

import android.content.Context;

/**
 * The application as the rest of the app reaches it: the running instance, its context,
 * the current display name that overrides the configured one, and the emulator model list.
 */
public class WirelessApplication2 extends WirelessApplication {

    /** Model names of emulators (DeviceChecks.isEmulator); the first commit lists none. */
    public static String[] decodedArray = new String[0];

    private static WirelessApplication2 instance;
    private static String current;

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }

    public static WirelessApplication2 getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance == null ? null : instance.getApplicationContext();
    }

    public static String getCurrent() {
        return current;
    }
}
