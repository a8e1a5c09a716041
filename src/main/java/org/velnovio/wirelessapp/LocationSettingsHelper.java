/*
 * Asks Google Play services to check that the device's location settings suit a high-accuracy
 * request, and reports the client's connection outcome to optional listeners. Each constructor
 * stores the activity, builds a client with this object as its connection and failure callback,
 * starts the settings check, then connects. If the user can fix the settings, the check opens the
 * system resolution dialog on the activity with REQUEST_CODE_RESOLVE; if no change is possible, it
 * shows a short toast. A successful connection calls the ready listener with true, and a failed
 * one calls the error listener with false and a message.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import org.velnovio.mobilediagnostics.R;

public class LocationSettingsHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{


    private final String logTag;
    /**
     * The constructors start the settings check and connect only when this is non-null.
     */
    public GoogleApiClient client;
    public Activity activity;
    /**
     * May be null; onConnectionFailed checks it before calling.
     */
    private OnLocationErrorListener errorListener;
    /**
     * Stays null under the two-argument constructor, so onConnected then only logs.
     */
    private OnLocationReadyListener connectedListener;

    public LocationSettingsHelper(Activity activity, OnLocationErrorListener errorListener, OnLocationReadyListener ready)
    {
        this.logTag = StringDecoder.startsWith(273, "");

        // The activity must be set before buildApiClient, which passes it to the client builder.
        this.activity = activity;

        this.errorListener = errorListener;
        this.connectedListener = ready;

        this.client = buildApiClient();

        if (this.client != null)
        {
            // The settings check is issued before connect() is called on the client.
            requestLocationSettings();

            this.client.connect();
        }
    }


    public LocationSettingsHelper(Activity activity, OnLocationErrorListener errorListener)
    {
        this.logTag = StringLookup.indexOf("", 475);

        this.activity = activity;

        this.errorListener = errorListener;

        this.client = buildApiClient();

        if (this.client != null)
        {
            requestLocationSettings();

            this.client.connect();
        }
    }

    // True on Android API level 30 and above
    public static boolean isApi30OrHigher()
    {
        boolean result = false;
        try
        {
            // SDK_INT is the running platform's API level, so 29 and below leave the result false.
            if (Build.VERSION.SDK_INT >= 30)
            {
                result = true;
            }
        }
        catch (ParseException9 p) {}
        return result;
    }

    @Override
    public void onConnected(Bundle bundle) {
        String TAG = (Integer.parseInt("0") != 0) ? "" : StringLookup.indexOf("", 3);
        if (Integer.parseInt("0") == 0) {
            Log.d(TAG, StringDecoder.startsWith(4, ""));
        }
        if (this.connectedListener != null)
        {
            this.connectedListener.onLocationReady(true, "");
        }
    }


    @Override
    public void onConnectionFailed(ConnectionResult connectionResult)
    {
        String TAG = (Integer.parseInt("0") != 0) ? StringDecoder.startsWith(1, null) : StringDecoder.startsWith(1159, "");
        StringBuilder builder = new StringBuilder();
        if (Integer.parseInt("0") == 0) {
            builder.append(StringLookup.indexOf("", 17 * 43));
            builder.append(connectionResult.toString());
            builder.append(connectionResult.getErrorCode());
            Log.d(TAG, builder.toString());
        }

        // Error code 2 selects one message and every other code selects the other; the chosen text
        // is logged and passed on.
        String errorMessage = (connectionResult.getErrorCode() != 2) ? StringDecoder.startsWith(72, "")
                                                                     : StringDecoder.startsWith(1215, "");


        Log.d((Integer.parseInt("0") != 0) ? null : StringDecoder.startsWith(5, ""), (Integer.parseInt("0") != 0) ? null : StringDecoder.startsWith(261, "") + errorMessage);

        if (this.errorListener != null)
        {
            // The listener always receives false together with the selected message.
            this.errorListener.onLocationError(false, errorMessage);
        }
    }



    @Override
    public void onConnectionSuspended(int cause) {
        String TAG = (Integer.parseInt("0") != 0) ? null : StringDecoder.startsWith(38, "");
        StringBuilder builder = new StringBuilder();
        if (Integer.parseInt("0") == 0) {
            builder.append(StringLookup.indexOf("", 41 * 35));
            builder.append(cause);
        }

        Log.d(TAG, builder.toString());
    }



    public GoogleApiClient buildApiClient()
    {
        // Registering this object for both callback kinds sends connect, suspend and failure
        // events to the methods above.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this.activity);
        if (Integer.parseInt("0") == 0) {
            builder = builder.addConnectionCallbacks(this);
        }
        return builder.addOnConnectionFailedListener((Integer.parseInt("0") != 0) ? null : this).addApi(LocationServices.API).build();
    }


    /**
     * Request code for startResolutionForResult; the activity receives the resolution dialog's
     * outcome under this code.
     */
    public static final int REQUEST_CODE_RESOLVE = 111;


    public void requestLocationSettings()
    {
        LocationRequest locationRequest = LocationRequest.create();

        if (Integer.parseInt("0") == 0) {
            // Asks for high accuracy, with updates every 30,000 ms and none faster than every
            // 5,000 ms.
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(30*1000);
            locationRequest.setFastestInterval(5*1000);
        }

        // setAlwaysShow(true) marks location as needed by the app, which affects how the settings
        // dialog is presented.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true);

        // The result arrives later on this callback and is cast to LocationSettingsResult because
        // the callback is raw.
        LocationServices.SettingsApi.checkLocationSettings(this.client, builder.build()).setResultCallback(new ResultCallback() {
            @Override
            public void onResult(Result result)
            {
                try{
                    handleSettingsResult((LocationSettingsResult) result);

                }
                catch(ParseException9 p){}
            }

            public void handleSettingsResult(LocationSettingsResult result)
            {
                Status status = result.getStatus();
                if (Integer.parseInt("0") != 0) {
                    status = null;
                } else {
                    result.getLocationSettingsStates();
                }

                // Status codes other than the three handled here cause no action.
                switch (status.getStatusCode())
                {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    {
                        Log.d((Integer.parseInt("0") != 0) ? null : StringDecoder.startsWith(-93, ""), StringLookup.indexOf("", 11 * 41));

                        try
                        {
                            // Opens the system dialog over the activity; a SendIntentException is
                            // dropped, leaving the settings unchanged.
                            status.startResolutionForResult(LocationSettingsHelper.this.activity, REQUEST_CODE_RESOLVE);
                        }
                        catch(IntentSender.SendIntentException ex) {} //ignore

                        break;
                    }

                    case LocationSettingsStatusCodes.SUCCESS:
                    {
                        Log.d(((Integer.parseInt("0") != 0) ? "" : StringLookup.indexOf("", 89)), StringDecoder.startsWith(6, ""));

                        break;
                    }

                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    {
                        // No change is possible, so the user only briefly sees the location_text
                        // string.
                        Toast.makeText(((Integer.parseInt("0") != 0) ? null : LocationSettingsHelper.this.activity), LocationSettingsHelper.this.activity.getResources().getString(R.string.location_text), Toast.LENGTH_SHORT).show();

                        break;
                    }
                }
            }
        });

    }

    /**
     * Called from onConnectionFailed with success false.
     */
    public interface OnLocationErrorListener
    {
        void onLocationError(boolean success, String msg);
    }



    /**
     * Called from onConnected with success true and an empty message.
     */
    public interface OnLocationReadyListener
    {
        void onLocationReady(boolean success, String msg);
    }


}
