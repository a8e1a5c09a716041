/*
 * Tracks the device's location setting and location fixes, and reports the outcome as one shared
 * ServiceStatus through a ResultCallback3. start and startLocating store the callback, schedule
 * the RetryTimer and check the location feature and permission. Depending on that, they may switch
 * the location setting, post handler messages or request updates, and the listeners and GNSS
 * callbacks then set the status level. deliverState is the single exit: it stops updates, cancels
 * the timer and notifies the callback. fetchLocationState and requestLocation return the status
 * instead, and fetchLocationState can also rewrite the saved location mode.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class LocationTracker extends LocationSettings implements PreviewCallbacks, LocationListener
{
    private double longitude;
    private double latitude;
    private ResultCallback3 callback = null;
    /**
     * The only ServiceStatus this instance uses; every path changes its level and name in place,
     * so callers who keep the returned reference see later changes too.
     */
    private ServiceStatus state;
    /**
     * Set by requestUpdates, and cleared by reportError and by
     * GpsStatusListener.onGpsStatusChanged once that listener unregisters itself.
     */
    private GpsStatusListener gpsListener;
    /**
     * Created once in the constructor; releaseTracker cancels it and sets it to null, and nothing
     * here creates it again.
     */
    private RetryTimer gpsTracker;
    /**
     * Filled by readLocationMode in fetchLocationState and written back to secure settings by
     * saveLocationMode.
     */
    private int locationMode;
    /**
     * Only markSettingsChanged sets this, and nothing clears it, so after one switch every later
     * fetchLocationState call restores locationMode again.
     */
    private boolean settingsChanged;
    /**
     * Holds the setting as start read it before any switch; reportError and the GPS status
     * listener use it to decide whether to switch the setting back off.
     */
    private boolean usingGps;
    private Handler handler;
    /**
     * Separate from the no-argument isLocationEnabled(); only the static setLocationEnabled writes
     * it, and only the static isLocationEnabled reads it, as a one-shot guard for the GNSS
     * callback.
     */
    private boolean locationEnabled;
    private Context context;
    /**
     * Nulled by stopLocationUpdates; only the pre-Oreo branch of requestUpdates obtains it again,
     * so startLocating and fetchLocationState skip their work when it is null.
     */
    private LocationManager locationManager2;
    public String providerKey = StringDecoder.startsWith(5, "");

    public LocationTracker() {
        this.callback = null;
        this.state = null;
        this.gpsTracker = null;
        this.locationMode = 0;
        this.settingsChanged = false;
        // Handler() with no Looper binds to the creating thread's Looper, so this instance must be
        // built on a thread that has one, and the messages below run on that thread.
        this.handler = new Handler() {
            @Override
            public void handleMessage( final Message msg) {
                super.handleMessage(msg);
                Handler handler1 = null;
                final boolean naN = Integer.parseInt("") != 0;
                if (!naN)
                    handler1 = getHandler(LocationTracker.this);
                // Drops any queued copies of the same message code, so repeated posts of 0 or 1
                // collapse into this one run.
                if (!naN)
                    handler1.removeMessages(msg.what);
                // Code 1 delivers the status already set by the caller; code 0 starts location
                // updates.
                if (msg.what == 1) {
                    deliverStateSafely(LocationTracker.this, getState(LocationTracker.this));
                } else if (msg.what == 0) {
                    startLocationUpdates(LocationTracker.this);
                }
            }
        };
        this.locationEnabled = false;
        this.context = WirelessApplication.getAppContext();
        this.state = new ServiceStatus();
        this.state.setLabel(this.providerKey);
        this.locationManager2 = (LocationManager) this.context.getSystemService(StringDecoder.startsWith(3, ""));
        this.gpsTracker = new RetryTimer(this);
    }

    /**
     * The null check makes this idempotent; deliverState and stop may both call it.
     */
    private final void releaseTracker() {
        final RetryTimer gpsTracker1 = this.gpsTracker;
        if (gpsTracker1 != null) {
            gpsTracker1.cancelTimer();
            this.gpsTracker = null;
        }
    }

    public static void startLocationUpdates(final LocationTracker instance) {
        instance.requestUpdates();
    }

    /**
     * Lets the GNSS callback trigger reportError without handling EncodeFailure; such a failure is
     * ignored, and the status is then not delivered.
     */
    public static void reportErrorSafely(LocationTracker instance, String errorMsg) {
        try {
            instance.reportError(errorMsg);
        }
        catch (EncodeFailure ex) {}
    }

    /**
     * Used as the location and legacy GPS status listener in requestUpdates; its location
     * callbacks do nothing, and only onGpsStatusChanged acts.
     */
    private class GpsStatusListener implements LocationListener, GpsStatus.Listener {
        @Override
        public void onLocationChanged(Location location) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        /**
         * On the first GPS status event it unregisters itself and clears gpsListener, then sets
         * the status level. If start found the setting already on, level is 0. Otherwise it
         * switches the setting off through tryEnableGps, setting level 0 if that worked, or level
         * 1 and a name if not, and delivers. tryGpsFix can block here for up to 30 seconds.
         */
        @Override
        public void onGpsStatusChanged(int event) {
            LocationManager locationManager1 = (LocationManager) WirelessApplication.getAppContext().getSystemService(
                    StringDecryptor.indexOf("", 104));
            if (!(Integer.parseInt("") != 0)) {
                locationManager1.removeGpsStatusListener(this);
            }
            if (!(Integer.parseInt("") != 0)) {
                locationManager1.removeUpdates(this);
            }
            setGpsListener(Integer.parseInt("") != 0 ? null : LocationTracker.this, null);
            if (isUsingGps(LocationTracker.this)) {
                if (!(Integer.parseInt("") != 0))
                    getState(LocationTracker.this).setLevel(0);
            } else if (!tryEnableGps(LocationTracker.this, false)) {
                if (!(Integer.parseInt("") != 0))
                    getState(LocationTracker.this).setLevel(1);
                getState(LocationTracker.this).setName(StringDecryptor.indexOf("", 35 * 3));
            } else {
                if (!(Integer.parseInt("") != 0))
                    getState(LocationTracker.this).setLevel(0);
            }
            deliverStateSafely(LocationTracker.this, getState(LocationTracker.this));
        }
    }

    // Polls the location setting up to three times until it reaches the expected state.
    private final boolean retryGpsFix(final boolean initialState, final int delay) {
        // Sleeps before each read, so the worst case is three full delays; with delay 1000 that is
        // about 3 seconds before returning false.
        try {
            for (int attempt = 0; attempt < 3; ++attempt) {
                Thread.sleep(delay);
                final boolean currentState = isLocationEnabled();
                DeviceUtils.log(StringDecoder.startsWith(1080 / 223, ""), new StringBuilder().append(StringDecryptor.indexOf("", 1080 / 216)).append(currentState).toString(), (Exception)null, 4);
                // Returns true on the first read that matches, so a setting that drifts away again
                // after that is not seen.
                if (currentState == initialState) {
                    return true;
                }
            }
            return false;
        }
        catch (final Exception reason) {
            DeviceUtils.log(StringDecryptor.indexOf("", 1 + 2), new StringBuilder().append(StringDecoder.startsWith(4, "")).append(reason).toString(), (Exception)null, 6);
            return false;
        }
    }

    private final void clearListener() {
        if (this.callback != null) {
            this.callback = null;
        }
    }

    /**
     * Reached from the GNSS callback when the one-shot flag is still false. It logs the error,
     * removes gpsListener's updates and runs the same level logic as
     * GpsStatusListener.onGpsStatusChanged before delivering.
     */
    private final void reportError(final String error) {
        final String name = StringDecoder.startsWith(6, "");
        Log.e(name, new StringBuilder().append(StringDecoder.startsWith(3355, "")).append(error).toString());
        final LocationManager systemService = (LocationManager)WirelessApplication.getAppContext().getSystemService(StringDecryptor.indexOf("", 39 - -58));
        if ((Integer.parseInt("") == 0)) {
            systemService.removeUpdates(this.gpsListener);
        }
        this.gpsListener = null;
        // When start found the setting already on, it is left alone; otherwise the setting is
        // switched off again, which can block for up to 30 seconds.
        if (this.usingGps) {
            if (!(Integer.parseInt("") != 0))
                this.state.setLevel(0);
        }
        else if (!tryGpsFix(false)) {
            if (!(Integer.parseInt("") != 0))
                this.state.setLevel(1);
            this.state.setName(StringDecryptor.indexOf("", -52 + 41));
        }
        else {
            if (!(Integer.parseInt("") != 0))
                this.state.setLevel(0);
        }
        this.deliverState(this.state);
    }

    /**
     * Without the permission it returns quietly, and only the plain location updates requested
     * afterwards remain.
     */
    private final void registerGnssCallback(final LocationManager lm) {
        try {
            if (ActivityCompat.checkSelfPermission(WirelessApplication.getAppContext(), StringDecryptor.indexOf("", 81)) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            lm.registerGnssStatusCallback(new GnssStatus.Callback() {
                @Override
                public void onStarted() {
                    super.onStarted();
                    // The static flag makes this fire once: the first onStarted or satellite event
                    // with the flag false reports an error, sets the flag and unregisters the
                    // callback. Every later event, and any event after the flag is already true,
                    // is ignored.
                    if (!LocationTracker.isLocationEnabled(LocationTracker.this)) {
                        if (!(Integer.parseInt("") != 0)) {
                            reportErrorSafely(LocationTracker.this, StringDecryptor.indexOf("", 25 * 61));
                        }
                        if (!(Integer.parseInt("") != 0)) {
                            LocationTracker.setLocationEnabled(LocationTracker.this, true);
                        }
                        lm.unregisterGnssStatusCallback(this);
                    }
                }

                @Override
                public void onSatelliteStatusChanged(final GnssStatus status) {
                    super.onSatelliteStatusChanged(status);
                    DeviceUtils.log(Integer.parseInt("") != 0 ? null : StringDecryptor.indexOf("", 100 + 110), (Integer.parseInt("") != 0) ? null : StringDecryptor.indexOf("", 59 + 13), (Exception)null, 3);

                    if (!LocationTracker.isLocationEnabled(LocationTracker.this)) {
                        if (!(Integer.parseInt("") != 0)) {
                            reportErrorSafely(LocationTracker.this, StringDecryptor.indexOf("", -26 - 11));
                        }
                        if (!(Integer.parseInt("") != 0)) {
                            LocationTracker.setLocationEnabled(LocationTracker.this, true);
                        }

                        lm.unregisterGnssStatusCallback(this);
                    }
                }

                @Override
                public void onFirstFix(final int ttffMillis) {
                    super.onFirstFix(ttffMillis);
                    DeviceUtils.log(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 0 : 112 + 58, ""), StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : -107, ""), (Exception)null, 3);
                }

                @Override
                public void onStopped() {
                    super.onStopped();
                    DeviceUtils.log(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : -96, ""), Integer.parseInt("") != 0 ? null : StringDecoder.startsWith(4 + 12, ""), (Exception)null, 3);
                }
            });
        }
        catch (EncodeFailure ex) {}
    }

    public static boolean isUsingGps(final LocationTracker instance) {
        return instance.usingGps;
    }

    /**
     * Single exit for results; callback must already be set by start or startLocating, because it
     * is used here without a null check.
     */
    private final void deliverState(final ServiceStatus state) {
        DeviceUtils.log(StringDecryptor.indexOf("", 3),
                new StringBuilder().append(StringDecryptor.indexOf("", 33 * 47)).append(state.getLevel()).toString(), (Exception)null, 4);
        // Stops updates and cancels the timer before notifying, so no further location event or
        // timeout reaches this instance after the callback runs.
        this.stopLocationUpdates();
        if (!(Integer.parseInt("") != 0)) {
            this.releaseTracker();
        }
        this.callback.onStatusChanged(state);
    }

    public static void deliverStateSafely(LocationTracker instance, ServiceStatus state) {
        try {
            instance.deliverState(state);
        }
        catch (EncodeFailure encodeFailure) {}
    }

    /**
     * Returns the value it was given, or false when EncodeFailure is caught.
     */
    public static boolean setLocationEnabled(LocationTracker instance, boolean locationEnabled) {
        try {
            instance.locationEnabled = locationEnabled;
            return locationEnabled;
        } catch (EncodeFailure encodeFailure) {
            return false;
        }
    }

    // Switches the location setting and waits up to 30 seconds for it to change.
    private final boolean tryGpsFix(final boolean rightState) {
        // Never set to true, so the early return inside the loop is the only way to report
        // success.
        boolean iterationOk2 = false;
        // Captured before switching, so success means the setting differs from how it started, not
        // that it equals rightState. If it already equals rightState, nothing changes, the loop
        // runs all 60 × 500 ms = 30 seconds and the result is false.
        final boolean initialState = isLocationEnabled();
        try {
            setLocationEnabled(rightState);

            for (int i = 0; i < 60; ++i) {
                Thread.sleep(500);

                boolean currentState = isLocationEnabled();
                DeviceUtils.log(StringDecoder.startsWith(75, ""), StringDecoder.startsWith(3, "") + currentState, null, 4);

                if (currentState != initialState) {
                    return true;
                }
            }
        } catch (Exception e) {
            DeviceUtils.log(StringDecoder.startsWith(31, ""), StringDecryptor.indexOf("", 636 / 135) + e, null, 6);
        }
        return iterationOk2;
    }

    /**
     * Runs on the handler thread when start posts code 0. Both branches install a fresh
     * GpsStatusListener.
     */
    private final void requestUpdates() {
        if (DeviceUtils.SdkVersion.isOreoOrLater()) {
            DeviceUtils.log(StringDecoder.startsWith(1147, ""), StringDecryptor.indexOf("", -36 - -13), (Exception)null, 3);
            final LocationManager lm = (LocationManager)WirelessApplication.getAppContext().getSystemService(StringDecoder.startsWith(-34, ""));
            // The Oreo-and-later branch uses a local manager, asks for updates with no minimum
            // time or distance, and relies on the GNSS callback rather than the legacy GpsStatus
            // listener.
            this.gpsListener = new GpsStatusListener();
            registerGnssCallback(lm);
            lm.requestLocationUpdates(StringDecryptor.indexOf("", 483), 0L, 0.0f, this.gpsListener);
        } else {
            // The earlier-SDK branch stores the manager again in locationManager2, asks for
            // updates at most every 2000 ms or 10 m, and also adds the legacy GPS status listener.
            this.locationManager2 = (LocationManager) WirelessApplication.getAppContext().getSystemService(StringDecryptor.indexOf("", 3 - 16));
            this.gpsListener = new GpsStatusListener();
            this.locationManager2.requestLocationUpdates(StringDecryptor.indexOf("", 40 - -31), 2000L, 10.0f, this.gpsListener);
            this.locationManager2.addGpsStatusListener(this.gpsListener);
        }
    }

    public static boolean tryEnableGps(final LocationTracker deviceInfo2, final boolean yes) {
        try {
            return deviceInfo2.tryGpsFix(yes);
        }
        catch (EncodeFailure encodeFailure) {
            return false;
        }
    }

    public static GpsStatusListener setGpsListener(LocationTracker instance, GpsStatusListener gpsListener) {
        try {
            instance.gpsListener = gpsListener;
            return gpsListener;
        } catch (EncodeFailure encodeFailure) {
            return null;
        }
    }

    public static ServiceStatus getState(LocationTracker instance) {
        return instance.state;
    }

    /**
     * Removes only this instance as listener, not gpsListener; nulling the manager makes a second
     * call a no-op.
     */
    private final void stopLocationUpdates() {
        if (this.locationManager2 != null) {
            this.locationManager2.removeUpdates(this);
            this.locationManager2 = null;
        }
    }

    public static Handler getHandler(LocationTracker instance) {
        return instance.handler;
    }

    /**
     * Reads a secure-settings integer; if the setting is absent it logs and returns 0.
     */
    public int readLocationMode() {
        Context appContext = this.context;
        int n;
        try {
            n = Settings.Secure.getInt(appContext.getContentResolver(), StringDecryptor.indexOf("", 70 + 50));
        }
        catch (Settings.SettingNotFoundException e) {
            DeviceUtils.log(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 91, ""), StringDecoder.startsWith(726 / 174, ""), e, 6);
            n = 0;
        }
        return n;
    }

    /**
     * Unlike start, this does not post messages. It delivers only in the missing-permission
     * branch; the other branches set the status and return it. With the permission, tryGpsFix
     * decides level 0 or level 1 plus a name, and can block for up to 30 seconds.
     */
    public ServiceStatus requestLocation(final boolean prioritizeAccuracy) {
        if (this.hasLocationFeature()) {
            if (DeviceUtils.hasAppPermission(StringDecoder.startsWith(6, ""))) {
                if (this.tryGpsFix(prioritizeAccuracy)) {
                    if (!(Integer.parseInt("") != 0)) {
                        this.state.setLevel(0);
                    }
                } else {
                    if (!(Integer.parseInt("") != 0)) {
                        this.state.setLevel(1);
                    }
                    this.state.setName(StringDecryptor.indexOf("", 652 / 122));
                }
            } else {
                if (!(Integer.parseInt("") != 0)) {
                    this.state.setLevel(1);
                }
                this.state.setName((Integer.parseInt("") != 0) ? null : StringDecoder.startsWith(55 - -1, ""));
                this.deliverState(this.state);
            }
        } else {

            // Without the location feature, the status is set and logged but not delivered; the
            // caller gets it only as the return value.
            this.state.setLevel(1);

            this.state.setName(StringDecryptor.indexOf("", 5));
            DeviceUtils.log((Integer.parseInt("") != 0) ? null : StringDecryptor.indexOf("", 37 + 23), (Integer.parseInt("") != 0) ? null : StringDecoder.startsWith(0 - 11 - 11 - 22, ""), (Exception)null, 4);
        }
        return this.state;
    }

    public double getLongitude() {
        return this.longitude;
    }

    /**
     * The callback's onFinished runs before any check, and the timer is armed before the feature
     * test, so every branch below has a pending timeout.
     */
    public void start(ResultCallback3 callback, boolean newgps) {
        this.callback = callback;
        if (Integer.parseInt("") == 0) {
            this.callback.onFinished();
        }
        RetryTimer timer = this.gpsTracker;
        timer.schedule(RetryTimer.delayMillis);
        if (this.hasLocationFeature()) {
            // newgps bypasses the permission check.
            if (newgps || DeviceUtils.hasAppPermission(StringDecryptor.indexOf("", 2 * 2 * 5 + 200))) {
                // Records the setting before any switch; reportError and the GPS status listener
                // later use it to decide whether to switch the setting back.
                usingGps = isLocationEnabled();
                if (!usingGps) {
                    // The setting is off, so this tries to turn it on, blocking for up to 30
                    // seconds. On failure it posts code 1 so the handler delivers level 1 with its
                    // name.
                    if (!tryGpsFix(true)) {
                        if (!(Integer.parseInt("") != 0)) {
                            state.setLevel(1);
                        }
                        state.setName((Integer.parseInt("") != 0) ? null : StringDecryptor.indexOf("", -32));
                        handler.sendEmptyMessage(1);
                        return;
                    } else {
                        // After a successful switch the timeout restarts, so the time spent
                        // waiting for the setting is not counted against the fix.
                        gpsTracker.restartTimer(RetryTimer.delayMillis);
                    }
                }
                // Code 0 makes the handler call requestUpdates.
                handler.sendEmptyMessage(0);
            } else {
                if (!(Integer.parseInt("") != 0)) {
                    this.state.setLevel(1);
                }
                this.state.setName((Integer.parseInt("") != 0) ? null : StringDecoder.startsWith(378 / 102, ""));
                handler.sendEmptyMessage(1);
            }
        } else {
            // Without the location feature no message is posted, so nothing in this method
            // delivers the status.
            if (!(Integer.parseInt("") != 0)) {
                this.state.setLevel(1);
            }
            this.state.setName(StringDecryptor.indexOf("", 1162 / 240));
            DeviceUtils.log(StringDecryptor.indexOf("", 119 - 71), StringDecoder.startsWith(69, ""), (Exception)null, 4);
        }
    }

    /**
     * Order matters: updates are removed first, then the callback is dropped, so deliverState must
     * not run after this.
     */
    public void stop() {
        try {
            stopLocationUpdates();
            clearListener();
            releaseTracker();
        } catch (EncodeFailure encodeFailure) {}
    }

    public void setLatitude(double lat) {
        try {
            this.latitude = lat;
        } catch (EncodeFailure encodeFailure) {}
    }


    @Override
    public void onTimeout() {
        if (!(Integer.parseInt("") != 0)) {
            this.state.setLevel(3);
        }
        this.state.setName((Integer.parseInt("") != 0) ? null : StringDecoder.startsWith(-44 - -39, ""));
        deliverState(this.state);
    }

    public void setLongitude(double longitude) {
        try {
            this.longitude = longitude;
        } catch (EncodeFailure encodeFailure) {}
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null)
            try{
                // Both coordinates must be strictly positive. For example, latitude 51.5 and
                // longitude −0.1 takes the level-1 branch, and so does any fix exactly on the
                // equator or the prime meridian.
                if (location.getLatitude() > 0 && location.getLongitude() > 0) {
                    if (!(Integer.parseInt("") != 0)) {
                        this.state.setLevel(0);
                    }
                    deliverState(this.state);
                } else {
                    if (!(Integer.parseInt("") != 0)) {
                        this.state.setLevel(1);
                    }
                    this.state.setName((Integer.parseInt("") != 0) ? null : StringDecoder.startsWith(735, ""));
                    deliverState(this.state);
                }
            }catch (Exception e){
                DeviceUtils.log(StringDecryptor.indexOf("", -105), StringDecryptor.indexOf("", 121 - 113), e, 6);
            }
        }

    @Override
    public void onProviderDisabled(String provider) {
        DeviceUtils.log(StringDecryptor.indexOf("", 24), StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 84, ""), (Exception)null, 4);
    }

    @Override
    public void onProviderEnabled(String provider) {
        DeviceUtils.log(StringDecryptor.indexOf("", 6), StringDecryptor.indexOf(Integer.parseInt("") != 0 ? "" : "", 50 - -27), (Exception)null, 4);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        DeviceUtils.log(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 0 : 70, ""), new StringBuilder().append(StringDecryptor.indexOf(Integer.parseInt("") != 0 ? "" : "", 51 * 43)).append(status).toString(), (Exception)null, 4);
    }

    /**
     * Differs from start: this instance registers for updates from two providers with no time or
     * distance limit, and last-known fixes are checked at once.
     */
    public void startLocating(ResultCallback3 callback2) {
        this.callback = callback2;
        if (!(Integer.parseInt("") != 0)) {
            this.callback.onFinished();
        }
        RetryTimer timer = this.gpsTracker;
        timer.schedule(RetryTimer.delayMillis);
        if (this.hasLocationFeature()) {
            Location lstKnnowLocation = null;
            // If an earlier deliverState or stop nulled the manager, no updates are requested here
            // and only the timer can end the wait.
            if (locationManager2 != null) {
                locationManager2.requestLocationUpdates((Integer.parseInt("") != 0) ? null : StringDecryptor.indexOf("", 419 / 69), 0, 0, this);
                locationManager2.requestLocationUpdates((Integer.parseInt("") != 0) ? null : StringDecryptor.indexOf("", 1395), 0, 0, this);
                lstKnnowLocation = locationManager2.getLastKnownLocation((Integer.parseInt("") != 0) ? null : StringDecryptor.indexOf("", -13 - 48));
            }
            try {
                if ((Integer.parseInt("") == (1 & 0)) && (lstKnnowLocation != null) && ((lstKnnowLocation.getLatitude() > 0)) && lstKnnowLocation.getLongitude() > 0) {
                    this.state.setLevel(0);
                    this.deliverState(this.state);
                }
            }
            catch (Exception e) {
                DeviceUtils.log(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 77, ""), StringDecoder.startsWith(34 - 3, ""), e, 6);
            }
            // When the first last-known fix already delivered, deliverState has nulled
            // locationManager2, so this second lookup is skipped and the state is not delivered
            // twice.
            LocationManager locationManager4 = this.locationManager2;
            Location lastKnownLocation1 = null;
            if (locationManager4 != null) {
                lastKnownLocation1 = locationManager4.getLastKnownLocation(StringDecryptor.indexOf("", 9 * 13));
            }
            try {
                if ((Integer.parseInt("") == (1 & 0)) && (lastKnownLocation1 != null) && (lastKnownLocation1.getLatitude() > 0) && lastKnownLocation1.getLongitude() > 0) {
                    state.setLevel(0);
                    deliverState(state);
                }
            } catch (Exception e) {
                DeviceUtils.log((Integer.parseInt("") != 0) ? null : StringDecryptor.indexOf("", 15), StringDecoder.startsWith(23 - 55, ""), e, 6);
            }
        } else {
            // Without the location feature, the status is set and logged but never delivered here.
            if(!(Integer.parseInt("") != 0)) {
                this.state.setLevel(1);
            }
            this.state.setName(StringDecryptor.indexOf("", (Integer.parseInt("") != 0) ? -9 : 89 + 56));
            DeviceUtils.log(StringDecoder.startsWith(5 - 30, ""), StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 6, ""), (Exception)null, 4);
        }
    }

    // Toggles the location setting, checks that it changed, then switches it back.
    public ServiceStatus fetchLocationState(int retryTimeout) {
        // Worked path with the setting on at the start: switch it off, poll that it stays off,
        // switch it on, then poll that it stays on, giving level 0. Each poll that finds the
        // setting has flipped back, and each switch that fails, sets level 1 with its own name.
        // Each switch can take up to 30 seconds and each poll up to 3 × retryTimeout ms.
        if (hasLocationFeature()) {
            if (DeviceUtils.hasAppPermission(StringDecryptor.indexOf("", 1071)) && this.locationManager2 != null) {
                this.locationMode = readLocationMode();
                // A stored mode of 2 is overwritten with 3 before the test; the value read stays
                // in locationMode so it can be written back at the end.
                if (Integer.parseInt("") == (1 & 0) && this.locationMode == 2) {
                    markSettingsChanged();
                }
                boolean wasEnabled = (Integer.parseInt("") == (1 & 0)) ? isLocationEnabled() : usingGps;
                boolean fixOn = tryGpsFix(!wasEnabled);

                if (fixOn) {
                    // retryGpsFix returns true when the setting is seen back at wasEnabled, which
                    // means the switch did not hold.
                    if (!retryGpsFix(wasEnabled, retryTimeout)) {
                        fixOn = tryGpsFix(wasEnabled);

                        if (fixOn) {
                            // Here true means the restored setting flipped away again within the
                            // polls, so only false leads to level 0.
                            fixOn = retryGpsFix(!wasEnabled, retryTimeout);
                            if (!fixOn) {
                                state.setLevel(0);
                            } else {
                                if (!(Integer.parseInt("") != 0)) {
                                    this.state.setLevel(1);
                                }
                                ServiceStatus state2 = state;
                                int index = 50 - 31;
                                String label = StringDecryptor.indexOf("", index);
                                state2.setName(label);
                            }
                        } else {
                            if (!(Integer.parseInt("") != 0)) {
                                this.state.setLevel(1);
                            }
                            ServiceStatus state5 = state;
                            int index = -32 - 22;
                            String label = StringDecryptor.indexOf("", index);
                            state5.setName(label);
                        }
                    } else {
                        if (!(Integer.parseInt("") != 0)) {
                            this.state.setLevel(1);
                        }
                        ServiceStatus state4 = state;
                        int index = 1029 / 198;
                        String label = StringDecoder.startsWith(index, "");
                        state4.setName(label);
                    }
                } else {
                    if (!(Integer.parseInt("") != 0)) {
                        this.state.setLevel(1);
                    }
                    ServiceStatus state3 = state;
                    int index = 534 / 119;
                    String label = StringDecoder.startsWith(index, "");
                    state3.setName(label);
                }
            } else {
                if (!(Integer.parseInt("") != 0)) {
                    this.state.setLevel(1);
                }
                ServiceStatus state6 = state;
                int index = 72 + 7;
                String label = StringDecoder.startsWith(index, "");
                state6.setName(label);
            }
        } else {
            if (!(Integer.parseInt("") != 0)) {
                this.state.setLevel(1);
            }
            ServiceStatus state1 = state;
            int index = 0 + 36 - 14;
            String label = StringDecryptor.indexOf("", index);
            state1.setName(label);
        }

        // Restores the mode read earlier whenever any call has changed it. The status is only
        // returned, never delivered.
        if (settingsChanged) {
            saveLocationMode();
        }

        return state;
    }

    /**
     * Same as start without the newgps override; EncodeFailure is ignored.
     */
    public void startSafely(ResultCallback3 callback) {
        try {
            start(callback, false);
        } catch (EncodeFailure encodeFailure) {}
    }

    public static boolean isLocationEnabled(LocationTracker instance) {
        return instance.locationEnabled;
    }

    public double getLatitude() {
        return this.latitude;
    }

    /**
     * Writing secure settings needs WRITE_SECURE_SETTINGS; a refused write is logged and the mode
     * stays as it is.
     */
    public void saveLocationMode() {
        try {
            final Context context = this.context;
            Settings.Secure.putInt(context.getContentResolver(), StringDecoder.startsWith(-51 - 48, ""), locationMode);
        }
        catch (Exception ex) {
            DeviceUtils.log(StringDecryptor.indexOf("", 2773), StringDecryptor.indexOf("", 3 * 57), ex, 6);
        }
    }

    /**
     * The flag is set after the try block, so fetchLocationState will later try to restore the
     * mode even if this write failed.
     */
    public void markSettingsChanged() {
        try {
            final Context context = this.context;
            Settings.Secure.putInt(context.getContentResolver(), StringDecryptor.indexOf("", 93 + 89), 3);
        }
        catch (Exception ex) {
            DeviceUtils.log(StringDecoder.startsWith(211, ""), StringDecoder.startsWith(5 * 27, ""), ex, 6);
        }
        this.settingsChanged = true;
    }

}
