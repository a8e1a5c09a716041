package org.velnovio.wirelessapp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConnectivityHelper {
    private static final String TAG = "";

    public static String getConnectionError(NetworkStates.NetworkType2 type, Context context) {
        try {
            if (!hasInternetAccess(context)) {
                return StringDecoder.startsWith(-49, "");
            }
            if (NetworkStates.NetworkType2.WIFI == type && getNetworkType(context) != NetworkStates.NetworkType2.WIFI) {
                return StringLookup.indexOf("", 255);
            }
            if (NetworkStates.NetworkType2.MOBILE == type && getNetworkType(context) != NetworkStates.NetworkType2.MOBILE) {
                return StringLookup.indexOf("", 455);
            }
        } catch (ConnectionException3 ex) {
        }

        return null;
    }

    public static Describable createErrorSource(final NetworkStates.NetworkType2 type, final Context context) {
        try {
            return new Describable() {
                @Override
                public String describe() {
                    try {
                        return getConnectionError(type, context);
                    } catch (ConnectionException3 ex) {
                    }
                    return null;
                }
            };
        } catch (ConnectionException3 ex) {
        }
        return null;
    }

    public static boolean hasInternetAccess(Context context) {
        if (isNetworkConnected(context)) {
            try {
                URL url = new URL(StringLookup.indexOf("", 6));
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestProperty(StringDecoder.startsWith(52, ""), StringDecoder.startsWith(-77, ""));
                urlConnection.setRequestProperty(StringDecoder.startsWith(130, ""), StringDecoder.startsWith(194, ""));
                urlConnection.setConnectTimeout(1500);
                urlConnection.connect();
                // Only an empty 204 response counts as real internet access
                return (urlConnection.getResponseCode() == 204 && urlConnection.getContentLength() == 0);
            } catch (IOException e) {
                DeviceUtils.log(TAG, StringLookup.indexOf("", 28), e, Log.ERROR);
            }
        }
        return false;
    }

    public static NetworkStates.NetworkType2 getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringLookup.indexOf("", -6));

        NetworkInfo[] netInfoAll = connectivityManager.getAllNetworkInfo();
        for (NetworkInfo networkInfo : netInfoAll) {
            if (networkInfo.getTypeName().equalsIgnoreCase(StringLookup.indexOf("", 6)))
                if (networkInfo.isConnected()) {
                    return NetworkStates.NetworkType2.WIFI;
                }
            if (networkInfo.getTypeName().equalsIgnoreCase(StringLookup.indexOf("", 0 + 50 + 19)))
                if (networkInfo.isConnected()) {
                    return NetworkStates.NetworkType2.MOBILE;
                }
        }
        return NetworkStates.NetworkType2.MOBILE;
    }

    private static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(StringLookup.indexOf("", 3 + 20));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }
}
