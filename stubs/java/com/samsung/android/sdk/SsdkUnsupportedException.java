// Stand-in for the Samsung Mobile SDK (not served by any registry): thrown by initialize() when the
// device lacks the vendor service behind the SDK.
package com.samsung.android.sdk;

public class SsdkUnsupportedException extends Exception {
    public SsdkUnsupportedException(String message) {
        super(message);
    }
}
