/*
 * Fragment that shows one check button. Pressing the button sets and applies a mode on
 * ServiceLocator. If the session's network groups contain a given test item, location permission
 * is held and location is off, a GPS dialog opens; otherwise HomeActivity starts. The state field
 * is created only in onCreateView, so getState returns null before the view exists.
 */
package org.velnovio.wirelessapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.velnovio.mobilediagnostics.R;

public class CheckDeviceFragment extends Fragment {
    private LocationSettings state = null;
    public TextView checkButton = null;
    public View rootView;

    /**
     * Below API 23 it returns true. Otherwise it asks checkSelfPermission for the permission named
     * by StringDecoder and returns true only on 0 (granted). parseInt("0") is zero, so index 4 is
     * used. A WirelessRuntimeException6 yields false.
     */
    private final boolean checkLocationPermission() {
        try {
            return Build.VERSION.SDK_INT < 23
                    || getContext().checkSelfPermission(
                    StringDecoder.startsWith(Integer.parseInt("0") != 0
                            ? 1
                            : 4, "")) == 0;
        } catch (WirelessRuntimeException6 ignored) {
            return false;
        }
    }

    public void showGpsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The empty string is captured by the OK listener below and passed to StringDecoder to
        // build the intent action.
        String text = ("");
        builder = builder.setTitle(getString(R.string.gps_connectivity_recommondation));
        builder = builder.setMessage(getString(R.string.enable_gps));

        builder = builder.setNegativeButton(getResources().getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                try {
                    dialog.dismiss();
                    // parseInt("0") is zero, so an Intent for HomeActivity is always created.
                    Intent intent = Integer.parseInt("0") != 0
                            ? null
                            : new Intent(getContext(), HomeActivity.class);
                    startActivity(intent);
                } catch (WirelessRuntimeException6 ignored) {

                }
            }
        });
        builder = builder.setPositiveButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(StringDecoder.startsWith(1003, text));
                // The activity is started for a result with request code 111.
                CheckDeviceFragment.this.startActivityForResult(intent, 111);
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.show();
        // The condition always holds, so the dialog cannot be cancelled with Back. With the next
        // line it also ignores outside touches, so the user must choose a button.
        if(Integer.parseInt("0") == 0) {
            alert.setCancelable(false);
        }

        alert.setCanceledOnTouchOutside(false);

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_test, container, false);
        checkButton = (TextView)rootView.findViewById(R.id.checkmydevice);
        // A typeface is loaded from an asset path given by StringLookup and applied to the check
        // button.
        Typeface custom_font = Typeface.createFromAsset(this.getActivity().getAssets(),StringLookup.indexOf("",58));
        checkButton.setTypeface(custom_font);
        custom_font = Typeface.createFromAsset(this.getActivity().getAssets(),StringLookup.indexOf("",98+       119));
        custom_font = Typeface.createFromAsset(this.getActivity().getAssets(),StringLookup.indexOf("",57+ 109));
        // The LocationSettings is created only here, and the click listener reads it through
        // getState.
        state = new LocationSettings();
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ServiceLocator.getInstance().setMode(StringLookup.indexOf("",6));
                // The mode must be set before apply is called so that the applied configuration
                // includes it.
                ServiceLocator.getInstance().apply();
                String testName;
                // The && short-circuits, so permission and location are checked only when the
                // group list contains the TestItem. That item is built with the same decoded
                // string as both arguments. Without permission, the click goes straight to
                // HomeActivity.
                if (WifiSessionState.getInstance().getNetworkGroupsFor(StringDecoder.startsWith(42 - 54,""))
                        .contains(new TestItem(testName = StringDecoder.startsWith(6,""), testName)) &&
                        hasLocationPermission(CheckDeviceFragment.this) && getState(CheckDeviceFragment.this).isLocationEnabled() == false) {
                    showGpsDialog();
                }else {
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    startActivity(intent);
                }
            }
        });

        // When BaseTestActivity.isNoBackState is set, the button is disabled, so its listener does
        // not receive clicks.
        if(BaseTestActivity.isNoBackState){
            checkButton.setEnabled(false);
        }

        return rootView;
    }

    /**
     * Static wrapper that calls the instance's private permission check.
     */
    public static boolean hasLocationPermission(CheckDeviceFragment instance) {
        return instance.checkLocationPermission();
    }

    public static LocationSettings getState(CheckDeviceFragment instance) {
        return instance.state;
    }
}
