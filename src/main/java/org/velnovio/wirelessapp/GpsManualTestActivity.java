/*
 * Runs a manual GPS check in which the device's last known location is fetched through the fused
 * location client, shown on a map with a marker, and then confirmed by the user with yes or no
 * buttons, each of which reports through processResult. If location settings are not enabled at
 * start, a 500 ms poll on locationHandler and a LocationSettingsHelper callback both lead back to
 * fetchLastLocation. A 20-second timeout message on timeoutHandler reports a result if the user
 * never answers. The location field must be set before onMapReady runs, which holds because the
 * map is requested only after a non-null location has been stored.
 */
package org.velnovio.wirelessapp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;

import org.velnovio.mobilediagnostics.R;

public class GpsManualTestActivity extends BaseTestActivity implements OnMapReadyCallback, LocationSettingsHelper.OnLocationReadyListener {

    /**
     * Assigned only in the success callback of getLastLocation, and read by onMapReady without a
     * null check.
     */
    public Location location;
    public String testName;
    /**
     * Created just before each fetchLastLocation call, since that method dereferences it without
     * checking.
     */
    public FusedLocationProviderClient locationClient;
    private LinearLayout resultLayout;
    private TextView description;
    private ProgressBar progressBar8;
    private Button acceptButton, cancelButton;

    @Override
    public boolean isSpecialFlow() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(CommonUtils.startsWith(3, ""), CommonUtils.startsWith(7, ""));

        progressBar8 = findViewById(R.id.manual_Progressbar);
        resultLayout = findViewById(R.id.result_btn_layout);
        description = findViewById(R.id.test_description);

