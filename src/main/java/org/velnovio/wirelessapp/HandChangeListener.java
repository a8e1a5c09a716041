/*
 * Adapts the SDK hand-change callback to a GestureManager.GestureHandler: each event is logged,
 * then handed to GestureHandler.dispatchInfo, which decodes it and swallows any RetryException.
 */
package org.velnovio.wirelessapp;

import com.samsung.android.sdk.gesture.SgestureHand;

public class HandChangeListener implements SgestureHand.ChangeListener {

    public final GestureManager.GestureHandler outer;

    public HandChangeListener(GestureManager.GestureHandler gestureHandler) {
        outer = gestureHandler;
    }

    @Override
    public void onChanged(SgestureHand.Info info) {
        DeviceUtils.log(TextDecoder.decode(3111, ""), TextDecoder.decode(1785, ""), null, 3);
        GestureManager.GestureHandler.dispatchInfo(outer, info);
    }
}
