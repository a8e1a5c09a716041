/*
 * Passes the string carried in a message's bundle to SplashActivity.runTestWithDelay, together
 * with the same literal and integer argument that SplashActivity.onNewIntent uses; 245/48 is 5.
 */
package org.velnovio.wirelessapp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
    private final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

            Bundle msgData = msg.getData();
            // The two-argument getString returns "" when the key is absent, so data is never null.
            String data = msgData.getString(StringDecoder.startsWith(6, "tb{|f\u007f"), "");

            activity.runTestWithDelay(
                    StringLookup.indexOf("Dedmeoyc`k{ucFvga", 245 / 48), data, activity);

    }

}