        acceptButton = findViewById(R.id.accept_tv);
        cancelButton = findViewById(R.id.cancel_tv);
        cancelButton.setText(getResources().getString(R.string.str_no));
        acceptButton.setText(getResources().getString(R.string.str_yes));
        description.setVisibility(View.GONE);
        progressBar8.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);

        // Message 102 fires after 20 * 1000 = 20000 ms and makes timeoutHandler report a result
        // with no user input.
        timeoutHandler.sendEmptyMessageDelayed(102, (20 * 1000));

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling message 102 before reporting stops the timeout from sending a second
                // result after the user has answered.
                timeoutHandler.removeMessages(102);
                resultLayout.setVisibility(View.GONE);

                processResult(testName, CommonUtils.startsWith(2009, ""), false, true, GpsManualTestActivity.this);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeoutHandler.removeMessages(102);
                resultLayout.setVisibility(View.GONE);

                processResult(testName, CommonUtils.startsWith(-33, ""), false, true, GpsManualTestActivity.this);
            }
        });

        // The click listeners read testName only when clicked, so assigning it after they are
        // attached is enough.
        testName = getIntent().getStringExtra(CommonUtils.startsWith(54, ""));

        if (isPlayServicesAvailable()) {
            Log.d(StringHelper.indexOf("", 12), StringHelper.indexOf("", 605));
            locationClient = LocationServices.getFusedLocationProviderClient(this);
            fetchLastLocation();
        } else {
            Log.d(CommonUtils.startsWith(117, ""), CommonUtils.startsWith(6, ""));
            // Starts a poll that rechecks every 500 ms, while the helper can also call
            // onLocationReady; either path can end in fetchLastLocation.
            locationHandler.sendEmptyMessageDelayed(100, 500);
            new LocationSettingsHelper(this, null, this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reads and updates the extras of the intent returned by getIntent(), not the intent
        // passed to this method.
        if (getIntent().getBooleanExtra(CommonUtils.startsWith(3, ""), false)) {
            getIntent().putExtra(StringHelper.indexOf("", 6), false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gps_manual_test;
    }

    @Override
    public String getTestTitle() {
        return null;
    }

    @Override
    public boolean isRootScreen() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Despite the name, this returns whether LocationSettings reports location enabled; a
     * GuardException counts as false, which sends the caller down the polling path.
     */
    private boolean isPlayServicesAvailable() {
        try {
            return new LocationSettings().isLocationEnabled();
        } catch (GuardException e) {
            return false;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // location is non-null here because getMapAsync is called only after a non-null fix has
        // been stored; the second animateCamera call zooms to level 16.
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(StringHelper.indexOf("", 245));
        // Move the camera to the location.
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        // Zoom in, animating the camera.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

        googleMap.addMarker(markerOptions);

        Log.d(StringHelper.indexOf("", 130), CommonUtils.startsWith(525, ""));

        showResult();
    }

    /**
     * Hides the spinner and shows the description and yes/no buttons; it runs once when the
     * location arrives and again when the map is ready, which is harmless.
     */
    private final void showResult() {
        Log.d(CommonUtils.startsWith(5, ""), CommonUtils.startsWith(6, ""));

        description.setVisibility(View.VISIBLE);
        progressBar8.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
    }

    private void fetchLastLocation() {
        Log.d(CommonUtils.startsWith(299, ""), CommonUtils.startsWith(4, ""));

        // Permission is requested only when both checks fail; request code 101 is matched in
        // onRequestPermissionsResult, and the method returns so the fetch is retried there.
        if (ActivityCompat.checkSelfPermission(GpsManualTestActivity.this, CommonUtils.startsWith(-65, "")) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(GpsManualTestActivity.this, CommonUtils.startsWith(179, "")) != PackageManager.PERMISSION_GRANTED) {
            Log.d(StringHelper.indexOf("", 4), CommonUtils.startsWith(6, ""));
            ActivityCompat.requestPermissions(GpsManualTestActivity.this, new String[]{StringHelper.indexOf("", 6)}, 101);
            return;
        }
        locationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // A GuardException is swallowed, leaving the spinner visible until the 20-second
                // timeout reports.
                try {
                    handleLocation(location);
                } catch (GuardException e) {
                    // ignored
                }
            }


            public void handleLocation(Location location) {
                Log.d(CommonUtils.startsWith(5, ""), CommonUtils.startsWith(16, ""));
                // getLastLocation can deliver null when no fix is cached; then nothing is shown
                // and the timeout eventually reports the result.
                if (location != null) {
                    GpsManualTestActivity.this.location = location;
                    Log.d(StringHelper.indexOf("", 4), StringHelper.indexOf("", 225) + GpsManualTestActivity.this.location);
                    Toast.makeText(GpsManualTestActivity.this.getApplicationContext(), GpsManualTestActivity.this.location.getLatitude() + "" + GpsManualTestActivity.this.location.getLongitude(), Toast.LENGTH_SHORT).show();
                    SupportMapFragment mapFragment = (SupportMapFragment) GpsManualTestActivity.this.getSupportFragmentManager().findFragmentById(R.id.myMap);
                    assert mapFragment != null;
                    mapFragment.getMapAsync(GpsManualTestActivity.this);
                    showResult();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Retries the fetch only for this screen's request code and only when the first grant
        // succeeded; a denial leaves the result to the timeout.
        if (requestCode == 101 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchLastLocation();
            }
        }
    }

    // Polls every 500 ms until location becomes available, then fetches the last location
    private Handler locationHandler = new Handler() {
        // Each message 100 rechecks the settings; once they are enabled, no further message is
        // posted, so the poll stops after a single fetch.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d(CommonUtils.startsWith(90, ""), StringHelper.indexOf("", 3721));
            if (isPlayServicesAvailable()) {
                Log.d(StringHelper.indexOf("", 1305), StringHelper.indexOf("", 205));
                locationClient = LocationServices.getFusedLocationProviderClient(GpsManualTestActivity.this);
                fetchLastLocation();
            } else {
                Log.d(CommonUtils.startsWith(139, ""), CommonUtils.startsWith(36, ""));
                this.sendEmptyMessageDelayed(100, 500);
            }
        }
    };
    // Reports the result when the user has not answered in time
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any message reaching this handler reports a result, but only message 102 is ever
            // sent to it.
            GpsManualTestActivity.this.processResult(GpsManualTestActivity.this.testName, StringHelper.indexOf("", 5), false, true, GpsManualTestActivity.this);
        }
    };

    @Override
    public void onLocationReady(boolean result, String errorMessage) {
        Log.d(StringHelper.indexOf("", 703), CommonUtils.startsWith(164, ""));

        locationClient = LocationServices.getFusedLocationProviderClient(GpsManualTestActivity.this);
        fetchLastLocation();
    }
}
