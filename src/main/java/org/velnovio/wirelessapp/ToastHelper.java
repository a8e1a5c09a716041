package org.velnovio.wirelessapp;

import android.widget.Toast;

/**
 * Shows a short toast with the application context, for callers that hold no Context.
 */
public class ToastHelper {

    public static void show(String message) {
        Toast.makeText(WirelessApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
