package org.velnovio.wirelessapp;

import android.app.Activity;

/**
 * A fingerprint reader the fingerprint test drives; its timer reports a timeout through onTimeout().
 */
public interface FingerprintService extends PreviewCallbacks {

    void attachActivity(Activity activity);

    boolean isRunning();

    void start();

    void setCallback(StateListener callback);
}
