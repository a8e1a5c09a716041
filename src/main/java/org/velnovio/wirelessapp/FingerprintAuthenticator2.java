package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Log;

/**
 * FingerprintManager based implementation for fingerprint matching
 */
public class FingerprintAuthenticator2 extends FingerprintManager.AuthenticationCallback implements FingerprintService {
    private CancellationSignal cancellationSignal;

    private FingerprintManager fingerprintManager;
    private StateListener listener;
    private RetryTimer helper;

    public FingerprintAuthenticator2() {
        cancellationSignal = new CancellationSignal();
        helper = new RetryTimer(this);

        Context context = WirelessApplication.getAppContext();
        WirelessApplication.getAppContext();
        fingerprintManager = context.getSystemService(FingerprintManager.class);
    }

    private final boolean hasLargeScreen(Context context) {
        int screenSize = 0;

        try {
            screenSize = context.getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK;
        } catch (AuthFailure e) {

        }

        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private final void authenticate(FingerprintManager manager) {
        try {
            manager.authenticate(null, cancellationSignal, 0, this, null);
        } catch (AuthFailure e) {

        }
    }

    @Override
    public void attachActivity(Activity activity) {
        if (helper != null) helper.cancelTimer();

        Intent intent;

        if (StringDecoder.decode(-47,"").equalsIgnoreCase(Build.MANUFACTURER) && hasLargeScreen(activity.getApplicationContext())) {
            if (StringDecoder.decode(45,"").equalsIgnoreCase(Build.MODEL) ||
                    (StringDecoder.decode(143,"").equalsIgnoreCase(Build.MODEL) &&
                            DeviceUtils.SdkVersion.isOreoOrLater())) {
                intent = new Intent(StringDecoder.decode(4,""));
            } else if (StringDecryptor.decrypt("",5).equalsIgnoreCase(Build.MODEL) ||
                    StringDecryptor.decrypt("",11).equalsIgnoreCase(Build.MODEL)) {
                intent = new Intent();

                intent.setComponent(new ComponentName(StringDecryptor.decrypt("",-47),
                        StringDecoder.decode(47,"")));
            } else {
                intent = new Intent(StringDecryptor.decrypt("",1647));
            }
        } else if (StringDecryptor.decrypt("",217).equalsIgnoreCase(Build.MODEL)) {
            intent = new Intent();

            intent.setComponent(new ComponentName(StringDecoder.decode(189,""),
                    StringDecryptor.decrypt("",45)));
        } else if (StringDecryptor.decrypt("",69).equalsIgnoreCase(Build.MODEL)) {
            intent = new Intent(StringDecoder.decode(1593,""));
        } else {
            intent = new Intent(StringDecryptor.decrypt("",34));
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        activity.startActivity(intent);
    }

    @Override
    public boolean isRunning() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            return fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
        } else {
            return fingerprintManager.hasEnrolledFingerprints();
        }
    }

    @Override
    public void start() {
        listener = null;
        if (helper != null) helper.cancelTimer();
        fingerprintManager = null;
    }

    @Override
    public void onTimeout() {
        if (listener != null) listener.onStateChanged(4);

        start();

        cancellationSignal.cancel();
    }

    @Override
    public void setCallback(StateListener callback) {
        DeviceUtils.log(StringDecryptor.decrypt("",783),
                StringDecryptor.decrypt("",162 / 47),
                null,
                Log.DEBUG);

        helper.schedule(RetryTimer.delayMillis);

        this.listener = callback;

        authenticate(fingerprintManager);
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        if (listener != null) {
            if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                DeviceUtils.log(StringDecoder.decode(-4,""), (StringDecoder.decode(5,"") + errString), null, Log.DEBUG);

                listener.onStateChanged(6);
            } else if (errorCode == FingerprintManager.FINGERPRINT_ERROR_TIMEOUT) {
                listener.onStateChanged(4);
            }
        }
    }

    @Override
    public void onAuthenticationFailed() {
        if (listener != null) listener.onStateChanged(2);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        if (helpMsgId == FingerprintManager.FINGERPRINT_ACQUIRED_IMAGER_DIRTY) {
            try {
                onTimeout();
            } catch (AuthFailure fe) {

            }
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if (listener != null) listener.onStateChanged(1);
    }
}
