// Stand-in for the Samsung Pass SDK (not served by any registry). It stands for a device without the
// vendor fingerprint service: initialize() fails with SsdkUnsupportedException, so the callers' own
// unsupported path runs.
package com.samsung.android.sdk.pass;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

public class Spass {
    private boolean initialized;

    public void initialize(Context context) throws SsdkUnsupportedException {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        throw new SsdkUnsupportedException("Samsung Pass service is not present on this device");
    }

    public boolean isFeatureEnabled(int type) {
        if (!initialized) {
            throw new IllegalStateException("Spass is not initialized");
        }
        return false;
    }
}
