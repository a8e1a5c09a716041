// Stand-in for the Samsung Gesture SDK (not served by any registry). It stands for a device without the
// vendor gesture service: initialize() fails with SsdkUnsupportedException, so the callers' own
// unsupported path runs.
package com.samsung.android.sdk.gesture;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

public class Sgesture {
    private boolean initialized;

    public void initialize(Context context) throws SsdkUnsupportedException {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        throw new SsdkUnsupportedException("Samsung gesture service is not present on this device");
    }

    public boolean isFeatureEnabled(int type) {
        if (!initialized) {
            throw new IllegalStateException("Sgesture is not initialized");
        }
        return false;
    }
}
