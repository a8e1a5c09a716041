package org.velnovio.wirelessapp;

import android.app.Service;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.util.Log;

/**
 * Service to handle starting a LocalOnly hotspot on the device.
 */

public class HotspotService extends Service {
    private WifiManager.LocalOnlyHotspotReservation reservation;

    public WifiManager.LocalOnlyHotspotCallback hotspotCallback = new WifiManager.LocalOnlyHotspotCallback() {
        @Override
        public void onStarted(WifiManager.LocalOnlyHotspotReservation reservation) {
            super.onStarted(reservation);

            DeviceUtils.log(StringDecryptor.decrypt("", -97), StringDecoder.decode(4, ""), null, Log.DEBUG);

            storeReservation(HotspotService.this, reservation);
        }

        @Override
        public void onStopped() {
            super.onStopped();

            DeviceUtils.log(StringDecoder.decode(6, ""), StringDecryptor.decrypt("", 5), null, Log.DEBUG);
        }

        @Override
        public void onFailed(int reason) {
            super.onFailed(reason);

            DeviceUtils.log(StringDecryptor.decrypt("", 9), StringDecoder.decode(26, "") + reason, null, Log.DEBUG);
        }
    };

    public static WifiManager.LocalOnlyHotspotReservation storeReservation(HotspotService service, WifiManager.LocalOnlyHotspotReservation reservation) {
        try {
            service.reservation = reservation;
            return reservation;
        } catch (HotspotFailure e) {
            return null;
        }
    }

    private final void startHotspot() throws Exception {
        try {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(StringDecryptor.decrypt("", 30));
            wifiManager.startLocalOnlyHotspot(hotspotCallback, null);
        } catch (HotspotFailure e) {

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        try {
            throw new UnsupportedOperationException(StringDecryptor.decrypt("", 1395));
        } catch (HotspotFailure io) {
            return null;
        }
    }

    /**
     * Starts the local only hotspot when the service is started.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DeviceUtils.log(StringDecoder.decode(675, ""), StringDecryptor.decrypt("", -33), null, Log.DEBUG);

        try {
            startHotspot();
        } catch (Exception he) {
            DeviceUtils.log(StringDecoder.decode(-34,""), StringDecryptor.decrypt("", -83), null, Log.ERROR);
        }

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        DeviceUtils.log(StringDecryptor.decrypt("", 3), StringDecryptor.decrypt("",4), null, Log.DEBUG);

        if (reservation != null) reservation.close();
    }
}
