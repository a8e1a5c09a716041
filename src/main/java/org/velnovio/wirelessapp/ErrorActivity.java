package org.velnovio.wirelessapp;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The IMEI capture screen (ImeiReadActivity) that HomeSplashActivity2.checkDeviceState opens for its result
 * (REQUEST_IMEI_CAPTURE) on Android 10 and later, where the device id can't be read: the IMEI found on the
 * screen or in a shared picture becomes the saved device id.
 */
public class ErrorActivity extends ImeiReadActivity {

    public static void launch(Activity activity) {
        startCaptureActivity(activity, ErrorActivity.class);
    }

    // The recognizer (FloatingService, WirelessShareManager) reports what it found; a busy recognizer reports nothing yet
    @Override
    public void onResult(AlertType alertType, List<String> imeis) {
        if (alertType != AlertType.BUSY) {
            onCaptureFinished(Result.COMPLETED, imeis == null ? new ArrayList<String>() : imeis);
        }
    }

    @Override
    public void onError(String error) {
        onCaptureFinished(Result.STOPPED, new ArrayList<String>());
    }

    @Override
    public void deliverImei(String imei) {
        FeatureFlags2.saveValue(imei);
        setResult(RESULT_OK);
        finish();
    }
}
