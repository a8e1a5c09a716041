/*
 * Fallback for a location fix that does not arrive in time: it cancels any pending copy of itself,
 * unregisters the activity's location listener, and switches the activity to the store ID dialog.
 */
package org.velnovio.wirelessapp;

import android.location.LocationManager;

public class LocationTimeoutRunnable implements Runnable {

    public final HomeSplashActivity2 homeActivity;

    public LocationTimeoutRunnable(HomeSplashActivity2 homeSplashActivity2) {
        this.homeActivity = homeSplashActivity2;
    }

    @Override
    public void run() {
        HomeSplashActivity2.getHandler(homeActivity).removeCallbacks(HomeSplashActivity2.getTimeoutRunnable(homeActivity));
        LocationManager lm = HomeSplashActivity2.getLocationManager(this.homeActivity);
        lm.removeUpdates(HomeSplashActivity2.getLocationListener(this.homeActivity));
        HomeSplashActivity2.showStoreIdDialogFor(this.homeActivity);
    }

}
