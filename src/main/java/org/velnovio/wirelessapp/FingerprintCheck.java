/*
 * Reports no support and picks a UI level: level 0 when getSettingInt() is 1 or brightness is at
 * most 40, otherwise level 768 with a label. For example, brightness 40.0 gives 0.
 */
package org.velnovio.wirelessapp;

import android.content.Context;

public class FingerprintCheck extends WirelessSettings2 {
    public boolean isSupported(Context context){
        return false;
    }

    public WindowUiConstants readIntResource() {
        WindowUiConstants windowUiConstants = new WindowUiConstants();
        if (this.getSettingInt() == 1 || this.getBrightnessPercent() <= 40.0F) {
            windowUiConstants.setLevel(0);
        } else {
            windowUiConstants.setLevel(768);
            windowUiConstants.setLabel(StringDecryptor.indexOf("", 3));
        }

        return windowUiConstants;
    }
}
