/*
 * Stores the application context in a static field at process start and initializes Firebase;
 * getAppContext returns null until onCreate has run.
 */
package org.velnovio.wirelessapp;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;

public class WirelessApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        try {
            super.onCreate();
            if (Integer.parseInt("0") != 0) {
            } else
                appContext = getApplicationContext();

            // Runs after the context is stored; a WirelessConfigException8 from this block is
            // caught and ignored.
            FirebaseApp.initializeApp(this);
        } catch (WirelessConfigException8 configException) {
        }
    }

    public static Context getAppContext() {
        return appContext;
    }
}
