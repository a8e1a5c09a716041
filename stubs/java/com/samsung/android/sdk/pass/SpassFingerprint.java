// Stand-in for the Samsung Pass SDK (not served by any registry), with only the members the app calls.
// Without the vendor fingerprint service (see Spass) every operation reports that it is unsupported.
package com.samsung.android.sdk.pass;

import android.content.Context;

public class SpassFingerprint {
    public static final int STATUS_AUTHENTIFICATION_SUCCESS = 0;
    public static final int STATUS_TIMEOUT_FAILED = 4;
    public static final int STATUS_SENSOR_FAILED = 7;
    public static final int STATUS_USER_CANCELLED = 8;
    public static final int STATUS_QUALITY_FAILED = 12;
    public static final int STATUS_USER_CANCELLED_BY_TOUCH_OUTSIDE = 13;
    public static final int STATUS_OPERATION_DENIED = 16;
    public static final int STATUS_AUTHENTIFICATION_PASSWORD_SUCCESS = 100;

    public interface IdentifyListener {
        void onFinished(int eventStatus);

        void onReady();

        void onStarted();

        default void onCompleted() {
        }
    }

    public interface RegisterListener {
        void onFinished();
    }

    private final Context context;

    public SpassFingerprint(Context context) {
        this.context = context;
    }

    private UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("Samsung Pass service is not present on this device");
    }

    public boolean hasRegisteredFinger() {
        throw unsupported();
    }

    public void registerFinger(Context context, RegisterListener listener) {
        throw unsupported();
    }

    public void startIdentify(IdentifyListener listener) {
        throw unsupported();
    }

    public void cancelIdentify() {
        throw unsupported();
    }

    public int getIdentifiedFingerprintIndex() {
        throw unsupported();
    }

    public String getGuideForPoorQuality() {
        throw unsupported();
    }
}
