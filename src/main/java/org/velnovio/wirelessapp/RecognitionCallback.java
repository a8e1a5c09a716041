/*
 * Callback for a WirelessSettings result, an Exception, or an ImageRequest with a WifiEntry.
 */
package org.velnovio.wirelessapp;

public interface RecognitionCallback {
    void onResult(WirelessSettings settings);
    void onError(Exception e);
    void onDataReady(ImageRequest request, WifiEntry entry);
}
